/*
 * Builds and shows one step of the home-screen tutorial, pointing at a bottom-navigation item of
 * the main activity. The constructor only stores its arguments. run picks a step by variant,
 * pairing a step number for TutorialStepCallback with one guide listener. Every branch otherwise
 * sets the builder up the same way: the same layout, button text, arrow side and cancelable flag.
 * A change to those shared settings has to be made in all four branches.
 */
package com.belmevex.mytest.activity;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.tutorial_view.TutorialArrowPosition;
import com.belmevex.mytest.view.tutorial_view.TutorialView;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;

public final class TutorialLauncher implements Runnable {

    // Selects which tutorial step this runnable shows
    public final int variant;
    /**
     * View the tutorial arrow points at; every branch sets it as the builder's anchor.
     */
    public final BottomNavigationItemView anchor;
    public final MainActivity activity;
    /**
     * Unit and lesson do not affect which step is shown; they are forwarded unchanged to
     * TutorialStepCallback along with the step number.
     */
    public final int lesson;
    public final int unit;

    /**
     * Arguments come in the order activity, anchor, unit, lesson, variant, which differs from the
     * field order, so callers must pass unit before lesson.
     */
    public TutorialLauncher(MainActivity mainActivity, BottomNavigationItemView anchor, int unit, int lesson, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.anchor = anchor;
        this.unit = unit;
        this.lesson = lesson;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every branch uses the LEFT arrow position.
        TutorialArrowPosition tutorialArrowPosition = TutorialArrowPosition.LEFT;
        BottomNavigationItemView anchor = this.anchor;
        MainActivity mainActivity = activity;
        int i = unit;
        int i2 = lesson;
        switch (variant) {
            // Variant 0 maps to step 4 and HomeGuideListener.
            case 0:
                int i3 = MainActivity.UNSET_TAB;
                TutorialView.TutorialBuilder tutorialBuilder = new TutorialView.TutorialBuilder(mainActivity);
                tutorialBuilder.anchorView = anchor;
                tutorialBuilder.cancelable = true;
                TutorialStepCallback tutorialStepCallback = new TutorialStepCallback(mainActivity, i, i2, 4);
                tutorialBuilder.layoutRes = R.layout.tutorial_view_home;
                tutorialBuilder.stepCallback = tutorialStepCallback;
                // The label is resolved from resources each time run is called, so it follows the
                // activity's current configuration.
                tutorialBuilder.buttonText = mainActivity.getString(R.string.next);
                tutorialBuilder.arrowPosition = tutorialArrowPosition;
                tutorialBuilder.guideListener = new HomeGuideListener(mainActivity);
                TutorialView tutorialView = tutorialBuilder.build();
                tutorialView.show();
                return;
            // Variant 1 maps to step 1 and HomeGuideListener2.
            case 1:
                int i4 = MainActivity.UNSET_TAB;
                TutorialView.TutorialBuilder tutorialBuilder2 = new TutorialView.TutorialBuilder(mainActivity);
                tutorialBuilder2.anchorView = anchor;
                tutorialBuilder2.cancelable = true;
                TutorialStepCallback tutorialStepCallback2 = new TutorialStepCallback(mainActivity, i, i2, 1);
                tutorialBuilder2.layoutRes = R.layout.tutorial_view_home;
                tutorialBuilder2.stepCallback = tutorialStepCallback2;
                tutorialBuilder2.buttonText = mainActivity.getString(R.string.next);
                tutorialBuilder2.arrowPosition = tutorialArrowPosition;
                tutorialBuilder2.guideListener = new HomeGuideListener2(mainActivity);
                TutorialView tutorialView2 = tutorialBuilder2.build();
                tutorialView2.show();
                return;
            // Variant 2 maps to step 2 and HomeGuideTutorialListener.
            case 2:
                int i5 = MainActivity.UNSET_TAB;
                TutorialView.TutorialBuilder tutorialBuilder3 = new TutorialView.TutorialBuilder(mainActivity);
                tutorialBuilder3.anchorView = anchor;
                tutorialBuilder3.cancelable = true;
                TutorialStepCallback tutorialStepCallback3 = new TutorialStepCallback(mainActivity, i, i2, 2);
                tutorialBuilder3.layoutRes = R.layout.tutorial_view_home;
                tutorialBuilder3.stepCallback = tutorialStepCallback3;
                tutorialBuilder3.buttonText = mainActivity.getString(R.string.next);
                tutorialBuilder3.arrowPosition = tutorialArrowPosition;
                tutorialBuilder3.guideListener = new HomeGuideTutorialListener(mainActivity);
                TutorialView tutorialView3 = tutorialBuilder3.build();
                tutorialView3.show();
                return;
            // Any other variant, including negative values, lands here and maps to step 3 and
            // LevelGuideTutorialListener.
            default:
                int i6 = MainActivity.UNSET_TAB;
                TutorialView.TutorialBuilder tutorialBuilder4 = new TutorialView.TutorialBuilder(mainActivity);
                tutorialBuilder4.anchorView = anchor;
                tutorialBuilder4.cancelable = true;
                TutorialStepCallback tutorialStepCallback4 = new TutorialStepCallback(mainActivity, i, i2, 3);
                tutorialBuilder4.layoutRes = R.layout.tutorial_view_home;
                tutorialBuilder4.stepCallback = tutorialStepCallback4;
                tutorialBuilder4.buttonText = mainActivity.getString(R.string.next);
                tutorialBuilder4.arrowPosition = tutorialArrowPosition;
                tutorialBuilder4.guideListener = new LevelGuideTutorialListener(mainActivity);
                TutorialView tutorialView4 = tutorialBuilder4.build();
                tutorialView4.show();
                return;
        }
    }
}
