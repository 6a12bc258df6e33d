package com.belmevex.mytest.activity.take_note;

import android.view.View;
import android.widget.Toast;

import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.IndexChangeListener;
import app.callback2.SelectListener;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * Callbacks of the take-note screens, one class for several hosts; kind says which, and owner and
 * payload must be the types it names, or the casts throw.
 * 0: DetailTakeNoteActivity.ItemActionListener and a note id; the text typed in the input dialog
 * reports the note.
 * 1: ListTakeNoteActivity.ItemActionListener and a note id; the confirmed note is deleted, then the
 * list reloads.
 * 2: CreateTakeNoteActivity and the tapped view; opens the camera / gallery menu under it.
 * 3: CreateTakeNoteActivity and the question's explanations; the picked one goes into the note.
 * 4: ListTakeNoteActivity and a note id; ends a vote, then the list reloads.
 */
public final class NoteTagHost implements callback.ActionCallback, SelectListener, IndexChangeListener, ResponseCallback {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public NoteTagHost(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onSelect(String text) {
        // Kind 0: the report is sent with the typed text as its content.
        DetailTakeNoteActivity.ItemActionListener listener = (DetailTakeNoteActivity.ItemActionListener) this.owner;
        DetailTakeNoteActivity activity = listener.activity;
        HashMap<String, String> body = new HashMap<>();
        body.put("content", text);
        activity.repository.postReportTakeNote((String) this.payload, activity.appHelper.getUserField(0), body, null, new TakeNoteResultCallback(listener, 0));
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 1: {
                ListTakeNoteActivity activity = ((ListTakeNoteActivity.ItemActionListener) this.owner).activity;
                // Ignored while a page, a vote or another deletion is loading.
                if (activity.isLoading) return;
                activity.isLoading = true;
                activity.repository.deleteTakeNote((String) this.payload, activity.appHelper.getUserField(0), null, this);
                return;
            }
            default:
                ((CreateTakeNoteActivity) this.owner).showTagMenu((View) this.payload);
        }
    }

    @Override
    public final void onIndexChange(int index) {
        // Kind 3: the picked explanation is inserted the way a single one is.
        CreateTakeNoteActivity activity = (CreateTakeNoteActivity) this.owner;
        List explains = (List) this.payload;
        if (index < 0 || index >= explains.size()) return;
        activity.binding.editor.insertTextAtCaret("<div class=\"explain-question\">" + explains.get(index) + "</div>", null);
    }

    @Override
    public final void onResponse(Response response) {
        // Kinds 1 and 4: a deletion or a vote has ended; on success the list is loaded again.
        ListTakeNoteActivity activity = this.kind == 1
                ? ((ListTakeNoteActivity.ItemActionListener) this.owner).activity
                : (ListTakeNoteActivity) this.owner;
        activity.isLoading = false;
        if (response != null && (response.code() == 200 || response.code() == 201)) {
            activity.loadFirstPage();
        } else {
            Toast.makeText(activity, "Error " + (response != null ? response.code() : -1), Toast.LENGTH_SHORT).show();
        }
    }
}
