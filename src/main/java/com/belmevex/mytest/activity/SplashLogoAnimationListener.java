/*
 * Chains the splash animations. When the first logo animation ends, this listener makes the logo
 * view visible and starts the pulse animation. A SplashViewsAnimationListener handles the end of
 * that pulse and reveals the intro views.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belmevex.mytest.R;

class SplashLogoAnimationListener implements Animation.AnimationListener {
    public final SplashScreenActivity activity;

    public SplashLogoAnimationListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        Animation pulse = AnimationUtils.loadAnimation(activity, R.anim.pulse_logo);
        // The new listener keeps a reference to this one, which is how it reaches the same
        // SplashScreenActivity.
        pulse.setAnimationListener(new SplashViewsAnimationListener(this));
        activity.binding.logoView.setVisibility(View.VISIBLE);
        activity.binding.logoView.startAnimation(pulse);
    }

    /**
     * Only the end of the animation moves the sequence forward, so start and repeat need no work.
     */
    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
