// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.common.graph;

public class G_2<N> {
    public final N a;
    public final N b;

    public G_2(N a, N b) {
        this.a = a;
        this.b = b;
    }
}
