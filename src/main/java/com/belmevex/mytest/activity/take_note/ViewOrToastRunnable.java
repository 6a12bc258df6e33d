/*
 * Runs a deferred action on the note creation screen, where the payload's type depends on the
 * mode. Mode 0 expects a View and opens the tag menu for it. Any other mode expects a retrofit
 * Response and shows the unknown-error message followed by its HTTP code.
 */
package com.belmevex.mytest.activity.take_note;

import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.R;

import retrofit2.Response;

public final class ViewOrToastRunnable implements Runnable {
    public final int mode;
    public final CreateTakeNoteActivity activity;
    public final Object payload;

    public ViewOrToastRunnable(CreateTakeNoteActivity activity, Object payload, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.payload = payload;

    }

    @Override
    public final void run() {
        Object obj = this.payload;
        CreateTakeNoteActivity createTakeNoteActivity = this.activity;
        switch (mode) {
            case 0:

                View view = (View) obj;
                createTakeNoteActivity.showTagMenu(view);
                return;
            default:

                // A payload of the wrong type fails the cast, and a null Response fails when its
                // code is read.
                Response response = (Response) obj;
                Toast.makeText(createTakeNoteActivity, createTakeNoteActivity.getString(R.string.unknown_error_message) + " " + response.code(), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
