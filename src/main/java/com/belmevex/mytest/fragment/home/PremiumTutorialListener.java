/*
 * Handles the premium tutorial overlay: closing it hands off to the practice tab, and dismissing
 * it switches the main activity to tab 4.
 */
package com.belmevex.mytest.fragment.home;

import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class PremiumTutorialListener implements TutorialDismissListener {

    public final PremiumPackageLayoutListener wrapper;

    public PremiumTutorialListener(PremiumPackageLayoutListener wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void onClose() {
        if (wrapper.fragment.mainActivity != null) {
            wrapper.fragment.mainActivity.tutorialShown = false;
            // Level 1 or below opens practice tab 1; any higher level opens tab 2.
            wrapper.fragment.mainActivity.showPracticeTab(2 - (wrapper.fragment.preferences.getLevel() <= 1 ? 1 : 0));
        }
        // Logged even when the activity is gone.
        wrapper.fragment.logEvent(null, "home_guilde_close_guide_click");
    }

    @Override
    public final void onDismiss() {
        if (wrapper.fragment.mainActivity != null) {
            wrapper.fragment.mainActivity.selectTab(4);
        }
    }
}
