// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.firebase.sessions;

public class F_2 {
    public static final F_2 b = new F_2();

    /** Encodes the event as JSON; this stand-in knows no fields, so it writes an empty object. */
    public String b(E_2 event) {
        return "{}";
    }
}
