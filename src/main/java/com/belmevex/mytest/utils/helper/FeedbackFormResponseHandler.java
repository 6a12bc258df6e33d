/*
 * Closes a feedback dialog after one of two actions. As a Command, it opens a fixed URL through
 * DialogHelper.openUrl. As a ResponseCallback, it reacts to a network reply: mode 0 counts only
 * HTTP 201 as success, while other modes read the body as a String and succeed only when it
 * contains Success. Success shows the thank_for_feedback toast, and failure shows ERROR followed
 * by the response message.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.widget.Toast;

import app.callback2.Command;
import com.belmevex.mytest.R;
import retrofit2.Response;
import api.callback.ResponseCallback;

public final class FeedbackFormResponseHandler implements ResponseCallback, Command {
    public final int mode;
    public final Activity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public FeedbackFormResponseHandler(Activity activity, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        DialogHelper.openUrl(activity, "https://feedback.example/form");
        // The dialog is dismissed after the URL call returns.
        dialog.dismiss();
    }

        @Override
        public final void onResponse(Response response) {
            switch (mode) {
            case 0:
                if (response == null || response.code() != 201) {
                    // A null response shows no toast at all but still dismisses the dialog.
                    if (response != null) {
                        Toast.makeText(activity, "ERROR " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.thank_for_feedback), Toast.LENGTH_SHORT).show();
                }
                // Dismissal happens on success and failure alike.
                dialog.dismiss();
                return;
            default:
                // The body must be a String, or this cast throws ClassCastException; a null body
                // counts as failure.
                if (response == null || response.body() == null || !((String) response.body()).contains("Success")) {
                    if (response != null) {
                        Toast.makeText(activity, "ERROR " + response.message(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.thank_for_feedback), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
        }
    }
}
