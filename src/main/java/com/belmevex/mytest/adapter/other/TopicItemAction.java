package com.belmevex.mytest.adapter.other;

import app.callback2.Command;
import app.callback2.IndexListener;

/**
 * Runs after the click animation of a topic row. Action 1 is a topic row and action 0 the
 * wrong-answer row; both hand the position to the adapter's listener, or to its callback when no
 * listener is set, and the handler tells the rows apart by the item's type.
 */
public final class TopicItemAction implements Command {
    public final TopicAdapter adapter;
    public final int position;
    public final int action;

    public TopicItemAction(TopicAdapter adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public final void execute() {
        IndexListener target = adapter.listener != null ? adapter.listener : adapter.callback;
        if (target != null) {
            target.onIndex(position);
        }
    }
}
