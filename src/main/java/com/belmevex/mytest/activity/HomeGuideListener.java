/*
 * Home tutorial callbacks: closing clears the activity's tutorialShown flag, opens the practice
 * tab and logs a close event, while dismissing selects tab 2.
 */
package com.belmevex.mytest.activity;

import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class HomeGuideListener implements TutorialDismissListener {
    public final MainActivity activity;

    public HomeGuideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        activity.tutorialShown = false;
        activity.showPracticeTab(1);
        activity.logFirebaseEvent(null, "home_guilde_close_guide_click");
    }

    @Override
    public final void onDismiss() {
        activity.selectTab(2);
    }
}
