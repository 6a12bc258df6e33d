/*
 * Runs the fragment's finishCallback when an animation ends, reading the field at that moment so a
 * callback assigned after the animation started is still used. Start and repeat events are
 * ignored.
 */
package com.belmevex.mytest.fragment.route;

import android.view.animation.Animation;

import app.callback2.Command;

class RouteAnimationListener implements  Animation.AnimationListener {

    public final RoutePracticeFragment fragment;

    public RouteAnimationListener(RoutePracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Command command = fragment.finishCallback;
        if (command != null) {
            command.execute();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

    @Override
    public void onAnimationStart(Animation animation) {}
}
