/*
 * Runs one of four UI steps for PracticeUpgradeActivity on the main thread, chosen by a mode fixed
 * at construction: 2 finishes the activity, 1 shows the quick search view, 0 reloads the display,
 * and any other mode pushes activity.isPortrait into every fragment of the pager.
 */
package com.belmevex.mytest.activity.practice;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;

import java.util.ArrayList;

public final class PracticeUiTask implements Runnable {
    public final int mode;
    public final PracticeUpgradeActivity activity;
    public PracticeUiTask(PracticeUpgradeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 2:
                activity.finish();
                break;
            case 1:
                activity.binding.quickSearchView.setVisibility(View.VISIBLE);
                break;
            case 0:
                activity.reloadDisplay();
                break;
            default: {
                // Does nothing without a pager adapter or while the activity is finishing.
                if (activity.pagerAdapter != null && !activity.isFinishing()) {
                    ArrayList<Fragment> fragments = activity.pagerAdapter.fragments;
                    boolean isPortrait = activity.isPortrait;
                    if (fragments != null)
                        for (Fragment fragment : fragments) {
                            if (fragment != null) {
                                Bundle bundle = fragment.getArguments();
                                if (bundle != null) {
                                    // Writes the orientation into the arguments as well as
                                    // applying it live, so a fragment re-read from its arguments
                                    // still sees it. A fragment with null arguments only gets the
                                    // live call.
                                    bundle.putBoolean("IS_PORTRAIT", isPortrait);
                                    fragment.setArguments(bundle);
                                }
                                // Only the two question fragment types get the live update. Other
                                // fragments change only in their arguments.
                                if (fragment instanceof PracticeQuestionFragment) {
                                    ((PracticeQuestionFragment) fragment).setPortrait(isPortrait);
                                } else if (fragment instanceof PracticeQuestionFragment2) {
                                    ((PracticeQuestionFragment2) fragment).applyLayout(isPortrait);
                                }
                            }
                        }
                }
                break;
            }
        }
    }
}
