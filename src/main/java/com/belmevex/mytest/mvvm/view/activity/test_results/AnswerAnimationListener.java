/*
 * Animation listener attached to the zoom-out of the answer detail view: when that animation
 * starts it shows the main layout and zooms it in, and when it ends it hides the detail container.
 */
package com.belmevex.mytest.mvvm.view.activity.test_results;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.belmevex.mytest.R;

class AnswerAnimationListener implements Animation.AnimationListener {
    @NonNull
    public final SeeAnswerActivity activity;

    public AnswerAnimationListener(@NonNull SeeAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.binding.mainLayout.setVisibility(View.VISIBLE);
        activity.binding.mainLayout.startAnimation(
                AnimationUtils.loadAnimation(activity, R.anim.zoom_in));
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The container is hidden only at the end so the zoom-out stays visible while it runs;
        // GONE also frees its layout space.
        activity.binding.detailView.container.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
