package com.belmevex.mytest.activity.take_note;

import action.BackPressAction;

class ListTakeNoteBackCallback implements BackPressAction {
    public final ListTakeNoteActivity activity;

    public ListTakeNoteBackCallback(ListTakeNoteActivity listTakeNoteActivity) {
        this.activity = listTakeNoteActivity;
    }

    @Override
    public final void onBackPressed(android.content.Context componentActivity) {
        this.activity.injectIfNeeded();
    }
}
