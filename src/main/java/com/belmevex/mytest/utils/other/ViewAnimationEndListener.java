/*
 * Adapts a Command to the property-animator listener so that it runs when the animation ends.
 * Start and cancel events are ignored, so a cancelled animation never runs the command.
 */
package com.belmevex.mytest.utils.other;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import app.callback2.Command;

class ViewAnimationEndListener implements ViewPropertyAnimatorListener {
    public final Command callback;

    public ViewAnimationEndListener(Command callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationCancel(View view) {
    }

    @Override
    public final void onAnimationEnd(View view) {
        // Null commands are accepted and skipped.
        if (this.callback != null) {
            this.callback.execute();
        }
    }

    @Override
    public final void onAnimationStart(View view) {
    }
}
