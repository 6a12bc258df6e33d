/*
 * Handles one file download for PracticeUpgradeActivity. On success it passes this position and
 * name to the pager adapter. On error it posts a DelayedPracticeAction, which lowers retryCount
 * and calls downloadFile again, for as long as the activity's retryCount is above zero. When no
 * retries are left, it shows a failure state on the fragment at this position. retryCount lives on
 * the activity, so every download there draws on the same counter.
 */
package com.belmevex.mytest.activity.practice;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.belmevex.mytest.adapter.other.PracticePagerAdapter;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;

import java.util.ArrayList;

class PracticeDownloadListener implements OnDownloadListener {
    public final PracticeUpgradeActivity activity;
    public final int count;
    public final String name;
    public final String path;
    public final int position;

    public PracticeDownloadListener(PracticeUpgradeActivity practiceUpgradeActivity, int position, String name, String path, int count) {
        this.activity = practiceUpgradeActivity;
        this.position = position;
        this.name = name;
        this.path = path;
        this.count = count;
    }

    @Override // com.downloader.OnDownloadListener
    public final void onDownloadComplete() {
        // currentPosition is read when the download finishes, not when it started. Nothing happens if
        // the adapter is gone.
        PracticeUpgradeActivity practiceUpgradeActivity = this.activity;
        PracticePagerAdapter practicePagerAdapter = practiceUpgradeActivity.pagerAdapter;
        if (practicePagerAdapter != null) {
            practicePagerAdapter.updateResult(this.position, practiceUpgradeActivity.currentPosition, this.name);
        }
    }

    @Override // com.downloader.OnDownloadListener
    public final void onError(Error error) {
        PracticeUpgradeActivity practiceUpgradeActivity = this.activity;
        // Example: with retryCount 2, the first two errors each schedule a retry. The third error
        // falls through to the failure display.
        if (practiceUpgradeActivity.retryCount > 0) {
            // The no-argument Handler uses the calling thread's Looper. It throws if that thread
            // has none.
            new Handler().postDelayed(new DelayedPracticeAction(this, this.position, this.name, this.path, this.count, 0), 500L);
            return;
        }
        PracticePagerAdapter practicePagerAdapter = practiceUpgradeActivity.pagerAdapter;
        if (practicePagerAdapter == null) {
            return;
        }
        ArrayList fragments = practicePagerAdapter.fragments;
        // A position past the end of the fragment list, or a missing list, ends the method
        // silently.
        if (fragments == null || fragments.size() <= this.position) {
            return;
        }
        Fragment fragment = (Fragment) fragments.get(this.position);
        // Fragments of any other type get no failure display.
        if (fragment instanceof PracticeQuestionFragment) {
            ((PracticeQuestionFragment) fragment).showLoadFailed();
        } else if (fragment instanceof PracticeQuestionFragment2) {
            ((PracticeQuestionFragment2) fragment).showEmptyState();
        }
    }
}
