/*
 * Download listener that reports one download's outcome to whichever practice question fragment
 * TestEvaluateActivity currently shows. On success it passes index 0 and the stored text to that
 * fragment's completion method. On error it behaves in one of two ways. While the activity's
 * questionLimit is positive, it schedules a RetryRunnable built from its own fields. Otherwise it
 * tells the fragment that the download failed.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.os.Handler;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;

class TestEvaluateCallback2 implements OnDownloadListener {
    public final TestEvaluateActivity activity;
    public final String text;
    public final String message;
    public final int count;
    public final int position;

    public TestEvaluateCallback2(TestEvaluateActivity testEvaluateActivity, String text, int position, String message, int count) {
        this.activity = testEvaluateActivity;
        this.text = text;
        this.position = position;
        this.message = message;
        this.count = count;
    }

    @Override
    public void onError(Error downloadError) {
        TestEvaluateActivity testEvaluateActivity;
        // When questionLimit is positive, no fragment is told about the failure. The runnable
        // receives this listener with the same position, text, message and count after 500 ms. The
        // no-argument Handler binds to the looper of the thread that delivers onError.
        if (this.activity.questionLimit > 0) {
            new Handler().postDelayed(new RetryRunnable(this, this.position, this.text, this.message, this.count), 500L);
            return;
        }
        testEvaluateActivity = this.activity;
        // Only the two practice fragment types are notified. Any other fragment, or none at all,
        // makes the error a no-op.
        if (testEvaluateActivity.currentFragment != null) {
            if (testEvaluateActivity.currentFragment instanceof PracticeQuestionFragment) {
                ((PracticeQuestionFragment) testEvaluateActivity.currentFragment).onDownloadFailed();
            } else if (testEvaluateActivity.currentFragment instanceof PracticeQuestionFragment2) {
                ((PracticeQuestionFragment2) testEvaluateActivity.currentFragment).onDownloadFailed();
            }
        }
    }

    @Override
    public void onDownloadComplete() {
        // The two fragment types name their completion methods differently, but both receive 0 and
        // the stored text.
        if (this.activity.currentFragment != null) {
            if (this.activity.currentFragment instanceof PracticeQuestionFragment) {
                ((PracticeQuestionFragment) this.activity.currentFragment).onDownloadFinished(0, this.text);
            } else if (this.activity.currentFragment instanceof PracticeQuestionFragment2) {
                ((PracticeQuestionFragment2) this.activity.currentFragment).onDownloadDone(0, this.text);
            }
        }
    }
}
