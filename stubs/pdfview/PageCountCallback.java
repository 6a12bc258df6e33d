// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, served by no registry here):
// a small working PDF view over android.graphics.pdf.PdfRenderer, with only the members the app calls. PageCountCallback is its OnLoadCompleteListener
// under the name the app imports: the page count once the document is open.
package pdfview;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public interface PageCountCallback extends OnLoadCompleteListener {
    void onPageCountReady(int pageCount);

    @Override
    default void loadComplete(int nbPages) {
        onPageCountReady(nbPages);
    }
}
