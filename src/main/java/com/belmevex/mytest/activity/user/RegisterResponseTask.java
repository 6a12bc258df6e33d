/*
 * Applies a server response to RegisterActivity, chosen by kind. Kind 0 handles a sign-in-style
 * response, using googleLoginStep to tell whether the Google button and client are involved; any
 * other kind handles the account-creation response. Both paths clear the loading flag, restore the
 * controls hidden during the request, and parse the body into a UserProfileMigii with Gson. On
 * success they save the raw body as the stored profile, record a sign-in value, post a SIGNIN
 * AccountEvent and finish the activity; any failure leaves the activity open and shows a toast.
 */
package com.belmevex.mytest.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import event.AccountEvent;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Response;

public final class RegisterResponseTask implements Runnable {

    public final RegisterActivity activity;
    /**
     * The body of this raw Response is cast to String, so the call that produced it must deliver
     * String bodies; any other body type throws ClassCastException.
     */
    public final Response response;
    public final int kind;

    public RegisterResponseTask(RegisterActivity activity, Response response, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        UserProfileMigii userProfileMigii = null;
        AccountEvent.AccountEventType signin = AccountEvent.AccountEventType.SIGNIN;
        Response response = this.response;
        RegisterActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Only a 200 or 201 with a body yields text. Every other case, including a null
                // response, leaves the empty string and takes the failure path below.
                String strResponse = "";
                if (response != null
                        && (response.code() == 200 || response.code() == 201)
                        && response.body() != null) strResponse = (String) response.body();
                activity.loading = false;

                if (activity.googleLoginStep == 3) {
                    activity.pb_login_google.setVisibility(View.GONE);
                    activity.btn_google.setVisibility(View.VISIBLE);
                }

                DialogHelper.hideKeyboard(activity);

                if (strResponse.isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), activity.signin_error, Toast.LENGTH_SHORT).show();
                    if (activity.googleLoginStep == 3) {
                        activity.signInClient.signOut();
                    }
                    // Failure resets the stored sign-in value to 0, and a 403 also opens a confirm
                    // dialog wired to showContactSheet.
                    activity.appHelper.setSignin(0);

                    if (response != null && response.code() == 403) {
                        DialogHelper.showConfirmDialog(activity, activity.showContactSheet);
                    }

                } else {
                    try {
                        // Malformed JSON is swallowed and leaves the profile null, which takes the
                        // same failure path as an empty body; Gson also returns null for a body
                        // that is the literal null.
                        userProfileMigii = new Gson().fromJson(strResponse, UserProfileMigii.class);
                    } catch (JsonSyntaxException ignored) {
                    }

                    if (userProfileMigii != null) {
                        activity.appHelper.saveJsonProfileUser((String) response.body());
                        // The stored sign-in value is googleLoginStep itself, which is 3 on the
                        // Google path.
                        activity.appHelper.setSignin(activity.googleLoginStep);
                        EventBus.getDefault().post(new AccountEvent(signin));

                        Toast.makeText(activity.getApplicationContext(), activity.register_success, Toast.LENGTH_SHORT).show();
                        activity.finish();

                    } else {
                        if (activity.googleLoginStep == 3) {
                            activity.signInClient.signOut();
                        }
                        activity.appHelper.setSignin(0);

                        Toast.makeText(activity.getApplicationContext(), activity.signin_error, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                activity.loading = false;
                activity.btn_create.setVisibility(View.VISIBLE);
                activity.pb_register.setVisibility(View.GONE);

                if (response != null) {
                    // Only 201 counts as success here; a 200, even with a profile body, falls to
                    // the final else and shows register_error.
                    if (response.code() == 201 && response.body() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("email", activity.et_email.getText().toString().trim());
                        bundle.putString("name", activity.et_name.getText().toString().trim());
                        activity.logFirebaseEvent(bundle, "signup_account_click_signup");

                        // An empty body skips parsing, so the profile stays null and
                        // register_error is shown.
                        if (!((String) response.body()).isEmpty()) {
                            try {
                                userProfileMigii = new Gson().fromJson((String) response.body(), UserProfileMigii.class);
                            } catch (JsonSyntaxException ignored) {
                            }
                        }
                        if (userProfileMigii != null) {
                            activity.appHelper.saveJsonProfileUser((String) response.body());
                            // Registration always records a sign-in value of 1.
                            activity.appHelper.setSignin(1);
                            EventBus.getDefault().post(new AccountEvent(signin));
                            Toast.makeText(activity.getApplicationContext(), activity.register_success, Toast.LENGTH_SHORT).show();
                            activity.finish();

                        } else {
                            Toast.makeText(activity.getApplicationContext(), activity.register_error, Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.code() == 400) {
                        Toast.makeText(activity.getApplicationContext(), activity.invalid_data, Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 403) {
                        Toast.makeText(activity.getApplicationContext(), activity.email_already_exists, Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 500) {
                        Toast.makeText(activity.getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), activity.register_error, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.register_error, Toast.LENGTH_SHORT).show();
                }
        }
    }

}
