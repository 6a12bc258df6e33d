/*
 * Bridges the context-available callback to injection. It keeps the activity given at construction
 * and calls its injectIfNeeded on every notification, which injects at most once.
 */
package com.belmevex.mytest.mvvm.view.activity.theory_learn_progress;

import android.content.Context;

import contextaware.ContextAvailableListener;

class LearningProgressContextListener implements ContextAvailableListener {
    public final LearningProgressActivity activity;

    public LearningProgressContextListener(LearningProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context source) {
        activity.injectIfNeeded();
    }
}
