// Stand-in (R8-renamed Facebook SDK class; the served facebook-core holds it only under its real
// name, with private members), with only the members TaggedCallback uses.
package com.facebook.internal;

/** Holder of a callback interface the app's lambda group names as a supertype and calls nothing of. */
public final class Y_2 {
    private Y_2() {
    }

    public interface a_2 {
    }
}
