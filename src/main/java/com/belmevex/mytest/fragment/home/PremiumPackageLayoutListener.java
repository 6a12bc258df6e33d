/*
 * One-shot layout listener that, once the premium package list is laid out, scrolls it into view
 * and shows a rounded tutorial highlight on it. PremiumTutorialListener takes over when that
 * overlay is closed or dismissed.
 */
package com.belmevex.mytest.fragment.home;

import android.view.ViewTreeObserver;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.tutorial_view.TutorialArrowPosition;
import com.belmevex.mytest.view.tutorial_view.TutorialShape;
import com.belmevex.mytest.view.tutorial_view.TutorialView;

class PremiumPackageLayoutListener implements
        ViewTreeObserver.OnGlobalLayoutListener {

    public final UpgradeFragment fragment;
    public final int step;

    public PremiumPackageLayoutListener(UpgradeFragment fragment, int step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener removes itself first, so only the first layout pass scrolls and shows the
        // overlay.
        fragment.rv_premium_package.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int pkgY = (int) fragment.rv_premium_package.getY();
        // The list is scrolled to only when it sits below half the screen minus the status bar:
        // with a 2000 px screen and an 80 px bar the threshold is 920, so y 1400 scrolls to 1320
        // and y 600 stays put.
        if (pkgY > fragment.preferences.getHeightScreen() / 2 - fragment.preferences.getStatusBarHeight()) {
            fragment.scrollView.scrollTo(0, pkgY - fragment.preferences.getStatusBarHeight());
        }
        // With no activity the scroll still happens but no overlay is shown.
        if (fragment.mainActivity != null) {
            TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(fragment.mainActivity);
            builder.target = fragment.rv_premium_package;
            builder.shape = TutorialShape.ROUNDED_RECTANGLE;
            builder.cancelable = true;
            TheoryHighlightListener positionListener = new TheoryHighlightListener(this, step, 2);
            builder.layoutRes = R.layout.layout_tutorial_tab_practice_guide;
            builder.positionListener = positionListener;
            builder.upText = fragment.getString(R.string.theory_premier_sub);
            builder.arrowPosition = TutorialArrowPosition.LEFT;
            builder.dismissListener = new PremiumTutorialListener(this);
            builder.build().show();
        }
    }

}
