/*
 * Click listener that passes its h0_2 holder and the clicked view to a static h0_2 method. Action
 * 0 selects d, and any other action selects c.
 */
package com.vungle.ads;

import android.view.View;

public final class g0_2 implements View.OnClickListener {
    public final int a;
    public final h0_2 b;

    public g0_2(h0_2 holder, int action) {
        this.a = action;
        this.b = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 0:
                h0_2.d(this.b, view);
                break;
            default:
                h0_2.c(this.b, view);
        }
    }
}
