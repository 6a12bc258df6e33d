package app.math;

/**
 * Powers of ten by exponent, for scaling a value by its number of decimal digits.
 */
public final class Pow10Table {
    public static final int[] values = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000};

    private Pow10Table() {
    }
}
