// Stand-in for the Vungle SDK (com.vungle:vungle-ads, served by no registry here), under the names the
// app uses (R8 names where it uses them), with only the members ProductUiTask uses. No ad is ever
// loaded or shown here, so none of these objects is made.
package com.vungle.ads.internal.downloader;

/** The asset downloader; a reports a finished download to its listener, none here. */
public final class b_2 {
    private b_2() {
    }

    public static void a(b_2 downloader, c_2 request, a_2 result) {
    }
}
