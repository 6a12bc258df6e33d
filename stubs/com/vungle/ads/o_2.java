// Stand-in for the Vungle SDK (com.vungle:vungle-ads, served by no registry here), under the names the
// app uses (R8 names where it uses them), with only the members ProductUiTask uses. No ad is ever
// loaded or shown here, so none of these objects is made.
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.j_2;

/** The SDK's analytics client; c logs an error report, which is dropped here. */
public final class o_2 {
    private o_2() {
    }

    public static void c(Sdk.SDKError.b_2 error, String message, j_2 context) {
    }

    /** Sends the queued reports; none are kept here. */
    public static void b() {
    }
}
