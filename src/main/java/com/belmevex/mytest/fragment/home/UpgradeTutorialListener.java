/*
 * Handles the upgrade tutorial overlay: closing it moves to the practice tab, while dismissing it
 * goes on to the fragment's next tutorial step.
 */
package com.belmevex.mytest.fragment.home;

import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class UpgradeTutorialListener implements TutorialDismissListener {

    public final UpgradeFragment wrapper;

    public UpgradeTutorialListener(UpgradeFragment fragment) {
        this.wrapper = fragment;
    }

    @Override
    public final void onClose() {
        if (wrapper.mainActivity != null) {
            wrapper.mainActivity.tutorialShown = false;
            // Level 1 or below gives tab 1 and higher levels give tab 2.
            wrapper.mainActivity.showPracticeTab(2 - (wrapper.preferences.getLevel() <= 1 ? 1 : 0));
        }
        wrapper.logEvent(null, "home_guilde_close_guide_click");
    }

    @Override
    public final void onDismiss() {
        // Unlike close, dismissal does not check mainActivity before calling showTutorial(1).
        wrapper.showTutorial(1);
    }
}
