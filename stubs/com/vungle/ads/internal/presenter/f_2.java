// Stand-in for the Vungle SDK (com.vungle:vungle-ads, served by no registry here), with only the
// members the app calls. f_2 is, under its R8 name, the presenter of a shown ad; b is the dismiss
// handler of its privacy-consent dialog. No ad is ever shown here, so no presenter exists and a
// dismissal has nothing to hand on.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public final class f_2 {
    private f_2() {
    }

    public static void b(f_2 presenter, DialogInterface dialog) {
    }
}
