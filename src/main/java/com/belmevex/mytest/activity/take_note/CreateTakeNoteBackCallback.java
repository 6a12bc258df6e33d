package com.belmevex.mytest.activity.take_note;

import action.BackPressAction;

class CreateTakeNoteBackCallback implements BackPressAction {
    public final CreateTakeNoteActivity activity;

    public CreateTakeNoteBackCallback(CreateTakeNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackPressed(android.content.Context componentActivity) {
        this.activity.injectIfNeeded();
    }
}
