// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.android.datatransport;

public interface k_2<T> {
    Object apply_2(T input);
}
