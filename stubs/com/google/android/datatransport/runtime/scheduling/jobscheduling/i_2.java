// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler, MultiCallback and TaggedCallback use: i is the client health metrics store
// (d = reset, g(count, reason, source) = record dropped events), c the event store (J = record
// success), d the work scheduler (a(context, attempt) schedules the next upload attempt).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import transport.DroppedEvent;

public class i_2 {
    public Cleaner i;
    public WorkScheduler d;
    public EventStore c;

    public interface Cleaner {
        void d();

        void g(long count, DroppedEvent.Reason reason, String logSource);
    }

    public interface EventStore {
        void J(Iterable<?> events);
    }

    public interface WorkScheduler {
        void a(com.google.android.datatransport.runtime.r_2 context, int attempt);
    }
}
