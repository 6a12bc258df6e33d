/*
 * Runnable that passes its v_2 owner and J0_2 ad to the static v_2.c for action 0, or to v_2.b.f
 * for any other action.
 */
package com.vungle.ads;

public final class u_2 implements Runnable {
    public final int a;
    public final v_2 b_5;
    public final J0_2 c;

    public u_2(v_2 owner, J0_2 ad, int action) {
        this.a = action;
        this.b_5 = owner;
        this.c = ad;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                v_2.c(this.b_5, this.c);
                break;
            default:
                v_2.b.f(this.b_5, this.c);
        }
    }
}
