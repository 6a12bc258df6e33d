// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, served by no registry here):
// a small working PDF view over android.graphics.pdf.PdfRenderer, with only the members the app calls. PdfSourceConfig is its FileSource under the
// name the app imports (file = the PDF file).
package pdfsource;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.github.barteksc.pdfviewer.source.DocumentSource;

import java.io.File;
import java.io.IOException;

public class PdfSourceConfig implements DocumentSource {
    public File file;

    @Override
    public ParcelFileDescriptor open(Context context) throws IOException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
