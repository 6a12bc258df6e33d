/*
 * Links RouteResultEvaluateFragment's screen state to its routeListener. As a Command, kind 0 puts
 * the screen into its waiting state and any other kind calls routeListener. As an EnabledListener,
 * true calls routeListener whatever the kind, and false does nothing.
 * RouteEvaluateResponseCallback uses kind 2 as the completion dialog's listener.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import app.callback2.Command;
import app.callback2.EnabledListener;

import com.belmevex.mytest.activity.route.RouteEvaluateCallback;

public final class RouteResultEvaluateCallback implements Command, EnabledListener {
    /**
     * 0 selects the waiting state; any other value, such as 2, forwards to routeListener.
     */
    public final int kind;
    public final RouteResultEvaluateFragment fragment;

    public RouteResultEvaluateCallback(RouteResultEvaluateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onEnabled(boolean enabled) {
        RouteResultEvaluateFragment routeResultEvaluateFragment = this.fragment;
        if (enabled) {
            RouteEvaluateCallback routeEvaluateCallback = routeResultEvaluateFragment.routeListener;
            // routeListener may be null, and then nothing happens.
            if (routeEvaluateCallback != null) {
                routeEvaluateCallback.execute();
            }
        }
    }

    @Override
    public void execute() {
        switch (this.kind) {
            case 0:
                {
                    // Show the loading indicator while the result is being sent
                    RouteResultEvaluateFragment routeResultEvaluateFragment = this.fragment;
                    routeResultEvaluateFragment.kv_loading.setVisibility(View.VISIBLE);
                    // RouteEvaluateResponseCallback reverses these two settings when the reply
                    // arrives.
                    routeResultEvaluateFragment.btn_continue.setVisibility(View.GONE);
                    return;
                }
            default:
                {
                    RouteEvaluateCallback routeEvaluateCallback = this.fragment.routeListener;
                    if (routeEvaluateCallback != null) {
                        routeEvaluateCallback.execute();
                    }
                    return;
                }
        }
    }
}
