package com.belmevex.mytest.activity.take_note;

import action.BackPressAction;

class ListTakeNoteBackCallback implements BackPressAction {
    public final ListTakeNoteActivity activity;

    public ListTakeNoteBackCallback(ListTakeNoteActivity listTakeNoteActivity) {
        this.activity = listTakeNoteActivity;
    }

    @Override
    public final void onBackPressed(androidx.activity.r_2 componentActivity) {
        this.activity.injectIfNeeded();
    }
}
