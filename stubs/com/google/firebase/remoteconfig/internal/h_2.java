// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.firebase.remoteconfig.internal;

public class h_2 {
    public static class a_2 {
    }
}
