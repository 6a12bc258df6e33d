package transport.backend;

import app.callback.Dispatcher;
import app.dispatch.DispatchTask;
import com.google.android.datatransport.n_2;
import com.google.android.datatransport.runtime.j_2;
import com.google.android.datatransport.runtime.r_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2;
import com.google.android.datatransport.runtime.v_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Every schedule call runs on the injected executor, so callers never wait on dispatch.
 */
public class DefaultJobScheduler implements Scheduler {
    public static final Logger LOG = Logger.getLogger(v_2.class.getName());
    public final com.google.android.datatransport.runtime.backends.e_2 backend;
    public final Executor executor;
    public final Dispatcher synchronizer;
    public final m_2 jobScheduler;
    public final com.google.android.datatransport.runtime.scheduling.persistence.d_2 eventStore;

    public DefaultJobScheduler(
            Executor executor,
            com.google.android.datatransport.runtime.backends.e_2 backend,
            m_2 jobScheduler,
            com.google.android.datatransport.runtime.scheduling.persistence.d_2 eventStore,
            Dispatcher synchronizer) {
        this.executor = executor;
        this.backend = backend;
        this.jobScheduler = jobScheduler;
        this.eventStore = eventStore;
        this.synchronizer = synchronizer;
    }

    @Override
    public final void schedule(r_2 context, j_2 event, n_2 callback) {
        // The task gets this scheduler and all three arguments; the trailing 3 is passed through
        // as given.
        DispatchTask task = new DispatchTask(this, context, callback, event, 3);
        executor.execute(task);
    }
}
