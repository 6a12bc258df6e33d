/*
 * Runs the activity's one-time dependency injection when a context becomes available by forwarding
 * to injectIfNeeded; repeat calls do nothing.
 */
package com.belmevex.mytest.activity.user;

import contextaware.ContextAvailableListener;

class FAQBackCallback implements ContextAvailableListener {
    public final FAQActivity activity;
    public FAQBackCallback(FAQActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(android.content.Context owner) {
        this.activity.injectIfNeeded();
    }
}
