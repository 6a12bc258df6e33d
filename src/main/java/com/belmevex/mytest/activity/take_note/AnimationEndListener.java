/*
 * Listens to a panel animation. When it ends, it hides the activity's formatPanel and then runs an
 * optional follow-up command.
 */
package com.belmevex.mytest.activity.take_note;

import android.view.View;
import android.view.animation.Animation;

import app.callback2.Command;

class AnimationEndListener implements Animation.AnimationListener {

    public final CreateTakeNoteActivity activity;
    public final Command listener;

    public AnimationEndListener(CreateTakeNoteActivity activity, Command listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Không cần thiết
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The panel is set to GONE before the follow-up runs, so that command already sees it
        // hidden; with a null listener only the hiding happens.
        activity.binding.formatPanel.setVisibility(View.GONE);
        if (listener != null) {
            listener.execute();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Không cần thiết
    }
}
