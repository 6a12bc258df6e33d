/*
 * Close and dismiss actions of the route options dialog, chosen by step. Step 0 does nothing once
 * the fragment is destroyed. Otherwise it swaps in RouteLoadDataFragment with the same success and
 * failure wiring as RouteLoadDataAction, then notifies completeCallback. Any other step only
 * clears routeDialogShown so the dialog can open again.
 */
package com.belmevex.mytest.fragment.home;

import android.annotation.SuppressLint;

import app.callback2.Command;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.route.RouteLoadDataFragment;

public final class RouteStepAction implements Command {
    /**
     * 0 acts as close; any other value acts as dismiss.
     */
    public final int step;
    public final HomeRouteFragment.RouteDialogAction owner;

    public RouteStepAction(HomeRouteFragment.RouteDialogAction owner, int step) {
        this.step = step;
        this.owner = owner;
    }

    @Override
    public void execute() {
        switch (step) {
            case 0: {
                HomeRouteFragment ownerHomeFragment = owner.homeFragment;
                if (!ownerHomeFragment.destroyed) {
                    @SuppressLint("CommitTransaction") androidx.fragment.app.FragmentTransaction passTransaction = ownerHomeFragment.getChildFragmentManager().beginTransaction();

                    RouteLoadDataFragment loadPassFragment = new RouteLoadDataFragment();
                    loadPassFragment.successCallback = ownerHomeFragment.loadDataAction;
                    loadPassFragment.errorCallback = ownerHomeFragment.loadPassAction;

                    passTransaction.replace(R.id.fl_fragment, loadPassFragment, null);
                    passTransaction.commitAllowingStateLoss();
                    if (ownerHomeFragment.completeCallback != null) {
                        ownerHomeFragment.completeCallback.execute();
                    }
                }
                break;
            }
            default: {
                // Not guarded by destroyed, so the dialog gate opens even after state is saved.
                owner.homeFragment.routeDialogShown = false;
                break;
            }
        }
    }
}
