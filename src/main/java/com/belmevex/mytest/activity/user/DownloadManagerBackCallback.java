/*
 * Runs the activity's one-time dependency injection when a context becomes available by forwarding
 * to injectIfNeeded, so repeat calls do nothing.
 */
package com.belmevex.mytest.activity.user;

import contextaware.ContextAvailableListener;

class DownloadManagerBackCallback implements ContextAvailableListener {
    public final DownloadManagerActivity activity;
    public DownloadManagerBackCallback(DownloadManagerActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(android.content.Context owner) {
        this.activity.injectIfNeeded();
    }
}
