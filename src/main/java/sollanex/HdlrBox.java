/*
 * After the versioned header, reads two short values in order and keeps neither, so the reader
 * moves past both.
 */
package sollanex;

import java.util.HashMap;

import common.EndianReader;
import logging.ErrorLogger;

public final class HdlrBox extends VersionedBox {
    @Override
    public final void parse(EndianReader input, ErrorLogger logger) {
        super.parse(input, logger);
        if (input.readShort() != 0) {
            HashMap registry = BoxRegistry.types;
        }
        input.readShort();
    }
}
