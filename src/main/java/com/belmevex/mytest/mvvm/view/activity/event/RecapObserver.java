/*
 * One Observer class serves four value streams for RecapActivity, and kind decides how each value
 * is cast and used. Kind 0 forwards rewind data to the activity's rewindObserver. Kinds 1 and 2
 * push network status into fragments held by the current pager adapter. Any other kind builds that
 * adapter. Status values that arrive while pagerAdapter is null are ignored.
 */
package com.belmevex.mytest.mvvm.view.activity.event;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belmevex.mytest.data.other.NetworkStatusObject;
import com.belmevex.mytest.data.other.ObjectRewind;
import com.belmevex.mytest.fragment.recap.RecapAnimationFragment;
import com.belmevex.mytest.fragment.recap.RecapStatusFragment;

import java.util.ArrayList;
import java.util.List;

import adapter.ExamPagerAdapter;

public final class RecapObserver implements Observer {
    public final int kind;
    public final RecapActivity activity;
    public RecapObserver(RecapActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        RecapActivity recapActivity = activity;
        switch (kind) {
            case 0:
                final ObjectRewind objectRewind = (ObjectRewind) value;
                if (objectRewind != null) {
                    if (recapActivity.rewindObserver != null)
                        recapActivity.rewindObserver.onData(objectRewind);
                }
                break;
            case 1:
                final NetworkStatusObject status = (NetworkStatusObject) value;
                if (status != null) {
                    // Only the first page is checked, so the status is dropped if the adapter is
                    // empty or its first page is not a RecapStatusFragment.
                    if (recapActivity.pagerAdapter != null
                            && recapActivity.pagerAdapter.fragments.size() > 0
                            && recapActivity.pagerAdapter.getFragment(0) instanceof RecapStatusFragment) {
                        ((RecapStatusFragment) recapActivity.pagerAdapter.getFragment(0)).handleStatus(status);
                    }
                }
                break;
            case 2:
                final NetworkStatusObject status2 = (NetworkStatusObject) value;
                if (status2 != null) {
                    if (recapActivity.pagerAdapter != null) {
                        // The status goes only to the first RecapAnimationFragment found, because
                        // the break ends the scan.
                        for (int i = 0; i < recapActivity.pagerAdapter.fragments.size(); i++) {
                            if (recapActivity.pagerAdapter.getFragment(i) instanceof RecapAnimationFragment) {
                                ((RecapAnimationFragment) recapActivity.pagerAdapter.getFragment(i)).status = status2;
                                break;
                            }
                        }
                    }
                }
                break;
            default:
                // The value is unboxed in the if below, so a null Boolean throws instead of
                // picking a branch.
                final Boolean isRewind = (Boolean) value;
                ArrayList<Fragment> fragments = new ArrayList<>();
                if (isRewind) {
                    RecapAnimationFragment animationFragment = new RecapAnimationFragment();
                    Bundle animationArgs = new Bundle();
                    animationFragment.setArguments(animationArgs );
                    fragments.add(animationFragment);
                } else {
                    // The list is still empty here, so the status fragment's index is always 0.
                    int index = fragments.size();
                    RecapStatusFragment statusFragment = new RecapStatusFragment();
                    statusFragment.firstListener = recapActivity.finishNavigator;
                    statusFragment.secondListener = recapActivity.pagerNavigator;
                    statusFragment.thirdListener = new RecapPageCallback(recapActivity, 2);
                    Bundle statusArgs = new Bundle();
                    statusArgs.putInt("INDEX_FRAGMENT", index);
                    statusFragment.setArguments(statusArgs);
                    fragments.add(statusFragment);
                }
                // Each call replaces the adapter with a new one-page pager.
                recapActivity.pagerAdapter = new ExamPagerAdapter(recapActivity.getSupportFragmentManager(), fragments, null);
                recapActivity.binding.pager.setAdapter(recapActivity.pagerAdapter);
                // The offscreen limit equals the page count, here 1, so no page is destroyed when
                // off screen.
                recapActivity.binding.pager.setOffscreenPageLimit(recapActivity.pagerAdapter.fragments.size());
                break;
        }
    }
}
