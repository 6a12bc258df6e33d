/*
 * Runs when the PDF viewer finishes loading: it sets the label to page 1 of the total and stores
 * the total in pageIndex, which the click listener uses as the bound for forward paging.
 */
package com.belmevex.mytest.activity.qr_exam;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

class DetailViewPdfCountListener implements OnLoadCompleteListener {
    public final DetailViewPdfActivity activity;

    public DetailViewPdfCountListener(DetailViewPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadComplete(int pageCount) {
        DetailViewPdfActivity pdfActivity = this.activity;
        pdfActivity.binding.textPage.setText("1/" + pageCount);
        pdfActivity.pageIndex = pageCount;
    }
}
