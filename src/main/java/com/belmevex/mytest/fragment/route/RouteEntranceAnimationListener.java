/*
 * After the animation it is attached to ends, fills in the description, hides constraint_point,
 * logs a screen view, and then either asks the repository for the test input route or updates the
 * state views directly.
 */
package com.belmevex.mytest.fragment.route;

import android.text.Html;
import android.view.View;
import android.view.animation.Animation;

class RouteEntranceAnimationListener implements Animation.AnimationListener {
    public final RouteEntranceFragment fragment;

    public RouteEntranceAnimationListener(RouteEntranceFragment f) {
        this.fragment = f;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        RouteEntranceFragment f = this.fragment;
        // The literal marker "[[]]" in the template is replaced by scoreGoal before String.format
        // inserts the level, so a template "[[]] in %s" with goal 120 becomes "120 in " followed
        // by the level.
        f.tv_desc.setText(Html.fromHtml(String.format(
                f.conquer_jlpt.replaceAll("\\[\\[]]", "" + f.scoreGoal),
                f.preferences.getLevel()
        )));
        f.constraint_point.setVisibility(View.GONE);

        f.logEvent(null, "roadmap_start_scr_view");

        if (!f.preferences.getUserField(0).isEmpty()) {
            f.swaggerRepository.getTestInputRoute(f.preferences.getLevel(), f.preferences.getUserField(0), new RouteEntranceCallback(f, 6), new RouteEntranceCallback(f, 0));
        } else f.updateStateViews(true, false, false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
