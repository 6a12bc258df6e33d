package androidx.work;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

// R8 copy of WorkManager's CoroutineWorker internals the hub reads (app.dispatch2.TaskRunner type 14).
// The served library runs its own CoroutineWorker; nothing in the app creates this one. Only the members the lambda group reads.
public abstract class e_2 {
    /** The worker's result. */
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
    /** The job doing the work. */
    public final CompletableJob job = JobKt.Job(null);

    /** Listener on future: when the future was cancelled, the job is cancelled too. */
    public static void a(e_2 worker) {
        if (worker.future.isCancelled()) {
            worker.job.cancel((CancellationException) null);
        }
    }
}
