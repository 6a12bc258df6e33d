/*
 * Registered by the MinaTheoryActivity constructor, it triggers the activity's one-time Hilt
 * injection when the context becomes available, ahead of the field uses in onCreate.
 */
package com.belmevex.mytest.activity.theory.mina;

import android.content.Context;

import contextaware.ContextAvailableListener;

class MinaContextListener implements ContextAvailableListener {
    public final MinaTheoryActivity activity;

    public MinaContextListener(MinaTheoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.injectIfNeeded();
    }
}
