package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

// R8 copy of WorkManager's ConstraintTrackingWorker internals the hub reads (app.dispatch2.TaskRunner type 0, app.dispatch.TaskRunner kind 2).
// The served library runs its own ConstraintTrackingWorker; nothing in the app creates this one. Only the members the lambda groups read.
public abstract class a_2 extends ListenableWorker {
    /** The parameters this worker was started with; the delegate is created with them. */
    public final WorkerParameters a;
    /** The lock guarding c and the setting of future once the delegate has started. */
    public final Object b = new Object();
    /** Set once the constraints are no longer met; the delegate's result then gives Retry. */
    public volatile boolean c;
    /** This worker's result. */
    public final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();
    /** The worker named by the input data, which does the work. */
    public ListenableWorker delegate;

    public a_2(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.a = workerParameters;
    }
}
