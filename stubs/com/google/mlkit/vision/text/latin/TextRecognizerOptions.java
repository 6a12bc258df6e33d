// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here), read by Tesseract (internal.d_2): TextRecognizerOptions, the Latin script recogniser's
// options.
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {
    public String getLoggingName() {
        return "play-services-mlkit-text-recognition";
    }

    public boolean getIsThickClient() {
        return false;
    }
}
