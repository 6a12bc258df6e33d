/*
 * Skips an mdat payload: after the sized header it reads the payload length and consumes that many
 * bytes through a buffer of at most 8192 bytes.
 */
package sollanex;

import common.EndianReader;
import logging.ErrorLogger;

public final class MdatBox extends SizedBox {
    @Override
    public final void parse(EndianReader input, ErrorLogger logger) {
        super.parse(input, logger);
        long remaining = readSize(input);
        if (remaining < 0L) {
            throw new IllegalArgumentException("Negative box size: " + remaining);
        }
        // The payload is consumed in chunks so that memory use follows the bytes actually present.
        byte[] buffer = new byte[(int) Math.min(remaining, 8192L)];
        while (remaining > 0L) {
            int n = (int) Math.min(remaining, (long) buffer.length);
            // Because the whole array is passed to readFully, a short last chunk needs an
            // exact-size buffer; 10000 bytes read as 8192 then 1808, and 0 reads nothing.
            if (n < buffer.length) {
                buffer = new byte[n];
            }
            input.readFully(buffer);
            remaining -= n;
        }
    }
}
