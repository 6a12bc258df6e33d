/*
 * Streams a zip archive into the location directory with ZipInputStream and reports percent
 * progress to an optional IndexListener. Callers set zipFile, location and listener before calling
 * unzip, and UnzipTask calls _dirChecker with an empty name first. Each entry name is checked to
 * stay under location before anything is written. File entries are opened for writing without
 * creating parent directories, so those must already exist.
 */
package app.unzip;

import app.storage.CommonUtils;

import android.util.Log;

import app.callback2.IndexListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipDecompressor {
    public String zipFile;
    public String location;

    public IndexListener listener;

    /**
     * Creates the directory whose path CommonUtils.appendTwoStrings builds from location and dir,
     * unless it is already a directory; the result of mkdirs is ignored.
     */
    public final void _dirChecker(String dir) {
        File f = new File(CommonUtils.appendTwoStrings(new StringBuilder(), location, dir));
        if (!f.isDirectory()) {
            f.mkdirs();
        }
    }

    /**
     * Applies the same canonical containment check as UnzipTask.entryFile, but joins location and
     * name with a literal slash.
     */
    private void checkEntry(String name) throws IOException {
        String basePath = new File(location + "/.").getCanonicalPath();
        String targetPath = new File(location + "/" + name).getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + name);
        }
    }

    public final void unzip() {
        try {
            File zip = new File(zipFile);
            final long totalBytes = zip.length();
            FileInputStream fis = new FileInputStream(zip);
            FileChannel channel = fis.getChannel();
            ZipInputStream zin = new ZipInputStream(fis);
            try {
                ZipEntry ze = null;
                while ((ze = zin.getNextEntry()) != null) {
                    checkEntry(ze.getName());
                    if (ze.isDirectory()) {
                        _dirChecker(ze.getName());
                    } else {
                        FileOutputStream fout = new FileOutputStream(location + "/" + ze.getName());
                        try {
                            byte[] buffer = new byte[8192];
                            int read = 0;
                            int position = 0;
                            while ((read = zin.read(buffer)) != -1) {
                                fout.write(buffer, 0, read);
                                if (listener != null) {
                                    // Progress is the share of the whole archive file read so far
                                    // through the underlying channel, not bytes of this entry:
                                    // 500000 of 2000000 bytes gives 25. The multiplication is done
                                    // in long before the int cast.
                                    position = (int) (channel.position() * 100 / totalBytes);
                                    listener.onIndex(position);
                                }
                            }


                        } finally {
                            fout.close();
                        }
                        zin.closeEntry();
                    }

                }
            } finally {
                zin.close();
            }
        } catch (Exception e) {
            // Failures are logged and thrown on, so UnzipTask returns false after a failed unzip.
            Log.e("Decompress", "unzip", e);
            throw new RuntimeException(e);
        }

    }

}
