package sollanex;

import common.EndianReader;
import logging.ErrorLogger;

/**
 * A box whose header (32-bit size, then the 4-byte type) the parse state has already read; the
 * size counts the whole box, header included. Subclasses read their own payload in parse.
 */
public class SizedBox {
    /** Size from the box header; 1 means a 64-bit size follows the type. */
    public long size;

    /**
     * The base box has no payload fields of its own.
     */
    public void parse(EndianReader input, ErrorLogger logger) {
    }

    /**
     * Returns the number of payload bytes after the 8-byte header. A size of 1 reads the 64-bit
     * size that follows the type, and that header is 16 bytes long.
     */
    public long readSize(EndianReader input) {
        if (size == 1L) {
            size = input.readLong();
            return size - 16L;
        }
        return size - 8L;
    }
}
