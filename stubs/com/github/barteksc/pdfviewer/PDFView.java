// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, served by no registry here):
// a small working PDF view over android.graphics.pdf.PdfRenderer, with only the members the app calls. PDFView shows one page at a time, fitted to its
// width; goToPage turns pages. Its Configurator holds the fields the app sets: the load complete
// and page change listeners and defaultPage, the page to open at; load() opens the document.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.source.DocumentSource;

public class PDFView extends RelativeLayout {
    private final ImageView pageView;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private OnPageChangeListener onPageChangeListener;
    private int currentPage = 0;
    private int pageCount = 0;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        pageView.setAdjustViewBounds(true);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        pageView.setBackgroundColor(Color.WHITE);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void jumpTo(int page) {
        goToPage(page, false);
    }

    /** Shows page (kept within the document); the animation flag has no effect here. */
    public void goToPage(int page, boolean withAnimation) {
        if (renderer == null || pageCount == 0) return;
        page = Math.max(0, Math.min(pageCount - 1, page));
        try (PdfRenderer.Page shown = renderer.openPage(page)) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, (int) ((long) width * shown.getHeight() / Math.max(1, shown.getWidth())));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            shown.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pageView.setImageBitmap(bitmap);
        } catch (RuntimeException e) {
            Log.e("PDFView", "Cannot render page " + page, e);
        }
        currentPage = page;
        if (onPageChangeListener != null) onPageChangeListener.onPageChanged(page, pageCount);
    }

    public void recycle() {
        if (renderer != null) renderer.close();
        renderer = null;
        try {
            if (descriptor != null) descriptor.close();
        } catch (java.io.IOException ignored) {
        }
        descriptor = null;
        pageCount = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** Configurator: what to open and who hears about it. */
    public class Configurator {
        private final DocumentSource source;
        public OnLoadCompleteListener onLoadCompleteListener;
        public OnPageChangeListener onPageChangeListener;
        public OnErrorListener onErrorListener;
        public int defaultPage = 0;

        public Configurator(DocumentSource source) {
            this.source = source;
        }

        /**
         * Opens the document and shows page defaultPage. A renderer the host lacks (Robolectric has
         * no native PDF renderer) is reported like a document that cannot be opened.
         */
        public void load() {
            recycle();
            PDFView.this.onPageChangeListener = onPageChangeListener;
            try {
                descriptor = source.open(getContext());
                renderer = new PdfRenderer(descriptor);
                pageCount = renderer.getPageCount();
            } catch (java.io.IOException | RuntimeException | LinkageError ex) {
                Log.e("PDFView", "Cannot open the document", ex);
                recycle();
                if (onErrorListener != null) onErrorListener.onError(ex);
                return;
            }
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(pageCount);
            goToPage(defaultPage, false);
        }
    }
}
