/*
 * Forwards the activity's context-available callback to injectIfNeeded, so injection runs as soon
 * as the activity has a context; the activity's constructor registers it.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class ContextAvailableListener implements OnContextAvailableListener {
    public final JLPTOnlineExamActivity activity;

    public ContextAvailableListener(JLPTOnlineExamActivity jlptOnlineExamActivity) {
        this.activity = jlptOnlineExamActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectIfNeeded();
    }

}
