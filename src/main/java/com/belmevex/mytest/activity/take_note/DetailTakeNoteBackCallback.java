package com.belmevex.mytest.activity.take_note;

import action.BackPressAction;

class DetailTakeNoteBackCallback implements BackPressAction {
    public final DetailTakeNoteActivity activity;

    public DetailTakeNoteBackCallback(DetailTakeNoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackPressed(android.content.Context componentActivity) {
        this.activity.injectIfNeeded();
    }
}
