/*
 * Confirm action of the route confirm dialog. It replaces the container with RouteLoadDataFragment
 * and then notifies completeCallback. Success there runs loadDataAction to hide loading, and
 * failure runs loadPassAction to show the entrance fragment.
 */
package com.belmevex.mytest.fragment.home;

import android.annotation.SuppressLint;

import app.callback2.Command;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.route.RouteLoadDataFragment;

class RouteLoadDataAction implements Command {
    public final HomeRouteFragment homeFragment;

    public RouteLoadDataAction(HomeRouteFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void execute() {
        // After onSaveInstanceState there is neither a swap nor a completeCallback call.
        if (homeFragment.destroyed) return;

        @SuppressLint("CommitTransaction") androidx.fragment.app.FragmentTransaction transaction = homeFragment.getChildFragmentManager().beginTransaction();

        RouteLoadDataFragment loadPassFragment = new RouteLoadDataFragment();
        loadPassFragment.successCallback = homeFragment.loadDataAction;
        loadPassFragment.errorCallback = homeFragment.loadPassAction;

        transaction.replace(R.id.fl_fragment, loadPassFragment, null);
        transaction.commitAllowingStateLoss();
        if (homeFragment.completeCallback != null) {
            homeFragment.completeCallback.execute();
        }
    }
}
