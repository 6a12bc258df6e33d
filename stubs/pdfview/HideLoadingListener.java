// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, served by no registry here):
// a small working PDF view over android.graphics.pdf.PdfRenderer, with only the members the app calls. HideLoadingListener is its OnLoadCompleteListener
// under the name the app imports: the document is open, so the loading view can go.
package pdfview;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

public interface HideLoadingListener extends OnLoadCompleteListener {
    void onHideLoading(int totalPages);

    @Override
    default void loadComplete(int nbPages) {
        onHideLoading(nbPages);
    }
}
