/*
 * Turns a list of kanji entries into cards of the item_theory_kanji layout for a RecyclerView.
 * onCreateViewHolder inflates a row, and its ViewHolder binds the child views. onBindViewHolder
 * then fills in the kanji, a reading line chosen by the language code, and either the note or an
 * underlined add-note prompt. It also offsets the text sizes by textSize and shows a star or
 * unstar icon based on savedKanji. Every click listener it attaches receives the adapter itself,
 * so the listeners can reach its lists, callbacks and settings through its public fields.
 */
package com.belmevex.mytest.adapter.theory.new_theory;

import actions.ExplainAction;
import actions.ShowPageAction;

import analytics.EventLogger;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import callbacks.ClickCallback;
import callbacks.KanjiCallback;
import callbacks.NoteCallback;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.new_theory.TheoryKanjiActivity;
import com.belmevex.mytest.activity.theory.new_theory.TheoryKanjiActivity$KanjiClickCallback;
import com.belmevex.mytest.activity.theory.new_theory.TheoryKanjiActivity$KanjiNoteCallback;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;

import inflate.ViewInflater;

import itemclick.ItemClickListener;
import itemclick.SaveClickListener;

import java.util.ArrayList;
import java.util.List;

import listeners.ReportListener;

import noteclick.NoteClickListener;

import reportclick.ReportClickListener;

import settings.AppSettings;

public final class NewTheoryKanjiAdapter extends RecyclerView.Adapter {
    /**
     * Rows shown, one card per entry; getItemCount returns its size, so it must not be null.
     */
    public List<TheoryKanjiObject> kanjis;
    public final ClickCallback callback;
    public final NoteCallback noteListener;
    public final KanjiCallback saveListener;
    /**
     * Strings matched with contains against each entry's kanji text to choose the filled or empty
     * star.
     */
    public List<String> savedKanji;
    /**
     * Only the exact value "vi" shows getMean; any other value shows the first piece of getDetail.
     */
    public final String language;
    public final TheoryKanjiActivity activity;
    public final AppSettings kanjiSettings;
    /**
     * Read only to build the analytics event name logged for row 0.
     */
    public final int sizeMode;
    public final ReportListener reportListener;
    /**
     * Signed offset in sp added to the base sizes of the reading and note lines; 0 keeps the
     * bases.
     */
    public int textSize;
    public final int layoutType;

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_view)
        public CardView item_view;
        @BindView(R.id.tv_kanji)
        public TextView tv_kanji;
        @BindView(R.id.tv_hanviet)
        public TextView tv_hanviet;
        @BindView(R.id.tv_note)
        public TextView tv_note;
        @BindView(R.id.btn_save)
        public ImageView btn_save;
        @BindView(R.id.btn_report)
        public ImageView btn_report;
        @BindDrawable(R.drawable.ic_unstar)
        public Drawable ic_unstar;
        @BindDrawable(R.drawable.ic_star)
        public Drawable ic_star;
        @BindString(R.string.add_note)
        public String add_note;

        /**
         * Binding here makes the holder's fields usable as soon as it is constructed, which
         * onBindViewHolder relies on.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Arguments arrive in a different order from the fields: mode becomes sizeMode and size
     * becomes textSize.
     */
    public NewTheoryKanjiAdapter(ArrayList kanjis, String language, int layoutType, TheoryKanjiActivity$KanjiClickCallback callback, List savedKanji, TheoryKanjiActivity$KanjiNoteCallback noteListener, ShowPageAction saveListener, TheoryKanjiActivity activity, AppSettings kanjiSettings, int mode, ExplainAction reportListener, int size) {
        this.kanjis = kanjis;
        this.language = language;
        this.callback = callback;
        this.savedKanji = savedKanji;
        this.noteListener = noteListener;
        this.saveListener = saveListener;
        this.activity = activity;
        this.kanjiSettings = kanjiSettings;
        this.sizeMode = mode;
        this.reportListener = reportListener;
        this.textSize = size;
        this.layoutType = layoutType;
    }

    @Override
    public int getItemCount() {
        return kanjis.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to itself.
        View itemView = ViewInflater.inflate(parent, R.layout.item_theory_kanji, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Logs each time row 0 is bound, which can happen again after scrolling back; with
        // getSize() 2 and sizeMode 1 the event is "kanji-size2-1", with the list size as its
        // value.
        if (position == 0) {
            EventLogger.logEvent(kanjiSettings.context, "kanji-size" + kanjiSettings.getSize() + "-" + sizeMode, kanjis.size());
        }

        if (position >= getItemCount()) return;

        //xử lý hiển thị từ đó
        TheoryKanjiObject kanji = kanjis.get(position);

        //kiểm tra dữ liệu
        viewHolder.tv_kanji.setText(kanji.getKanji() != null ? kanji.getKanji() : "");

        //hán việt
        if (language.equals("vi")) {
            String mean = kanji.getMean() != null ? kanji.getMean() : "";
            viewHolder.tv_hanviet.setText(mean);
        } else {
            //lấy 1 hán việt duy nhất
            String hanviet = kanji.getDetail() != null ? kanji.getDetail().split(",")[0] : "";
            // Only the text before the first comma is shown: "A,B" gives "A", and a string with no
            // comma is shown whole.
            viewHolder.tv_hanviet.setText(hanviet);
        }

        //ghi chú
        if (kanji.getNote() != null && !kanji.getNote().isEmpty()) {
            viewHolder.tv_note.setText(kanji.getNote());
            // Rows are recycled, so an underline set earlier for an empty note must be cleared
            // here.
            viewHolder.tv_note.setPaintFlags(viewHolder.tv_note.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
        } else {
            viewHolder.tv_note.setText(viewHolder.add_note);
            viewHolder.tv_note.setPaintFlags(viewHolder.tv_note.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        //kỉ chỉnh size theo cài đặt
        if (textSize != 0) {
            // With textSize 3 the reading is 18 sp; with -20 the sum is -5, which is not positive,
            // so it falls back to 15.
            int kanjiSize = 15 + textSize;
            if (kanjiSize > 0) {
                viewHolder.tv_hanviet.setTextSize(TypedValue.COMPLEX_UNIT_SP, kanjiSize);
            } else {
                viewHolder.tv_hanviet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }
        } else {
            viewHolder.tv_hanviet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }

        if (textSize != 0) {
            // Same rule with base 14: textSize -14 gives 0, so the note falls back to 14 sp.
            int noteSize = 14 + textSize;
            if (noteSize > 0) {
                viewHolder.tv_note.setTextSize(TypedValue.COMPLEX_UNIT_SP, noteSize);
            } else {
                viewHolder.tv_note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        } else {
            viewHolder.tv_note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        //nút ghi chú
        viewHolder.tv_note.setOnClickListener(new NoteClickListener(this, viewHolder, kanji, position));

        //nút lưu từ
        Drawable bgDrawableSave = savedKanji.contains(kanji.getKanji()) ? viewHolder.ic_star : viewHolder.ic_unstar;
        viewHolder.btn_save.setImageDrawable(bgDrawableSave);
        // Listeners are recreated on each bind so they carry this row's entry and position, not
        // those of a recycled row.
        viewHolder.btn_save.setOnClickListener(new SaveClickListener(1, this, kanji));

        //xử lý click từ gì đó
        viewHolder.item_view.setOnClickListener(new ItemClickListener(this, kanji, 1));

        //xử lý nút bắt lỗi
        viewHolder.btn_report.setOnClickListener(new ReportClickListener(1, this, kanji));
    }
}
