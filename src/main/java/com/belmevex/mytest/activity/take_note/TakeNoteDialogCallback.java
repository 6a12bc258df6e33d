package com.belmevex.mytest.activity.take_note;

import app.callback2.SelectListener;

import java.util.HashMap;

/**
 * The report dialog's callback on ListTakeNoteActivity: the reason the user wrote reports the note
 * at position; TakeNoteResultCallback of the given kind shows the result.
 */
public final class TakeNoteDialogCallback implements SelectListener {
    public final ListTakeNoteActivity.ItemActionListener listener;
    public final String id;
    public final int position;
    public final int kind;

    public TakeNoteDialogCallback(ListTakeNoteActivity.ItemActionListener listener, String id, int position, int kind) {
        this.listener = listener;
        this.id = id;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onSelect(String reason) {
        ListTakeNoteActivity activity = this.listener.activity;
        HashMap<String, String> body = new HashMap<>();
        body.put("content", reason);
        activity.repository.postReportTakeNote(this.id, activity.appHelper.getUserField(0), body, null, new TakeNoteResultCallback(this.listener, this.kind));
    }
}
