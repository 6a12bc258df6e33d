// Stand-in for the Vungle SDK (com.vungle:vungle-ads, served by no registry here), under the names the
// app uses (R8 names where it uses them), with only the members ProductUiTask uses. No ad is ever
// loaded or shown here, so none of these objects is made.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.m_2;
import com.vungle.ads.internal.network.f_2;

/** The response callback of d_2; b handles an ad response, which none is here. */
public final class d_2$a {
    private d_2$a() {
    }

    public static void b(d_2 loader, m_2 placement, f_2 response) {
    }
}
