/*
 * Click handler shared by several list adapters, where mode picks which concrete adapter the
 * stored adapter is cast to and what a click does. Mode 1 passes the clicked view and the history
 * adapter's host to AnimationHelper.animate with a factor of 0.96. Mode 2 runs the kanji adapter's
 * optional callback.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.Command;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;

    public ActionClickListener(RecyclerView.Adapter recyclerAdapter, int mode) {
        this.mode = mode;
        this.adapter = recyclerAdapter;
    }

    @Override
    public final void onClick(View view) {
        // The mode and the adapter's runtime class must agree, or the cast for that mode fails
        // with a ClassCastException.
        switch (this.mode) {
            case 0:
                ((ExamAdapter) this.adapter).getClass();
                throw null;
            case 1:
                HistoryAdapter historyAdapter = (HistoryAdapter) this.adapter;
                AnimationHelper.animate(view, historyAdapter.host, 0.96f);
                return;
            case 2:
                KanjiDSAdapter kanjiDSAdapter = (KanjiDSAdapter) this.adapter;
                Command procedureCoroutine = kanjiDSAdapter.callback;
                // The callback may be unset, and then the click does nothing.
                if (procedureCoroutine != null) {
                    procedureCoroutine.execute();
                }
                return;
            default:
                ((MiniExamAdapter) this.adapter).getClass();
                throw null;
        }
    }

    /**
     * The middle argument is not stored; only the last one sets the mode.
     */
    public ActionClickListener(RecyclerView.Adapter recyclerAdapter, int i, int mode) {
        this.mode = mode;
        this.adapter = recyclerAdapter;
    }
}
