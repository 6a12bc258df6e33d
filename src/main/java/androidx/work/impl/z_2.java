package androidx.work.impl;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.b_2;
import androidx.work.impl.utils.taskexecutor.c_2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// R8 copy of WorkManager's WorkManagerImpl internals the hub reads (app.dispatch2.TaskRunner type 0).
// The served library runs its own WorkManagerImpl; this one is built over it. Only the members the lambda group reads.
public final class z_2 {
    private static final Object LOCK = new Object();
    private static z_2 instance;

    /** The work database. */
    public final WorkDatabase c;
    /** The task executor whose dispatcher runs the constraint tracking. */
    public final b_2 d;
    /** The constraint trackers. */
    public final Trackers trackers;

    private z_2(WorkDatabase c, b_2 d, Trackers trackers) {
        this.c = c;
        this.d = d;
        this.trackers = trackers;
    }

    /** The instance over the served WorkManager of context, which must be initialized. */
    public static z_2 getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
                Executor executor = workManager.getConfiguration().getTaskExecutor();
                ExecutorService service = executor instanceof ExecutorService
                        ? (ExecutorService) executor
                        : Executors.newSingleThreadExecutor();
                instance = new z_2(workManager.getWorkDatabase(), new c_2(service),
                        Trackers.getInstance(context, workManager.getWorkTaskExecutor()));
            }
            return instance;
        }
    }
}
