/*
 * Mutable cursor for parsing box headers: it holds the reader and logger, scratch arrays for a
 * 4-byte type and a 16-byte extended type, and the current stage, size, box and position.
 */
package sollanex;

import common.EndianReader;
import logging.ErrorLogger;

public final class ParseState {
    public final EndianReader reader;
    public final ErrorLogger logger;
    public final byte[] typeBytes;
    public final byte[] extendedTypeBytes;
    public BoxState boxState;
    public long boxSize;
    public GenericBox currentBox;
    public long position;

    /**
     * A new state starts before any box, with no current box and size and position both zero.
     */
    public ParseState(EndianReader reader, ErrorLogger errorLogger) {
        this.reader = reader;
        this.logger = errorLogger;
        this.typeBytes = new byte[4];
        this.extendedTypeBytes = new byte[16];
        this.boxState = BoxState.BeforeBox;
        this.currentBox = null;
        this.boxSize = 0L;
        this.position = 0L;
    }
}
