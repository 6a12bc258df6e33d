/*
 * Turns a click on one of PracticeUpgradeActivity's views into an action chosen by id. Most ids
 * pass the view, a factor and a follow-up object to AnimationHelper.animateClick. The follow-up is
 * a PracticeActionHandler with an action code, or for id 1 a PracticeActionCallback with the view
 * and code 3. Id 7 hides the overlay and id 8 opens the quit dialog, both without the animation.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class PracticeUpgradeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; ids outside 0 to 9 reach the default branch and action code 2.
     */
    public final int id;
    public final PracticeUpgradeActivity activity;

    public PracticeUpgradeClickListener(PracticeUpgradeActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final PracticeUpgradeActivity activity = this.activity;
        // Action codes by id: 0 gives 14, 2 gives 13, 3 gives 15, 4 gives 17, 5 gives 21, 6 gives
        // 12 and 9 gives 18. Ids 4 and 5 pass the factor 0.98 where the others pass 0.96.
        switch (id) {
            case 0:
                int index = PracticeUpgradeActivity.INITIAL_INDEX;
                AnimationHelper.animateClick(v, new PracticeActionHandler(activity, 14), 0.96f);
                break;
            case 1:
                int i2 = PracticeUpgradeActivity.INITIAL_INDEX;
                AnimationHelper.animateClick(v, new PracticeActionCallback(activity, v, 3), 0.96f);
                break;
            case 2:
                int i3 = PracticeUpgradeActivity.INITIAL_INDEX;
                AnimationHelper.animateClick(v, new PracticeActionHandler(activity, 13), 0.96f);
                break;
            case 3:
                int i4 = PracticeUpgradeActivity.INITIAL_INDEX;
                AnimationHelper.animateClick(v, new PracticeActionHandler(activity, 15), 0.96f);
                break;
            case 4:
                int i5 = PracticeUpgradeActivity.INITIAL_INDEX;
                AnimationHelper.animateClick(v, new PracticeActionHandler(activity, 17), 0.98f);
                break;
            case 5:
                int i6 = PracticeUpgradeActivity.INITIAL_INDEX;
                AnimationHelper.animateClick(v, new PracticeActionHandler(activity, 21), 0.98f);
                break;
            case 6:
                int i7 = PracticeUpgradeActivity.INITIAL_INDEX;
                AnimationHelper.animateClick(v, new PracticeActionHandler(activity, 12), 0.96f);
                break;
            case 7:
                // GONE removes the overlay from the layout as well as hiding it.
                activity.binding.layoutOverlay.setVisibility(View.GONE);
                break;
            case 8:
                int i9 = PracticeUpgradeActivity.INITIAL_INDEX;
                PracticeUpgradeActivity.showQuitDialog(activity);
                break;
            case 9:
                int i10 = PracticeUpgradeActivity.INITIAL_INDEX;
                AnimationHelper.animateClick(v, new PracticeActionHandler(activity, 18), 0.96f);
                break;
            default:
                int i11 = PracticeUpgradeActivity.INITIAL_INDEX;
                AnimationHelper.animateClick(v, new PracticeActionHandler(activity, 2), 0.96f);
                break;
        }
    }
}
