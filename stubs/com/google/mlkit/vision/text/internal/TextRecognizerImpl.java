// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here), read by Tesseract (internal.d_2): TextRecognizerImpl: process runs the task on the executor and gives its text through a Task.
package com.google.mlkit.vision.text.internal;

import com.google.android.gms.internal.mlkit_vision_text_common.zzun;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.concurrent.Executor;

public class TextRecognizerImpl implements TextRecognizer {
    private final d_2 task;
    private final Executor executor;
    private boolean closed;

    public TextRecognizerImpl(d_2 task, Executor executor, zzun logger, TextRecognizerOptions options) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public Task<Text> process(com.google.mlkit.vision.common.InputImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("This detector is already closed!"));
        }
        return Tasks.call(executor, () -> task.run(image));
    }

    @Override
    public void close() {
        closed = true;
    }
}
