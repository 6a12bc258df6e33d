/*
 * Once the context becomes available, this listener asks the DetailTakeNoteActivity it holds to
 * run its one-time member injection through injectIfNeeded.
 */
package com.belmevex.mytest.activity.take_note;

import contextaware.ContextAvailableListener;

class DetailTakeNoteBackCallback implements ContextAvailableListener {
    public final DetailTakeNoteActivity activity;

    public DetailTakeNoteBackCallback(DetailTakeNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context componentActivity) {
        this.activity.injectIfNeeded();
    }
}
