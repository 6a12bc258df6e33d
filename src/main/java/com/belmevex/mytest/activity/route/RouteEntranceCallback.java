/*
 * Turns the entrance screens' events into changes on RouteEntranceActivity. A question selection
 * opens one image dialog at a time, guarded by the activity's loadingShown flag, and the dialog
 * gets a kind 5 instance whose execute clears that flag again. An index change advances the
 * animated steps, except for kind 3, which opens the target-day fragment with a kind 4 instance as
 * its listener; that instance's selections are parsed as integers and advance the steps too.
 * onData stores the entrance result that kind 3 needs later.
 */
package com.belmevex.mytest.activity.route;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.callback2.Command;
import app.callback2.DataListener;
import app.callback2.IndexChangeListener;
import app.callback2.SelectListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.route.EntranceResultObject;
import com.belmevex.mytest.fragment.ImageQuestionDialogFragment;
import com.belmevex.mytest.fragment.route.RouteTargetDayFragment;

/**
 * Shared callback for the entrance flow: kind picks the branch in onIndexChange and execute, while
 * onData behaves the same for every kind, and onSelect the same for all but kind 4.
 */
public final class RouteEntranceCallback implements SelectListener, DataListener, Command, IndexChangeListener {
    public final RouteEntranceActivity activity;
    // Selects which behaviour of this shared callback is used
    public final int kind;

    public RouteEntranceCallback(RouteEntranceActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSelect(String str) {
        RouteEntranceActivity routeEntranceActivity = this.activity;
        // Kind 4 is the target-day screen's listener: the chosen day count moves the route on.
        if (kind == 4) {
            // Integer.parseInt throws NumberFormatException on text that isn't a whole number; a
            // value such as "30" reaches animateAndAdvance(30), because kind 4 falls to the
            // default branch of onIndexChange.
            onIndexChange(Integer.parseInt(str));
            return;
        }
        // If the kind 5 callback's execute never clears the flag, every later selection is
        // ignored.
        if (!routeEntranceActivity.loadingShown) {
            routeEntranceActivity.loadingShown = true;
            ImageQuestionDialogFragment fragment = ImageQuestionDialogFragment.newInstance(str, new RouteEntranceCallback(routeEntranceActivity, 5));
            fragment.show(routeEntranceActivity.getSupportFragmentManager(), fragment.getTag());
        }
    }

    @Override
    public final void onIndexChange(int i) {
        RouteEntranceActivity routeEntranceActivity = this.activity;
        switch (this.kind) {
            case 3:
                // With no entrance result stored by onData, the target-day screen isn't opened and
                // the activity goes back.
                if (routeEntranceActivity.entranceResult == null) {
                    routeEntranceActivity.handleBack();
                    return;
                } else if (routeEntranceActivity.canCommitFragments) {
                    int targetPoint = 0;
                    if (routeEntranceActivity.getIntent() != null) {
                        // Defaults to 0 when the intent lacks the extra.
                        targetPoint = routeEntranceActivity.getIntent().getIntExtra("TARGET_POINT", 0);
                    }
                    routeEntranceActivity.currentStep = 4;
                    RouteEntranceCallback routeEntranceCallback = new RouteEntranceCallback(routeEntranceActivity, 4);
                    RouteTargetDayFragment routeTargetDayFragment = new RouteTargetDayFragment();
                    Bundle bundle = new Bundle();
                    // For kind 3 the index is handed on as the percent correct.
                    bundle.putInt("PERCENT_CORRECT", i);
                    bundle.putInt("TARGET_POINT", targetPoint);
                    routeTargetDayFragment.setArguments(bundle);
                    routeTargetDayFragment.routeActivity = routeEntranceCallback;
                    FragmentTransaction transaction = routeEntranceActivity.getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.frame_entrance, routeTargetDayFragment, null);
                    transaction.commit();
                    return;
                } else {
                    return;
                }
            default:
                routeEntranceActivity.animateAndAdvance(i);
                return;
        }
    }

    @Override
    public final void execute() {
        RouteEntranceActivity routeEntranceActivity = this.activity;
        switch (this.kind) {
            case 2:
                routeEntranceActivity.handleBack();
                return;
            default:
                routeEntranceActivity.loadingShown = false;
                return;
        }
    }

    @Override
    public final void onData(Object result) {
        // A null result is stored as is, which later sends kind 3 back; any other type throws
        // ClassCastException.
        EntranceResultObject entranceResultObject = (EntranceResultObject) result;
        this.activity.entranceResult = entranceResultObject;
    }
}
