/*
 * Runs the tap on a lesson vocabulary row. A locked row sends "theory_vocab" to the adapter's
 * click listener, an unlocked one reports its position to the item listener, and either call is
 * skipped when its listener is null.
 */
package com.belmevex.mytest.adapter.theory.new_theory;

import android.view.View;

import app.callback2.Command;

public final class LessonVocabAction implements Command {

    public final LessonVocabAdapter adapter;

    public final LessonVocabAdapter.ViewHolder holder;

    public final int position;

    public LessonVocabAction(LessonVocabAdapter adapter, LessonVocabAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void execute() {
        final var adapter = this.adapter;
        // Lock state is read from the lock icon's visibility as set at bind time, not from the
        // data.
        boolean locked = this.holder.iv_lock_1.getVisibility() == View.VISIBLE;
        int i = this.position;
        if (locked) {
            if (adapter.clickListener != null) {
                adapter.clickListener.onSelect("theory_vocab");
            }
        } else if (adapter.itemListener != null) {
            adapter.itemListener.onIndexChange(i);
        }
    }
}
