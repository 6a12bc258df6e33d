/*
 * Extracts a zip archive into a target directory on a background thread in one streaming pass and
 * reports success through an optional EnabledListener. doInBackground resolves the two paths and
 * calls extractZip. For each entry, extractZip checks the name with entryFile, creates directories
 * with ensureDirectory, writes file contents and reports percent progress to the optional
 * IndexListener. An IOException makes the result false, and onPostExecute forwards the result to
 * the callback.
 */
package app.unzip;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.callback2.EnabledListener;
import app.callback2.IndexListener;

public class ZipExtractTask extends AsyncTask {
    public final EnabledListener callback;
    public final IndexListener progressListener;

    public ZipExtractTask(EnabledListener callback, IndexListener progressListener) {
        this.callback = callback;
        this.progressListener = progressListener;
    }

    /**
     * Creates the parent directory for each file entry, so archives without directory entries
     * still extract. Progress is the share of the archive file consumed, read from the channel:
     * 4096 of 8192 bytes gives 50. The streams and the channel are closed in reverse order when
     * the loop ends or throws.
     */
    public static void extractZip(File zipFile, File targetDirectory, IndexListener listener) throws IOException {
        final long totalBytes = zipFile.length();

        try (FileInputStream fis = new FileInputStream(zipFile);
             FileChannel channel = fis.getChannel();
             ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {

            ZipEntry entry;
            byte[] buffer = new byte[8 * 1024];

            while ((entry = zis.getNextEntry()) != null) {
                File extractedFile = entryFile(targetDirectory, entry.getName());

                if (entry.isDirectory()) {
                    ensureDirectory(extractedFile);
                } else {
                    ensureDirectory(extractedFile.getParentFile());

                    try (FileOutputStream fos = new FileOutputStream(extractedFile)) {
                        int bytesRead;
                        while ((bytesRead = zis.read(buffer)) != -1) {
                            fos.write(buffer, 0, bytesRead);

                            if (listener != null) {
                                long position = channel.position();
                                int progress = (int) (position * 100 / totalBytes);
                                listener.onIndex(progress);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rejects names whose canonical path leaves targetDirectory, for example ../a; a name
     * resolving to the directory itself is allowed.
     */
    private static File entryFile(File targetDirectory, String name) throws IOException {
        String basePath = new File(targetDirectory, ".").getCanonicalPath();
        File target = new File(targetDirectory, name);
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
        return target;
    }

    /**
     * Accepts null and existing directories; when mkdirs fails, for example because a plain file
     * already holds that path, it throws FileNotFoundException, which is an IOException.
     */
    private static void ensureDirectory(File directory) throws IOException {
        if (directory != null && !directory.isDirectory() && !directory.mkdirs()) {
            throw new FileNotFoundException("Failed to ensure directory: " + directory.getAbsolutePath());
        }
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        // Here the target directory comes first and the archive second, the reverse of UnzipTask.
        String z = (String) objects[1];
        File zip = new File(z);

        String l = (String) objects[0];
        File location = new File(l);

        try {
            extractZip(zip, location, progressListener);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    public final void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (callback != null) {
            callback.onEnabled((Boolean) o);
        }
    }
}
