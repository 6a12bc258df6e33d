/*
 * When the page bridge reports loading done, posts a DocumentRunnable of kind 0, which hides the
 * loading view. runOnUiThread is used because views may only be changed on the UI thread.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import app.callback2.PageBridge;

class DocumentLoadCallback implements PageBridge.LoadCallback {

    public final DocumentContentActivity activity;

    public DocumentLoadCallback(DocumentContentActivity host) {
        this.activity = host;
    }

    @Override
    public void onLoaded() {
        Runnable target = new DocumentRunnable(this, 0);
        this.activity.runOnUiThread(target);
    }
}
