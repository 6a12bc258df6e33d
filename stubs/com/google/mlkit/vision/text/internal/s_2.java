// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here), read by Tesseract (internal.d_2): s_2 is the R8 name of the recogniser
// factory that MlKitContext holds: a gives the task for an options object, b.a the executor.
package com.google.mlkit.vision.text.internal;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class s_2 {
    public final Tasks a = new Tasks();
    public final Executors_ b = new Executors_();

    /** One task per options object. */
    public static class Tasks {
        private final Map<Object, d_2> tasks = new HashMap<>();

        public synchronized d_2 get(Object options) {
            d_2 task = tasks.get(options);
            if (task == null) {
                task = new d_2();
                tasks.put(options, task);
            }
            return task;
        }
    }

    /** The executor the recogniser runs on (a.get()). */
    public static class Executors_ {
        private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
        public final Provider a = () -> EXECUTOR;
    }

    public interface Provider {
        Executor get();
    }
}
