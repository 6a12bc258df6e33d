// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, served by no registry here):
// a small working PDF view over android.graphics.pdf.PdfRenderer, with only the members the app calls. FileSource: a PDF file; the decompiled code sets its
// file field.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public class FileSource implements DocumentSource {
    public File file;

    public FileSource() {
    }

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public ParcelFileDescriptor open(Context context) throws IOException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
