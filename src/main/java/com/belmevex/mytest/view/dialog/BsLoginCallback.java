/*
 * Dispatches events from a BsLogin dialog through one class that implements four callback
 * interfaces, each reading or changing the dialog's public fields. execute opens the
 * reset-password confirmation screen, and onIndex opens an email chooser or the phone dialer.
 * onActivityResult turns a successful Google sign-in result into a backend login request, whose
 * reply comes back to a new instance built with action 3. onResponse then branches on action: 2
 * has its own per-status messages, and every other action, 3 included, takes the default branch.
 * On success both branches hand the access token to login.activityListener and dismiss the dialog.
 */
package com.belmevex.mytest.view.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.ConfirmResetPassActivity;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

import app.callback2.Command;
import app.callback2.IndexListener;
import api.callback.ResponseCallback;
import retrofit2.Response;

public final class BsLoginCallback implements IndexListener, ActivityResultCallback, ResponseCallback, Command {
    /**
     * Chooses the onResponse branch: 2 picks case 2, any other value the default branch. The other
     * callbacks ignore it.
     */
    public final int action;
    public final BsLogin login;
    public BsLoginCallback(BsLogin login, int action) {
        this.action = action;
        this.login = login;
    }

    @Override
    public void execute() {
        // Uses the dialog's activity as the Intent context, so this expects the dialog to be
        // attached.
        login.startActivity(new Intent(login.getActivity(), ConfirmResetPassActivity.class));
    }

    @Override
    public void onIndex(int index) {
        // Index 1 opens an email composer, 2 dials the number in R.string.mobileDefault, and any
        // other index does nothing.
        if (index == 1) {
            // Create the intent
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // Set data to only email apps
            emailIntent.setData(Uri.parse("mailto:support@mail.example"));
            // Add subject
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, login.feedback_migii);
            // Add body text
            emailIntent.putExtra(Intent.EXTRA_TEXT, login.app_version + ": 4.0.3 ");
            // If nothing can handle the chooser, the ActivityNotFoundException is only printed, so
            // the user sees no message and the dialog stays as it was.
            try {
                login.startActivity(Intent.createChooser(emailIntent, login.send_email_using));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (index == 2) {
            // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
            // needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", login.getResources().getString(R.string.mobileDefault), null));
            try {
                login.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(Object o) {
        // The cast expects an ActivityResult. A non-OK result code or a null data intent is
        // ignored without any message.
        ActivityResult result = (ActivityResult) o;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    // getResult with ApiException.class rethrows a failed sign-in as ApiException,
                    // which the catch turns into the signin_error toast. A null account sends no
                    // request.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    if (account != null) {
                        String name = account.getDisplayName();
                        String token_google = account.getIdToken();
                        // A null display name is sent as an empty string, and a missing
                        // appSettings sends the literal text "null" as device_id. The app version
                        // is a fixed string, not read from the package.
                        HashMap<String, String> body = new HashMap<>();
                        body.put("id_token", token_google);
                        body.put("name", name != null ? name : "");
                        body.put("device_id", login.appSettings != null ? login.appSettings.getAndroidId() : "null");
                        body.put("device", Build.MODEL + "");
                        body.put("platforms", "android");
                        body.put("platforms_version", Build.VERSION.SDK_INT + "");
                        body.put("app_version", "4.0.3");
                        // The reply goes to a new instance with action 3, which onResponse handles
                        // in its default branch.
                        login.swaggerRepository.accountLoginWithGoogle(body, login.showLoadingAction, new BsLoginCallback(login, 3));
                    }
                } catch (ApiException e) {
                    if (login.getActivity() != null) {
                        Toast.makeText(login.getActivity(), login.signin_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        switch (action) {
            default: {
                // Without an attached activity or appSettings the reply is dropped entirely, and
                // the loading views and isLoading keep their current values.
                if (login.getActivity() != null && login.appSettings != null) {
                    String result = "";
                    // Only a 200 or 201 with a body counts as a reply. Example: a 403 leaves
                    // result as "", so the branch below shows the toast, sets sign-in to 0 and
                    // opens the contact dialog.
                    if (response != null && (response.code() == 200 || response.code() == 201) && response.body() != null) {
                        result = (String) response.body();
                    }
                    login.isLoading = false;
                    // loginType 1 restores pb_login_email and btn_signin, and 3 restores
                    // pb_login_google and btn_google. Other values leave the views untouched.
                    if (login.loginType == 1) {
                        login.pb_login_email.setVisibility(View.GONE);
                        login.btn_signin.setVisibility(View.VISIBLE);
                    } else if (login.loginType == 3) {
                        login.pb_login_google.setVisibility(View.GONE);
                        login.btn_google.setVisibility(View.VISIBLE);
                    }
                    DialogHelper.hideKeyboard(login.getActivity());
                    if (result.isEmpty()) {
                        Toast.makeText(login.getActivity(), login.signin_error, Toast.LENGTH_SHORT).show();

                        // When loginType is 3 this signs the Google client out, so a failed server
                        // login does not leave the Google client signed in while the stored
                        // sign-in flag is 0.
                        if (login.loginType == 3) {
                            login.googleSignInClient.signOut();
                        }
                        login.appSettings.setSignin(0);
                        if (response != null && response.code() == 403) {
                            DialogHelper.showConfirmDialog(login.getActivity(), login.showContactAction);
                        }
                    } else {
                        UserProfileMigii user = null;
                        try {
                            // Malformed JSON is swallowed and leaves user null, which the next
                            // check treats like a missing access token.
                            user = new Gson().fromJson(result, UserProfileMigii.class);
                        } catch (JsonSyntaxException ignored) {
                        }
                        if (user == null || user.getAccessToken() == null || user.getAccessToken().isEmpty()) {
                            if (login.loginType == 3) {
                                login.googleSignInClient.signOut();
                            }
                            login.appSettings.setSignin(0);
                            Toast.makeText(login.getActivity(), login.signin_error, Toast.LENGTH_SHORT).show();
                        } else if (login.activityListener != null) {
                            // The token is accepted only when the returned id, as a string, equals
                            // stored user field 1. Example: id 42 against a stored "42" passes;
                            // anything else shows the mismatch toast with field 3 and keeps the
                            // dialog open.
                            if (user.getId() != null && user.getId().toString().equals(login.appSettings.getUserField(1))) {
                                login.activityListener.onSelect(user.getAccessToken());
                                login.dismiss();
                            } else {
                                Toast.makeText(login.getActivity(), "Email do not match " + login.appSettings.getUserField(3), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // Unlike the default branch this checks only the activity, and 201 does not count
                // as success. A parse failure only shows a toast: there is no sign-out and no flag
                // reset.
                if (login.getActivity() != null) {
                    login.isLoading = false;
                    if (login.loginType == 1) {
                        login.pb_login_email.setVisibility(View.GONE);
                        login.btn_signin.setVisibility(View.VISIBLE);
                    } else if (login.loginType == 3) {
                        login.pb_login_google.setVisibility(View.GONE);
                        login.btn_google.setVisibility(View.VISIBLE);
                    }
                    DialogHelper.hideKeyboard(login.getActivity());
                    if (response != null && response.code() == 200 && response.body() != null) {
                        UserProfileMigii user = null;
                        String result = (String) response.body();
                        if (!result.isEmpty()) {
                            try {
                                user = new Gson().fromJson(result, UserProfileMigii.class);
                            } catch (JsonSyntaxException ignored) {
                            }
                        }
                        if (user == null || user.getAccessToken() == null || user.getAccessToken().isEmpty()) {
                            Toast.makeText(login.getActivity(), login.signin_error, Toast.LENGTH_SHORT).show();
                        } else if (login.activityListener != null) {
                            if (user.getId() != null && user.getId().toString().equals(login.appSettings.getUserField(1))) {
                                login.activityListener.onSelect(user.getAccessToken());
                                login.dismiss();
                            } else {
                                Toast.makeText(login.getActivity(), "Email do not match " + login.appSettings.getUserField(3), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (response != null) {
                        // Each status code gets its own message, and only 403 also resets sign-in
                        // state and opens the contact dialog.
                        if (response.code() == 400) {
                            Toast.makeText(login.getActivity(), login.invalid_data, Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 403) {
                            if (login.loginType == 3) {
                                login.googleSignInClient.signOut();
                            }
                            login.appSettings.setSignin(0);
                            DialogHelper.showConfirmDialog(login.getActivity(), login.showContactAction);
                        } else if (response.code() == 401) {
                            Toast.makeText(login.getActivity(), login.wrong_account, Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 406) {
                            Toast.makeText(login.getActivity(), login.account_delete, Toast.LENGTH_SHORT).show();
                        } else if (response.code() == 500) {
                            Toast.makeText(login.getActivity(), "Server error", Toast.LENGTH_SHORT).show();
                        } else {
                            // For other codes the text is no_connect when NetworkUtils reports no
                            // network, otherwise signin_error, with the code appended, e.g.
                            // "<signin_error> 502".
                            String textToastWrong = login.signin_error;
                            if (!NetworkUtils.isNetworkAvailable(login.getActivity())) {
                                textToastWrong = login.no_connect;
                            }
                            Toast.makeText(login.getActivity(), textToastWrong + " " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // A null response has no code, so the same fallback text is shown on its
                        // own.
                        String textToastWrong = login.signin_error;
                        if (!NetworkUtils.isNetworkAvailable(login.getActivity())) {
                            textToastWrong = login.no_connect;
                        }
                        Toast.makeText(login.getActivity(), textToastWrong, Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            }
        }
    }
}
