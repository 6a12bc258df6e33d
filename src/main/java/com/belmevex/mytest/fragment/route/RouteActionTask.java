/*
 * Runs one of four deferred actions as a Command, chosen by mode, on a target passed as Object.
 * The target is cast to the type that mode expects, so a mismatched pair throws ClassCastException
 * when execute runs.
 */
package com.belmevex.mytest.fragment.route;

import app.callback2.Command;
import com.belmevex.mytest.adapter.route.RouteDetailAdapter;

public final class RouteActionTask implements Command {
    public final int mode;
    public final Object target;

    public RouteActionTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                BsRouteSettingFragment settingDialog = (BsRouteSettingFragment) target;
                settingDialog.dismiss();
                break;
            case 1:
                BsRouteTutorialFragment tutorialDialog = (BsRouteTutorialFragment) target;
                tutorialDialog.dismiss();
                break;
            case 2:
                RouteDetailAdapter.ViewHolder_Test viewHolder = (RouteDetailAdapter.ViewHolder_Test) target;
                if (viewHolder != null) viewHolder.updateState(true);
                break;
            // Every mode other than 0, 1 and 2 lands here and hands the fragment's scorePercent to
            // its practice activity, skipping the call when no activity is set.
            default:
                RouteResultEntranceFragment fragment = (RouteResultEntranceFragment) target;
                if (fragment.practiceActivity != null)
                    fragment.practiceActivity.onIndexChange(fragment.scorePercent);
        }
    }
}
