package com.belmevex.mytest.adapter.other;

import app.callback2.Command;
import app.callback2.IndexListener;



/**
 * This captures the adapter and position. The handler is read when execute runs, so it uses
 * whatever listener (else callback) the adapter holds at that moment. A null handler makes execute do
 * nothing.
 */
public final class ItemSelectAction implements Command {
    public final int type;
    public final TopicAdapter adapter;
    public final int position;

    public ItemSelectAction(TopicAdapter adapter, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    // Both variants pass the selected position to the adapter's handler, if any
    @Override
    public final void execute() {
        switch (this.type) {
            default: {
                IndexListener handler = this.adapter.listener != null ? this.adapter.listener : this.adapter.callback;
                if (handler != null) {
                    handler.onIndex(this.position);
                }
                return;
            }
            case 0: {
                IndexListener handler = this.adapter.listener != null ? this.adapter.listener : this.adapter.callback;
                if (handler != null) {
                    handler.onIndex(this.position);
                }
                return;
            }
        }
    }
}
