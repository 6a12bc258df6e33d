/*
 * Runnable that calls one of five methods on h0_2.c with its holder, chosen by the action code. 0
 * runs e, 1 runs d, 2 runs a, 3 runs f, and any other code runs b.
 */
package com.vungle.ads;

public final class i0_2 implements Runnable {
    public final int a;
    public final h0_2 b;

    public i0_2(h0_2 holder, int action) {
        this.a = action;
        this.b = holder;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                h0_2.c.e(this.b);
                break;
            case 1:
                h0_2.c.d(this.b);
                break;
            case 2:
                h0_2.c.a(this.b);
                break;
            case 3:
                h0_2.c.f(this.b);
                break;
            default:
                h0_2.c.b(this.b);
        }
    }
}
