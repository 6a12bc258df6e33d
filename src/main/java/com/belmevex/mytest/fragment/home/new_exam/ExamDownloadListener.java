/*
 * Handles the result of one audio download for one pager page of a JLPTTestOneFragment. On success
 * it asks the host's TestPagerAdapter to refresh that page's text, passing the host's current
 * position and whether the selected tab is the last one. On failure it reads the host's shared
 * defaultSize counter: while the counter is positive it posts a RetryDownloadTask, which spends
 * one unit and calls downloadAudio again. Once the counter reaches zero, the page fragment at this
 * position is told to show its load error.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment;

import examadapter.TestPagerAdapter;

import java.util.List;

/**
 * Listens for an audio download of a page; on error it retries through
 * {@link JLPTTestOneFragment#downloadAudio} while retries remain.
 */
class ExamDownloadListener implements OnDownloadListener {
    public final JLPTTestOneFragment fragment;
    public final int position;
    public final String url;
    public final int type;
    public final String fileName;
    public final int indexQuestion;

    public ExamDownloadListener(JLPTTestOneFragment hostFragment, int pagePosition, String audioUrl, int questionType, String savedFileName, int questionIndex) {
        this.fragment = hostFragment;
        this.position = pagePosition;
        this.url = audioUrl;
        this.type = questionType;
        this.fileName = savedFileName;
        this.indexQuestion = questionIndex;
    }

    @Override
    public final void onDownloadComplete() {
        JLPTTestOneFragment hostFragment = this.fragment;
        TestPagerAdapter adapter = hostFragment.adapter;
        if (adapter != null) {
            int currentPosition = hostFragment.currentPosition;
            // True only when the host's selected tab index equals its last tab index.
            boolean isLastTab = hostFragment.tabPosition == hostFragment.lastTabPosition;
            adapter.updateFragmentText(this.position, currentPosition, this.url, isLastTab);
        }
    }

    @Override
    public final void onError(Error error) {
        JLPTTestOneFragment hostFragment = this.fragment;
        if (hostFragment.defaultSize > 0) {
            // The counter is not decremented here but only when the posted task runs 500 ms later,
            // so each retry re-enters downloadAudio with the same page, type, question index, url
            // and file name.
            new Handler().postDelayed(new RetryDownloadTask(this, position, type, url, fileName, indexQuestion), 500L);
        } else {
            TestPagerAdapter adp = hostFragment.adapter;
            if (adp != null) {
                List<Fragment> fragments = adp.fragments;
                // The bounds check stops a negative or out-of-range position from throwing when
                // the adapter's fragment list is shorter than expected.
                if (fragments != null && fragments.size() > this.position && this.position >= 0) {
                    Fragment f = fragments.get(this.position);
                    // Only these two page types react; any other fragment at this position gets no
                    // error display.
                    if (f instanceof ExamQuestionFragment)
                        ((ExamQuestionFragment) f).showError();
                    else if (f instanceof ExamQuestionSplitFragment)
                        ((ExamQuestionSplitFragment) f).showLoadError();
                }
            }
        }
    }
}
