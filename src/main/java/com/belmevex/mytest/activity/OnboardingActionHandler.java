/*
 * Drives the onboarding login and registration screens through numbered action codes fixed when
 * each handler is created. In execute, low codes paint a warning under one input field. Codes 11
 * and 13 validate a whole form in order: on the first failure they create a new handler carrying
 * that warning code, and otherwise they send the request with a handler carrying 17 or 16. That
 * second handler later receives the server response in onResponse and hands it to the UI thread
 * with a mode for login or registration. onIndex serves a separate two-choice contact menu.
 */
package com.belmevex.mytest.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.IndexListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.LanguageVersionActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;

import java.util.HashMap;

import retrofit2.Response;

public final class OnboardingActionHandler implements Command, IndexListener, ResponseCallback {
    /**
     * Selects the branch taken by execute and, for 16 and 17, the mode passed on by onResponse.
     */
    public final int action;
    public final OnboardingActivity activity;

    public OnboardingActionHandler(OnboardingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // 0-10 show a field warning, 11 logs in, 12 starts Google sign-in, 13 registers
    @Override
    public void execute() {
        OnboardingActivity a = activity;
        // Codes 14, 18 and 19 drive onboarding animations, and any code without its own case opens
        // the language screen.
        switch (action) {
            case 0:
                // Each warning case shows the label under one field, sets its message and swaps
                // that field to the warning background.
                a.tv_warning_name_register_onboard_5.setVisibility(View.VISIBLE);
                a.tv_warning_name_register_onboard_5.setText(a.getString(R.string.txt_warning_blank));
                a.et_name_register_onboard_5.setBackgroundResource(R.drawable.bg_edittext_onboard_warning);
                break;
            case 1:
                a.tv_warning_email_register_onboard_5.setVisibility(View.VISIBLE);
                a.tv_warning_email_register_onboard_5.setText(a.getString(R.string.txt_warning_blank));
                a.et_email_register_onboard_5.setBackgroundResource(R.drawable.bg_edittext_onboard_warning);
                break;
            case 2:
                a.tv_warning_email_register_onboard_5.setVisibility(View.VISIBLE);
                a.tv_warning_email_register_onboard_5.setText(a.getString(R.string.txt_email_wrong));
                a.et_email_register_onboard_5.setBackgroundResource(R.drawable.bg_edittext_onboard_warning);
                break;
            case 3:
                a.tv_warning_password_register_onboard_5.setVisibility(View.VISIBLE);
                a.tv_warning_password_register_onboard_5.setText(a.getString(R.string.txt_warning_blank));
                a.et_password_register_onboard_5.setBackgroundResource(R.drawable.bg_edittext_onboard_warning);
                break;
            case 4:
                a.tv_warning_password_register_onboard_5.setVisibility(View.VISIBLE);
                a.tv_warning_password_register_onboard_5.setText(a.getString(R.string.txt_password_too_short));
                a.et_password_register_onboard_5.setBackgroundResource(R.drawable.bg_edittext_onboard_warning);
                break;
            case 5:
                a.tv_warning_submit_register_onboard_5.setVisibility(View.VISIBLE);
                a.tv_warning_submit_register_onboard_5.setText(a.getString(R.string.txt_warning_blank));
                a.et_submit_register_onboard_5.setBackgroundResource(R.drawable.bg_edittext_onboard_warning);
                break;
            case 6:
                a.tv_warning_submit_register_onboard_5.setVisibility(View.VISIBLE);
                a.tv_warning_submit_register_onboard_5.setText(a.getString(R.string.txt_submit_password_is_not_correct));
                a.et_submit_register_onboard_5.setBackgroundResource(R.drawable.bg_edittext_onboard_warning);
                break;
            case 7:
                a.tv_warning_email_login_onboard_5.setVisibility(View.VISIBLE);
                a.tv_warning_email_login_onboard_5.setText(a.getString(R.string.txt_warning_blank));
                a.et_email_login_onboard_5.setBackgroundResource(R.drawable.bg_edittext_onboard_warning);
                break;
            case 8:
                a.tv_warning_email_login_onboard_5.setVisibility(View.VISIBLE);
                a.tv_warning_email_login_onboard_5.setText(a.getString(R.string.txt_email_wrong));
                a.et_email_login_onboard_5.setBackgroundResource(R.drawable.bg_edittext_onboard_warning);
                break;
            case 9:
                a.tv_warning_password_login_onboard_5.setVisibility(View.VISIBLE);
                a.tv_warning_password_login_onboard_5.setText(a.getString(R.string.txt_warning_blank));
                a.et_password_login_onboard_5.setBackgroundResource(R.drawable.bg_edittext_onboard_warning);
                break;
            case 10:
                a.tv_warning_password_login_onboard_5.setVisibility(View.VISIBLE);
                a.tv_warning_password_login_onboard_5.setText(a.getString(R.string.txt_password_too_short));
                a.et_password_login_onboard_5.setBackgroundResource(R.drawable.bg_edittext_onboard_warning);
                break;
            case 11:
                // Checks run in order and stop at the first failure, so with an empty email and a
                // short password only code 7 is shown.
                if (a.et_email_login_onboard_5.getText().length() == 0) {
                    AnimationHelper.showValidationError(a.getApplicationContext(), a.et_email_login_onboard_5, new OnboardingActionHandler(a, 7));
                } else if (!DialogHelper.matchesPattern(a.et_email_login_onboard_5.getText().toString().trim())) {
                    AnimationHelper.showValidationError(a.getApplicationContext(), a.et_email_login_onboard_5, new OnboardingActionHandler(a, 8));
                } else if (a.et_password_login_onboard_5.getText().length() == 0) {
                    AnimationHelper.showValidationError(a.getApplicationContext(), a.et_password_login_onboard_5, new OnboardingActionHandler(a, 9));
                } else if (a.et_password_login_onboard_5.getText().toString().trim().length() < 6) {
                    AnimationHelper.showValidationError(a.getApplicationContext(), a.et_password_login_onboard_5, new OnboardingActionHandler(a, 10));
                } else {
                    // The keyboard is hidden before the network check, so it closes even when no
                    // request is sent.
                    if (a.keyboardVisible)
                        DialogHelper.hideKeyboard(a);
                    if (NetworkUtils.isNetworkAvailable(a.getApplicationContext())) {
                        // With the policy box unchecked nothing is sent and no message appears.
                        if (a.cb_policy_login_onboard_5.isChecked()) {
                            // Loading state 1 is shared by login and registration; Google sign-in
                            // uses 3.
                            a.loadingState = 1;
                            HashMap<String, String> params = new HashMap<>();
                            // Email and password are sent trimmed, matching the values the checks
                            // above measured.
                            params.put("email", a.et_email_login_onboard_5.getText().toString().trim());
                            params.put("password", a.et_password_login_onboard_5.getText().toString().trim());
                            params.put("device_id", a.appHelper.getAndroidId());
                            params.put("device", Build.MODEL);
                            params.put("platforms", "android");
                            params.put("platforms_version", String.valueOf(Build.VERSION.SDK_INT));
                            params.put("app_version", "4.0.3");
                            // The repository gets signInCallback and a handler with code 17, whose
                            // onResponse later passes mode 1.
                            a.repository.signInAccount(params, a.signInCallback, new OnboardingActionHandler(a, 17));
                        }
                    } else {
                        Toast.makeText(a.getApplicationContext(), a.getString(R.string.txt_warning_internet), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 12:
                // Does nothing unless the policy box is checked and a sign-in client exists.
                if (a.cb_policy_login_onboard_5.isChecked() && a.googleSignInClient != null) {
                    a.loadingState = 3;
                    // Request code 100 tags this sign-in result when it comes back to the
                    // activity.
                    a.startActivityForResult(a.googleSignInClient.getSignInIntent(), 100);
                }
                break;
            case 13:
                // The phone field is never checked and is sent as trimmed text even when empty.
                if (a.et_name_register_onboard_5.getText().length() == 0) {
                    AnimationHelper.showValidationError(a.getApplicationContext(), a.et_name_register_onboard_5, new OnboardingActionHandler(a, 0));
                } else if (a.et_email_register_onboard_5.getText().length() == 0) {
                    AnimationHelper.showValidationError(a.getApplicationContext(), a.et_email_register_onboard_5, new OnboardingActionHandler(a, 1));
                } else if (!DialogHelper.matchesPattern(a.et_email_register_onboard_5.getText().toString().trim())) {
                    AnimationHelper.showValidationError(a.getApplicationContext(), a.et_email_register_onboard_5, new OnboardingActionHandler(a, 2));
                } else if (a.et_password_register_onboard_5.getText().length() == 0) {
                    AnimationHelper.showValidationError(a.getApplicationContext(), a.et_password_register_onboard_5, new OnboardingActionHandler(a, 3));
                } else if (a.et_password_register_onboard_5.getText().toString().trim().length() < 6) {
                    AnimationHelper.showValidationError(a.getApplicationContext(), a.et_password_register_onboard_5, new OnboardingActionHandler(a, 4));
                } else if (a.et_submit_register_onboard_5.getText().length() == 0) {
                    AnimationHelper.showValidationError(a.getApplicationContext(), a.et_submit_register_onboard_5, new OnboardingActionHandler(a, 5));
                } else if (!a.et_submit_register_onboard_5.getText().toString().equals(a.et_password_register_onboard_5.getText().toString())) {
                    AnimationHelper.showValidationError(a.getApplicationContext(), a.et_submit_register_onboard_5, new OnboardingActionHandler(a, 6));
                } else {
                    if (a.keyboardVisible)
                        DialogHelper.hideKeyboard(a);
                    if (NetworkUtils.isNetworkAvailable(a.getApplicationContext())) {
                        // Parameters are built before the policy check, so an unchecked box
                        // discards them with no message.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("email", a.et_email_register_onboard_5.getText().toString().trim());
                        params.put("password", a.et_password_register_onboard_5.getText().toString().trim());
                        params.put("name", a.et_name_register_onboard_5.getText().toString().trim());
                        params.put("phone", a.et_phone_register_onboard_5.getText().toString().trim());
                        params.put("device_id", a.appHelper.getAndroidId());
                        params.put("device", Build.MODEL);
                        params.put("platforms", "android");
                        params.put("platforms_version", String.valueOf(Build.VERSION.SDK_INT));
                        params.put("app_version", "4.0.3");
                        if (a.cb_policy_register_onboard_5.isChecked()) {
                            a.loadingState = 1;
                            // Handler code 16 makes onResponse pass mode 2.
                            a.repository.registerAccount(params, a.signInCallback, new OnboardingActionHandler(a, 16));
                        }
                    } else {
                        Toast.makeText(a.getApplicationContext(), a.getString(R.string.txt_warning_internet), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 18:
                // Step 1 runs only when no transition is active; unlike code 19, this case does
                // not set the flag itself.
                if (!a.transitioning)
                    a.animateOnboard5Step(1, false);
                break;
            case 19:
                if (!a.transitioning) {
                    // Setting the flag first keeps repeated taps from starting a second transition
                    // to step 4.
                    a.transitioning = true;
                    a.animateOnboard5Step(4, false);
                }
                break;
            case 14:
                Animation zoom_in_onboard_settings_fade = AnimationUtils.loadAnimation(a.getApplicationContext(), R.anim.fade_zoom_in);
                // The fade_zoom_in animation plays on bg_onboard_5_2, with
                // HideBgOnboardStepZeroAnimationListener receiving its events.
                zoom_in_onboard_settings_fade.setAnimationListener(new HideBgOnboardStepZeroAnimationListener(a));
                a.bg_onboard_5_2.startAnimation(zoom_in_onboard_settings_fade);
                break;
            default:
                // Reached by 15, by 16 or 17, and by any unlisted code; finishing removes
                // onboarding from the back stack, so pressing back does not return to it.
                a.startActivity(new Intent(a, LanguageVersionActivity.class));
                a.finish();
        }
    }

    @Override
    public void onIndex(int index) {
        // Index 1 opens the feedback email flow and 2 opens the dialer with
        // language_manager_telephone_number; other indices do nothing.
        if (index == 1) {
            DialogHelper.sendFeedbackEmail(activity);
        } else if (index == 2) {
            try {
                // ACTION_DIAL only fills in the number for the user to confirm. On a device with
                // no dialer app it throws ActivityNotFoundException, which is swallowed, so the
                // tap has no effect.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", activity.getResources().getString(R.string.language_manager_telephone_number), null)));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        // runOnUiThread runs the AuthResponseRunnable on the main thread, at once if already
        // there; 16 (registration) maps to mode 2, 17 (login) to mode 1, and any other code to
        // mode 0.
        switch (action) {
            case 16:
                activity.runOnUiThread(new AuthResponseRunnable(activity, response, 2));
                break;
            case 17:
                activity.runOnUiThread(new AuthResponseRunnable(activity, response, 1));
                break;
            default:
                activity.runOnUiThread(new AuthResponseRunnable(activity, response, 0));
        }
    }
}
