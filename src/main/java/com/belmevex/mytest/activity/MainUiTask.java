/*
 * Runnable run on the UI thread whose type picks the job. Types 0 and 1 show a loaded drawable in
 * an image dialog for an ActivityImageTarget or an ActivityBackgroundTarget. Any other type treats
 * the target as MainActivity and the payload as a Retrofit profile response. For that response,
 * codes 401, 403 and 406 raise a non-cancelable alert, and a successful body updates the premium
 * fields of the stored profile. target and payload are untyped, so each caller must pair a type
 * with the matching classes or run() fails with ClassCastException.
 */
package com.belmevex.mytest.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;


import callback.ActionCallback;
import app.storage.CommonUtils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.utils.helper.DialogActionClickListener;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.ExecuteClickListener;
import com.google.gson.Gson;

import retrofit2.Response;

public final class MainUiTask implements Runnable {
    /**
     * Chooses the branch in run(): 0 and 1 are fixed, and every other value takes the
     * profile-response path.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    public MainUiTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (type) {

            case 0:
                ActivityImageTarget imageTarget = (ActivityImageTarget) target;
                // getClass() throws NullPointerException on a null target before any dialog is
                // built.
                imageTarget.getClass();
                // Tag 1 here versus 3 in the background branch is the only difference between the
                // two dialog paths apart from the target type.
                ProductDetailsHandler callback = new ProductDetailsHandler(imageTarget, 1);
                DialogHelper.showImageDialog(imageTarget.activity, (Drawable) payload, callback);
                break;
            case 1:
                ActivityBackgroundTarget backgroundTarget = (ActivityBackgroundTarget) target;
                backgroundTarget.getClass();
                ProductDetailsHandler finalCallback = new ProductDetailsHandler(backgroundTarget, 3);
                DialogHelper.showImageDialog(backgroundTarget.activity, (Drawable) payload, finalCallback);
                break;
            default:
                int UNSET_TAB = MainActivity.UNSET_TAB;
                MainActivity activity = (MainActivity) target;
                Response<UserProfileMigii> response = (Response<UserProfileMigii>) payload;
                // A null response skips this block and also the save below, so it changes nothing.
                // Any code other than 200 enters here, yet only 401, 403 and 406 show a dialog.
                // For example, 204 or 500 falls through every branch silently and leaves the
                // stored profile as it is.
                if (response != null && response.code() != 200) {
                    // contactAction is shared by the 403 negative button and the 406 button, with
                    // tags 2 and 0.
                    ActionCallback networkStatusCallback = activity.contactAction;
                    // A dialog shown on a finishing activity may fail to attach to its window, so
                    // nothing is shown then.
                    if (response.code() == 403 && !activity.isFinishing()) {
                        ActionCallback dialogCallback = activity.refreshCallback;
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.mySalonLightTheme);
                        // The dialog cannot be cancelled by the back key here, nor by an outside
                        // touch below, so the user must leave through one of the two buttons.
                        builder.setCancelable(false);
                        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_identify_alert, null);
                        TextView negativeButton = dialogView.findViewById(R.id.bt_alert_negative);
                        TextView positiveButton = dialogView.findViewById(R.id.bt_alert_positive);
                        TextView titleTextView = dialogView.findViewById(R.id.tv_alert_title);
                        TextView contentTextView = dialogView.findViewById(R.id.tv_alert_content);
                        titleTextView.setText(activity.getString(R.string.mi_dialog_can_not_verify_identify_title));
                        contentTextView.setText(activity.getString(R.string.mi_dialog_can_not_verify_identify_desc));
                        builder.setView(dialogView);
                        final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                        // getWindow() may be null before the dialog is shown, so the background is
                        // restyled only when a window exists.
                        if (alertDialog.getWindow() != null) {
                            CommonUtils.setWindowBackgroundColor(alertDialog.getWindow(), 0);
                        }
                        alertDialog.setCanceledOnTouchOutside(false);
                        negativeButton.setOnClickListener(new ExecuteClickListener(networkStatusCallback, 2));
                        // The positive listener receives the dialog itself as well as
                        // refreshCallback, so it can act on the dialog it belongs to.
                        positiveButton.setOnClickListener(new DialogActionClickListener(dialogCallback, alertDialog, 4));
                        alertDialog.show();
                    } else if (response.code() == 401) {
                        // Like the 403 and 406 branches, this one shows nothing if the activity
                        // is already finishing.
                        if (!activity.isFinishing()) {
                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.mySalonLightTheme);
                            builder.setCancelable(false);
                            // The 401 and 406 alerts reuse one layout with a single positive
                            // button; only the texts and the listener differ.
                            View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_signed_into_other_device_alert, null);
                            TextView positiveButton = dialogView.findViewById(R.id.bt_alert_positive);
                            TextView titleTextView = dialogView.findViewById(R.id.tv_alert_title);
                            TextView contentTextView = dialogView.findViewById(R.id.tv_alert_content);
                            positiveButton.setText(activity.getString(R.string.im_ok));
                            titleTextView.setText(activity.getString(R.string.mi_dialog_was_signed_into_other_device_title));
                            contentTextView.setText(activity.getString(R.string.mi_dialog_was_signed_into_other_device_desc));
                            builder.setView(dialogView);
                            final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                            if (alertDialog.getWindow() != null) {
                                CommonUtils.setWindowBackgroundColor(alertDialog.getWindow(), 0);
                            }
                            alertDialog.setCanceledOnTouchOutside(false);
                            // LoginClickListener takes the activity and the dialog directly,
                            // unlike the callback-based listeners of the 403 and 406 alerts.
                            positiveButton.setOnClickListener(new LoginClickListener(activity, alertDialog));
                            alertDialog.show();
                        }
                    } else if (response.code() == 406 && !activity.isFinishing()) {
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.mySalonLightTheme);
                        builder.setCancelable(false);
                        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_signed_into_other_device_alert, null);
                        TextView positiveButton = dialogView.findViewById(R.id.bt_alert_positive);
                        TextView titleTextView = dialogView.findViewById(R.id.tv_alert_title);
                        TextView contentTextView = dialogView.findViewById(R.id.tv_alert_content);
                        positiveButton.setText(activity.getString(R.string.mi_dialog_signout_alert_ok_button_title));
                        titleTextView.setText(activity.getString(R.string.ie_exchange_title));
                        contentTextView.setText(activity.getString(R.string.mi_dialog_update_needed_failed_to_connect_to_server_desc));
                        builder.setView(dialogView);
                        final androidx.appcompat.app.AlertDialog alertDialog = builder.create();
                        if (alertDialog.getWindow() != null) {
                            CommonUtils.setWindowBackgroundColor(alertDialog.getWindow(), 0);
                        }
                        alertDialog.setCanceledOnTouchOutside(false);
                        positiveButton.setOnClickListener(new ExecuteClickListener(networkStatusCallback, 0));
                        alertDialog.show();
                    }
                } else {
                    // Reached for code 200 or a null response. The profile is updated only when a
                    // body is present.
                    if (response != null && response.body() != null) {
                        // Only the premium flag, the premium value and the creation timestamp come
                        // from the server; every other field of the stored profile is kept.
                        UserProfileMigii profileUser = activity.appHelper.getUserProfile();
                        profileUser.setIs_premium(response.body().isIs_premium());
                        profileUser.setPremium(response.body().getPremium());
                        profileUser.setTimestamp_createdAt(response.body().getTimestamp_createdAt());
                        // The merged profile is written back as JSON and replaces the saved one.
                        activity.appHelper.saveJsonProfileUser(new Gson().toJson(profileUser));
                    }
                }
                break;
        }
    }
}
