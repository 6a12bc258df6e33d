/*
 * Shows a toast for the result of a take-note request, sent back to either the detail screen's or
 * the list screen's item listener. type selects which listener owner holds.
 */
package com.belmevex.mytest.activity.take_note;

import android.widget.Toast;

import api.callback.ResponseCallback;
import com.belmevex.mytest.R;
import app.callback2.PairIntListener;
import retrofit2.Response;

public final class TakeNoteResultCallback implements ResponseCallback {
    public final int type;
    public final PairIntListener owner;

    public TakeNoteResultCallback(PairIntListener owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onResponse(Response response) {
        // Type 0 requires owner to be a DetailTakeNoteActivity.ItemActionListener, and every other
        // type requires a ListTakeNoteActivity.ItemActionListener. A mismatched owner throws
        // ClassCastException.
        switch (this.type) {
            case 0: {
                DetailTakeNoteActivity.ItemActionListener listener = (DetailTakeNoteActivity.ItemActionListener) this.owner;
                DetailTakeNoteActivity activity = listener.activity;
                // Only HTTP 200 or 201 counts as saved. Any other code shows Error with that code,
                // and a null response shows Error -1.
                if (response != null && (response.code() == 201 || response.code() == 200)) {
                    // success
                    Toast.makeText(activity, activity.getString(R.string.msg_saved_successfully), Toast.LENGTH_SHORT).show();
                } else {
                    // error
                    Toast.makeText(activity, "Error " +
                            (response != null ? response.code() : -1), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            // Same status handling as type 0, but the toast appears on the list activity.
            default: {
                ListTakeNoteActivity.ItemActionListener listener = (ListTakeNoteActivity.ItemActionListener) this.owner;
                ListTakeNoteActivity activity = listener.activity;
                if (response != null && (response.code() == 201 || response.code() == 200)) {
                    // success
                    Toast.makeText(activity, activity.getString(R.string.msg_saved_successfully),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // error
                    Toast.makeText(activity, "Error " +
                            (response != null ? response.code() : -1), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
