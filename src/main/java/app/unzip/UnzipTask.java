/*
 * Extracts a zip archive on a background thread in two passes and reports success to an optional
 * EnabledListener. doInBackground first walks the archive with ZipFile, creating a directory for
 * each directory entry and an empty file, along with its missing parents, for each file entry. It
 * then hands the same paths and the progress listener to ZipDecompressor, whose streaming pass
 * fills those files. An exception in either pass makes the result false, and onPostExecute
 * forwards the result.
 */
package app.unzip;

import android.os.AsyncTask;

import com.belmevex.mytest.utils.TextNumberHelpers;

import app.callback2.EnabledListener;
import app.callback2.IndexListener;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class UnzipTask extends AsyncTask {

    public IndexListener progressListener;
    public EnabledListener listener;

    /**
     * Creates path and any missing parents; a path that already exists, even as a plain file, is
     * left as is, and a failed mkdirs throws RuntimeException.
     */
    public static void ensureDirectory(File path) {
        if (!path.exists()) {
            if (!path.mkdirs()) {
                throw new RuntimeException(TextNumberHelpers.withPrefix(path, "Can not create dir "));
            }
        }
    }

    /**
     * Resolves name under path and rejects it unless its canonical form is the base directory or
     * lies inside it. The trailing separator on prefix stops a sibling such as /data/outx passing
     * for /data/out, and an entry ../a under /data/out resolves to /data/a and throws IOException.
     */
    private static File entryFile(String path, String name) throws IOException {
        String basePath = new File(path, ".").getCanonicalPath();
        File target = new File(path, name);
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return target;
    }

    public static void extractEntry(ZipFile zipFile, ZipEntry zipEntry, String path)
            throws IOException {
        BufferedInputStream bis;
        if (zipEntry.isDirectory()) {
            ensureDirectory(entryFile(path, zipEntry.getName()));
        } else {
            File target = entryFile(path, zipEntry.getName());
            if (!target.getParentFile().exists()) {
                ensureDirectory(target.getParentFile());
            }
            // Only creates the file; its content is written afterwards by ZipDecompressor.
            bis = new BufferedInputStream(zipFile.getInputStream(zipEntry));
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(target));
                bos.flush();
                bos.close();
            } finally {
                bis.close();
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // Arguments are the archive path first and the target directory second; ZipExtractTask
        // takes them in the opposite order.
        String zip = ((String[]) objects)[0];
        String location = ((String[]) objects)[1];

        File sourceZipFile = new File(zip);
        try {
            ZipFile zipFile = new ZipFile(sourceZipFile);
            try {
                for (Enumeration<?> enumeration = zipFile.entries(); enumeration.hasMoreElements(); ) {
                    ZipEntry zipEntry = (ZipEntry) enumeration.nextElement();
                    extractEntry(zipFile, zipEntry, location);

                }
            } finally {
                zipFile.close();
            }

            // Second pass: it runs after the ZipFile is closed and relies on the parent
            // directories the first pass created.
            ZipDecompressor d = new ZipDecompressor();
            d.zipFile = zip;
            d.location = location;
            d.listener = progressListener;
            d._dirChecker("");
            d.unzip();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    public final void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (listener != null) {
            listener.onEnabled((Boolean) o);
        }
    }
}
