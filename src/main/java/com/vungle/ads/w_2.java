/*
 * Runnable that calls one of five methods on v_2.b with its owner, picked by the action code. 0
 * runs c, 1 runs e, 2 runs b, 3 runs d, and any other code runs a.
 */
package com.vungle.ads;

public final class w_2 implements Runnable {
    public final int a;
    public final v_2 b_5;

    public w_2(v_2 owner, int action) {
        this.a = action;
        this.b_5 = owner;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                v_2.b.c(this.b_5);
                break;
            case 1:
                v_2.b.e(this.b_5);
                break;
            case 2:
                v_2.b.b(this.b_5);
                break;
            case 3:
                v_2.b.d(this.b_5);
                break;
            default:
                v_2.b.a(this.b_5);
        }
    }
}
