/*
 * Tracks reading progress from the PDF viewer. The zero-based page is stored one-based, and
 * process becomes the integer percent reached: page 4 of 10 gives currentPage 5 and process 50. A
 * total of 0 would throw ArithmeticException.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

class DocumentPageChangeListener implements OnPageChangeListener {

    public final DocumentContentActivity activity;

    public DocumentPageChangeListener(DocumentContentActivity host) {
        this.activity = host;
    }

    @Override
    public void onPageChanged(int page, int totalPages) {
        this.activity.currentPage = page + 1;
        this.activity.process = (this.activity.currentPage * 100) / totalPages;
    }
}
