package common;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Reads big-endian numbers and raw bytes, as the MP4 boxes store them, from the stream set in
 * {@link #source}. A reader starts without a source; the parser sets one before any box reads.
 * Read failures, including an early end of the stream, come out as UncheckedIOException, so the
 * box parse methods need not declare them.
 */
public final class EndianReader {
    public InputStream source;

    private DataInputStream in() {
        if (source == null) {
            throw new IllegalStateException("No source set");
        }
        return source instanceof DataInputStream ? (DataInputStream) source : new DataInputStream(source);
    }

    public byte readByte() {
        try {
            return in().readByte();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public short readShort() {
        try {
            return in().readShort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int readInt() {
        try {
            return in().readInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long readLong() {
        try {
            return in().readLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Fills the whole buffer, or fails with an EOFException inside the UncheckedIOException.
     */
    public void readFully(byte[] buffer) {
        try {
            in().readFully(buffer);
        } catch (EOFException e) {
            throw new UncheckedIOException(e);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
