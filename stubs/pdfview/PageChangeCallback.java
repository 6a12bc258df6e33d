// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, served by no registry here):
// a small working PDF view over android.graphics.pdf.PdfRenderer, with only the members the app calls. PageChangeCallback is its OnPageChangeListener
// under the name the app imports.
package pdfview;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public interface PageChangeCallback extends OnPageChangeListener {
    void onPageIndexChanged(int index, int pageCount);

    @Override
    default void onPageChanged(int page, int pageCount) {
        onPageIndexChanged(page, pageCount);
    }
}
