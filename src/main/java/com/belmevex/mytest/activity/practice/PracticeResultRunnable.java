/*
 * Runnable with two behaviours picked by mode. Mode 0 reports the "Interest_Bnpractice_click" tag
 * both to the repository's user tracking and to analytics. Any other mode turns off the activity's
 * loading state.
 */
package com.belmevex.mytest.activity.practice;

import java.util.ArrayList;
import java.util.HashMap;

public final class PracticeResultRunnable implements Runnable {
    public final int mode;
    public final PracticeResultActivity activity;

    public PracticeResultRunnable(PracticeResultActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PracticeResultActivity activity = this.activity;
        switch (this.mode) {
        case 0: {
            // The tracking body has the shape {content: [{tag: "Interest_Bnpractice_click"}]}. It
            // is sent with the user field at index 0 and a null third argument.
            HashMap<String, Object> body = new HashMap<>();
            ArrayList<HashMap<String, String>> content = new ArrayList<>();
            HashMap<String, String> tag = new HashMap<>();
            tag.put("tag", "Interest_Bnpractice_click");
            content.add(tag);
            body.put("content", content);
            activity.repository.userTracking(activity.appHelper.getUserField(0), body, null);
            activity.logAnalyticsEvent("Interest_Bnpractice_click", "true");
            break;
        }
        default:
            // Checking isLoading first skips the setLoading call when nothing is loading.
            if (activity.isLoading) {
                activity.setLoading(false);
            }
        }

    }
}
