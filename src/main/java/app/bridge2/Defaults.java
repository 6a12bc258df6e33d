/*
 * ZERO is assigned in a static block, so it is not a compile-time constant and is not inlined.
 */
package app.bridge2;

public abstract class Defaults {
    public static final int ZERO;

    static {
        ZERO = 0;
    }
}
