/*
 * Once the context becomes available, this listener asks the ListTakeNoteActivity it holds to run
 * its one-time member injection through injectIfNeeded.
 */
package com.belmevex.mytest.activity.take_note;

import contextaware.ContextAvailableListener;

class ListTakeNoteBackCallback implements ContextAvailableListener {
    public final ListTakeNoteActivity activity;

    public ListTakeNoteBackCallback(ListTakeNoteActivity listTakeNoteActivity) {
        this.activity = listTakeNoteActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context componentActivity) {
        this.activity.injectIfNeeded();
    }
}
