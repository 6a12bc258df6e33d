/*
 * After the versioned header, mdhd fields are read by version: version 1 reads long, long, int,
 * long, and version 0 reads four ints. Any other version throws InvalidVersionException. Both
 * valid versions then read one more int, and every value is discarded. Any throwable from parsing
 * is rethrown unchanged without a throws clause.
 */
package sollanex;

import java.util.HashMap;

import common.EndianReader;
import logging.ErrorLogger;
import text.StringHelper;

public final class MdhdBox extends VersionedBox {
    @Override
    public final void parse(EndianReader input, ErrorLogger logger) {
        try {
            super.parse(input, logger);
            byte version = this.version;
            if (version == 1) {
                input.readLong();
                input.readLong();
                input.readInt();
                input.readLong();
            } else {
                // Every version except 0 and 1 is rejected before any more bytes are read, and the
                // version number goes into the message.
                if (version != 0) {
                    StringBuilder sb = new StringBuilder("Invalid version ");
                    String item = StringHelper.appendIntString(sb, this.version, " for mdhd");
                    throw new InvalidVersionException(item);
                }
                input.readInt();
                HashMap registry = BoxRegistry.types;
                input.readInt();
                input.readInt();
                input.readInt();
            }
            input.readInt();
        } catch (Throwable thrown) {
            // Wrapping the call in throw makes the compiler treat this path as ending, though
            // sneakyThrow itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked and the original object is thrown; at the call
        // site T is inferred as RuntimeException, so parse needs no throws clause.
        throw (T) thrown;
    }
}
