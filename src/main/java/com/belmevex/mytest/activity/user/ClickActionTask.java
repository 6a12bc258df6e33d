/*
 * Routes a view click to the logic of one screen, chosen by kind: 0 drives registration, 1 drives
 * sign-in, and any other value drives account settings. For registration and email sign-in it
 * checks the form fields in a fixed order and writes the first failure into the matching error
 * label. When every check passes, it builds a request map and passes it to the activity's
 * repository with a loading callback and a response callback. The Google buttons store a path
 * marker in the activity before launching the sign-in intent, and the response handlers read that
 * marker later.
 */
package com.belmevex.mytest.activity.user;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;

import app.callback2.Command;

import java.util.HashMap;

/**
 * execute casts the activity to the type that kind selects without checking it, so passing a
 * mismatched activity throws ClassCastException.
 */
public final class ClickActionTask implements Command {

    public final BaseActivity activity;
    public final View view;
    public final int kind;

    public ClickActionTask(BaseActivity activity, View view, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void execute() {
        View view = this.view;
        BaseActivity base = this.activity;
        switch (kind) {
            case 0:
                // Kind 0 is the registration screen; clicks on any view other than its three
                // buttons fall through and do nothing.
                RegisterActivity registerActivity = (RegisterActivity) base;
                int id = view.getId();
                if (id != R.id.btn_create) {
                    if (id != R.id.btn_google) {
                        if (id == R.id.btn_signin) {
                            // The click event is logged before the guard, so repeated taps are
                            // still logged even though only the first one navigates.
                            registerActivity.logFirebaseEvent(null, "signup_signin_click");

                            if (registerActivity.navigating) return;

                            Bundle bundle2 = new Bundle();
                            bundle2.putString("source", "register");
                            registerActivity.logFirebaseEvent(bundle2, "signin_src_view");

                            // The flag is set before starting SigninActivity and finishing, so a
                            // second tap that arrives before this activity is gone returns at the
                            // guard above.
                            registerActivity.navigating = true;
                            registerActivity.startActivityForResult(new Intent(registerActivity, SigninActivity.class), 9);
                            registerActivity.finish();
                        }
                    } else {
                        registerActivity.logFirebaseEvent(null, "signup_signin_google_click");
                        // With the policy box unticked, the tap does nothing and shows no message.
                        if (!registerActivity.cb_policy.isChecked()) return;
                        if (registerActivity.signInClient != null) {
                            // Step 3 marks the Google path. RegisterResponseTask reads it to
                            // restore the Google button and to sign the client out on failure, and
                            // it stores the value as the sign-in value on success. If signInClient
                            // is null, nothing is launched.
                            registerActivity.googleLoginStep = 3;
                            registerActivity.startActivityForResult(registerActivity.signInClient.getSignInIntent(), 100);
                        }
                    }
                } else {
                    registerActivity.logFirebaseEvent(null, "signup_signup_click");
                    // Validation stops at the first failing check, so one tap updates at most one
                    // error label; an empty name with a bad email shows only the name error.
                    if (registerActivity.et_name.getText().length() == 0) {
                        registerActivity.tv_enter_name.setVisibility(View.VISIBLE);
                        registerActivity.tv_enter_name.setText(registerActivity.can_not_null);
                    } else if (registerActivity.et_email.getText().length() == 0) {
                        registerActivity.tv_enter_email.setVisibility(View.VISIBLE);
                        registerActivity.tv_enter_email.setText(registerActivity.can_not_null);
                    } else if (!DialogHelper.matchesPattern(registerActivity.et_email.getText().toString().trim())) {
                        registerActivity.tv_enter_email.setVisibility(View.VISIBLE);
                        registerActivity.tv_enter_email.setText(registerActivity.invalid_email);
                    } else if (registerActivity.et_password.getText().length() == 0) {
                        registerActivity.tv_enter_password.setVisibility(View.VISIBLE);
                        registerActivity.tv_enter_password.setText(registerActivity.can_not_null);
                    } else if (registerActivity.et_password.getText().toString().trim().length() < 6) {
                        registerActivity.tv_enter_password.setVisibility(View.VISIBLE);
                        registerActivity.tv_enter_password.setText(registerActivity.invalid_password);
                    } else if (registerActivity.et_submit.getText().length() == 0) {
                        registerActivity.tv_submit.setVisibility(View.VISIBLE);
                        registerActivity.tv_submit.setText(registerActivity.can_not_null);
                    } else if (!registerActivity.et_submit.getText().toString().equals(registerActivity.et_password.getText().toString())) {
                        registerActivity.tv_submit.setVisibility(View.VISIBLE);
                        registerActivity.tv_submit.setText(registerActivity.match_submit_password);
                    } else if (NetworkUtils.isNetworkAvailable(registerActivity.getApplicationContext())) {
                        if (!registerActivity.cb_policy.isChecked()) return;
                        // Every value except the device fields comes from a trimmed text field,
                        // and the phone is sent even when it is empty.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("email", registerActivity.et_email.getText().toString().trim());
                        map.put("password", registerActivity.et_password.getText().toString().trim());
                        map.put("name", registerActivity.et_name.getText().toString().trim());
                        map.put("phone", registerActivity.et_phone.getText().toString().trim());
                        map.put("device_id", registerActivity.appHelper.getAndroidId());
                        map.put("device", Build.MODEL);
                        map.put("platforms", "android");
                        map.put("platforms_version", String.valueOf(Build.VERSION.SDK_INT));
                        map.put("app_version", "4.0.3");
                        registerActivity.repository.registerAccount(map, registerActivity.showRegisterLoading, new RegisterContactListener(registerActivity, 2));
                    } else {
                        Toast.makeText(registerActivity.getApplicationContext(), registerActivity.no_connect, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 1:
                // Kind 1 is the sign-in screen.
                SigninActivity signinActivity = (SigninActivity) base;
                switch (view.getId()) {
                    case R.id.btn_apple:
                        // btn_apple only runs a press animation and passes a SigninCallbackTask as
                        // its Command callback.
                        AnimationHelper.pressAnimate(view, new SigninCallbackTask(signinActivity, 3), 0.96f);
                        return;
                    case R.id.btn_google:
                        // Unlike registration, a null client here shows signin_error; an unticked
                        // policy box still returns silently.
                        if (!signinActivity.cb_policy.isChecked()) return;
                        if (signinActivity.googleSignInClient != null) {
                            // State 3 marks the Google path for SigninResponseTask, which uses it
                            // to choose which button to restore and whether to sign the client
                            // out.
                            signinActivity.state = 3;
                            signinActivity.startActivityForResult(signinActivity.googleSignInClient.getSignInIntent(), 100);
                        } else {
                            Toast.makeText(signinActivity, signinActivity.signin_error, Toast.LENGTH_SHORT).show();
                        }
                        return;
                    case R.id.btn_signin:
                        // State 1 is set before validation, so it records the email path even when
                        // a check below fails and nothing is sent.
                        signinActivity.state = 1;
                        if (signinActivity.et_email.getText().length() == 0) {
                            signinActivity.tv_enter_email.setVisibility(View.VISIBLE);
                            signinActivity.tv_enter_email.setText(signinActivity.can_not_null);
                        } else if (!DialogHelper.matchesPattern(signinActivity.et_email.getText().toString().trim())) {
                            signinActivity.tv_enter_email.setVisibility(View.VISIBLE);
                            signinActivity.tv_enter_email.setText(signinActivity.invalid_email);
                        } else if (signinActivity.et_password.getText().length() == 0) {
                            signinActivity.tv_enter_password.setVisibility(View.VISIBLE);
                            signinActivity.tv_enter_password.setText(signinActivity.can_not_null);
                        } else if (signinActivity.et_password.getText().toString().trim().length() < 6) {
                            signinActivity.tv_enter_password.setVisibility(View.VISIBLE);
                            signinActivity.tv_enter_password.setText(signinActivity.invalid_password);
                        } else if (NetworkUtils.isNetworkAvailable(signinActivity.getApplicationContext())) {
                            if (!signinActivity.cb_policy.isChecked()) return;
                            HashMap<String, String> map = new HashMap<>();
                            map.put("email", signinActivity.et_email.getText().toString().trim());
                            map.put("password", signinActivity.et_password.getText().toString().trim());
                            map.put("device_id", signinActivity.appHelper.getAndroidId());
                            map.put("device", Build.MODEL);
                            map.put("platforms", "android");
                            map.put("platforms_version", String.valueOf(Build.VERSION.SDK_INT));
                            map.put("app_version", "4.0.3");
                            // A SigninCallbackTask of kind 2 takes the default branch of its
                            // onResponse, which posts a SigninResponseTask of kind 1 to the UI
                            // thread.
                            signinActivity.repository.signInAccount(map, signinActivity.loadingCallback, new SigninCallbackTask(signinActivity, 2));
                        } else {
                            Toast.makeText(signinActivity.getApplicationContext(), signinActivity.no_connect, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.btn_create:
                        signinActivity.logFirebaseEvent(null, "signin_signup_click");

                        // This follows the same guard pattern as the registration screen's sign-in
                        // link: resumePending is set before RegisterActivity starts, so later taps
                        // return here.
                        if (signinActivity.resumePending) return;

                        Bundle bundle = new Bundle();
                        bundle.putString("source", "signin");
                        signinActivity.logFirebaseEvent(bundle, "signup_scr_view");

                        signinActivity.resumePending = true;
                        signinActivity.startActivity(new Intent(signinActivity, RegisterActivity.class));
                        signinActivity.finish();
                }
                break;
            default:
                // Any other kind is account settings, where only the back label reacts.
                AccountSettingsActivity accountSettingsActivity = (AccountSettingsActivity) base;
                if (view.getId() == R.id.tv_back) accountSettingsActivity.navigateBack();
        }
    }
}
