/*
 * Applies a sign-in response to SigninActivity on the UI thread. Both kinds first clear the
 * loading flag, restore the button that matches the activity's state (1 for email, 3 for Google)
 * and hide the keyboard. Kind 0 treats any non-success as one generic failure, while other kinds
 * give each status code its own message. On success the body is parsed into a UserProfileMigii,
 * re-serialized with Gson and stored, the state is saved as the sign-in value, a SIGNIN
 * AccountEvent is posted and the activity finishes.
 */
package com.belmevex.mytest.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import event.AccountEvent;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Response;

public final class SigninResponseTask implements Runnable {

    public final SigninActivity activity;
    public final Response response;
    public final int kind;

    public SigninResponseTask(SigninActivity activity, Response response, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        UserProfileMigii userProfileMigii = null;
        AccountEvent.AccountEventType signin = AccountEvent.AccountEventType.SIGNIN;
        Response response = this.response;
        SigninActivity activity = this.activity;
        switch (kind) {
            case 0:
                // Text is taken only from a 200 or 201 with a body. A null response, any other
                // code or a null body leaves it empty and takes the failure branch.
                String strResponse = "";
                if (response != null
                        && (response.code() == 200 || response.code() == 201) && response.body() != null)
                    strResponse = (String) response.body();
                activity.loading = false;

                // A state other than 1 or 3 restores neither button.
                if (activity.state == 1) {
                    activity.pb_login_email.setVisibility(View.GONE);
                    activity.btn_signin.setVisibility(View.VISIBLE);
                } else if (activity.state == 3) {
                    activity.pb_login_google.setVisibility(View.GONE);
                    activity.btn_google.setVisibility(View.VISIBLE);
                }

                DialogHelper.hideKeyboard(activity);

                if (strResponse.isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), activity.signin_error, Toast.LENGTH_SHORT).show();
                    // Only the Google path signs the client out. The stored sign-in value is reset
                    // to 0 in every failure, and a 403 also opens the contact dialog wired to
                    // contactCallback3.
                    if (activity.state == 3) {
                        activity.googleSignInClient.signOut();
                    }
                    activity.appHelper.setSignin(0);

                    if (response != null && response.code() == 403) {
                        DialogHelper.showConfirmDialog(activity, activity.contactCallback3);
                    }

                } else {
                    try {
                        userProfileMigii = new Gson().fromJson(strResponse, UserProfileMigii.class);
                    } catch (JsonSyntaxException ignored) {
                    }

                    if (userProfileMigii != null) {
                        // This event is logged on every kind-0 success, whichever state the
                        // sign-in used.
                        activity.logFirebaseEvent(null, "signin_signin_google_click");

                        // Because this stores toJson of the parsed object rather than the raw
                        // body, only the fields that UserProfileMigii declares are kept.
                        activity.appHelper.saveJsonProfileUser(new Gson().toJson(userProfileMigii));
                        activity.appHelper.setSignin(activity.state);
                        EventBus.getDefault().post(new AccountEvent(signin));
                        activity.finish();

                    } else {
                        if (activity.state == 3) {
                            activity.googleSignInClient.signOut();
                        }
                        activity.appHelper.setSignin(0);

                        Toast.makeText(activity.getApplicationContext(), activity.signin_error, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                activity.loading = false;

                if (activity.state == 1) {
                    activity.pb_login_email.setVisibility(View.GONE);
                    activity.btn_signin.setVisibility(View.VISIBLE);
                } else if (activity.state == 3) {
                    activity.pb_login_google.setVisibility(View.GONE);
                    activity.btn_google.setVisibility(View.VISIBLE);
                }

                DialogHelper.hideKeyboard(activity);

                if (response != null)
                    if (response.code() == 200 && response.body() != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("email", activity.et_email.getText().toString().trim());
                        activity.logFirebaseEvent(bundle, "signin_signin_click");

                        // An empty body skips parsing and ends in signin_error. Unlike kind 0, a
                        // failure here neither resets the sign-in value nor signs the client out.
                        if (!((String) response.body()).isEmpty()) {
                            try {
                                userProfileMigii = new Gson().fromJson((String) response.body(), UserProfileMigii.class);
                            } catch (JsonSyntaxException ignored) {
                            }
                        }

                        if (userProfileMigii != null) {

                            activity.appHelper.saveJsonProfileUser(new Gson().toJson(userProfileMigii));
                            activity.appHelper.setSignin(activity.state);
                            EventBus.getDefault().post(new AccountEvent(signin));
                            activity.finish();

                        } else {
                            Toast.makeText(activity.getApplicationContext(), activity.signin_error, Toast.LENGTH_SHORT).show();
                        }
                    } else if (response.code() == 400) {
                        Toast.makeText(activity.getApplicationContext(), activity.invalid_data, Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 403) {

                        // 403 is the only failure in this branch that signs out the Google client
                        // and clears the sign-in value before the contact dialog is shown.
                        if (activity.state == 3) {
                            activity.googleSignInClient.signOut();
                        }

                        activity.appHelper.setSignin(0);
                        DialogHelper.showConfirmDialog(activity, activity.contactCallback3);

                    } else if (response.code() == 401) {
                        Toast.makeText(activity.getApplicationContext(), activity.wrong_account, Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 406) {
                        Toast.makeText(activity.getApplicationContext(), activity.account_delete, Toast.LENGTH_SHORT).show();
                    } else if (response.code() == 500) {
                        Toast.makeText(activity.getApplicationContext(), "Server error", Toast.LENGTH_SHORT).show();
                    } else {
                        // Codes not listed above choose their text by current connectivity and
                        // append the code; for example, a 404 while online reads signin_error
                        // followed by 404.
                        String message2 = NetworkUtils.isNetworkAvailable(activity) ? activity.signin_error : activity.no_connect;
                        Toast.makeText(activity.getApplicationContext(), message2 + " " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                else {
                    // A null response uses the same connectivity choice but appends no code.
                    String message2 = NetworkUtils.isNetworkAvailable(activity) ? activity.signin_error : activity.no_connect;
                    Toast.makeText(activity.getApplicationContext(), message2, Toast.LENGTH_SHORT).show();
                }
        }
    }
}
