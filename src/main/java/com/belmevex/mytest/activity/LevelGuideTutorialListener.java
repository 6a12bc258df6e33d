/*
 * Handles the two endings of the level guide tutorial. Closing it clears the tutorial flag, opens
 * practice tab 3 and logs an event. Dismissing it returns MainActivity to tab 0: it resets the
 * title, toolbar, pager, bottom navigation and badge, refreshes home visibility and the app bar,
 * then logs a finish event.
 */
package com.belmevex.mytest.activity;

import android.view.View;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.tutorial_view.TutorialDismissListener;

class LevelGuideTutorialListener implements TutorialDismissListener {
    public final MainActivity activity;

    public LevelGuideTutorialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClose() {
        activity.tutorialShown = false;
        activity.showPracticeTab(3);
        activity.logFirebaseEvent(null, "home_guilde_close_guide_click");
    }

    @Override
    public final void onDismiss() {
        activity.tutorialShown = false;
        if (activity.appHelper.isShowViewBeginner()) {
            // The title is the beginner label when the beginner view applies. Otherwise it is the
            // level prefixed with N, so level 3 gives "N3".
            activity.binding.tvTitle.setText(activity.getString(R.string.beginner_level));
        } else {
            activity.binding.tvTitle.setText("N" + activity.appHelper.getLevel());
        }
        activity.binding.toolbarLayout.setVisibility(View.VISIBLE);

        // The pager jumps to page 0 without smooth scrolling. Navigation item 3 is unchecked
        // before item 0 is checked, so the menu and currentTab both end on tab 0.
        activity.binding.viewPager.setCurrentItem(0, false);
        activity.binding.bottomNav.getMenu().getItem(3).setChecked(false);
        activity.binding.bottomNav.getMenu().getItem(0).setChecked(true);
        if (activity.badgeShown) {
            // The badge reappears only if it was showing before and the view exists.
            if (activity.badgeView != null)
                activity.badgeView.setVisibility(View.VISIBLE);
        }
        activity.currentTab = 0;
        activity.updateHomeVisibility();
        activity.resetAppBar();
        activity.logFirebaseEvent(null, "home_level_guilde_finish");
    }
}
