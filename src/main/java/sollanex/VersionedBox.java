package sollanex;

import common.EndianReader;
import logging.ErrorLogger;

/**
 * A box whose payload starts with a 1-byte version and 24 bits of flags ("full box"); the
 * subclasses read fields whose widths depend on the version.
 */
public class VersionedBox extends SizedBox {
    public byte version;
    public int flags;

    @Override
    public void parse(EndianReader input, ErrorLogger logger) {
        super.parse(input, logger);
        version = input.readByte();
        int high = input.readByte() & 0xFF;
        int low = input.readShort() & 0xFFFF;
        flags = (high << 16) | low;
    }
}
