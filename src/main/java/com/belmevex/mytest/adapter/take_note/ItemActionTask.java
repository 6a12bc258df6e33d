/*
 * Deferred step run after ItemClickListener's press animation: it maps its action type to a
 * callback code sent with the row position, type 0 to code 0, type 1 to code 2 and any other to
 * code 1, and does nothing when the adapter has no callback.
 */
package com.belmevex.mytest.adapter.take_note;

import app.callback2.Command;

public final class ItemActionTask implements Command {
    public final int actionType;
    public final NoteAdapter adapter;
    public final int position;

    public ItemActionTask(NoteAdapter adapter, int position, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void execute() {
        switch (actionType) {
            case 0:
                if (adapter.callback != null) {
                    adapter.callback.onPairInt(0, position);
                    break;
                }

                break;
            case 1:
                if (adapter.callback != null) {
                    adapter.callback.onPairInt(2, position);
                    break;
                }

                break;
            default:
                if (adapter.callback != null) {
                    adapter.callback.onPairInt(1, position);
                    break;
                }

                break;
        }
    }
}
