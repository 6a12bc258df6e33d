/*
 * Handles the detail screen's navigation clicks. Type 0 closes the screen; every other type logs
 * takenote_all_list_click and opens ListTakeNoteActivity.
 */
package com.belmevex.mytest.activity.take_note;

import android.content.Intent;
import android.view.View;

public final class DetailNavigationClickListener implements View.OnClickListener {
    public final int type;
    public final DetailTakeNoteActivity activity;

    public DetailNavigationClickListener(DetailTakeNoteActivity detailTakeNoteActivity, int type) {
        this.type = type;
        this.activity = detailTakeNoteActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DetailTakeNoteActivity detailTakeNoteActivity = this.activity;
        switch (this.type) {
            case 0:
                detailTakeNoteActivity.finish();
                break;
            default:
                detailTakeNoteActivity.logFirebaseEvent(null, "takenote_all_list_click");
                // Started without extras, unlike DetailTakeNoteClickListener type 0, which adds
                // ID_QUESTION.
                detailTakeNoteActivity.startActivity(new Intent(detailTakeNoteActivity, (Class<?>) ListTakeNoteActivity.class));
                break;
        }
    }
}
