// Stand-in for the Vungle SDK (com.vungle:vungle-ads, served by no registry here), with only the
// members the app calls. a_2 is, under its R8 name, the web view widget of a shown ad; a is its
// touch handler, which passes the event on and leaves it unconsumed. No ad is ever shown here, so
// no widget exists and nothing is consumed.
package com.vungle.ads.internal.ui.view;

import android.view.MotionEvent;
import android.view.View;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(a_2 widget, View view, MotionEvent event) {
        return false;
    }
}
