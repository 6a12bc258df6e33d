/*
 * Runnable steps for starting and adjusting the exam screen, chosen by taskType. Type 0 attaches
 * the page-change listener and, only while isDelayScheduled is still false, schedules type 1 after
 * 200 ms. Type 1 posts type 3 to the UI thread; in review mode, type 3 moves the pager to the
 * saved page. Type 2 shows the word search view and its overlay.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class JLPTTestStartTask implements Runnable {

    public final int taskType;

    public final JLPTTestActivity activity;

    public JLPTTestStartTask(JLPTTestActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        JLPTTestActivity activity = this.activity;
        switch (this.taskType) {
            case 0:
                activity.binding.viewPager.addOnPageChangeListener(new JLPTTestPageChangeListener(activity));
                if (activity.isDelayScheduled) {
                    return;
                }
                activity.isDelayScheduled = true;
                new Handler(Looper.getMainLooper()).postDelayed(new JLPTTestStartTask(activity, 1), 200L);
                return;
            case 1:
                activity.runOnUiThread(new JLPTTestStartTask(activity, 3));
                return;
            case 2:
                activity.binding.wordSearchView.setVisibility(View.VISIBLE);
                activity.binding.overlayView.setVisibility(View.VISIBLE);
                return;
            default:
                if (activity.isHistory && activity.currentPage != 0) {
                    activity.binding.viewPager.setCurrentItem(activity.currentPage);
                    return;
                }
                return;
        }
    }
}
