/*
 * Runnable that routes a target and payload, both stored as Object, to one of four calls chosen by
 * the action code. The casts happen only in run, so a target or payload of the wrong type for the
 * code throws ClassCastException when the Runnable runs, not when it is built.
 */
package com.vungle.ads;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class j0_2 implements Runnable {
    public final int a_5;
    public final Object b;
    public final Object c_4;

    public j0_2(int action, Object target, Object payload) {
        this.a_5 = action;
        this.b = target;
        this.c_4 = payload;
    }

    @Override
    public final void run() {
        // 0 sends an ImageView and a Bitmap to h0_2.e.a. 1 goes to A_2.a, 2 to D_2.a.b, and any
        // other code to h0_2.c.c, each with a J0_2 payload.
        switch (this.a_5) {
            case 0:
                h0_2.e.a((ImageView) this.b, (Bitmap) this.c_4);
                break;
            case 1:
                A_2.a((A_2) this.b, (J0_2) this.c_4);
                break;
            case 2:
                D_2.a.b((D_2) this.b, (J0_2) this.c_4);
                break;
            default:
                h0_2.c.c((h0_2) this.b, (J0_2) this.c_4);
        }
    }
}
