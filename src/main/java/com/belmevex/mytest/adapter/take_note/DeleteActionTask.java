/*
 * Runs once a swiped note row has opened: through the listener's holder it reports code 0 and the
 * holder's stored position, if a callback is attached.
 */
package com.belmevex.mytest.adapter.take_note;

import app.callback2.Command;

public final class DeleteActionTask implements Command {
    public final SwipeStateListener listener;

    public DeleteActionTask(SwipeStateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        NoteAdapter.NoteViewHolder holder = this.listener.holder;
        if (holder.callback != null) {
            holder.callback.onPairInt(0, holder.position);
        }
    }
}
