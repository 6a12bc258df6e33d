/*
 * Runs a deferred recap action chosen by the code given at construction, casting the held fragment
 * to the type that action needs. Action 0 reports the status fragment's own index to its second
 * callback, and action 1 reports index 0 to its first callback. Any other code handles the
 * animation fragment. If the network status is SUCCESS, a pending animation plays and the recap
 * task status is saved as 2. Otherwise, when the fragment is added, a toast reports the status.
 * RecapClickListener builds actions 0 and 1 and hands them to AnimationHelper.animateClick.
 */
package com.belmevex.mytest.fragment.recap;

import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.enums.EnumNetwork;
import com.belmevex.mytest.data.other.NetworkStatusObject;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.mvvm.view.activity.event.RecapPageCallback;

import app.callback2.Command;

public final class RecapActionRunnable implements Command {

    public RecapActionRunnable(BaseEventFragment baseEventFragment, int action) {
        this.action   = action;
        this.fragment = baseEventFragment;
    }

    public final int           action;
    public final BaseEventFragment fragment;

    @Override
    public void execute() {
        switch (action) {
            case 0: {
                // Actions 0 and 1 require a RecapStatusFragment and other codes a
                // RecapAnimationFragment, so the code and fragment type must match or the cast
                // throws ClassCastException. A null callback makes the action do nothing.
                RecapStatusFragment statusFragment = (RecapStatusFragment) this.fragment;
                RecapPageCallback secondListener = statusFragment.secondListener;
                if (secondListener != null) {
                    secondListener.onIndexChange(statusFragment.index);
                }
                return;
            }
            case 1: {
                RecapStatusFragment status1Fragment = (RecapStatusFragment) this.fragment;
                RecapPageCallback firstListener = status1Fragment.firstListener;
                if (firstListener != null) {
                    firstListener.onIndexChange(0);
                }
                return;
            }
            default: {
                RecapAnimationFragment fragment = (RecapAnimationFragment) this.fragment;
                // Nothing happens unless the animation is still pending. Clearing the flag on
                // success means a later run neither replays the animation nor saves the status
                // again.
                if (fragment.isAnimPending) {
                    NetworkStatusObject status = fragment.status;
                    if (status != null &&
                            status.getStatus() == EnumNetwork.NetworkStatus.SUCCESS) {
                        fragment.isAnimPending = false;
                        fragment.binding.animationView.playAnimation();
                        fragment.preferences.setStatusTaskReCap(2);
                    }
                    else if (fragment.isAdded()) {
                        status = fragment.status;
                        if (status != null) {
                            // Code 409 shows the R.string.error_em message and returns. Any other
                            // code is shown as "Error " followed by the number, for example "Error
                            // 500".
                            if (status.getStatusCode() == 409) {
                                Toast.makeText(
                                    fragment.getContext(),
                                    fragment.getString(R.string.error_em),
                                    Toast.LENGTH_SHORT
                                ).show();
                                return;
                            }
                            Toast.makeText(
                                fragment.getContext(),
                                "Error " + fragment.status.getStatusCode(),
                                Toast.LENGTH_SHORT
                            ).show();
                        }
                    }
                }
                return;
            }
        }
    }
}
