/*
 * Closes one auth form at animation end: isRegister picks the register or login form, its
 * container goes GONE and each of its fields and buttons goes INVISIBLE. Then setAuthMode runs for
 * step 1, with resetFlag and nextAction passed on unchanged. The other form's views are left as
 * they are.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the register or login form, then moves the auth mode to step 1.
 */
class SwitchRegisterLoginAnimationListener implements Animation.AnimationListener {
    public final OnboardingActivity activity;
    public final boolean isRegister;
    public final boolean resetFlag;
    public final OnboardingActionHandler nextAction;

    /**
     * resetFlag and nextAction are only stored here so they can be forwarded to setAuthMode; this
     * listener never reads them itself.
     */
    public SwitchRegisterLoginAnimationListener(OnboardingActivity activity,
                                         boolean isRegister, boolean resetFlag, OnboardingActionHandler nextAction) {
        this.activity = activity;
        this.isRegister = isRegister;
        this.resetFlag = resetFlag;
        this.nextAction = nextAction;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The container becomes GONE and gives up its space, but its children are only INVISIBLE.
        // If the container is shown again, each child stays hidden until it is made visible on its
        // own.
        if (isRegister) {
            activity.layout_register_onboard_5.setVisibility(View.GONE);
            activity.et_name_register_onboard_5.setVisibility(View.INVISIBLE);
            activity.et_email_register_onboard_5.setVisibility(View.INVISIBLE);
            activity.et_phone_register_onboard_5.setVisibility(View.INVISIBLE);
            activity.et_password_register_onboard_5.setVisibility(View.INVISIBLE);
            activity.et_submit_register_onboard_5.setVisibility(View.INVISIBLE);
            activity.cb_policy_register_onboard_5.setVisibility(View.INVISIBLE);
            activity.tv_policy_register_onboard_5.setVisibility(View.INVISIBLE);
            activity.btn_register_onboard_5.setVisibility(View.INVISIBLE);
            activity.btn_has_account_onboard_5.setVisibility(View.INVISIBLE);
            activity.btn_later_register.setVisibility(View.INVISIBLE);
        } else {
            // Same pattern for the login form: the container goes GONE and each child becomes
            // INVISIBLE.
            activity.layout_login_onboard_5.setVisibility(View.GONE);
            activity.et_email_login_onboard_5.setVisibility(View.INVISIBLE);
            activity.et_password_login_onboard_5.setVisibility(View.INVISIBLE);
            activity.cb_policy_login_onboard_5.setVisibility(View.INVISIBLE);
            activity.tv_policy_login_onboard_5.setVisibility(View.INVISIBLE);
            activity.btn_login_onboard_5.setVisibility(View.INVISIBLE);
            activity.btn_google_onboard_5.setVisibility(View.INVISIBLE);
            activity.btn_create_onboard_5.setVisibility(View.INVISIBLE);
            activity.btn_later_login.setVisibility(View.INVISIBLE);
        }
        // Move the auth mode to step 1
        activity.setAuthMode(isRegister, 1, resetFlag, nextAction);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
