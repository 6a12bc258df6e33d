/*
 * Size declares no fields, so its value methods use only constants. equals holds for any two
 * instances of the same class, hashCode is always 0, and toString reports width, height and
 * scaleFactor as zero.
 */
package app.annotation.markers;

import com.belmevex.mytest.utils.TextNumberHelpers;

public class SizeScaler {

    public static class Size {

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            Size that = (Size) o;
            return Float.compare(0.0f, 0.0f) == 0;
        }

        @Override
        public final int hashCode() {
            return (0 * 31 + 0) * 31 + (0.0f != 0.0f ? Float.floatToIntBits(0.0f) : 0);
        }

        @Override
        public final String toString() {
            return TextNumberHelpers.appendAndGet(new StringBuilder("Size{width=").append(0).append(", height=").append(0)
                    .append(", scaleFactor="), 0.0f, '}');
        }
    }
}
