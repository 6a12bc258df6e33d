// Stand-in for the Vungle SDK (com.vungle:vungle-ads, served by no registry here), under the names the
// app uses (R8 names where it uses them), with only the members ProductUiTask uses. No ad is ever
// loaded or shown here, so none of these objects is made.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.a_2;

/** The download listener of an ad loader; b handles a failed asset download, which none is here. */
public final class c_2$b {
    private c_2$b() {
    }

    public static void b(c_2 loader, com.vungle.ads.internal.downloader.c_2 request, a_2.a_3 error) {
    }
}
