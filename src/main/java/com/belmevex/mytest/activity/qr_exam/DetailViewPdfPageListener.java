/*
 * Keeps the activity's currentPage in step with the viewer on every page change and updates the
 * label, turning the zero-based index into a one-based display: index 2 of 5 pages shows "3/5".
 */
package com.belmevex.mytest.activity.qr_exam;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

class DetailViewPdfPageListener implements OnPageChangeListener {
    public final DetailViewPdfActivity activity;

    public DetailViewPdfPageListener(DetailViewPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageChanged(int index, int pageCount) {
        DetailViewPdfActivity pdfActivity = this.activity;
        pdfActivity.currentPage = index;
        pdfActivity.binding.textPage.setText((pdfActivity.currentPage + 1) + "/" + pageCount);
    }
}
