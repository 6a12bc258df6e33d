/*
 * Performs one write for a FileWriter2, opening the file on first use and then writing length
 * bytes of data from offset. Opening uses append mode and first truncates the file to the writer's
 * length, so writing resumes there. Any failure to open, truncate or write goes to the writer's
 * errorListener and closes the writer, so later write tasks report the already-closed error.
 */
package file.io;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import outcome.OpResult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileWriteTask implements Runnable {

    public final FileWriter2 writer;
    public final byte[] data;
    public final int offset;
    public final int length;

    public FileWriteTask(FileWriter2 writer, byte[] data, int offset, int length) {
        this.writer = writer;
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public void run() {
        // fetch or create output stream
        OpResult streamResult;

        // An open stream is reused, so successive tasks append one after another.
        if (writer.stream != null) {
            streamResult = new OpResult(true, null, writer.stream);
        } else {
            if (writer.closed) {
                IoError error = new IoError(ErrorCode.FILE_WRITER_ALREADY_CLOSED, null, null, null);
                streamResult = new OpResult(false, error, null);
            } else {
                // open new output stream in append mode and truncate to specified length
                OpResult openResult;
                try {
                    FileOutputStream output = new FileOutputStream(
                            new File(writer.directory.root, writer.fileName), true);
                    openResult = new OpResult(true, null, output);
                } catch (FileNotFoundException e) {
                    IoError error = new IoError(
                            ErrorCode.FIVE_DIRECTORY_OPEN_OUTPUT_STREAM_FILE_NOT_FOUND, null, e, null);
                    openResult = new OpResult(false, error, null);
                }
                if (openResult.success) {
                    // Stored before truncating, so a truncate failure still leaves the stream for
                    // close to release.
                    writer.stream = (FileOutputStream) openResult.value;
                    FileChannel channel = writer.stream.getChannel();
                    try {
                        // Truncation only shrinks: length 40 cuts a 100-byte file to 40 and
                        // writing starts at byte 40, while a 10-byte file stays 10 bytes.
                        channel.truncate(writer.length);
                        streamResult = new OpResult(true, null, writer.stream);
                    } catch (IOException e) {
                        IoError error = new IoError(
                                ErrorCode.FILE_WRITER_FILE_OUTPUT_STREAM_TRUNCATE_ERROR, null, e, null);
                        streamResult = new OpResult(false, error, null);
                    }
                } else {
                    streamResult = new OpResult(false, openResult.error, null);
                }
            }
        }

        if (streamResult.success) {
            FileOutputStream outputStream = (FileOutputStream) streamResult.value;

            try {
                outputStream.write(data, offset, length);
            } catch (IOException e) {
                IoError error = new IoError(
                        ErrorCode.FILE_WRITER_FILE_OUTPUT_STREAM_WRITE_ERROR, null, e, null);
                // The listener is called directly on this thread, not through the handler, before
                // the writer closes.
                writer.errorListener.onError(error);
                writer.close();
            }
        } else {
            // report error and close the writer
            writer.errorListener.onError(streamResult.error);
            writer.close();
        }
    }
}
