/*
 * Groups three callbacks for SigninActivity. execute opens ConfirmResetPassActivity whatever the
 * kind. onIndex turns a contact choice into an email intent or a dial intent. onResponse hands a
 * network response to a SigninResponseTask on the UI thread.
 */
package com.belmevex.mytest.activity.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.belmevex.mytest.R;

import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.IndexListener;
import retrofit2.Response;

public final class SigninCallbackTask implements IndexListener, ResponseCallback, Command {

    public final int kind;
    public final SigninActivity activity;

    public SigninCallbackTask(SigninActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.startActivity(new Intent(activity, ConfirmResetPassActivity.class));
    }

    @Override
    public void onIndex(int index) {
        SigninActivity signinComponent = activity;
        // Index 1 composes a feedback email and index 2 opens the dialer with the hotline number.
        // Other indexes do nothing, and a missing handler app only prints the stack trace.
        if (index == 1) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@support.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, signinComponent.feedback_migii);
            intent.putExtra(Intent.EXTRA_TEXT, signinComponent.app_version + ": 4.0.3 ");
            try {
                signinComponent.startActivity(Intent.createChooser(intent, signinComponent.send_email_using));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        } else if (index == 2) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", signinComponent.getResources().getString(R.string.hot_line_number), null));
            try {
                signinComponent.startActivity(dialIntent);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        // Kind 1 selects SigninResponseTask kind 0, the generic-failure handler. Every other kind,
        // including the 2 used for email sign-in, selects its per-status branch.
        switch (kind) {
            case 1:
                activity.runOnUiThread(new SigninResponseTask(activity, response, 0));
                break;
            default:
                activity.runOnUiThread(new SigninResponseTask(activity, response, 1));
        }
    }
}
