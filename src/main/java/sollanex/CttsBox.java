/*
 * Reads the versioned header, then an entry count and two ints per entry, keeping none; a zero or
 * negative count reads no entries.
 */
package sollanex;

import common.EndianReader;
import logging.ErrorLogger;

public final class CttsBox extends VersionedBox {
    @Override
    public final void parse(EndianReader input, ErrorLogger logger) {
        super.parse(input, logger);
        int entryCount = input.readInt();
        for (int i = 0; i < entryCount; i++) {
            input.readInt();
            input.readInt();
        }
    }
}
