/*
 * Records progress reported by the page bridge and triggers the premium prompt for premium
 * documents. Unlike DocumentPageChangeListener, it stores the page as given, so page 3 of 12 gives
 * process 25.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import com.belmevex.mytest.mvvm.model.Document;

import app.callback2.PageBridge;

class DocumentProgressListener implements PageBridge.PageChangeCallback {

    public final DocumentContentActivity activity;

    public DocumentProgressListener(DocumentContentActivity host) {
        this.activity = host;
    }

    @Override
    public void onPageChanged(int page, int totalPages) {
        this.activity.currentPage = page;
        this.activity.process = (page * 100) / totalPages;
        Document document = this.activity.document;
        // Premium documents show the upgrade prompt once the fifth page is reached
        if (document != null && document.getPremium() == 1) {
            if (!this.activity.appHelper.hasPremium()) {
                DocumentContentActivity host = this.activity;
                // isProcessSaved keeps the prompt from being posted again on later pages.
                // DocumentRunnable kind 1 sets it when showing the dialog, and both DocumentAction
                // kinds clear it.
                if (host.currentPage >= 5 && !host.isProcessSaved) {
                    Runnable target = new DocumentRunnable(this, 1);
                    this.activity.runOnUiThread(target);
                }
            }
        }
    }
}
