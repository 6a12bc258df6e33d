// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, served by no registry here):
// a small working PDF view over android.graphics.pdf.PdfRenderer, with only the members the app calls.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
