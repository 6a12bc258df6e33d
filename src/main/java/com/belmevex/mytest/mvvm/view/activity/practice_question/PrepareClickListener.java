/*
 * Handles clicks on the prepare screen, with the mode picking the action. Mode 0 closes the screen
 * at once. Every other mode runs AnimationHelper.animateClick with 0.98f and a follow-up callback.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class PrepareClickListener implements View.OnClickListener {
    public final int mode;
    public final PrepareActivity prepareActivity;

    public PrepareClickListener(PrepareActivity prepareActivity, int mode) {
        this.mode = mode;
        this.prepareActivity = prepareActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Closing skips the click animation.
            case 0:
                prepareActivity.finish();
                break;
            case 1:
                // Modes map to PrepareActionHandler codes out of order: 1 to 5, 2 to 7, 3 to 6,
                // and any unlisted mode to 2.
                AnimationHelper.animateClick(
                        view,
                        new PrepareActionHandler(prepareActivity, 5),
                        0.98f
                );
                break;
            case 2:
                AnimationHelper.animateClick(
                        view,
                        new PrepareActionHandler(prepareActivity, 7),
                        0.98f
                );
                break;
            case 3:
                AnimationHelper.animateClick(
                        view,
                        new PrepareActionHandler(prepareActivity, 6),
                        0.98f
                );
                break;
            case 4:
                // Mode 4 passes the clicked view itself into a TaggedCallback instead of using a
                // PrepareActionHandler.
                AnimationHelper.animateClick(
                        view,
                        new TaggedCallback(1, prepareActivity, view),
                        0.98f
                );
                break;
            default:
                AnimationHelper.animateClick(
                        view,
                        new PrepareActionHandler(prepareActivity, 2),
                        0.98f
                );
                break;
        }
    }
}
