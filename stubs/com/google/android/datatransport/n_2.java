// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallback uses.
package com.google.android.datatransport;

/** A piece of work run under the event store's guard (SynchronizationGuard.CriticalSection). */
public interface n_2 {
    Object executeJobs();
}
