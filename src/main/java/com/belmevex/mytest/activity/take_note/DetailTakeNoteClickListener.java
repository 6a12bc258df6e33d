/*
 * Handles two clicks on the detail screen, and the type decides what data holds. Type 0 expects a
 * DetailTakeNote and opens the note list with its question id. Any other type expects a String
 * note id and shows an info dialog whose command deletes that note.
 */
package com.belmevex.mytest.activity.take_note;

import android.content.Intent;
import android.view.View;

import com.belmevex.mytest.data.take_note.DetailTakeNote;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class DetailTakeNoteClickListener implements View.OnClickListener {
    public final int type;
    public final DetailTakeNoteActivity activity;
    public final Object data;

    public DetailTakeNoteClickListener(DetailTakeNoteActivity detailTakeNoteActivity, Object data, int type) {
        this.type = type;
        this.activity = detailTakeNoteActivity;
        this.data = data;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.data;
        DetailTakeNoteActivity detailTakeNoteActivity = this.activity;
        switch (this.type) {
            case 0:
                detailTakeNoteActivity.getClass();
                Intent intent = new Intent(detailTakeNoteActivity, (Class<?>) ListTakeNoteActivity.class);
                // Passes the note's question id under ID_QUESTION.
                intent.putExtra("ID_QUESTION", ((DetailTakeNote) obj).getData().getQuestionId());
                detailTakeNoteActivity.startActivity(intent);
                break;
            default:
                detailTakeNoteActivity.getClass();
                // The dialog gets a DetailTakeNoteAction whose execute starts the delete, so
                // nothing is removed until that command runs.
                DialogHelper.showInfoDialog(detailTakeNoteActivity, new DetailTakeNoteAction(detailTakeNoteActivity, (String) obj, 1));
                break;
        }
    }
}
