/*
 * After the versioned header, reads one int; when it is zero or negative, parsing stops with
 * nothing more consumed.
 */
package sollanex;

import common.EndianReader;
import logging.ErrorLogger;

public final class MinfBox extends VersionedBox {
    @Override
    public final void parse(EndianReader input, ErrorLogger logger) {
        super.parse(input, logger);
        if (input.readInt() > 0) {
            input.readInt();
            input.readInt();
            throw null;
        }
    }
}
