// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here), read by Tesseract (internal.d_2): TextRecognizer: process(image) gives a Task with the
// recognised Text.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface TextRecognizer extends Closeable {
    Task<Text> process(com.google.mlkit.vision.common.InputImage image);

    @Override
    void close();
}
