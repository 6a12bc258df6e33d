package com.belmevex.mytest.activity.user;

import android.content.Context;

import contextaware.ContextAvailableListener;

/**
 * Triggers dependency injection of LanguageVersionActivity as soon as a context is available; the
 * context itself is not used.
 */
class InjectOnContextListener implements ContextAvailableListener {
    public final LanguageVersionActivity activity;

    public InjectOnContextListener(LanguageVersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        this.activity.injectIfNeeded();
    }
}
