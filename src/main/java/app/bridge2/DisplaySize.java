/*
 * Immutable width-and-height pair with value equality and hashing.
 */
package app.bridge2;

import app.storage.CommonUtils;

public final class DisplaySize {
    public final int width;
    public final int height;

    public DisplaySize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplaySize)) {
            return false;
        }
        DisplaySize dims = (DisplaySize) obj;
        if (this.width != dims.width) {
            return false;
        }
        return this.height == dims.height;
    }

    @Override
    public final int hashCode() {
        // Width times 31 plus height, so 2x3 gives 65; distinct sizes can share a hash, such as
        // 1x0 and 0x31.
        return (this.width * 31) + this.height;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DisplaySize(width=");
        sb.append(this.width);
        sb.append(", height=");
        // Passes the height and the closing ')' to a shared helper, which finishes the text.
        return CommonUtils.appendIntChar(sb, this.height, ')');
    }
}
