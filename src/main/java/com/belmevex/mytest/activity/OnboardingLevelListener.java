/*
 * After the animation of a chosen onboarding button ends, saves the level through appHelper and
 * hides that button. It then plays anim_load_animation2 on layout_onboard_3, with an
 * OnboardingFinishListener that leaves onboarding when that animation ends. Levels 1-5 are stored
 * as given and 6 is stored as 5.
 */
package com.belmevex.mytest.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.belmevex.mytest.R;

class OnboardingLevelListener implements Animation.AnimationListener {
    public final OnboardingActivity activity;
    public final int level;

    public OnboardingLevelListener(OnboardingActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        OnboardingActivity onboardingActivity = this.activity;

        int currentLevel = onboardingActivity.appHelper.getLevel();
        int selectedLevel = this.level;

        // The check compares against the raw selectedLevel, so choosing 6 while 5 is stored still
        // writes 5 again; choosing 3 while 3 is stored skips the write.
        if (currentLevel != selectedLevel) {
            // the beginner button (6) is stored as level 5
            if (selectedLevel == 6) {
                onboardingActivity.appHelper.setLevel(5);
            } else {
                onboardingActivity.appHelper.setLevel(selectedLevel);
            }
        }

        // The switch uses the unmapped value, so 6 hides btn_beginner, not btn_n5.
        switch (selectedLevel) {
            case 1:
                onboardingActivity.btn_n1.setVisibility(View.INVISIBLE);
                break;

            case 2:
                onboardingActivity.btn_n2.setVisibility(View.INVISIBLE);
                break;

            case 3:
                onboardingActivity.btn_n3.setVisibility(View.INVISIBLE);
                break;

            case 4:
                onboardingActivity.btn_n4.setVisibility(View.INVISIBLE);
                break;

            case 5:
                onboardingActivity.btn_n5.setVisibility(View.INVISIBLE);
                break;

            case 6:
                onboardingActivity.btn_beginner.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
        }

        Animation animationOut = AnimationUtils.loadAnimation(onboardingActivity.getApplicationContext(), R.anim.anim_load_animation2);

        // The finish listener reaches the activity through this listener's activity field.
        Animation.AnimationListener finishListener = new OnboardingFinishListener(this);

        animationOut.setAnimationListener(finishListener);
        onboardingActivity.layout_onboard_3.startAnimation(animationOut);

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
