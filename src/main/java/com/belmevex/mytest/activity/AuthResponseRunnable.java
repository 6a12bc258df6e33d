/*
 * Finishes one of three authentication requests on the onboarding screen once its Retrofit
 * response, or null when none came back, is available: Google sign-in, e-mail sign-in or
 * registration, chosen by mode. Each mode first clears the activity's busy flag and swaps the
 * spinner back to the button that loadingState and loginMode say was pressed. It then either turns
 * the response into a user profile passed to saveUserProfile, or shows a toast or dialog that
 * explains the failure. It reads and writes many activity fields, changes views and shows toasts,
 * so it has to run on the main thread.
 */
package com.belmevex.mytest.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import retrofit2.Response;

public final class AuthResponseRunnable implements Runnable {

    /**
     * Screen whose views, strings and helpers this runnable updates; every state change goes
     * through it.
     */
    public final OnboardingActivity activity;
    /**
     * 0 for Google sign-in, 1 for e-mail sign-in, and any other value for registration.
     */
    public final int mode;
    /**
     * Raw response, possibly null; its body is cast to String, so the call must deliver the body
     * as a String or run throws ClassCastException.
     */
    public final Response response;

    public AuthResponseRunnable(OnboardingActivity activity, Response response, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Google sign-in
            case 0:
                // Stays empty unless the call succeeded with 200 or 201 and had a body, so the
                // single emptiness check below covers a null response, an error code and a missing
                // or empty body alike.
                String str = "";
                if (response != null && (response.code() == 200 || response.code() == 201) && response.body() != null) {
                    str = (String) response.body();
                }

                activity.busy = false;
                // loadingState 1 means the e-mail form was used, and loginMode picks its login or
                // register button; 3 means the Google button; any other value leaves the views as
                // they are.
                if (activity.loadingState == 1) {
                    if (activity.loginMode) {
                        activity.pb_login_email_onboard_5.setVisibility(View.GONE);
                        activity.btn_login_onboard_5.setVisibility(View.VISIBLE);
                    } else {
                        activity.pb_register_email_onboard_5.setVisibility(View.GONE);
                        activity.btn_register_onboard_5.setVisibility(View.VISIBLE);
                    }
                } else if (activity.loadingState == 3) {
                    activity.pb_login_google_onboard_5.setVisibility(View.GONE);
                    activity.btn_google_onboard_5.setVisibility(View.VISIBLE);
                }

                // Only this mode hides the keyboard; the e-mail modes leave it as it is.
                if (activity.keyboardVisible) {
                    DialogHelper.hideKeyboard(activity);
                }

                if (str.isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), activity.signin_error, Toast.LENGTH_SHORT).show();
                    // Signs out of Google only when the Google button started the request; the
                    // stored sign-in state is reset to 0 either way.
                    if (activity.loadingState == 3) {
                        activity.googleSignInClient.signOut();
                    }
                    activity.appHelper.setSignin(0);
                    // A 403 always lands in this branch because str is filled only for 200 or 201,
                    // and it is the one code that also opens the contact dialog.
                    if (response != null && response.code() == 403) {
                        DialogHelper.showConfirmDialog(activity, activity.showContactSheet);
                    }
                } else {
                    UserProfileMigii profileMigii = null;

                    // A malformed body leaves profileMigii null, and a literal JSON null also
                    // yields null, so both fall to the failure path below, which shows the error
                    // but not the 403 dialog.
                    try {
                        profileMigii = new Gson().fromJson(str, UserProfileMigii.class);
                    } catch (JsonSyntaxException e2) {
                    }

                    if (profileMigii != null) {
                        // Logged only after a profile was parsed, unlike the e-mail modes, which
                        // log before parsing.
                        activity.logFirebaseEvent(null, "signin_signin_google_click");
                        activity.saveUserProfile(profileMigii);
                    } else {
                        if (activity.loadingState == 3) {
                            activity.googleSignInClient.signOut();
                        }

                        activity.appHelper.setSignin(0);
                        Toast.makeText(activity.getApplicationContext(), activity.signin_error,
                                Toast.LENGTH_SHORT).show();
                    }
                }

                return;
            // e-mail sign-in
            case 1:
                activity.busy = false;
                if (activity.loadingState == 1) {
                    if (activity.loginMode) {
                        activity.pb_login_email_onboard_5.setVisibility(View.GONE);
                        activity.btn_login_onboard_5.setVisibility(View.VISIBLE);
                    } else {
                        activity.pb_register_email_onboard_5.setVisibility(View.GONE);
                        activity.btn_register_onboard_5.setVisibility(View.VISIBLE);
                    }
                } else if (activity.loadingState == 3) {
                    activity.pb_login_google_onboard_5.setVisibility(View.GONE);
                    activity.btn_google_onboard_5.setVisibility(View.VISIBLE);
                }
                UserProfileMigii profile_login = null;
                // Only 200 counts as success here; a 201 falls into the error-code chain and
                // reaches the generic branch.
                if (response != null && response.code() == 200 && response.body() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("email", activity.et_email_login_onboard_5.getText().toString().trim());
                    // Logged as soon as the status is 200, even if the body then turns out empty
                    // or unparseable.
                    activity.logFirebaseEvent(bundle, "signin_signin_click");
                    if (!((String) response.body()).isEmpty()) {
                        try {
                            profile_login = new Gson().fromJson((String) response.body(), UserProfileMigii.class);
                        } catch (JsonSyntaxException e3) {
                        }
                    }

                    if (profile_login != null) {
                        activity.saveUserProfile(profile_login);
                    } else {
                        Toast.makeText(activity.getApplicationContext(), activity.signin_error, Toast.LENGTH_SHORT).show();
                    }
                } else if (response != null) {
                    // Maps status codes to messages; only 403 also signs out and resets the
                    // sign-in state before opening the contact dialog.
                    int code = response.code();
                    if (code == 400) {
                        Toast.makeText(activity.getApplicationContext(), activity.invalid_data, Toast.LENGTH_SHORT).show();
                    } else if (code == 403) {
                        if (activity.loadingState == 3) {
                            activity.googleSignInClient.signOut();
                        }
                        activity.appHelper.setSignin(0);
                        DialogHelper.showConfirmDialog(activity, activity.showContactSheet);
                    } else if (code == 401) {
                        Toast.makeText(activity.getApplicationContext(), activity.wrong_account, Toast.LENGTH_SHORT).show();
                    } else if (code == 406) {
                        Toast.makeText(activity.getApplicationContext(), activity.account_delete, Toast.LENGTH_SHORT).show();
                    } else if (code == 500) {
                        Toast.makeText(activity.getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
                    } else {
                        // Unlisted codes append the number: a 502 while connected shows
                        // signin_error followed by " 502", and offline it shows no_internet with
                        // the code.
                        String str2 = NetworkUtils.isConnected(activity) ? activity.signin_error : activity.no_internet;
                        Toast.makeText(activity.getApplicationContext(), str2 + " " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // No response at all: the connectivity check decides between the generic
                    // sign-in error and the no-internet message.
                    Toast.makeText(activity.getApplicationContext(),
                            NetworkUtils.isConnected(activity) ? activity.signin_error : activity.no_internet, Toast.LENGTH_SHORT).show();
                }
                return;
            // registration
            default:
                activity.busy = false;
                if (activity.loadingState == 1) {
                    if (activity.loginMode) {
                        activity.pb_login_email_onboard_5.setVisibility(View.GONE);
                        activity.btn_login_onboard_5.setVisibility(View.VISIBLE);
                    } else {
                        activity.pb_register_email_onboard_5.setVisibility(View.GONE);
                        activity.btn_register_onboard_5.setVisibility(View.VISIBLE);
                    }
                } else if (activity.loadingState == 3) {
                    activity.pb_login_google_onboard_5.setVisibility(View.GONE);
                    activity.btn_google_onboard_5.setVisibility(View.VISIBLE);
                }
                UserProfileMigii profile_register = null;
                // Registration accepts only 201; a 200 is treated like any other unlisted code and
                // only its number is shown.
                if (response != null && response.code() == 201 && response.body() != null) {
                    Bundle bundle = new Bundle();
                    // The event is logged before parsing, with the e-mail and name from the
                    // register form, trimmed.
                    bundle.putString("email", activity.et_email_register_onboard_5.getText().toString().trim());
                    bundle.putString("name", activity.et_name_register_onboard_5.getText().toString().trim());
                    activity.logFirebaseEvent(bundle, "signup_account_click_signup");
                    if (!((String) response.body()).isEmpty()) {
                        try {
                            profile_register = new Gson().fromJson((String) response.body(), UserProfileMigii.class);
                        } catch (JsonSyntaxException e4) {
                        }
                    }

                    if (profile_register != null) {
                        activity.saveUserProfile(profile_register);
                    } else {
                        Toast.makeText(activity.getApplicationContext(), activity.register_error, Toast.LENGTH_SHORT).show();
                    }
                } else if (response != null) {
                    int code = response.code();
                    if (code == 400) {
                        Toast.makeText(activity.getApplicationContext(), activity.invalid_data, Toast.LENGTH_SHORT).show();
                    } else if (code == 403) {
                        // For registration a 403 means the e-mail is already taken, not the
                        // contact dialog used by the sign-in modes.
                        Toast.makeText(activity.getApplicationContext(), activity.email_already_exists, Toast.LENGTH_SHORT).show();
                    } else if (code == 500) {
                        Toast.makeText(activity.getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
                    } else {
                        // Unlisted codes show just the number, for example "409".
                        Toast.makeText(activity.getApplicationContext(), "" + response.code(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity.getApplicationContext(),
                            NetworkUtils.isConnected(activity) ? activity.register_error : activity.no_internet, Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

}
