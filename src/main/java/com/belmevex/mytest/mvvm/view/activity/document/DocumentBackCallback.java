/*
 * Back-press listener for the document screen whose only work is calling the screen's
 * injectIfNeeded. The context argument is not used.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import listener.BackPressListener;

class DocumentBackCallback implements BackPressListener {

    public final DocumentActivity activity;

    public DocumentBackCallback(DocumentActivity host) {
        this.activity = host;
    }

    @Override
    public void onBackPressed(android.content.Context componentActivity) {
        this.activity.injectIfNeeded();
    }
}
