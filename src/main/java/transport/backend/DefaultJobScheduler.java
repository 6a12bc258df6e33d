/*
 * Scheduler that accepts a transport event and hands it off for asynchronous dispatch. schedule
 * does no work itself. It wraps the context, event and callback, together with this scheduler,
 * into a DispatchTask and runs it on the executor, so the caller returns before the event is
 * handled. The backend registry, work scheduler, event store and dispatcher are public fields, so
 * the task can reach them through the scheduler it receives.
 */
package transport.backend;

import app.callback.Dispatcher;
import app.dispatch.DispatchTask;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.TransportRuntime;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DefaultJobScheduler implements Scheduler {
    /**
     * Logger named after the datatransport TransportRuntime class, not after this class.
     */
    public static final Logger LOG = Logger.getLogger(TransportRuntime.class.getName());
    public final com.google.android.datatransport.runtime.backends.BackendRegistry backend;
    public final Executor executor;
    public final Dispatcher synchronizer;
    public final WorkScheduler jobScheduler;
    public final com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore;

    public DefaultJobScheduler(
            Executor executor,
            com.google.android.datatransport.runtime.backends.BackendRegistry backend,
            WorkScheduler jobScheduler,
            com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore,
            Dispatcher synchronizer) {
        this.executor = executor;
        this.backend = backend;
        this.jobScheduler = jobScheduler;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

    @Override
    public final void schedule(TransportContext context, EventInternal event, TransportScheduleCallback callback) {
        // Nothing is validated here, so any problem with the arguments shows up only when the task
        // runs on the executor.
        DispatchTask task = new DispatchTask(this, context, callback, event, 3);
        executor.execute(task);
    }
}
