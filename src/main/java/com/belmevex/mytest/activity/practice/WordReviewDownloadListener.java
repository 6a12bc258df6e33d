/*
 * Download listener for one file requested by WordReviewActivity. On success it tells the current
 * question fragment that the file is ready. On failure it either schedules a retry or makes that
 * fragment show its error. The constructor keeps the file name, type, save path and position so a
 * retry can be rebuilt with the same values.
 */
package com.belmevex.mytest.activity.practice;

import android.os.Handler;

import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment;

class WordReviewDownloadListener implements com.downloader.OnDownloadListener {

    public final WordReviewActivity activity;

    public final String fileName;

    public final int type;

    public final String savePath;

    public final int position;

    public WordReviewDownloadListener(WordReviewActivity activity, String fileName, int type, String savePath, int position) {
        this.activity = activity;
        this.fileName = fileName;
        this.type = type;
        this.savePath = savePath;
        this.position = position;
    }

    @Override
    public final void onDownloadComplete() {
        BaseEventFragment fragment = this.activity.currentFragment;
        String fileName = this.fileName;
        // Each fragment type has its own completion method. The practice fragment gets -1 and the
        // file name, while the exam fragments get 0, the file name and true. With no fragment, or
        // a fragment of another type, nothing is notified.
        if (fragment != null && fragment instanceof PracticeQuestionFragment) {
            ((PracticeQuestionFragment) fragment).onDownloadFinished(-1, fileName);
        } else if (fragment != null && fragment instanceof ExamQuestionSplitFragment) {
            ((ExamQuestionSplitFragment) fragment).onItemLoaded(0, fileName, true);
        } else if (fragment != null && fragment instanceof ExamQuestionFragment) {
            ((ExamQuestionFragment) fragment).onItemDownloaded(0, fileName, true);
        }

    }

    @Override
    public final void onError(com.downloader.Error error) {
        WordReviewActivity activity = this.activity;
        // While retryCount is above zero, a mode-1 DelayedPracticeAction with the stored type,
        // name, path and position is posted. It runs after 500 ms on a Handler bound to the
        // calling thread's Looper.
        if (activity.retryCount > 0) {
            // Retry the download after a short delay
            Handler handler = new Handler();
            DelayedPracticeAction retry = new DelayedPracticeAction(this, type, fileName, savePath, position, 1);
            handler.postDelayed(retry, 500L);
        } else {
            // With no retries left, the current fragment shows its load error, chosen by the same
            // type order as on success.
            BaseEventFragment fragment = activity.currentFragment;
            if (fragment != null && fragment instanceof PracticeQuestionFragment) {
                ((PracticeQuestionFragment) fragment).showLoadFailed();
            } else if (fragment != null && fragment instanceof ExamQuestionSplitFragment) {
                ((ExamQuestionSplitFragment) fragment).showLoadError();
            } else if (fragment != null && fragment instanceof ExamQuestionFragment) {
                ((ExamQuestionFragment) fragment).showError();
            }
        }

    }
}
