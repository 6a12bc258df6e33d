/*
 * Receives replies for the detail screen. Type 0 handles the delete reply and closes the screen on
 * success; the default branch shows a loaded note. onSelect starts a vote on the selected note id,
 * guarded by the activity's isBusy flag, and hands the reply to a type 2 DetailTakeNoteAction.
 */
package com.belmevex.mytest.activity.take_note;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.take_note.DetailTakeNote;

import app.callback2.SelectListener;

import api.callback.ResponseCallback;

import retrofit2.Response;

public final class DetailTakeNoteCallback implements ResponseCallback, SelectListener {
    public final int type;
    public final DetailTakeNoteActivity activity;

    public DetailTakeNoteCallback(DetailTakeNoteActivity detailTakeNoteActivity, int type) {
        this.type = type;
        this.activity = detailTakeNoteActivity;
    }

    @Override // api.callback.ResponseCallback
    public final void onResponse(Response response) {
        DetailTakeNoteActivity detailTakeNoteActivity;
        switch (this.type) {
            case 0:
                DetailTakeNoteActivity detailTakeNoteActivity2 = this.activity;
                // Cleared on any reply, so the busy state set by DetailTakeNoteAction.execute does
                // not stay set after a failure.
                detailTakeNoteActivity2.isBusy = false;
                // Success sets result code 1234 with IS_RELOAD true before finishing. Anything
                // else shows "Error" and the code, or -1 when there is no response.
                if (response != null && response.code() == 200) {
                    Toast.makeText(detailTakeNoteActivity2, detailTakeNoteActivity2.getString(R.string.detail_take_note_msg), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("IS_RELOAD", true);
                    detailTakeNoteActivity2.setResult(1234, intent);
                    detailTakeNoteActivity2.finish();
                    return;
                }
                int code = response != null ? response.code() : -1;
                Toast.makeText(detailTakeNoteActivity2, "Error " + code, Toast.LENGTH_SHORT).show();
                return;
            default:
                detailTakeNoteActivity = this.activity;
                detailTakeNoteActivity.binding.progressBar.setVisibility(View.GONE);
                if (response == null || response.code() != 200) {
                    // showNote gets null for any failed load, so it must handle a missing note.
                    detailTakeNoteActivity.showNote(null);
                } else {
                    detailTakeNoteActivity.showNote((DetailTakeNote) response.body());
                }
                break;
        }
    }

    @Override // app.callback2.SelectListener
    public final void onSelect(String selectedItem) {
        DetailTakeNoteActivity detailTakeNoteActivity;
        detailTakeNoteActivity = this.activity;
        // A vote is refused while another request holds isBusy. The flag is cleared in
        // DetailTakeNoteAction's default branch.
        if (detailTakeNoteActivity.isBusy) return;
        detailTakeNoteActivity.isBusy = true;
        detailTakeNoteActivity.repository.voteTakeNote(selectedItem, detailTakeNoteActivity.appHelper.getUserField(0), null, new DetailTakeNoteAction(detailTakeNoteActivity, selectedItem, 2));
    }
}
