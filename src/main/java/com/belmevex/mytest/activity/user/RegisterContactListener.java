/*
 * Serves RegisterActivity in two roles. As an IndexListener it turns a contact choice into an
 * email or phone-dial intent. As a ResponseCallback it hands a network response to
 * RegisterResponseTask on the UI thread. The mode fixed at construction only picks the
 * RegisterResponseTask variant; onIndex ignores it.
 */
package com.belmevex.mytest.activity.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.callback2.IndexListener;
import api.callback.ResponseCallback;

import com.belmevex.mytest.R;

import retrofit2.Response;

public final class RegisterContactListener implements IndexListener, ResponseCallback {
    /**
     * Mode 1 runs RegisterResponseTask variant 0, and every other mode runs variant 1.
     */
    public final int mode;
    public final RegisterActivity activity;

    public RegisterContactListener(RegisterActivity deep, int mode) {
        this.mode = mode;
        this.activity = deep;
    }

    @Override
    public void onIndex(int which) {
        RegisterActivity registerActivity = this.activity;
        // Choice 1 opens a chooser of mail apps with a prefilled subject and app-version body.
        // Choice 2 opens the dialer, and any other choice does nothing.
        if (which == 1) {
            Intent keyLanguage = new Intent("android.intent.action.SENDTO");
            keyLanguage.setData(Uri.parse("mailto:support@company.example"));
            keyLanguage.putExtra("android.intent.extra.SUBJECT", this.activity.feedback_migii);
            keyLanguage.putExtra("android.intent.extra.TEXT", this.activity.app_version + ": " + "4.0.3" + " ");
            // When no app can take the intent, the exception is only logged, so the tap has no
            // visible effect.
            try {
                this.activity.startActivity(Intent.createChooser(keyLanguage, this.activity.send_email_using));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        } else if (which == 2) {
            try {
                // Uri.fromParts builds a tel: URI from the hotline string resource. DIAL only
                // prefills the dialer, so no call is placed from here.
                registerActivity.startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", registerActivity.getResources().getString(R.string.eup_hot_line), null)));
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        // Posting through runOnUiThread lets the task touch views whatever thread the response
        // arrives on.
        switch (this.mode){
            case 1:
                this.activity.runOnUiThread(new RegisterResponseTask(this.activity, response, 0));
                return;
            default:
                this.activity.runOnUiThread(new RegisterResponseTask(this.activity, response, 1));
                return;
        }
    }
}
