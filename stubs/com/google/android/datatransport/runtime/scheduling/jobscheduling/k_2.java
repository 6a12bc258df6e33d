// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.r_2;
import com.google.android.datatransport.runtime.scheduling.persistence.d_2;

public class k_2 {
    public d_2 b;
    public Scheduler c;

    public interface Scheduler {
        void a(r_2 context, int attempt);
    }
}
