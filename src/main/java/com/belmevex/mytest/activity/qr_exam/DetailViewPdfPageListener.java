package com.belmevex.mytest.activity.qr_exam;

import pdfview.PageChangeCallback;

class DetailViewPdfPageListener implements PageChangeCallback {
    public final DetailViewPdfActivity activity;

    public DetailViewPdfPageListener(DetailViewPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageIndexChanged(int index, int pageCount) {
        DetailViewPdfActivity pdfActivity = this.activity;
        pdfActivity.currentPage = index;
        pdfActivity.binding.textPage.setText((pdfActivity.currentPage + 1) + "/" + pageCount);
    }
}
