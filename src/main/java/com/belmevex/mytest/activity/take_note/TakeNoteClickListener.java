/*
 * Routes clicks on the take-note screens by mode. Mode 0 inserts the question's explanations into
 * the note, fetching the question first when it is not yet loaded. Mode 1 passes a
 * SaveTakeNoteCallback Command to AnimationHelper.animateClick to start a save. Any other mode
 * leaves the detail screen for the creation screen. noteId holds whatever id the caller supplies,
 * and the mode 0 and 1 paths use it as the question id.
 */
package com.belmevex.mytest.activity.take_note;

import android.content.Intent;
import android.view.View;

import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;

import java.util.ArrayList;

public final class TakeNoteClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity owner;
    public final int noteId;

    public TakeNoteClickListener(BaseActivity owner, int noteId, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.noteId = noteId;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CreateTakeNoteActivity activity = (CreateTakeNoteActivity) owner;
                activity.logFirebaseEvent(null, "takenote_add_explanation_click");
                // The fetch shows the loading layout and continues in SaveTakeNoteCallback.onData
                // through mode 2, which sets activity.question and then inserts the explanations.
                if (activity.question == null) {
                    // Load the question first, then insert its explanations
                    activity.binding.loadingLayout.setVisibility(View.VISIBLE);
                    ArrayList<Integer> ids = new ArrayList<>();
                    ids.add(noteId);
                    new MigiiRepository().getQuestionsByIds(ids, new SaveTakeNoteCallback(activity, noteId, 2));
                    return;
                }
                activity.insertExplanations(activity.question);
                return;
            case 1:
                AnimationHelper.animateClick(view, new SaveTakeNoteCallback((CreateTakeNoteActivity) owner, noteId, 1), 0.98f);
                return;
            default:
                DetailTakeNoteActivity activity2 = (DetailTakeNoteActivity) owner;
                Intent intent = new Intent(activity2, CreateTakeNoteActivity.class);
                intent.putExtra("IN_QUESTION_TAKE_NOTE", noteId);
                activity2.startActivity(intent);
                // finish removes the detail screen, so going back does not return to it.
                activity2.finish();
                return;
        }
    }
}
