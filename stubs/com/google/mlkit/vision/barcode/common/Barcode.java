// Stand-in for ML Kit barcode scanning (com.google.mlkit:barcode-scanning, served by no registry
// here): one detected barcode and the text it encodes.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    /** The encoded text, or null when it is not text. */
    public String getRawValue() {
        return rawValue;
    }
}
