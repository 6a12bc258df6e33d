/*
 * When a fade-out animation ends, hides whichever upgrade label the current layout uses and starts
 * the fragment's fade_out animation on it.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belmevex.mytest.R;

class UpgradeFadeOutListener implements Animation.AnimationListener {
    public final UpgradeFragment fragment;

    public UpgradeFadeOutListener(UpgradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The fade_out animation is loaded once and cached on the fragment, so later rounds reuse
        // the same instance.
        if (fragment.hideAnimation == null)
            fragment.hideAnimation = AnimationUtils.loadAnimation(fragment.mainActivity, R.anim.fade_out);
        if (fragment.isAltUpdateLayout) {
            // INVISIBLE rather than GONE keeps the label's space, so the views around it do not
            // move.
            fragment.tv_update_account_2.setVisibility(View.INVISIBLE);
            fragment.tv_update_account_2.startAnimation(fragment.hideAnimation);
        } else {
            fragment.tv_update_account.setVisibility(View.INVISIBLE);
            fragment.tv_update_account.startAnimation(fragment.hideAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
