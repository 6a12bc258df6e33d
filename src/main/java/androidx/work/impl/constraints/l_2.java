package androidx.work.impl.constraints;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.workers.a_2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

// R8 copy of WorkManager's WorkConstraintsTrackerKt (listen), named by the hub (app.dispatch2.TaskRunner type 0).
public final class l_2 {
    private l_2() {
    }

    /**
     * Tracks the constraints of spec on dispatcher while the returned job is active: each time a
     * tracker's state changes and the constraints no longer hold, worker.c is set while holding
     * worker.b. Cancelling the job stops the tracking.
     */
    public static Job a(final i_2 tracker, final WorkSpec spec, final CoroutineDispatcher dispatcher,
                        final a_2 worker) {
        final CompletableJob job = JobKt.Job(null);
        final List<androidx.work.impl.constraints.trackers.ConstraintTracker<Object>> trackers = tracker.b();
        final ConstraintListener<Object> listener = state -> {
            if (!tracker.a(spec)) {
                synchronized (worker.b) {
                    worker.c = true;
                }
            }
        };
        dispatcher.dispatch(job, () -> {
            if (job.isActive()) {
                for (androidx.work.impl.constraints.trackers.ConstraintTracker<Object> t : trackers) {
                    t.addListener(listener);
                }
            }
        });
        // Removal goes through the same dispatcher, so it runs after the listeners were added.
        job.invokeOnCompletion(cause -> {
            dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
                for (androidx.work.impl.constraints.trackers.ConstraintTracker<Object> t : trackers) {
                    t.removeListener(listener);
                }
            });
            return Unit.INSTANCE;
        });
        return job;
    }
}
