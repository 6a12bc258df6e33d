/*
 * Stores the raw action of each touch on a note row into the holder's swipeAction for
 * SwipeStateListener.onOpen, and returns false so the SwipeLayout still receives the event.
 */
package com.belmevex.mytest.adapter.take_note;

import android.view.MotionEvent;
import android.view.View;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final NoteAdapter.NoteViewHolder holder;

    public SwipeTouchListener(NoteAdapter.NoteViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        NoteAdapter.NoteViewHolder holder = this.holder;
        int action = motionEvent.getAction();
        int i = NoteAdapter.NoteViewHolder.DEFAULT_VALUE;
        holder.swipeAction = action;
        return false;
    }
}
