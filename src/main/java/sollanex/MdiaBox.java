/*
 * Reads the versioned header, then one more int, which it discards.
 */
package sollanex;

import common.EndianReader;
import logging.ErrorLogger;

public final class MdiaBox extends VersionedBox {
    @Override
    public final void parse(EndianReader input, ErrorLogger logger) {
        super.parse(input, logger);
        input.readInt();
    }
}
