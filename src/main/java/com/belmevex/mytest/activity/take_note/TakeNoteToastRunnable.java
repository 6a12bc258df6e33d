/*
 * Runs one deferred UI action on the note creation screen, chosen by mode. Modes 0 through 3 show
 * a toast, with 0 and 3 giving the same unknown-error message. Any other mode opens the format
 * panel and passes it a CreateTakeNoteCallback in mode 18.
 */
package com.belmevex.mytest.activity.take_note;

import android.widget.Toast;

import com.belmevex.mytest.R;

public final class TakeNoteToastRunnable implements Runnable {
    public final int mode;

    public final CreateTakeNoteActivity activity;

    public TakeNoteToastRunnable(CreateTakeNoteActivity createTakeNoteActivity, int mode) {
        this.mode = mode;
        this.activity = createTakeNoteActivity;
    }

    @Override
    public final void run() {
        // The mode is fixed by the caller, and any value above 3 takes the format-panel branch
        // rather than failing.
        switch (mode) {
            case 0:
                Toast.makeText(activity, activity.getString(R.string.unknown_error_message), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                Toast.makeText(activity, "null", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                Toast.makeText(activity, activity.getString(R.string.no_question_note_message), Toast.LENGTH_SHORT).show();
                return;
            case 3:
                Toast.makeText(activity, activity.getString(R.string.unknown_error_message), Toast.LENGTH_SHORT).show();
                return;
            default:
                activity.toggleFormatPanel(true, new CreateTakeNoteCallback(activity, 18));
                return;
        }
    }
}
