/*
 * When the animation it listens to ends, hides one onboarding button chosen by level: 1-5 select
 * btn_n1 to btn_n5, 6 selects btn_beginner, and any other level changes nothing. INVISIBLE keeps
 * the button's space in the layout, unlike GONE.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;

class OnboardingButtonHideListener implements Animation.AnimationListener {
    public final OnboardingActivity activity;

    /**
     * Same numbering as OnboardingLevelListener, where 6 means the beginner button.
     */
    public final int level;

    public OnboardingButtonHideListener(OnboardingActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.level) {
            case 1:
                this.activity.btn_n1.setVisibility(View.INVISIBLE);
                break;

            case 2:
                this.activity.btn_n2.setVisibility(View.INVISIBLE);
                break;

            case 3:
                this.activity.btn_n3.setVisibility(View.INVISIBLE);
                break;

            case 4:
                this.activity.btn_n4.setVisibility(View.INVISIBLE);
                break;

            case 5:
                this.activity.btn_n5.setVisibility(View.INVISIBLE);
                break;

            case 6:
                this.activity.btn_beginner.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
