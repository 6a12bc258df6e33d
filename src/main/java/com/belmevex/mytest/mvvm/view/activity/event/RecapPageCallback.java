/*
 * Routes callbacks from the recap pages back to RecapActivity. In mode 0, onIndexChange treats its
 * argument as the current page and moves the pager one page forward. In any other mode, the
 * argument is an action code: 0 jumps to the task page, 1 shares the current page as an image, and
 * 2 closes the activity. execute, from the Command interface, reloads the recap from the
 * activity's intent.
 */
package com.belmevex.mytest.mvvm.view.activity.event;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import androidx.fragment.app.Fragment;

import adapter.ExamPagerAdapter;
import app.callback2.Command;
import app.callback2.IndexChangeListener;

import com.belmevex.mytest.fragment.recap.RecapTaskFragment;
import com.belmevex.mytest.utils.other.ShareImageTask;

public final class RecapPageCallback implements IndexChangeListener, Command {
    public final int mode;
    public final RecapActivity activity;

    public RecapPageCallback(RecapActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onIndexChange(int index) {
        switch (mode) {
            case 0:
            {
                ExamPagerAdapter pagerAdapter = activity.pagerAdapter;
                if (pagerAdapter != null)
                    if (index < pagerAdapter.fragments.size() - 1) {
                        activity.binding.viewPager.setCurrentItem(index + 1);
                    }
            }
            break;
            default:
            {
                if (index == 0) {
                    if (activity.pagerAdapter != null)
                        for (int i = 0; i < activity.pagerAdapter.fragments.size(); i++) {
                            Fragment frag = activity.pagerAdapter.getItem(i);
                            if (frag instanceof RecapTaskFragment) {
                                activity.binding.viewPager.setCurrentItem(i);
                                break;
                            }
                        }
                } else if (index == 1) {
                    Fragment fragment = activity.pagerAdapter.getItem(activity.binding.viewPager.getCurrentItem());
                    View view = fragment.getView();
                    // A fragment whose view doesn't exist yet is skipped. Otherwise the view goes
                    // to ShareImageTask on AsyncTask's shared thread pool, off the main thread.
                    if (view != null) {
                        new ShareImageTask((Activity) activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new View[]{view});
                    }
                } else if (index == 2) {
                    activity.finish();
                }
            }
            break;
        }
    }

    @Override
    public void execute() {
        activity.viewModel.loadRecap(activity.getIntent());
    }
}
