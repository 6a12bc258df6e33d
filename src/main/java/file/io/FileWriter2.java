/*
 * State shared by the write, flush and close tasks: the target file, the length it is truncated to
 * when first opened, the lazily opened stream and the closed flag. close can be called repeatedly;
 * a failure while closing is only logged, and the stream is dropped either way.
 */
package file.io;

import logging.ErrorLogger;

import android.os.Handler;

import java.io.FileOutputStream;
import java.io.IOException;

public final class FileWriter2 {

    public final int length; // length the file is truncated to on open
    public final String fileName;
    public final FileDirectory directory;
    public final Handler handler;
    public final WriteErrorListener errorListener;
    public final ErrorLogger errorLogger;

    /**
     * Once true it stays true; FileWriteTask opens a stream only while it is false.
     */
    public boolean closed;
    public FileOutputStream stream;

    public FileWriter2(int length, String fileName, FileDirectory directory,
                 Handler handler, WriteErrorListener errorListener,
                 ErrorLogger errorLogger) {
        this.length = length;
        this.fileName = fileName;
        this.directory = directory;
        this.handler = handler;
        this.errorListener = errorListener;
        this.errorLogger = errorLogger;
        this.closed = false;
        this.stream = null;
    }

    public void close() {
        if (closed) return;
        closed = true;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                errorLogger.log(e);
            }
            stream = null;
        }
    }
}
