/*
 * Integer zero set in a static block, so it is not a compile-time constant.
 */
package app.bridge2;

public abstract class Sentinels {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
