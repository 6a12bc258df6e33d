package sollanex;

import java.util.Arrays;

import common.EndianReader;
import logging.ErrorLogger;

public final class SttsBox extends VersionedBox {
    public short[] samples;

    @Override
    public final void parse(EndianReader input, ErrorLogger logger) {
        super.parse(input, logger);
        // Each sample is a 2-byte short, so a size of 10 gives 5 samples.
        int count = (int) (readSize(input) / 2L);
        // The array grows as samples are read, so its size follows the data actually present.
        short[] buffer = new short[Math.min(count, 4096)];
        for (int i = 0; i < count; i++) {
            if (i == buffer.length) {
                // Doubling is capped at count, so for 10000 samples the length goes 4096, 8192,
                // 10000.
                buffer = Arrays.copyOf(buffer, (int) Math.min((long) count, buffer.length * 2L));
            }
            buffer[i] = input.readShort();
        }
        samples = buffer;
    }
}
