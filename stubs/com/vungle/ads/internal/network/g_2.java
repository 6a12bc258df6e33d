// Stand-in for the Vungle SDK (com.vungle:vungle-ads, served by no registry here), under the names the
// app uses (R8 names where it uses them), with only the members ProductUiTask uses. No ad is ever
// loaded or shown here, so none of these objects is made.
package com.vungle.ads.internal.network;

/** The tracking pinger; b pings a tracking URL, which never happens here. */
public final class g_2 {
    private g_2() {
    }

    public static void b(g_2 client, String url, String userAgent) {
    }
}
