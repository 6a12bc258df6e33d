// Stand-in (R8-renamed Facebook SDK class; the served facebook-core holds it only under its real
// name, with private members), with only the members TaggedCallback uses.
package com.facebook.internal;

/** An app's fetched settings (FetchedAppSettings); j = codeless events enabled. */
public class z_2 {
    public boolean j;
}
