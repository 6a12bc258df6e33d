// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here). No recogniser runs on this host: d_2 is the R8 name of the recogniser task.
// It answers with the text a test set through setRecognised (none by default: an empty Text).
package com.google.mlkit.vision.text.internal;

import com.google.mlkit.vision.text.b_2;

import java.util.ArrayList;

public class d_2 {
    private static volatile b_2 recognised;

    /** The text every later recognition answers with; null for none. */
    public static void setRecognised(b_2 text) {
        recognised = text;
    }

    public b_2 run(com.google.mlkit.vision.common.a_2 image) {
        b_2 text = recognised;
        return text != null ? text : new b_2("", new ArrayList<>());
    }
}
