/*
 * Once the activity's context becomes available, this listener asks the CreateTakeNoteActivity it
 * holds to run its one-time member injection through injectIfNeeded.
 */
package com.belmevex.mytest.activity.take_note;

import contextaware.ContextAvailableListener;

class CreateTakeNoteBackCallback implements ContextAvailableListener {
    public final CreateTakeNoteActivity activity;

    public CreateTakeNoteBackCallback(CreateTakeNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context componentActivity) {
        this.activity.injectIfNeeded();
    }
}
