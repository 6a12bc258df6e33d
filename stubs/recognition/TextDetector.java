// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here), read by Tesseract (internal.d_2): TextDetector is TextRecognizer, under the
// name the app imports: process(image) gives a Task with the recognised text
// (com.google.mlkit.vision.text.b_2).
package recognition;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface TextDetector extends Closeable {
    Task<com.google.mlkit.vision.text.b_2> process(com.google.mlkit.vision.common.a_2 image);

    @Override
    void close();
}
