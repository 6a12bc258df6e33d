/*
 * Handles the two endings of the home guide tutorial. Closing it clears MainActivity's tutorial
 * flag, opens practice tab 2 and logs an analytics event. Dismissing it scrolls the upgrade
 * fragment to the top and calls showTutorial(0) on that fragment.
 */
package com.belmevex.mytest.activity;

import com.belmevex.mytest.fragment.home.UpgradeFragment;
import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class HomeGuideTutorialListener implements TutorialDismissListener {
    public final MainActivity activity;

    public HomeGuideTutorialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        activity.tutorialShown = false;
        activity.showPracticeTab(2);
        activity.logFirebaseEvent(null, "home_guilde_close_guide_click");
    }

    @Override
    public final void onDismiss() {
        UpgradeFragment fragment = activity.upgradeFragment;
        // When no upgrade fragment is set, a dismiss does nothing at all.
        if (fragment != null) {
            fragment.scrollToTop();
            activity.upgradeFragment.showTutorial(0);
        }
    }
}
