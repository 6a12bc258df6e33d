// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, served by no registry here):
// a small working PDF view over android.graphics.pdf.PdfRenderer, with only the members the app calls. DocumentSource: where the PDF's bytes come from.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public interface DocumentSource {
    ParcelFileDescriptor open(Context context) throws IOException;
}
