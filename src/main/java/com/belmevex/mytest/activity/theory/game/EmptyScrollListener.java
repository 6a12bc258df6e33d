package com.belmevex.mytest.activity.theory.game;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A scroll listener that never reacts to scroll state changes.
 */
class EmptyScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Không cần xử lý gì ở đây
    }

    public EmptyScrollListener() {}
}
