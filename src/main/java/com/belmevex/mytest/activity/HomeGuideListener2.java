/*
 * Reacts to the home guide on MainActivity: closing it clears tutorialShown, switches to practice
 * tab 1 and logs the event, while dismissing it passes on to the exam home fragment's own tutorial
 * when that fragment exists.
 */
package com.belmevex.mytest.activity;

import com.belmevex.mytest.fragment.home.new_exam.ExamHomeFragment;
import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class HomeGuideListener2 implements TutorialDismissListener {

    public final MainActivity activity;

    public HomeGuideListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        this.activity.tutorialShown = false;
        this.activity.showPracticeTab(1);
        this.activity.logFirebaseEvent(null, "home_guilde_close_guide_click");
    }

    @Override
    public final void onDismiss() {
        ExamHomeFragment fragment = this.activity.examHomeFragment;
        if (fragment != null) {
            fragment.showTutorial();
        }
    }
}
