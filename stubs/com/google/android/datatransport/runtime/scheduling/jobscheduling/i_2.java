// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler and MultiCallback use: i is the cleaner of the event store, d the work
// scheduler (a(context, attempt) schedules the next upload attempt for a transport context).
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class i_2 {
    public Cleaner i;
    public WorkScheduler d;

    public interface Cleaner {
        void d();
    }

    public interface WorkScheduler {
        void a(com.google.android.datatransport.runtime.r_2 context, int attempt);
    }
}
