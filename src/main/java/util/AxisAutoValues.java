package util;

/**
 * Axis label values computed for the visible range: valuesNumber of them in values, printed with
 * decimals digits.
 */
public class AxisAutoValues {
    public float[] values = new float[0];
    public int valuesNumber;
    public int decimals;
}
