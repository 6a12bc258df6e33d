/*
 * Shows flashcards of review words, each a WordReviewObject, in a ViewFlipper with a word side and
 * a meaning side. Binding picks the starting side from the flashcard setting and then fills the
 * meaning side from the item's WordJSONObject. While that object is null, the card shows a
 * progress bar and calls the FlagSelectListener. A later updateWordObject call stores the object
 * and rebinds that row. Speaker, save and flip taps are handed to small listener classes that
 * receive this adapter, the item or the holder.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import com.belmevex.mytest.utils.TextNumberHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback2.FlagSelectListener;
import app.callback2.SelectListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.word.HanVietConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WordsCardAdapter extends RecyclerView.Adapter<WordsCardAdapter.ViewHolder> {

    public final FlagSelectListener listener;
    public final SelectListener secondaryPlayer;
    public final SelectListener primaryPlayer;
    public final PreferenceHelper settings;
    public List items;
    /**
     * Words whose save icon is drawn as marked. It is tested with contains against getWord(), so
     * it must hold the same word strings.
     */
    public final List savedWords;
    /**
     * Chooses the colour of the meaning text: #818181 when true and #303030 otherwise.
     */
    public final boolean useLightText;
    /**
     * Only the value "vi" changes the output, by appending HanVietConverter's conversion of the
     * word to the reading.
     */
    public final String language;
    /**
     * Index of the flipper child to show. It is reassigned on every bind, so it reflects only the
     * last bound row.
     */
    public int displayMode = 0;

    public WordsCardAdapter(Context context, ArrayList items, FlagSelectListener listener, List savedWords, String language, SelectListener primaryPlayer, SelectListener secondaryPlayer, boolean useLightText) {
        this.items = items;
        this.listener = listener;
        this.savedWords = savedWords;
        this.language = language;
        this.primaryPlayer = primaryPlayer;
        this.secondaryPlayer = secondaryPlayer;
        this.useLightText = useLightText;
        this.settings = AppSession.getInstance(context).preferences;
    }

    /**
     * Searches linearly for the first item whose word equals the given word, stores the new object
     * there and rebinds only that position. Nothing happens if no item matches or items is null.
     * The counter follows iteration order, which equals the adapter position because this is the
     * adapter's own list. Every element must be a WordReviewObject.
     */
    public final void updateWordObject(String word, WordJSONObject newObject) {
        if (this.items == null) return;
        int position = 0;
        for (WordReviewObject wro : (List<WordReviewObject>) this.items) {
            if (wro.getWord().equals(word)) {
                wro.setWordObject(newObject);
                notifyItemChanged(position);
                break;
            }
            position++;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < items.size()) {

            // 0 = front side, 1 = back side, otherwise a random side
            if (settings.getOptionShowFlashcard() == 0) displayMode = 0;
            else if (settings.getOptionShowFlashcard() == 1) displayMode = 1;
            else displayMode = new Random().nextInt(2);

            // Set on every bind because a recycled holder may still show the side chosen for its
            // previous row.
            holder.view_flipper.setDisplayedChild(displayMode);

            WordReviewObject item_word = (WordReviewObject) items.get(position);
            holder.tv_word.setText(item_word.getWord());

            WordJSONObject wordObject = item_word.getWordObject();

            if (wordObject != null) {
                holder.tv_word_mean.setText(item_word.getWord());

                WordJSONObject wj = item_word.getWordObject();
                if (wj != null) {
                    holder.tv_phonetic.setVisibility(View.VISIBLE);
                    holder.tv_mean.setVisibility(View.VISIBLE);
                    holder.pb_load.setVisibility(View.GONE);

                    // Meanings come from the first datum flagged isMatches whose means produce any
                    // text; later matches are skipped once mean is non-empty. The reading comes
                    // from the first matching datum whose trimmed word equals the card's word and
                    // whose phonetic is non-empty.
                    StringBuilder mean = new StringBuilder();
                    String reading = "";
                    for (WordJSONObject.Datum data : wj.getData()) {
                        if (data.isMatches()) {
                            if (mean.length() == 0) {
                                if (data.getMeans() != null) {
                                    List<WordJSONObject.Mean> meaning = data.getMeans();
                                    StringBuilder meansHtml = new StringBuilder();

                                    String fontColor = this.useLightText ? "#818181" : "#303030";
                                    for (WordJSONObject.Mean m : meaning) {
                                        StringBuilder strMean = new StringBuilder();
                                        // Each meaning becomes a bullet, and each one after the
                                        // first starts with <br>. For example, means "eat" and
                                        // "meal" give " ◆ eat" and then "<br> ◆ meal", each in its
                                        // own font tag.
                                        strMean.append(" ◆ ");
                                        if (meansHtml.length() != 0) {
                                            strMean = new StringBuilder();
                                            strMean.append("<br> ◆ ");
                                        }

                                        meansHtml.append("<font color = '").append(fontColor).append("'>").append(strMean).append(m.getMean()).append("</font>");
                                    }

                                    mean.append(meansHtml.toString());
                                }
                            }

                            if (reading.isEmpty()) {
                                // The data's word is trimmed, so surrounding whitespace does not
                                // block the match.
                                if (data.getWord().trim().equals(item_word.getWord())) {
                                    if (data.getPhonetic() != null) {
                                        if (!data.getPhonetic().isEmpty()) {
                                            // PhoneticFormatter.getReading derives the text from
                                            // the word and its phonetic, and the result is wrapped
                                            // in 「」 brackets.
                                            reading = "「" + PhoneticFormatter.getReading(item_word.getWord(), data.getPhonetic()) + "」";
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // language must be non-null here. The HanVietConverter text is joined to the
                    // reading with TextNumberHelpers.concat and skipped when the conversion is
                    // empty.
                    if (language.equals("vi")) {
                        String hanViet = HanVietConverter.convertToVietnamese(item_word.getWord());
                        if (!hanViet.equals("")) {
                            reading = TextNumberHelpers.concat(reading, hanViet);
                        }
                    }
                    holder.tv_phonetic.setText(reading);

                    // From API 24 (N) the meaning HTML goes through ViewUtils.toSpanned. Older
                    // versions use the one-argument Html.fromHtml.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.tv_mean.setText(ViewUtils.toSpanned(mean.toString()));
                    } else {
                        holder.tv_mean.setText(Html.fromHtml(mean.toString()));
                    }
                } else {
                    holder.tv_phonetic.setVisibility(View.GONE);
                    holder.tv_mean.setVisibility(View.GONE);

                    holder.pb_load.setVisibility(View.VISIBLE);

                    if (listener != null) listener.onSelectWithFlag(item_word.getPos(), item_word.getWord(), true);
                }


                // CardScaleClickListener is told with 0 or 1 which speaker was tapped. These
                // listeners are attached only on this loaded path.
                holder.btn_speaker.setOnClickListener(new CardScaleClickListener(this, item_word, 0));

                holder.btn_speaker_word.setOnClickListener(new CardScaleClickListener(this, item_word, 1));

                // The icon reflects savedWords at bind time. AdapterClickListener receives the
                // holder along with the item.
                holder.btn_save.setImageDrawable(savedWords.contains(item_word.getWord()) ? holder.ic_mark : holder.ic_unmark_2);
                holder.btn_save.setOnClickListener(new AdapterClickListener(this, item_word, holder, 0));

            } else {
                // Not loaded yet: texts are cleared and click listeners removed, so a recycled
                // holder neither shows nor acts on its previous word.
                holder.tv_word_mean.setText(item_word.getWord());
                holder.tv_phonetic.setText("");
                holder.tv_mean.setText("");
                holder.tv_phonetic.setVisibility(View.GONE);
                holder.tv_mean.setVisibility(View.GONE);
                holder.pb_load.setVisibility(View.VISIBLE);
                holder.btn_speaker.setOnClickListener(null);
                holder.btn_speaker_word.setOnClickListener(null);
                holder.btn_save.setOnClickListener(null);

                // The request is made from bind, so each rebind of a row that is still unloaded
                // calls the listener again, here with the flag false.
                if (listener != null) listener.onSelectWithFlag(item_word.getPos(), item_word.getWord(), false);
            }

            // Front and back taps both go to FlipClickListener, which is told with 0 or 1 which
            // side was tapped.
            holder.front_view.setOnClickListener(new FlipClickListener(holder, 0));
            holder.back_view.setOnClickListener(new FlipClickListener(holder, 1));

        }
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ResultUtils.inflateView(parent, R.layout.item_words_card, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        // The annotated holder fields are filled only by this call, so the background line below
        // depends on it running first.
        ButterKnife.bind(viewHolder, v);

        // The background is applied once at creation, not on each bind.
        viewHolder.item_card.setBackground(viewHolder.bg_button_white_15);

        return viewHolder;
    }

    /**
     * Fields are package-private so ButterKnife's binding class in this package can assign them.
     * Each view needs its id in item_words_card, or holder creation fails.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_flipper)
        ViewFlipper view_flipper;

        @BindView(R.id.item_card)
        ConstraintLayout item_card;

        @BindView(R.id.tv_word)
        TextView tv_word;

        @BindView(R.id.tv_word_mean)
        TextView tv_word_mean;

        @BindView(R.id.front_view)
        View front_view;

        @BindView(R.id.back_view)
        View back_view;

        @BindView(R.id.tv_phonetic)
        TextView tv_phonetic;

        @BindView(R.id.tv_mean)
        TextView tv_mean;

        @BindView(R.id.pb_load)
        ProgressBar pb_load;

        @BindView(R.id.btn_speaker)
        ImageView btn_speaker;

        @BindView(R.id.btn_speaker_word)
        ImageView btn_speaker_word;

        @BindView(R.id.btn_save)
        ImageView btn_save;

        @BindDrawable(R.drawable.bg_button_white_15_2)
        Drawable bg_button_white_15;

        @BindDrawable(R.drawable.bg_button_white_10_2)
        Drawable bg_button_white_10;

        @BindDrawable(R.drawable.ic_mark_3)
        Drawable ic_mark;

        @BindDrawable(R.drawable.ic_unmark_2_2)
        Drawable ic_unmark_2;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
