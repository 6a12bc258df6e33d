// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface c_2 {
    Object h();
}
