/*
 * Last step of the splash sequence. When the logo's pulse animation ends, six intro views are made
 * visible and each starts its own text_in animation. The activity is reached through the owning
 * SplashLogoAnimationListener, so the whole listener chain works on one SplashScreenActivity.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belmevex.mytest.R;

class SplashViewsAnimationListener implements Animation.AnimationListener {
    public final SplashLogoAnimationListener owner;

    public SplashViewsAnimationListener(SplashLogoAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // A new Animation is loaded for each view instead of sharing one object, so every view
        // keeps its own animation state. All six start in this one callback, so they play at the
        // same time.
        owner.activity.binding.firstIntroView.setVisibility(View.VISIBLE);
        owner.activity.binding.firstIntroView.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.text_in));

        // Each view is made VISIBLE before its animation starts, so it can be seen while it
        // animates.
        owner.activity.binding.secondIntroView.setVisibility(View.VISIBLE);
        owner.activity.binding.secondIntroView.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.text_in));

        owner.activity.binding.thirdIntroView.setVisibility(View.VISIBLE);
        owner.activity.binding.thirdIntroView.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.text_in));

        owner.activity.binding.fourthIntroView.setVisibility(View.VISIBLE);
        owner.activity.binding.fourthIntroView.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.text_in));

        owner.activity.binding.fifthIntroView.setVisibility(View.VISIBLE);
        owner.activity.binding.fifthIntroView.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.text_in));

        owner.activity.binding.sixthIntroView.setVisibility(View.VISIBLE);
        owner.activity.binding.sixthIntroView.startAnimation(AnimationUtils.loadAnimation(owner.activity, R.anim.text_in));
    }

    /**
     * Only the end of the pulse matters here, so start and repeat need no handling.
     */
    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }
}
