// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class i_2 {
    public Cleaner i;

    public interface Cleaner {
        void d();
    }
}
