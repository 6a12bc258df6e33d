/*
 * Back-press listener for the document content screen that only calls the screen's injectIfNeeded.
 * The passed context is ignored.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import listener.BackPressListener;

class DocumentContentBackCallback implements BackPressListener {

    public final DocumentContentActivity activity;

    public DocumentContentBackCallback(DocumentContentActivity host) {
        this.activity = host;
    }

    @Override
    public void onBackPressed(android.content.Context componentActivity) {
        this.activity.injectIfNeeded();
    }
}
