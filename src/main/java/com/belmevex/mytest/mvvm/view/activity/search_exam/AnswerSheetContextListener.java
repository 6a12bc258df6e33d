/*
 * Forwards the activity's context-available event to injectIfNeeded. Injection therefore happens
 * during super.onCreate, before onCreate uses injected fields such as appHelper.
 */
package com.belmevex.mytest.mvvm.view.activity.search_exam;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener gọi inject khi context sẵn sàng.
 */
class AnswerSheetContextListener implements OnContextAvailableListener {

    public final AnswerSheetActivity activity;

    public AnswerSheetContextListener(AnswerSheetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectIfNeeded();
    }
}
