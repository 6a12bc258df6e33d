package com.belmevex.mytest.activity.qr_exam;

import pdfview.PageCountCallback;

class DetailViewPdfCountListener implements PageCountCallback {
    public final DetailViewPdfActivity activity;

    public DetailViewPdfCountListener(DetailViewPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageCountReady(int pageCount) {
        DetailViewPdfActivity pdfActivity = this.activity;
        pdfActivity.binding.textPage.setText("1/" + pageCount);
        pdfActivity.pageIndex = pageCount;
    }
}
