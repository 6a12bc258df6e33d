/*
 * Practice tutorial callbacks: closing clears tutorialShown and logs the same close event as the
 * home guide without switching tabs, and dismissing runs layout step 0 on the practice fragment.
 */
package com.belmevex.mytest.activity;

import com.belmevex.mytest.fragment.home.PracticeFragment;
import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class PracticeGuideListener implements TutorialDismissListener {
    public final MainActivity activity;

    public PracticeGuideListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        activity.tutorialShown = false;
        activity.logFirebaseEvent(null, "home_guilde_close_guide_click");
    }

    @Override
    public final void onDismiss() {
        PracticeFragment practiceFragment = activity.practiceFragment;
        // The fragment may not exist yet, in which case dismissing does nothing.
        if (practiceFragment != null) {
            practiceFragment.runLayoutStep(0);
        }
    }
}
