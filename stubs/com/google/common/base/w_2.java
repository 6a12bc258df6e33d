// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.common.base;

public interface w_2<F, T> {
    T apply_2(F input);
}
