/*
 * Copies an input stream to an output stream in 8 KB chunks until end of stream, and closes
 * neither stream.
 */
package app.bridge2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtils {
    public static void copy(InputStream source, OutputStream dest) throws IOException {
        byte[] buffer = new byte[8 * 1024];

        int read;
        while ((read = source.read(buffer)) != -1) {
            // Writes only the bytes just read, because a read can return fewer bytes than the
            // buffer holds.
            dest.write(buffer, 0, read);
        }
    }
}
