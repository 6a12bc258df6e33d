/*
 * Routes clicks on the note-creation screen by an action code fixed at construction. Code 0 closes
 * the activity and code 1 flips the public radio button. Codes 2 to 5, and any other code, play a
 * 0.98 press animation on the clicked view and then hand off to a callback whose own code decides
 * what follows.
 */
package com.belmevex.mytest.activity.take_note;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class CreateTakeNoteClickListener implements View.OnClickListener {
    public final int action;
    public final CreateTakeNoteActivity activity;

    public CreateTakeNoteClickListener(CreateTakeNoteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CreateTakeNoteActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                boolean isChecked = activity.binding.publicRadio.isChecked();
                // Inverts the current state, so a click can also uncheck an already checked radio
                // button, which a plain RadioButton click never does.
                activity.binding.publicRadio.setChecked(!isChecked);
                return;
            }
            case 2: {
                AnimationHelper.animateClick(view, new CreateTakeNoteCallback(activity, 12), 0.98f);
                return;
            }
            case 3: {
                AnimationHelper.animateClick(view, new CreateTakeNoteCallback(activity, 13), 0.98f);
                return;
            }
            case 4: {
                AnimationHelper.animateClick(view, new CreateTakeNoteCallback(activity, 8), 0.98f);
                return;
            }
            case 5: {
                // Code 5 is the only one that passes the clicked view itself on to its callback,
                // together with the activity.
                AnimationHelper.animateClick(view, new NoteTagHost(2, activity, view), 0.98f);
                return;
            }
            default: {
                // Every code not listed above, including negative ones, ends up here and leads to
                // callback code 9.
                AnimationHelper.animateClick(view, new CreateTakeNoteCallback(activity, 9), 0.98f);
                return;
            }
        }
    }
}
