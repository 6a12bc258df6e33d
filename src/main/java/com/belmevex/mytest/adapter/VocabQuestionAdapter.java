/*
 * Shows a list of review words as cards, each in one of three states. The first is a loading state
 * that asks the VocabStore to fetch the entry. The second is a hidden row when the fetched entry
 * has no data. The third is a full card with phonetic text and HTML-formatted meanings. Night mode
 * picks the text and icon colors. The marked-word list picks the save icon. Speaker, save and card
 * clicks go to listener objects that receive this adapter and the word, so they can reach its
 * fields and lists.
 */
package com.belmevex.mytest.adapter;

import layout.ViewInflater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.belmevex.mytest.utils.AppHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import dict.WordKindTranslator;
import com.belmevex.mytest.utils.word.HanVietConverter;

import helper.PhoneticFormatter;
import helper.SettingsManager;

import listener.SpeakerClickListener;
import listener.SaveClickListener;
import listener.ItemClickListener;

import text.HtmlAppender;

import java.util.List;

import prefs.AppSettings;

import callback.ExamCallback;
import callback.VocabStore;

public final class VocabQuestionAdapter extends RecyclerView.Adapter {
    /**
     * An entry whose word object is still null is treated as not yet loaded and triggers a load
     * request when bound.
     */
    public final List<WordReviewObject> words;
    public final Context context;
    public final VocabStore wordLoadListener;
    public final String language;

    public final ExamCallback iconStyle, textStyle, tagStyle;

    /**
     * Matched against each word string on every bind to choose the filled or empty save icon; it
     * is public and not final, so it can be replaced from outside.
     */
    public List<String> markedWords;
    /**
     * Taken from SettingsManager once in the constructor and read for night-mode colors on each
     * bind.
     */
    public AppSettings settings;

    @Override
    public int getItemCount() {
        return words.size();
    }

    public VocabQuestionAdapter(Context context, List<WordReviewObject> words, String language, VocabStore wordLoadListener, ExamCallback iconStyle, ExamCallback textStyle, List<String> markedWords, ExamCallback tagStyle) {
        this.words = words;
        this.context = context;
        this.language = language;
        this.wordLoadListener = wordLoadListener;
        this.iconStyle = iconStyle;
        this.textStyle = textStyle;
        this.markedWords = markedWords;
        this.tagStyle = tagStyle;
        this.settings = SettingsManager.get(context).settings;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (i < getItemCount()) {
            WordReviewObject obj = this.words.get(i);

            holder.tv_word.setText(obj.getWord());
            WordJSONObject wordObj = obj.getWordObject();
            // Three cases: no word object shows the loading state, a word object without data
            // hides the card, and a word object with data renders the full card.
            if (wordObj != null) {
                if (wordObj.getData() != null) {
                    holder.item_view.setVisibility(View.VISIBLE);
                    holder.pb_load.setVisibility(View.GONE);
                    holder.btn_speaker.setVisibility(View.VISIBLE);
                    holder.btn_save.setVisibility(View.VISIBLE);
                    holder.tv_phonetic.setVisibility(View.VISIBLE);
                    holder.tv_mean.setVisibility(View.VISIBLE);

                    // Collects HTML for all matching data entries, with a blank line between
                    // entries.
                    StringBuilder text = new StringBuilder();
                    String ph = "";
                    for (WordJSONObject.Datum data : wordObj.getData()) {
                        // Entries not flagged as matching add neither meanings nor phonetic text.
                        if (data.isMatches()) {
                            if (text.length() != 0)
                                text.append("<br><br>");
                            String tmp = "";
                            if (data.getMeans() != null) {
                                StringBuilder str = new StringBuilder();
                                String temp_kind = "";
                                String color = settings.isNightMode() ? "#FFFFFF" : "#000000";

                                for (WordJSONObject.Mean mean : data.getMeans()) {
                                    // A kind header is written only when the kind differs from the
                                    // previous meaning's, so consecutive meanings share one
                                    // header. For example, kinds noun, noun, verb give ☆ noun, ◆
                                    // m1, ◆ m2, ☆ verb, ◆ m3.
                                    if (mean.getKind() != null && !mean.getKind().isEmpty() && !temp_kind.equals(mean.getKind())) {
                                        StringBuilder _temp = new StringBuilder();
                                        // A comma-separated kind is split, trimmed and translated
                                        // part by part, then joined with ", ". For example, "n, v"
                                        // becomes translate("n") + ", " + translate("v").
                                        String[] temps = mean.getKind().split(",");
                                        for (String temp : temps) {
                                            if (_temp.length() == 0)
                                                _temp.append(WordKindTranslator.translate(context, temp.trim()));
                                            else
                                                _temp.append(", " + WordKindTranslator.translate(context, temp.trim()));
                                        }
                                        // A line break is put before the marker only when
                                        // something is already in the buffer, so the first line of
                                        // an entry starts without a gap.
                                        str.append(String.format("<font color = '%s'>%s</font>", color, ((str.length() == 0) ? "☆ " : "<br>☆ ") + _temp));
                                        temp_kind = mean.getKind();
                                    }

                                    str.append(String.format("<font color = '%s'>%s</font>", color, ((str.length() == 0) ? " ◆ " : "<br> ◆ ") + mean.getMean()));
                                }
                                tmp = str.toString();
                            }
                            text.append(tmp);
                            // Only the first matching entry whose trimmed word equals the review
                            // word and has a non-empty phonetic sets the phonetic; later ones are
                            // ignored.
                            if (ph.isEmpty() && data.getWord().trim().equals(obj.getWord()) && data.getPhonetic() != null && !data.getPhonetic().isEmpty())
                                ph = "「" + PhoneticFormatter.format(obj.getWord(), data.getPhonetic()) + "」";
                        }
                    }
                    // The Vietnamese reading is added only for the "vi" language and only when the
                    // converter returns a non-empty string.
                    if (this.language.equals("vi")) {
                        String vi = HanVietConverter.convertToVietnamese(obj.getWord());
                        if (!vi.isEmpty())
                            ph = HtmlAppender.append(ph, vi);
                    }

                    holder.tv_phonetic.setText(ph);
                    // The SDK check picks AppHelpers.fromHtml on Android N and later and the older
                    // Html.fromHtml below that.
                    holder.tv_mean.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? AppHelpers.fromHtml(text.toString()) : Html.fromHtml(text.toString()));
                    // New listeners are created on every bind and replace the ones from the
                    // holder's previous item, so a recycled card always acts on its current word.
                    holder.btn_speaker.setOnClickListener(new SpeakerClickListener(0, this, obj));
                    holder.btn_save.setImageDrawable(this.markedWords.contains(obj.getWord()) ? holder.ic_mark : holder.ic_unmark);
                    // Marked words are tinted amber (#ffc107); unmarked ones use white in night
                    // mode and black otherwise.
                    holder.btn_save.setColorFilter(this.markedWords.contains(obj.getWord()) ? Color.parseColor("#ffc107") : (settings.isNightMode() ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000")));
                    holder.btn_save.setOnClickListener(new SaveClickListener(0, this, obj));
                    holder.item_view.setOnClickListener(new ItemClickListener(0, this, obj));
                } else
                    holder.item_view.setVisibility(View.GONE);
            } else {
                // Speaker and save become INVISIBLE so they keep their space, while phonetic and
                // meaning become GONE and collapse.
                holder.item_view.setVisibility(View.VISIBLE);
                holder.pb_load.setVisibility(View.VISIBLE);
                holder.btn_speaker.setVisibility(View.INVISIBLE);
                holder.btn_save.setVisibility(View.INVISIBLE);

                holder.tv_phonetic.setVisibility(View.GONE);
                holder.tv_mean.setVisibility(View.GONE);

                // Request id combines the word's position with the adapter position
                if (this.wordLoadListener != null)
                    this.wordLoadListener.loadWord(i + 1000 * obj.getPos(), obj.getWord(), false);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = ViewInflater.inflate(viewGroup, R.layout.item_vocab_question, viewGroup, false);
        return new ViewHolder(v);
    }

    /**
     * A static class, so holders keep no reference to the adapter. ic_mark and ic_unmark are
     * filled by the generated binding class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindDrawable(R.drawable.ic_mark)
        public Drawable ic_mark;

        @BindDrawable(R.drawable.ic_unmark)
        public Drawable ic_unmark;

        @BindView(R.id.item_view)
        public CardView item_view;

        @BindView(R.id.tv_word)
        public TextView tv_word;

        @BindView(R.id.btn_speaker)
        public ImageView btn_speaker;

        @BindView(R.id.btn_save)
        public ImageView btn_save;

        @BindView(R.id.tv_phonetic)
        public TextView tv_phonetic;

        @BindView(R.id.tv_mean)
        public TextView tv_mean;

        @BindView(R.id.pb_load)
        public ProgressBar pb_load;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Replaces the card's background with a rectangle drawable that GradientDrawableUtils
            // builds from the card background color.
            this.itemView.setBackground(GradientDrawableUtils.createRectDrawable(itemView.getContext(), R.color.colorCardBackGround, R.color.colorCardBackGround, 1.0F, 16.0F));
        }
    }
}
