// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here), read by Tesseract (internal.d_2): r_2 is the R8 name of TextRecognizerImpl:
// process runs the task on the executor and gives its text through a Task.
package com.google.mlkit.vision.text.internal;

import com.google.android.gms.internal.mlkit_vision_text_common.zzun;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.text.b_2;

import java.util.concurrent.Executor;

import options.RecognizerOptions;
import recognition.TextDetector;

public class r_2 implements TextDetector {
    private final d_2 task;
    private final Executor executor;
    private boolean closed;

    public r_2(d_2 task, Executor executor, zzun logger, RecognizerOptions options) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public Task<b_2> process(com.google.mlkit.vision.common.a_2 image) {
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
