package com.belmevex.mytest.adapter.take_note;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.belmevex.mytest.utils.other.AnimationHelper;

class SwipeStateListener implements SwipeLayout.k_2 {
    public final NoteAdapter.NoteViewHolder holder;
    public final View view;

    public SwipeStateListener(NoteAdapter.NoteViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
        // Acts only while swipeOpen is true and the last recorded touch was ACTION_UP (1). It then
        // animates the view and reports code 0 for the bound position.
        if (holder.swipeOpen && holder.swipeAction == 1) {
            DeleteActionTask task = new DeleteActionTask(this);
            AnimationHelper.playPressAnimation(view, task, 0.98f);
        }
    }

    @Override
    public final void c() {
        // swipeOpen starts true in onCreateViewHolder; c() clears it and onClose() sets it again.
        holder.swipeOpen = false;
    }

    @Override
    public final void onClose() {
        holder.swipeOpen = true;
    }
}
