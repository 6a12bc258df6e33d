// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.common.graph;

public interface f0_2<N> {
    Object j(Object node);
}
