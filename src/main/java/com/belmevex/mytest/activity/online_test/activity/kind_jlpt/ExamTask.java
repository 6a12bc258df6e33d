/*
 * One Runnable whose mode picks both the action and the type of its target. Mode 0 registers the
 * page listener and, on the first start, schedules mode 1 after 200 ms. Mode 1 moves to the UI
 * thread to run mode 2, which reopens the saved tab in history mode. Any other mode expects an
 * ExamPageChangeListener and keeps all pages loaded.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import android.os.Handler;
import android.os.Looper;

public final class ExamTask implements Runnable {

    public final int mode;
    public final Object target;

    public ExamTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (mode) {
            case 1:
                JLPTOnlineExamActivity activity = (JLPTOnlineExamActivity) obj;
                activity.runOnUiThread(new ExamTask(activity, 2));
                return;
            case 2:
                JLPTOnlineExamActivity userActivity = (JLPTOnlineExamActivity) obj;
                if (userActivity.isHistory) {
                    int pageIndex = userActivity.selectedTab;
                    // Tab 0 skips the call, since the pager opens on the first page.
                    if (pageIndex != 0) {
                        userActivity.binding.viewPager.setCurrentItem(pageIndex);
                    }
                }
                return;

            case 0:
                JLPTOnlineExamActivity userActivity2 = (JLPTOnlineExamActivity) obj;
                userActivity2.binding.viewPager.addOnPageChangeListener(new ExamPageChangeListener(userActivity2));
                // examStarted keeps the delayed restore from being scheduled twice.
                if (!userActivity2.examStarted) {
                    userActivity2.examStarted = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new ExamTask(userActivity2, 1), 200L);
                }
                return;

            default:
                ExamPageChangeListener host = (ExamPageChangeListener) obj;
                // With 4 fragments the limit becomes 3, so every other tab stays loaded around the
                // selected one.
                host.activity.binding.viewPager.setOffscreenPageLimit(host.activity.pagerAdapter.fragments.size() - 1);
        }
    }
}
