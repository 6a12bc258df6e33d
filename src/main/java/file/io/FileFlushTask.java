/*
 * Flushes an open FileWriter2's stream and syncs its file descriptor to storage, logging any
 * IOException; a closed or not yet opened writer is left untouched.
 */
package file.io;

import java.io.FileDescriptor;
import java.io.IOException;

public final class FileFlushTask implements Runnable {

    public final FileWriter2 writer;

    public FileFlushTask(FileWriter2 writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        if (!writer.closed && writer.stream != null) {
            try {
                writer.stream.flush();
                FileDescriptor fd = writer.stream.getFD();
                fd.sync();
            } catch (IOException e) {
                writer.errorLogger.log(e);
            }
        }
    }
}
