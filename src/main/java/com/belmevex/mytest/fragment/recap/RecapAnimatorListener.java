/*
 * Toggles a RecapAnimationFragment's views around its Lottie animation. At start it hides the
 * action text, title and header image. At end it hides the animation view, shows the result layout
 * and plays anim_appear_check on it. Cancel and repeat change nothing.
 */
package com.belmevex.mytest.fragment.recap;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belmevex.mytest.R;

class RecapAnimatorListener implements Animator.AnimatorListener {
    /**
     * Views are read through fragment.binding in each callback, so the binding must already be set
     * when the animation starts.
     */
    public final RecapAnimationFragment fragment;

    public RecapAnimatorListener(RecapAnimationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.binding.actionText.setVisibility(View.GONE);
        fragment.binding.titleText.setVisibility(View.GONE);
        fragment.binding.headerImage.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.binding.lottieView.setVisibility(View.GONE);
        fragment.binding.resultLayout.setVisibility(View.VISIBLE);
        Animation check = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.anim_appear_check);
        fragment.binding.resultLayout.startAnimation(check);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
