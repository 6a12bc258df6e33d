/*
 * When an entrance step's animation ends, swaps the entrance frame for the loading view, stores
 * the step as the activity's selected index and posts the user's level with the stored entrance
 * result through the repository. The reply goes to a MultiCallback built from the activity, step,
 * token and 2, and start and repeat events do nothing.
 */
package com.belmevex.mytest.activity.route;

import android.view.View;
import android.view.animation.Animation;

import app.click.MultiCallback;

import java.util.HashMap;

class RouteEntranceAnimationListener implements Animation.AnimationListener {
    public final RouteEntranceActivity activity;
    public final int step;

    public RouteEntranceAnimationListener(RouteEntranceActivity activity, int step) {
        this.activity = activity;
        this.step = step;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        RouteEntranceActivity activity = this.activity;
        activity.frame_entrance.setVisibility(View.GONE);
        activity.layout_loading_route_gif.setVisibility(View.VISIBLE);

        int selectedIndex = step;
        activity.selectedIndex = selectedIndex;
        // isNavigating stays true until a reply is handled; RouteResultCallback's entrance branch
        // sets it back to false.
        activity.isNavigating = true;
        activity.setErrorVisibility(Boolean.FALSE, Boolean.TRUE);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("level", activity.appHelper.getLevel());
        hashMap.put("result", activity.entranceResult);

        // The same token goes to the request and to the callback.
        String token = activity.appHelper.getUserField(0);
        activity.repository.postTestInputRoute(hashMap, token, null,
                new MultiCallback(activity, selectedIndex, token, 2));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
