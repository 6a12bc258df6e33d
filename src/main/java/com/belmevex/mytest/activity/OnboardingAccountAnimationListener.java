/*
 * When the onboarding screen-6 layout finishes animating out, either prepares the account screen
 * or jumps to level selection. The account screen is prepared only when skipAccount is false and
 * getSignin() returns 0. Preparing it sets the labels, attaches the input and layout listeners,
 * builds a Google sign-in client when Play services allow it, and starts the step-0 animation.
 */
package com.belmevex.mytest.activity;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;

import com.belmevex.mytest.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

class OnboardingAccountAnimationListener implements Animation.AnimationListener {

    public final OnboardingActivity activity;
    public final boolean skipAccount;

    public OnboardingAccountAnimationListener(OnboardingActivity activity, boolean skipAccount) {
        this.activity = activity;
        this.skipAccount = skipAccount;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removed first on every path, so the old layout never stays visible under the next
        // screen.
        activity.layout_onboard_6.setVisibility(View.GONE);

        // Both skipAccount and a nonzero getSignin() lead to level selection.
        if (!skipAccount) {
            if (activity.appHelper.getSignin() == 0) {
                activity.logFirebaseEvent(null, "obd_account_scr_view");
                activity.btn_google_onboard_5.setBackgroundResource(R.drawable.ic_next);
                // Html.fromHtml renders the markup in the string resource, and LinkMovementMethod
                // makes its links clickable.
                activity.tv_policy_login_onboard_5.setText(Html.fromHtml(activity.getString(R.string.policy_login_register)));
                activity.tv_policy_login_onboard_5.setMovementMethod(LinkMovementMethod.getInstance());
                // Link-style buttons get underlined labels by wrapping their text in <u> tags.
                activity.btn_create_onboard_5.setText(Html.fromHtml("<u>" + activity.getString(R.string.create_new_account) + "</u>"));
                activity.btn_later_login.setText(Html.fromHtml("<u>" + activity.getString(R.string.maybe_later) + "</u>"));
                activity.tv_policy_register_onboard_5.setText(Html.fromHtml(activity.getString(R.string.by_signing_up_you_are_agreeing_our_policy)));
                activity.tv_policy_register_onboard_5.setMovementMethod(LinkMovementMethod.getInstance());
                activity.btn_has_account_onboard_5.setText(Html.fromHtml("<u>" + activity.getString(R.string.has_account_log_in) + "</u>"));
                activity.btn_later_register.setText(Html.fromHtml("<u>" + activity.getString(R.string.maybe_later) + "</u>"));
                // Both login fields share one textWatcher.
                activity.et_email_login_onboard_5.addTextChangedListener(activity.textWatcher);
                activity.et_password_login_onboard_5.addTextChangedListener(activity.textWatcher);
                activity.view_container.getViewTreeObserver().addOnGlobalLayoutListener(activity.layoutListener);
                // The client is built only when Play services report SUCCESS. Otherwise
                // googleSignInClient keeps its previous value.
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
                    // Requests an ID token for the web client id, along with the user's email.
                    activity.googleSignInClient = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(activity.getString(R.string.web_client_id))
                            .requestEmail().build());
                }
                activity.animateOnboard5Step(0, true);
            } else {
                OnboardingActivity.showLevelSelection(activity);
            }
        } else {
            OnboardingActivity.showLevelSelection(activity);
        }
    }
}
