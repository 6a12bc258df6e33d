package androidx.work.impl.utils;

import java.util.concurrent.Executor;

// R8 copy of WorkManager's serial background executor, named by the tree's task executor (utils.taskexecutor.b_2, c_2).
// Runs the tasks one at a time, in order, on the given executor (the served SerialExecutor).
public class x_2 extends SerialExecutor {
    public x_2(Executor executor) {
        super(executor);
    }
}
