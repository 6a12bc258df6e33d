/*
 * Click handler for the entrance screen whose mode picks the action: mode 0 plays the reveal
 * animations, modes 1 and 2 pick score goals 90 and 120, and any other mode picks 150.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belmevex.mytest.R;

public final class RouteEntranceClickListener implements View.OnClickListener {
    public final int mode;
    public final RouteEntranceFragment fragment;

    public RouteEntranceClickListener(RouteEntranceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                RouteEntranceFragment f = this.fragment;
                Animation animation = AnimationUtils.loadAnimation(f.getContext(), R.anim.scale_shrink);
                // The listener is attached before the animation starts so its onAnimationEnd runs
                // when the shrink finishes.
                animation.setAnimationListener(new RouteEntranceAnimationListener(f));
                f.constraint_point.startAnimation(animation);

                // The scroll layout is made visible before its bottom-up animation starts, so the
                // slide-in is drawn while the shrink on constraint_point runs at the same time.
                f.layout_scroll.setVisibility(View.VISIBLE);
                Animation bottomUp = AnimationUtils.loadAnimation(f.getContext(), R.anim.bottom_up);
                f.layout_scroll.startAnimation(bottomUp);
                break;

            case 1:
                this.fragment.selectScoreGoal(90);
                break;

            case 2:
                this.fragment.selectScoreGoal(120);
                break;

            default:
                this.fragment.selectScoreGoal(150);
                break;
        }
    }
}
