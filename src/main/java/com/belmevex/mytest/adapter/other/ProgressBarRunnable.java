/*
 * Mode decides which ViewHolder type the stored holder is cast to before its progress_bar is made
 * visible. Mode 0 expects an ExampleKanjiDSAdapter holder and any other mode a
 * GrammarExampleAdapter holder, and a holder of the wrong type fails on the cast.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.Command;

/**
 * Makes a row's progress bar visible.
 */
public final class ProgressBarRunnable implements Command {
    public final int mode;
    public final RecyclerView.ViewHolder holder;

    public ProgressBarRunnable(RecyclerView.ViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.holder = viewHolder;
    }

    @Override // app.callback2.Command
    public final void execute() {
        switch (this.mode) {
            case 0:
                ExampleKanjiDSAdapter.ViewHolder viewHolder = (ExampleKanjiDSAdapter.ViewHolder) this.holder;
                viewHolder.progress_bar.setVisibility(View.VISIBLE);
                return;
            default:
                GrammarExampleAdapter.ViewHolder viewHolder2 = (GrammarExampleAdapter.ViewHolder) this.holder;
                viewHolder2.progress_bar.setVisibility(View.VISIBLE);
                return;
        }
    }
}
