/*
 * Shows a tutorial over a PracticeFragment's history item once layout has placed it. It
 * unregisters itself and reads the item's y. Only when y is positive and an activity exists does
 * it set the fragment's syncing flag and scroll the content. It then shows a rounded-rectangle
 * TutorialView wired to a HomeHighlightListener (given 3) and a SideTutorialCallback.
 */
package com.belmevex.mytest.fragment.home;

import android.view.ViewTreeObserver;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.tutorial_view.TutorialArrowPosition;
import com.belmevex.mytest.view.tutorial_view.TutorialShape;
import com.belmevex.mytest.view.tutorial_view.TutorialView;

class HistoryTutorialListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PracticeFragment fragment;

    public HistoryTutorialListener(PracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Removed first, so a y of 0 or a missing activity ends the attempt instead of retrying on
        // later layout passes.
        fragment.layout_item_history.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int y = (int) fragment.layout_item_history.getY();

        if (y > 0) {
            if (fragment.activity != null) {
                fragment.syncing = true;
                // Leaves two spacings above the item: y 500 with spacing 16 scrolls to 468.
                fragment.layout_content.scrollTo(0, y - fragment.spacing * 2);

                TutorialView.TutorialBuilder tutorialBuilder = new TutorialView.TutorialBuilder(fragment.activity);

                tutorialBuilder.anchorView = fragment.layout_item_history;
                tutorialBuilder.anchorShape = TutorialShape.ROUNDED_RECTANGLE;
                tutorialBuilder.isRemoveButton = true;
                HomeHighlightListener actionCallback = new HomeHighlightListener(this, 3);
                tutorialBuilder.contentRes = R.layout.layout_history_tuto;
                tutorialBuilder.actionCallback = actionCallback;
                tutorialBuilder.title = fragment.activity.getString(R.string.practice_history);
                tutorialBuilder.arrowPosition = TutorialArrowPosition.LEFT;
                tutorialBuilder.callback = new SideTutorialCallback(this);
                tutorialBuilder.build().show();
            }
        }
    }
}
