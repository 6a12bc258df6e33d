/*
 * After the versioned header, reads a count; for a positive count it reads two longs for version 1
 * or two ints otherwise, then two shorts.
 */
package sollanex;

import java.util.HashMap;

import common.EndianReader;
import logging.ErrorLogger;

public final class StcoBox extends VersionedBox {
    @Override
    public final void parse(EndianReader input, ErrorLogger logger) {
        super.parse(input, logger);
        if (input.readInt() > 0) {
            // Every version other than 1, not just 0, takes the int branch.
            if (this.version == 1) {
                input.readLong();
                input.readLong();
            } else {
                input.readInt();
                HashMap registry = BoxRegistry.types;
                input.readInt();
            }
            input.readShort();
            input.readShort();
            throw null;
        }
    }
}
