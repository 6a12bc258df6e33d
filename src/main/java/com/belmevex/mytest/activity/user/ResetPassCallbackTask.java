/*
 * Controls the progress display of the reset-password screen around its two requests. execute
 * hides the continue button and shows the progress bar. onSelect receives the server's message
 * string: kind 1 handles the send-code reply, and any other kind handles the final reset reply.
 * Messages are matched by case-sensitive substring, so any text containing "Success" counts as
 * success.
 */
package com.belmevex.mytest.activity.user;

import android.view.View;
import android.widget.Toast;

import app.callback2.Command;
import app.callback2.SelectListener;

public final class ResetPassCallbackTask implements Command, SelectListener {
    public final int kind;
    public final ConfirmResetPassActivity activity;

    public ResetPassCallbackTask(ConfirmResetPassActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSelect(String message) {
        ConfirmResetPassActivity confirmResetPassActivity = activity;
        switch (kind) {
            // For the send-code reply, success moves the screen to step 1. The button is restored
            // in every outcome, including a null message, which shows no toast.
            case 1:
                if (message != null) {
                    if (message.contains("Success")) {
                        confirmResetPassActivity.setStep(1);
                    } else if (message.contains("Email does not exist")) {
                        Toast.makeText(confirmResetPassActivity, confirmResetPassActivity.email_not_exist, Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(confirmResetPassActivity, confirmResetPassActivity.loadingError, Toast.LENGTH_LONG).show();
                    }
                }

                confirmResetPassActivity.btn_continue.setVisibility(View.VISIBLE);
                confirmResetPassActivity.pb_loading_send.setVisibility(View.GONE);
                break;
            default:
                // A null message here restores the button and hides the progress bar.
                if (message != null) {
                    if (message.contains("Success")) {
                        // Only a successful reset leaves the progress bar showing, because the
                        // screen finishes right after.
                        Toast.makeText(confirmResetPassActivity, confirmResetPassActivity.reset_pass_successful, Toast.LENGTH_LONG).show();
                        confirmResetPassActivity.finish();
                    } else if (message.contains("Code does not exist or expire")) {
                        Toast.makeText(confirmResetPassActivity, confirmResetPassActivity.reset_pass_fail, Toast.LENGTH_LONG).show();

                        confirmResetPassActivity.btn_continue.setVisibility(View.VISIBLE);
                        confirmResetPassActivity.pb_loading_send.setVisibility(View.GONE);
                        // Both failure branches restore the button and then return the screen to
                        // step 0.
                        confirmResetPassActivity.setStep(0);
                    } else {
                        Toast.makeText(confirmResetPassActivity, confirmResetPassActivity.loadingError, Toast.LENGTH_LONG).show();

                        confirmResetPassActivity.btn_continue.setVisibility(View.VISIBLE);
                        confirmResetPassActivity.pb_loading_send.setVisibility(View.GONE);
                        confirmResetPassActivity.setStep(0);
                    }
                } else {
                    confirmResetPassActivity.btn_continue.setVisibility(View.VISIBLE);
                    confirmResetPassActivity.pb_loading_send.setVisibility(View.GONE);
                }
        }
    }

    @Override
    public void execute() {
        // Both kinds do the same thing. INVISIBLE, unlike GONE, keeps the button's space in the
        // layout while the progress bar shows.
        switch (kind) {
            case 0:
                activity.btn_continue.setVisibility(View.INVISIBLE);
                activity.pb_loading_send.setVisibility(View.VISIBLE);
                break;
            default:
                ConfirmResetPassActivity confirmResetPassActivity = activity;
                confirmResetPassActivity.btn_continue.setVisibility(View.INVISIBLE);
                confirmResetPassActivity.pb_loading_send.setVisibility(View.VISIBLE);
        }
    }
}
