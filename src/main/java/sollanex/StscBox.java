/*
 * After the versioned header, reads a group count and for each group one int and an unsigned
 * 16-bit entry count. Each entry reads an int for version 1 or a short otherwise, then two bytes
 * and an int. Each group's list gets one new StscEntry per entry.
 */
package sollanex;

import java.util.HashMap;

import common.EndianReader;
import logging.ErrorLogger;

public final class StscBox extends VersionedBox {
    @Override
    public final void parse(EndianReader input, ErrorLogger logger) {
        super.parse(input, logger);
        int count = input.readInt();
        for (int i = 0; i < count; i++) {
            TrackEntries group = new TrackEntries();
            input.readInt();
            int entryCount = input.readShort();
            // The count is stored as an unsigned 16-bit value.
            if (entryCount < 0) {
                // For example, a raw -2 becomes 65534 entries.
                entryCount += 65536;
            }
            if (entryCount > 0) {
                for (int j = 0; j < entryCount; j++) {
                    StscEntry entry = new StscEntry();
                    // Every version other than 1 reads the narrower short field.
                    if (version == 1) {
                        input.readInt();
                    } else {
                        input.readShort();
                        HashMap registry = BoxRegistry.types;
                    }
                    input.readByte();
                    input.readByte();
                    input.readInt();
                    group.entries.add(entry);
                }
            }
        }
    }
}
