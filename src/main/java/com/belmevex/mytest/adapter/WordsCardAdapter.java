/*
 * Shows a list of review words as flip cards in a RecyclerView, with the word on one side and its
 * reading and meanings on the other. Binding a row whose dictionary entry is not loaded yet shows
 * a spinner and asks listener.requestWord for it. The caller later passes the entry to
 * updateWordObject, which stores it on the matching word and rebinds only that row. The settings
 * are read on each bind to pick the card's opening side, and the speaker and save buttons only
 * pass the row's position and word to the callbacks given at construction.
 */
package com.belmevex.mytest.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belmevex.mytest.utils.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.WordCardActivity;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.utils.word.HanVietConverter;

import fc.PhoneticFormatter;
import fc.SettingsManager;

import i7.HtmlAppender;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jc.AppSettings;

import vb.ExamCallback;
import vb.VocabStore;

public final class WordsCardAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor, so the caller's later edits to the list show up on
     * the next bind or notify call.
     */
    public List<WordReviewObject> words;
    /**
     * Checked by exact word text on each bind to choose the save icon; this adapter never adds to
     * or removes from it.
     */
    public List<String> savedWords;
    /**
     * Shared by all rows and overwritten at the start of every bind, so it only describes the row
     * bound last.
     */
    public int flipIndex = 0;
    public final boolean isDark;
    public final VocabStore listener;
    public final String language;
    public final ExamCallback actionListener;
    public final ExamCallback speakListener;
    public final AppSettings prefs;

    public WordsCardAdapter(Context context, ArrayList<WordReviewObject> words, WordCardActivity.WordLoadCallback listener, List<String> savedWords, String language, WordCardActivity.ActionCallback actionListener, WordCardActivity.SpeakCallback speakListener, boolean isDark) {
        this.words = words;
        this.listener = listener;
        this.savedWords = savedWords;
        this.language = language;
        this.actionListener = actionListener;
        this.speakListener = speakListener;
        this.isDark = isDark;
        this.prefs = SettingsManager.getInstance(context).settings;
    }

    /**
     * Scans words in order and updates only the first entry whose word equals the given text, so a
     * duplicate later in the list keeps its old entry; with no match, or a null list, nothing
     * changes. notifyItemChanged rebinds just that row, which then takes the loaded branch of
     * onBindViewHolder.
     */
    public final void updateWordObject(String word, WordJSONObject wordObject) {
        if(words == null) return;
        for (int i = 0; i < words.size(); i++) {
            WordReviewObject reviewObject = words.get(i);
            if(reviewObject.getWord().equals(word)) {
                reviewObject.setWordObject(wordObject);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return words.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (position < getItemCount()) {
            // 0 shows the front side, 1 the back side, anything else a random side
            if(prefs.getCardSideMode() == 0) flipIndex = 0;
            else if(prefs.getCardSideMode() == 1) flipIndex = 1;
            else flipIndex = new Random().nextInt(2);
            // In random mode the side is rolled again on every bind, so the rebind triggered by
            // updateWordObject can turn a card to the other side.
            viewHolder.view_flipper.setDisplayedChild(flipIndex);
            WordReviewObject word = words.get(position);
            viewHolder.tv_word.setText(word.getWord());
            if(word.getWordObject() != null) {
                viewHolder.tv_word_mean.setText(word.getWord());
                WordJSONObject wordObject = word.getWordObject();
                if (wordObject != null) {
                    viewHolder.tv_phonetic.setVisibility(View.VISIBLE);
                    viewHolder.tv_mean.setVisibility(View.VISIBLE);
                    viewHolder.pb_load.setVisibility(View.GONE);
                    StringBuilder means = new StringBuilder();
                    String phonetic = "";
                    // Only data marked as matches count. Meanings come from the first such entry
                    // that yields any text, each one wrapped in a font tag of the theme colour.
                    // For means a and b in the light theme the text is <font color = '#303030'> ◆
                    // a</font><font color = '#303030'><br> ◆ b</font>.
                    for(WordJSONObject.Datum datum : wordObject.getData()) {
                        if(datum.isMatches()) {
                            if(means.length() == 0 && datum.getMeans() != null) {
                                ArrayList<WordJSONObject.Mean> meanList = datum.getMeans();
                                StringBuilder meanText = new StringBuilder();
                                String color = isDark ? "#818181" : "#303030";
                                for(WordJSONObject.Mean mean : meanList) {
                                    meanText.append(String.format("<font color = '%s'>%s</font>", color, meanText.length() == 0 ? " ◆ "+mean.getMean() : "<br> ◆ "+mean.getMean()));
                                }
                                means.append(meanText.toString());
                            }
                            // The reading comes from the first matching entry whose trimmed word
                            // equals the card word exactly and whose phonetic is non-empty; it is
                            // formatted and then wrapped in 「」.
                            if(phonetic.isEmpty() && datum.getWord().trim().equals(word.getWord()) && datum.getPhonetic() != null && !datum.getPhonetic().isEmpty()) {
                                phonetic = "「"+ PhoneticFormatter.format(word.getWord(), datum.getPhonetic())+"」";
                            }
                        }
                    }
                    // For the "vi" language, a non-empty converted reading of the word is passed
                    // with the phonetic to HtmlAppender.append, whose result becomes the shown
                    // text; an empty conversion leaves the phonetic as it is.
                    if(language.equals("vi")) {
                        String pronounce = HanVietConverter.convertToVietnamese(word.getWord());
                        if(!pronounce.equals("")) {
                            phonetic = HtmlAppender.append(phonetic, pronounce);
                        }
                    }
                    viewHolder.tv_phonetic.setText(phonetic);
                    // Meanings are parsed as HTML so the font tags and <br> separators render;
                    // devices at Android N or later go through AppHelpers.fromHtml.
                    viewHolder.tv_mean.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? AppHelpers.fromHtml(means.toString()) : Html.fromHtml(means.toString()));
                } else {
                    viewHolder.tv_phonetic.setVisibility(View.GONE);
                    viewHolder.tv_mean.setVisibility(View.GONE);
                    viewHolder.pb_load.setVisibility(View.VISIBLE);
                    if(listener != null) {
                        listener.requestWord(word.getPos(), word.getWord(), true);
                    }
                }

                // Both speaker buttons send the same position and word. The position is the one
                // captured at this bind, so a row that moves without being rebound reports its old
                // index.
                viewHolder.btn_speaker.setOnClickListener(view -> {
                    if(speakListener != null) {
                        speakListener.onWordAction(position, word.getWord());
                    }
                });
                viewHolder.btn_speaker_word.setOnClickListener(view -> {
                    if(speakListener != null) {
                        speakListener.onWordAction(position, word.getWord());
                    }
                });

                // The icon reflects savedWords only as of this bind: a tap forwards to
                // actionListener, and the icon changes only when the row is rebound after the list
                // is updated.
                viewHolder.btn_save.setImageDrawable(savedWords.contains(word.getWord()) ? viewHolder.ic_mark : viewHolder.ic_unmark_2);
                viewHolder.btn_save.setOnClickListener(view -> {
                    try {
                        // Any exception thrown by the save callback is caught and printed, so a
                        // failure there does not end the click handling with a crash.
                        if(actionListener != null) actionListener.onWordAction(position, word.getWord());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });


            } else {
                // Until the entry loads, the row shows the word with the spinner, and a recycled
                // row keeps none of the previous word's reading, meanings or handlers.
                viewHolder.tv_word_mean.setText(word.getWord());
                viewHolder.tv_phonetic.setText("");
                viewHolder.tv_mean.setText("");
                viewHolder.tv_phonetic.setVisibility(View.GONE);
                viewHolder.tv_mean.setVisibility(View.GONE);
                viewHolder.pb_load.setVisibility(View.VISIBLE);
                viewHolder.btn_speaker.setOnClickListener(null);
                viewHolder.btn_speaker_word.setOnClickListener(null);
                viewHolder.btn_save.setOnClickListener(null);
                if(listener != null) {
                    // Every bind of a row still lacking its entry calls requestWord again, so the
                    // listener can receive repeated requests for one word until updateWordObject
                    // supplies it.
                    listener.requestWord(word.getPos(), word.getWord(), false);
                }
            }

            // These taps swap the front and back views inside the card by visibility, apart from
            // the flipper's displayed child. Later binds do not reset this visibility, so a
            // recycled row keeps the side last tapped.
            viewHolder.front_view.setOnClickListener(v -> {
                viewHolder.back_view.setVisibility(View.VISIBLE);
                viewHolder.front_view.setVisibility(View.GONE);
            });
            viewHolder.back_view.setOnClickListener(v -> {
                viewHolder.back_view.setVisibility(View.GONE);
                viewHolder.front_view.setVisibility(View.VISIBLE);
            });
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_words_card, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_flipper)
        public ViewFlipper view_flipper;
        @BindView(R.id.item_card)
        public ConstraintLayout item_card;
        @BindView(R.id.back_view)
        public View front_view, back_view;
        @BindView(R.id.tv_mean)
        public TextView tv_word, tv_word_mean, tv_phonetic, tv_mean;
        @BindView(R.id.pb_load)
        public ProgressBar pb_load;
        @BindView(R.id.btn_save)
        public ImageView btn_speaker, btn_speaker_word, btn_save;

        @BindDrawable(R.drawable.bg_button_white_15)
        public Drawable bg_button_white_15;
        @BindDrawable(R.drawable.ic_unmark_2)
        public Drawable ic_mark, ic_unmark_2;

        /**
         * ButterKnife.bind must run first, because it sets both item_card and bg_button_white_15
         * through WordsCardAdapter$ViewHolder_ViewBinding, which finds each view by its own id.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            item_card.setBackground(bg_button_white_15);
        }
    }
}
