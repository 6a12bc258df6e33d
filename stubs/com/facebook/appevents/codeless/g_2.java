// Stand-in (R8-renamed Facebook SDK class; the served facebook-core holds it only under its real
// name, with private members), with only the members TaggedCallback uses.
package com.facebook.appevents.codeless;

/** The shake trigger of codeless view indexing (ViewIndexingTrigger); b_2 is its listener, c = shaken. */
public final class g_2 {
    private g_2() {
    }

    public interface b_2 {
        void c();
    }
}
