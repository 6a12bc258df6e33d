/*
 * Adapts a Command to the view-animation listener interface so that it runs when an Animation
 * finishes; start and repeat events are ignored.
 */
package com.belmevex.mytest.utils.other;

import android.view.animation.Animation;

import app.callback2.Command;

class AnimationEndListener implements Animation.AnimationListener {
    public final Command endAction;

    public AnimationEndListener(Command endAction) {
        this.endAction = endAction;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // A null command is allowed and is simply skipped.
        if (this.endAction != null) this.endAction.execute();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
