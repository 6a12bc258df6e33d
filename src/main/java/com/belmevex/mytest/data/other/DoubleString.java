package com.belmevex.mytest.data.other;

/**
 * A pair of strings shown as one row: a label (v1) and its value (v2).
 */
public class DoubleString {
    private final String v1;
    private final String v2;

    public DoubleString(String v1, String v2) {
        this.v1 = v1;
        this.v2 = v2;
    }

    public String getV1() {
        return v1;
    }

    public String getV2() {
        return v2;
    }
}
