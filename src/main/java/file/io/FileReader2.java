/*
 * Reads a file in chunks starting at a byte offset, handing data to a ReadListener and posting
 * errors through the listener's CallbackDispatcher. The first readChunk call opens the stream
 * under the directory root and skips to offset; later calls reuse it, so reads continue in
 * sequence. A missing file is retried up to three times with growing delays on the handler; every
 * other failure reports an error and closes the reader, after which reads fail as already closed.
 */
package file.io;

import sollanex.CallbackDispatcher;
import sollanex.ErrorNotifyTask;
import sollanex.ReadListener;
import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import android.os.Handler;
import outcome.OpResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileReader2 {

    // Empty buffer passed to the listener when a read returns no data.
    public static final byte[] EMPTY_BYTES = new byte[0];

    public final int offset; // byte offset at which reading begins
    public final String fileName;
    public final FileDirectory directory;
    public final Handler handler;
    public final ReadListener readListener;

    /**
     * Set only by close and never cleared; close also nulls stream, so a non-null stream always
     * means an open reader.
     */
    public boolean closed;
    public InputStream stream;
    /**
     * Counts missing-file retries over the reader's whole life and is never reset, so at most
     * three retries happen in total.
     */
    public int retryCount;

    public FileReader2(int offset, String fileName, FileDirectory directory,
                 Handler handler, ReadListener readListener) {
        this.offset = offset;
        this.fileName = fileName;
        this.directory = directory;
        this.handler = handler;
        this.readListener = readListener;
        this.closed = false;
        this.retryCount = 0;
        this.stream = null;
    }

    /**
     * Data is delivered by calling onRead directly on the calling thread, while errors are posted
     * to the dispatcher.
     */
    public static void readChunk(FileReader2 reader, int length) {
        if (length < 0) {
            IoError error = new IoError(ErrorCode.FILE_READER_READ_NEGATIVE_LENGTH,
                    "Request length: " + String.valueOf(length), null, null);
            CallbackDispatcher dispatcher = (CallbackDispatcher) reader.readListener.dispatcher;
            dispatcher.post(new ErrorNotifyTask(dispatcher, error));
            reader.close();
            return;
        }

        // fetch or create input stream
        OpResult streamResult;

        if (reader.stream != null) {
            // Reused as is without skipping again, so each call continues where the previous read
            // stopped.
            streamResult = new OpResult(true, null, reader.stream);
        } else {
            if (reader.closed) {
                IoError error = new IoError(ErrorCode.FILE_READER_ALREADY_CLOSED, null, null, null);
                streamResult = new OpResult(false, error, null);
            } else {
                // open new input stream
                OpResult openResult;
                try {
                    FileInputStream input = new FileInputStream(
                            new File(reader.directory.root, reader.fileName));
                    openResult = new OpResult(true, null, input);
                } catch (FileNotFoundException e) {
                    IoError error = new IoError(
                            ErrorCode.FIVE_DIRECTORY_OPEN_INPUT_STREAM_FILE_NOT_FOUND, null, e, null);
                    openResult = new OpResult(false, error, null);
                }
                if (openResult.success) {
                    // Stored before skipping, so a skip failure still leaves the stream for close
                    // to release.
                    reader.stream = (InputStream) openResult.value;
                    // try to skip specified number of bytes
                    // before providing stream
                    long skipped = 0L;
                    streamResult = null;
                    // skip may move fewer bytes than asked, so it is repeated for the remainder up
                    // to 16 times; e.g. offset 1000 skipped as 600 then 400 ends after two calls.
                    for (int i = 0; skipped < reader.offset && i < 16; i++) {
                        try {
                            skipped += reader.stream.skip(reader.offset - skipped);
                        } catch (IOException e) {
                            IoError error = new IoError(
                                    ErrorCode.FILE_READER_FILE_INPUT_STREAM_SKIP_ERROR, null, e, null);
                            streamResult = new OpResult(false, error, null);
                            break;
                        }
                    }
                    if (streamResult == null) {
                        // check if all bytes are skipped
                        if (skipped < reader.offset) {
                            IoError error = new IoError(
                                    ErrorCode.FILE_READER_FILE_INPUT_STREAM_SKIP_EXCEED_THRESHOLD, null, null, null);
                            streamResult = new OpResult(false, error, null);
                        } else {
                            streamResult = new OpResult(true, null, reader.stream);
                        }
                    }
                } else {
                    streamResult = new OpResult(false, openResult.error, null);
                }
            }
        }

        if (streamResult.success) {
            InputStream inputStream = (InputStream) streamResult.value;
            // read chunk
            byte[] buffer = new byte[length];

            try {
                int n = inputStream.read(buffer);
                // read gives -1 at end of file and 0 for a zero length; both become the shared
                // empty array with count 0.
                if (n > 0) {
                    reader.readListener.onRead(reader, buffer, n);
                } else {
                    // didn't read new data, file stream may reach its end
                    reader.readListener.onRead(reader, EMPTY_BYTES, 0);
                }
            } catch (IOException e) {
                IoError error2 = new IoError(ErrorCode.FILE_READER_FILE_INPUT_STREAM_READ_ERROR, null, null, null);
                CallbackDispatcher dispatcher = (CallbackDispatcher) reader.readListener.dispatcher;
                dispatcher.post(new ErrorNotifyTask(dispatcher, error2));
                reader.close();
            }
        } else {
            IoError error2 = streamResult.error;
            // Only a missing file at open is retried; skip, already-closed and other errors go
            // straight to reporting.
            if (error2.code == ErrorCode.FIVE_DIRECTORY_OPEN_INPUT_STREAM_FILE_NOT_FOUND) {
                // retry with exponential backoff
                if (reader.retryCount < 3) {
                    reader.retryCount += 1;
                    FileRetryTask task = new FileRetryTask(reader, length);
                    // The delay is 50 shifted left by retries minus one: 50 ms, then 100, then
                    // 200; a fourth missing-file result is reported instead.
                    reader.handler.postDelayed(task, 50 << (reader.retryCount - 1));
                    return;
                }
            }
            // report error otherwise
            CallbackDispatcher dispatcher = (CallbackDispatcher) reader.readListener.dispatcher;
            dispatcher.post(new ErrorNotifyTask(dispatcher, error2));
            reader.close();
        }
    }

    // close method, use `closed` to avoid multiple calls
    public void close() {
        if (closed) return;
        closed = true;
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                IoError error = new IoError(
                        ErrorCode.FILE_READER_CLOSE_INPUT_STREAM_ERROR,
                        "fail to close file input stream", e, null);
                CallbackDispatcher dispatcher = (CallbackDispatcher) readListener.dispatcher;
                dispatcher.post(new ErrorNotifyTask(dispatcher, error));
            }
            // Cleared even when close threw, so a closed reader still holds no stream.
            stream = null;
        }
    }
}
