package com.belmevex.mytest.activity.theory.game;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A scroll listener that never reacts to scroll state changes.
 */
class EmptyScrollListener extends RecyclerView.s_2 {
    @Override
    public final void a(int newState, RecyclerView recyclerView) {
        // Không cần xử lý gì ở đây
    }

    public EmptyScrollListener() {}
}
