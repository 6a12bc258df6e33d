// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.common.graph;

public interface F0_2<N, V> {
    V h(N nodeU, N nodeV);
}
