/*
 * Holds a single int version that has a getter but no setter.
 */
package com.belmevex.mytest.data.theory;

public class TheoryVersion {
    private int version;

    public TheoryVersion() {
    }

    public int getVersion() {
        return version;
    }
}
