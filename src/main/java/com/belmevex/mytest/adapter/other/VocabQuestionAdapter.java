/*
 * Lists words under review as cards that fill in once each word's dictionary data has arrived. For
 * each row, onBindViewHolder handles three states. With no WordJSONObject yet, it shows a loading
 * bar and asks loadListener to fetch the data. A word object with null data hides the card, and
 * one with data shows the phonetic, the meanings and the action buttons. getMeans turns a word's
 * meanings into HTML grouped by word kind, coloured for dark or light mode. The savedWords list is
 * edited in place on save taps. leadingIcon, trailingIcon and trailingAction receive the word for
 * speaker, save and card taps.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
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
import com.belmevex.mytest.utils.TextNumberHelpers;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.utils.word.AbbreviationMap;
import com.belmevex.mytest.utils.word.HanVietConverter;

import app.callback2.FlagSelectListener;
import app.callback2.SelectListener;
import strings.StringConcat;

import java.util.ArrayList;
import java.util.List;

public class VocabQuestionAdapter extends RecyclerView.Adapter<VocabQuestionAdapter.ViewHolder> {

    /**
     * Rows in display order, indexed directly by adapter position. An item's word object is null
     * until its data has been loaded.
     */
    public final List<WordReviewObject> items;
    public final Context context;
    /**
     * Holds the same list the caller passed in, so save taps here change it for the caller as
     * well.
     */
    public List<String> savedWords;
    public final String language;
    /**
     * May be null, and then rows without data just keep showing the loading bar.
     */
    public final FlagSelectListener loadListener;
    public final PreferenceHelper settings;
    public final SelectListener leadingIcon, trailingIcon, trailingAction;

    public VocabQuestionAdapter(Context context, List<WordReviewObject> items, String language, FlagSelectListener loadListener, SelectListener leadingIcon, SelectListener trailingIcon, List<String> savedWords, SelectListener trailingAction) {
        this.items = items;
        this.context = context;
        this.language = language;
        this.loadListener = loadListener;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.savedWords = savedWords;
        this.trailingAction = trailingAction;
        // Dark mode is read from these preferences at bind time, so a change shows the next time a
        // row is bound.
        settings = AppSession.getInstance(context).preferences;
    }

    @NonNull
    @Override
    public final VocabQuestionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(ResultUtils.inflateView(parent, R.layout.item_vocab_question, parent, false));
        ButterKnife.bind(holder, holder.itemView);
        // The background is set once when the row is created, not on every bind.
        holder.itemView.setBackground(GradientDrawableUtils.createRectDrawable(holder.itemView.getContext(), R.color.color_grammar_bg, R.color.color_grammar_bg_2, 1f, 16f));
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(@NonNull VocabQuestionAdapter.ViewHolder holder, int position) {
        // A position beyond the end of the list leaves the row untouched.
        if (items.size() > position) {
            WordReviewObject item = items.get(position);
            holder.tv_word.setText(item.getWord());

            WordJSONObject wordJSON = item.getWordObject();
            // A null word object means the data is not fetched yet. A word object whose data is
            // null counts as nothing to show, and the card is collapsed.
            if (wordJSON != null) {
                if (wordJSON.getData() != null) {
                    // Every visibility is set on each bind, because a recycled holder may still
                    // carry the loading state of another row.
                    holder.item_view.setVisibility(View.VISIBLE);
                    holder.pb_load.setVisibility(View.GONE);
                    holder.btn_speaker.setVisibility(View.VISIBLE);
                    holder.btn_save.setVisibility(View.VISIBLE);
                    holder.tv_phonetic.setVisibility(View.VISIBLE);
                    holder.tv_mean.setVisibility(View.VISIBLE);
                    StringBuilder mean = new StringBuilder();
                    String phonetic = "";
                    // Only entries flagged as matches contribute, and their meaning blocks are
                    // separated by a blank line.
                    for (WordJSONObject.Datum s : wordJSON.getData()) {
                        if (s.isMatches()) {
                            if (mean.length() != 0) mean.append("<br><br>");
                            mean.append(getMeans(s.getMeans()));
                            // The phonetic comes from the first matching entry whose trimmed word
                            // equals the item's word and whose phonetic is non-empty. Once set,
                            // later entries cannot replace it.
                            if (phonetic.isEmpty() && s.getWord().trim().equals(item.getWord()) && s.getPhonetic() != null && !s.getPhonetic().isEmpty()) {
                                phonetic = "「" + PhoneticFormatter.getReading(item.getWord(), s.getPhonetic()) + "」";
                            }
                        }
                    }
                    // For the "vi" language, the Han-Viet reading of the word is joined on through
                    // TextNumberHelpers.concat whenever it is non-empty, even if no phonetic was
                    // found.
                    if (language.equals("vi")) {
                        String hvStr = HanVietConverter.convertToVietnamese(item.getWord());
                        if (!hvStr.isEmpty())
                            phonetic = TextNumberHelpers.concat(phonetic, hvStr);
                    }
                    holder.tv_phonetic.setText(phonetic);
                    // From Android N onwards the HTML goes through ViewUtils.toSpanned, and older
                    // versions use the one-argument Html.fromHtml.
                    holder.tv_mean.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ViewUtils.toSpanned(mean.toString()) : Html.fromHtml(mean.toString()));

                    holder.btn_speaker.setOnClickListener(v -> leadingIcon.onSelect(item.getWord()));

                    // Icon and tint both follow membership in savedWords. Saved words get ic_mark
                    // with the #ffc107 tint, and other words get ic_unmark tinted white in dark
                    // mode or black otherwise.
                    holder.btn_save.setImageDrawable(savedWords.contains(item.getWord()) ? holder.ic_mark : holder.ic_unmark);
                    holder.btn_save.setColorFilter(savedWords.contains(item.getWord()) ? Color.parseColor("#ffc107") : settings.isDarkMode() ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
                    // The tap toggles the word in savedWords and then notifies trailingIcon.
                    // Nothing in this lambda redraws the icon, so it changes on the next bind of
                    // the row.
                    holder.btn_save.setOnClickListener(v -> {
                        if (savedWords.contains(item.getWord())) {
                            savedWords.remove(item.getWord());
                        } else savedWords.add(item.getWord());
                        trailingIcon.onSelect(item.getWord());
                    });

                    holder.item_view.setOnClickListener(v -> trailingAction.onSelect(item.getWord()));
                } else holder.item_view.setVisibility(View.GONE);
            } else {
                // Loading state: the card stays visible with the progress bar, while the buttons
                // keep their space but are hidden.
                holder.item_view.setVisibility(View.VISIBLE);
                holder.pb_load.setVisibility(View.VISIBLE);
                holder.btn_speaker.setVisibility(View.INVISIBLE);
                holder.btn_save.setVisibility(View.INVISIBLE);
                holder.tv_phonetic.setVisibility(View.GONE);
                holder.tv_mean.setVisibility(View.GONE);
                if (loadListener != null) {
                    // The request id packs both numbers as pos times 1000 plus position. For
                    // example, pos 3 at row 12 gives 3012, and the two parts stay separable while
                    // position is below 1000.
                    loadListener.onSelectWithFlag(item.getPos() * 1000 + position, item.getWord(), false);
                }
            }
        }
    }

    // Builds the HTML list of meanings, each group of word kinds shown once before its meanings
    private String getMeans(ArrayList<WordJSONObject.Mean> means) {
        // A null list yields an empty string, so that entry adds no meaning text.
        if (means == null) return "";
        StringBuilder result = new StringBuilder();
        // The font colour follows dark mode at the moment of the call.
        String color = settings.isDarkMode() ? "#FFFFFF" : "#000000";
        // Holds the raw kind of the last header written. A header appears only when a non-empty
        // kind differs from it, so consecutive meanings of the same kind share one header.
        String lastKind = "";
        for (WordJSONObject.Mean mean : means) {
            if (mean.getKind() != null && !mean.getKind().isEmpty() && !lastKind.equals(mean.getKind())) {
                StringBuilder kinds = new StringBuilder();
                // A kind string such as "a,b" is split on commas. Each part is trimmed, expanded
                // through AbbreviationMap and rejoined with ", ".
                for (String kind : mean.getKind().split(",")) {
                    kinds.append(kinds.length() == 0
                            ? AbbreviationMap.expandAbbreviation(context, kind.trim())
                            : ", " + AbbreviationMap.expandAbbreviation(context, kind.trim()));
                }
                // Headers start with a star and meanings with a diamond. A <br> precedes every
                // piece except the first. For example, kind X with meanings m1 and m2 gives "☆
                // X<br> ◆ m1<br> ◆ m2", with each piece inside its own font tag.
                result.append(StringConcat.concat("<font color = '", color, "'>",
                        (result.length() == 0 ? "\u2606 " : "<br>\u2606 ") + kinds, "</font>"));
                lastKind = mean.getKind();
            }
            // A meaning with a null or empty kind gets no header and sits under the previous
            // header, if there is one.
            result.append(StringConcat.concat("<font color = '", color, "'>",
                    (result.length() == 0 ? " \u25c6 " : "<br> \u25c6 ") + mean.getMean(), "</font>"));
        }
        return result.toString();
    }

    @Override
    public final int getItemCount() {
        // Counts every item, including those still loading and those whose card is hidden.
        return items.size();
    }

    /**
     * Static nested class, so a holder keeps no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        CardView item_view;
        @BindView(R.id.tv_word)
        TextView tv_word;
        @BindView(R.id.tv_phonetic)
        TextView tv_phonetic;
        @BindView(R.id.tv_mean)
        TextView tv_mean;
        @BindView(R.id.btn_speaker)
        ImageView btn_speaker;
        @BindView(R.id.btn_save)
        ImageView btn_save;
        @BindView(R.id.pb_load)
        ProgressBar pb_load;

        @BindDrawable(R.drawable.ic_unmark_3)
        Drawable ic_mark, ic_unmark;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
