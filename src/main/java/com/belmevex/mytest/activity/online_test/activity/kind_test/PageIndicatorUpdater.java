/*
 * Reapplies the text size to a pager adapter after a display-settings change, either for the exam
 * activity (kind 0) or for a practice fragment (any other kind). flag and position hold the
 * auto-next and font-size values from before the change. When either differs from the saved
 * preference, the adapter receives the saved size plus 10 as a string, and its second argument
 * tells whether the font size itself changed.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import com.belmevex.mytest.fragment.route.RoutePracticeFragment;

public final class PageIndicatorUpdater implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final int position;

    public PageIndicatorUpdater(Object target, boolean flag, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                String str = TestOnlineExamActivity.TAG;
                TestOnlineExamActivity act = (TestOnlineExamActivity) target;
                boolean flagChanged = flag != act.appHelper.isAutoNextChecked();
                boolean posChanged = position != act.appHelper.getFontSize();
                if (posChanged || flagChanged) {
                    if (act.pagerAdapter != null) {
                        // A saved font size of 4 gives "14"; if only auto-next changed, the second
                        // argument is false.
                        int ready = act.appHelper.getFontSize() + 10;
                        act.pagerAdapter.applyTextSize(String.valueOf(ready), position != act.appHelper.getFontSize());
                    }
                }
                return;
            default:
                RoutePracticeFragment practice = (RoutePracticeFragment) target;
                boolean flagChanged_0 = flag != practice.preferences.isAutoNextChecked();
                boolean posChanged_0 = position != practice.preferences.getFontSize();
                if (posChanged_0 || flagChanged_0) {
                    if (practice.pagerAdapter != null) {
                        // Same arithmetic as the exam branch, but read from the fragment's
                        // preferences.
                        int ready_0 = practice.preferences.getFontSize() + 10;
                        practice.pagerAdapter.applyTextSize(String.valueOf(ready_0), position != practice.preferences.getFontSize());
                    }
                }
                return;
        }
    }
}
