/*
 * Watches one note row's SwipeLayout. When the row finishes opening while swipeOpen is set and the
 * last recorded touch action was 1, ACTION_UP, it plays a press animation on the row with a
 * DeleteActionTask that reports code 0 for the row. Starting a close clears swipeOpen and a
 * finished close sets it again; the other callbacks do nothing.
 */
package com.belmevex.mytest.adapter.take_note;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.belmevex.mytest.utils.other.AnimationHelper;

class SwipeStateListener implements SwipeLayout.SwipeListener {
    public final NoteAdapter.NoteViewHolder holder;
    public final View view;

    public SwipeStateListener(NoteAdapter.NoteViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onStartOpen(SwipeLayout layout) {
    }

    @Override
    public final void onOpen(SwipeLayout layout) {
        if (holder.swipeOpen && holder.swipeAction == 1) {
            DeleteActionTask task = new DeleteActionTask(this);
            AnimationHelper.playPressAnimation(view, task, 0.98f);
        }
    }

    @Override
    public final void onStartClose(SwipeLayout layout) {
        // swipeOpen starts true in onCreateViewHolder; onStartClose clears it and onClose sets it
        // again.
        holder.swipeOpen = false;
    }

    @Override
    public final void onClose(SwipeLayout layout) {
        holder.swipeOpen = true;
    }

    @Override
    public final void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
    }

    @Override
    public final void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
    }
}
