/*
 * Watches the detail screen's NestedScrollView and tells the fragment's loadingDialog whether the
 * content is being scrolled further down. It also decides how to open a route's process history
 * from a list of processes. handleProcessList acts only on lists of one or two entries.
 */
package com.belmevex.mytest.fragment.route;

import androidx.core.widget.NestedScrollView;

import app.callback2.ToggleListener;

import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;


public final class RouteDetailScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final RouteDetailFragment fragment;

    public RouteDetailScrollListener(RouteDetailFragment routeDetailFragment) {
        this.fragment = routeDetailFragment;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int x, int oldScrollX, int y) {
        ToggleListener toggleListener = this.fragment.loadingDialog;
        if (toggleListener != null) {
            // x and y are the new and old vertical offsets; true only when the offset grew from
            // above zero.
            toggleListener.onToggle(1, x > y && y > 0);
        }
    }

    public void handleProcessList(ArrayList arrayList) {
        RouteDetailFragment routeDetailFragment = this.fragment;
        // Does nothing for a null or empty list, or when the fragment has no activity.
        if (arrayList != null && !arrayList.isEmpty() && routeDetailFragment.activity != null) {
            if (arrayList.size() == 1) {
                // A single entry opens the history screen that matches its type, "practice" or
                // "evaluate"; a null or any other type does nothing.
                if (((DetailRouteJSONObject.Process) arrayList.get(0)).getType() != null && ((DetailRouteJSONObject.Process) arrayList.get(0)).getType().equals("practice")) {
                    routeDetailFragment.openPracticeHistory((DetailRouteJSONObject.Process) arrayList.get(0));
                } else if (((DetailRouteJSONObject.Process) arrayList.get(0)).getType() != null && ((DetailRouteJSONObject.Process) arrayList.get(0)).getType().equals("evaluate")) {
                    routeDetailFragment.openProcessHistory((DetailRouteJSONObject.Process) arrayList.get(0));
                }
            } else if (arrayList.size() == 2) {
                // With two entries the user chooses in a dialog, which gets a RouteCallbackHandler
                // in mode 3 as its callback. Three or more entries are ignored.
                DialogHelper.showHistoryRouteDialog(routeDetailFragment.activity, arrayList, new RouteCallbackHandler(routeDetailFragment, arrayList, 3));
            }
        }
    }
}
