/*
 * Handles a tap on the snackbar's add-more text. It hands AnimationHelper.animateClick a
 * BaseLessonActivity built from the activity, the question id and the snackbar, with 0.96f as the
 * animation argument.
 */
package com.belmevex.mytest.activity.take_note;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarActionClickListener implements View.OnClickListener {
    public final CreateTakeNoteActivity activity;
    public final int questionId;
    public final Snackbar snackbar;

    public SnackbarActionClickListener(CreateTakeNoteActivity activity, int questionId, Snackbar snackbar) {
        this.activity = activity;
        this.questionId = questionId;
        this.snackbar = snackbar;
    }

    @Override
    public void onClick(View v) {
        AnimationHelper.animateClick(v, new BaseLessonActivity(activity, questionId, snackbar), 0.96f);
    }
}
