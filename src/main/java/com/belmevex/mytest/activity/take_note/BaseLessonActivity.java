package com.belmevex.mytest.activity.take_note;

import android.content.Intent;
import android.widget.Toast;

import api.callback.ResponseCallback;
import app.callback2.Command;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.take_note.ListTakeNote;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Response;

/**
 * Two commands of the take-note screens. Built with a DetailTakeNoteActivity.ItemActionListener,
 * it deletes the other note at position once the info dialog is confirmed and takes it off the
 * list. Built with CreateTakeNoteActivity, it is the saved-note snackbar's action: the snackbar
 * closes and the notes of the question open.
 */
public final class BaseLessonActivity implements Command, ResponseCallback {
    public final DetailTakeNoteActivity.ItemActionListener listener;
    public final String id;
    public final int position;
    public final int kind;
    public final CreateTakeNoteActivity activity;
    public final int questionId;
    public final Snackbar snackbar;

    public BaseLessonActivity(DetailTakeNoteActivity.ItemActionListener listener, String id, int position, int kind) {
        this.listener = listener;
        this.id = id;
        this.position = position;
        this.kind = kind;
        this.activity = null;
        this.questionId = 0;
        this.snackbar = null;
    }

    public BaseLessonActivity(CreateTakeNoteActivity activity, int questionId, Snackbar snackbar) {
        this.listener = null;
        this.id = null;
        this.position = -1;
        this.kind = 1;
        this.activity = activity;
        this.questionId = questionId;
        this.snackbar = snackbar;
    }

    @Override
    public final void execute() {
        if (this.listener == null) {
            this.snackbar.dismiss();
            Intent intent = new Intent(this.activity, ListTakeNoteActivity.class);
            intent.putExtra("ID_QUESTION", this.questionId);
            this.activity.startActivity(intent);
            return;
        }
        DetailTakeNoteActivity detail = this.listener.activity;
        // isBusy blocks other item actions until the reply comes.
        detail.isBusy = true;
        detail.repository.deleteTakeNote(this.id, detail.appHelper.getUserField(0), null, this);
    }

    @Override
    public final void onResponse(Response response) {
        DetailTakeNoteActivity detail = this.listener.activity;
        detail.isBusy = false;
        if (response != null && response.code() == 200) {
            // The note is removed only while the list still holds it at the same position.
            if (detail.notes != null && this.position < detail.notes.size()
                    && this.id.equals(detail.notes.get(this.position).getId())) {
                detail.notes.remove(this.position);
                if (detail.adapter != null) detail.adapter.notifyDataSetChanged();
            }
            Toast.makeText(detail, detail.getString(R.string.detail_take_note_msg), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(detail, "Error " + (response != null ? response.code() : -1), Toast.LENGTH_SHORT).show();
        }
    }
}
