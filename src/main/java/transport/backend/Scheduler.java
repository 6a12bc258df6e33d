/*
 * Contract for handing a transport event, its context and a completion callback over for
 * scheduling; DefaultJobScheduler implements it.
 */
package transport.backend;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
public interface Scheduler {
    void schedule(TransportContext context, EventInternal event, TransportScheduleCallback callback);
}
