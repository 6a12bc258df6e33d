/*
 * Binds vocabulary entries into RecyclerView rows and attaches listener objects for the note,
 * star, speaker, report and row taps. Each row shows the word, a Han-Viet reading only when
 * languageCode is "vi" and the conversion is non-empty, the full phonetic reading, the short
 * meaning, and either the note or an underlined add-note placeholder. The row at selectedPosition
 * gets a different background, stars are matched by word text against starredWords, and every text
 * size is shifted by fontSizeOffset but kept above zero.
 */
package com.belmevex.mytest.adapter.theory.new_theory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.theory.new_theory.TheoryVocabDialogCallback;
import com.belmevex.mytest.activity.theory.new_theory.TheoryVocabActivity;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.word.HanVietConverter;

import app.callback2.SelectListener;
import app.callback2.ViewEventListener;
import app.click.ClickActionListener;
import app.dots.DotClickListener;
import listener.FlashcardListener;
import app.theory.VocabClickListener;

import java.util.ArrayList;
import java.util.List;

public class NewTheoryVocabAdapter extends RecyclerView.Adapter<NewTheoryVocabAdapter.ViewHolder> {

    public ArrayList<TheoryVocabObject> items;
    public List starredWords;
    /**
     * selectedPosition starts at -1, which matches no row, so nothing is highlighted until it is
     * set.
     */
    public int selectedPosition = -1, fontSizeOffset;
    public final Context context;
    public final FlashcardListener listener;
    public final SelectListener navigator;
    public final TheoryVocabDialogCallback noteListener;
    /**
     * Must be non-null, since every bind calls equals on it.
     */
    public final String languageCode;
    public boolean selectionEnabled = false;
    public final TheoryVocabActivity activity;
    public final ViewEventListener vocabSource;

    public NewTheoryVocabAdapter(
            Context con,
            ArrayList items,
            String lc,
            ViewEventListener source,
            FlashcardListener l,
            List starredWords,
            SelectListener nav,
            TheoryVocabActivity a,
            TheoryVocabDialogCallback nl,
            int fontSize) {
        this.context = con;
        this.items = items;
        this.languageCode = lc;
        this.vocabSource = source;
        this.listener = l;
        this.starredWords = starredWords;
        this.navigator = nav;
        this.activity = a;
        this.noteListener = nl;
        this.fontSizeOffset = fontSize;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final var vh = holder;
        if (position < items.size()) {
            // The selected item gets a bordered background
            if (position == selectedPosition) {
                // Both branches set a background because a recycled row keeps whatever background
                // it was last given.
                vh.item_view.setBackground(GradientDrawableUtils.createRectDrawable(context, R.color.white, R.color.blue_f, 2f, 10f));
            } else {
                vh.item_view.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(context, R.color.white), null, null, DialogHelper.dpToPx(10f, context)));
            }

            final var item = items.get(position);
            vh.tv_word.setText(item.getWord());
            if (languageCode.equals("vi")) {
                final String han_viet = HanVietConverter.convert(item.getWord());
                // An empty conversion hides the Han-Viet line instead of leaving a blank gap.
                if (!han_viet.isEmpty()) {
                    vh.tv_hanviet.setVisibility(View.VISIBLE);
                    vh.tv_hanviet.setText(han_viet);
                } else vh.tv_hanviet.setVisibility(View.GONE);
            } else vh.tv_hanviet.setVisibility(View.GONE);

            vh.tv_hira.setText(item.getPhoneticFull());

            final String word_mean = item.getShortMean() != null ? item.getShortMean() : "";
            vh.tv_mean.setText(word_mean);

            // Without a note the underlined "add note" text is shown
            if (item.getNote() == null || item.getNote().isEmpty()) {
                vh.tv_note.setText(vh.add_note);
                // The underline flag is ORed in for the placeholder and masked out for a real
                // note. Both branches are needed because a recycled row keeps the paint flags of
                // the row it showed before.
                vh.tv_note.setPaintFlags(vh.tv_note.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                vh.tv_note.setText(item.getNote());
                vh.tv_note.setPaintFlags(vh.tv_note.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            }

            final int defSize = 16;
            if (fontSizeOffset != 0 && defSize + fontSizeOffset > 0) {
                vh.tv_word.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSize + fontSizeOffset);
            } else vh.tv_word.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSize);

            // Example: an offset of -13 gives the word 3sp, but 13 - 13 = 0 is not above zero, so
            // Han-Viet and the reading stay at 13sp while meaning and note drop to 1sp.
            final int defSubSize = 13;
            if (fontSizeOffset != 0 && defSubSize + fontSizeOffset > 0) {
                vh.tv_hanviet.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSubSize + fontSizeOffset);
            } else vh.tv_hanviet.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSubSize);

            if (fontSizeOffset != 0 && defSubSize + fontSizeOffset > 0) {
                vh.tv_hira.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSubSize + fontSizeOffset);
            } else vh.tv_hira.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSubSize);

            final int defSubSize2 = 14;
            if (fontSizeOffset != 0 && defSubSize2 + fontSizeOffset > 0) {
                vh.tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSubSize2 + fontSizeOffset);
            } else vh.tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSubSize2);

            if (fontSizeOffset != 0 && defSubSize2 + fontSizeOffset > 0) {
                vh.tv_note.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSubSize2 + fontSizeOffset);
            } else vh.tv_note.setTextSize(TypedValue.COMPLEX_UNIT_SP, defSubSize2);

            // The holder is passed before the item here, the reverse of the grammar adapter's
            // order and the order ItemActionTask's note branch reads for item and extra.
            vh.tv_note.setOnClickListener(new ClickActionListener(position, 5, this, vh, item));

            // Stars are matched by word text here, not by id as in the grammar adapter.
            vh.btn_save.setImageDrawable(starredWords.contains(item.getWord()) ?
                    vh.ic_star : vh.ic_unstar);

            // One listener class serves three targets, told apart only by the last argument: 0 on
            // save, 1 on the row, 2 on report.
            vh.btn_save.setOnClickListener(new VocabClickListener(this, item, 0));

            vh.btn_speaker.setOnClickListener(new DotClickListener(this, position, 22));

            vh.item_view.setOnClickListener(new VocabClickListener(this, item, 1));

            vh.btn_report.setOnClickListener(new VocabClickListener(this, item, 2));
        }
    }

    @NonNull
    @Override
    public NewTheoryVocabAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ResultUtils.inflate(parent, R.layout.item_theory_vocab, parent, false);
        var holder = new ViewHolder(view);
        // The binding class fills the annotated fields here, and they are null before this call.
        ButterKnife.bind(holder, view);
        return holder;
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_save) ImageView btn_save;
        @BindView(R.id.btn_report) ImageView btn_report;
        @BindView(R.id.btn_speaker) ImageView btn_speaker;
        @BindView(R.id.item_view) CardView item_view;
        @BindView(R.id.tv_word) TextView tv_word;
        @BindView(R.id.tv_hanviet) TextView tv_hanviet;
        @BindView(R.id.tv_hira) TextView tv_hira;
        @BindView(R.id.tv_mean) TextView tv_mean;
        @BindView(R.id.tv_note) TextView tv_note;
        @BindString(R.string.add_note) String add_note;
        @BindDrawable(R.drawable.ic_mini_star) Drawable ic_star;
        @BindDrawable(R.drawable.ic_unstar) Drawable ic_unstar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
