/*
 * Runnable that calls one of six static methods on D_2.a with its target, chosen by the action
 * code. Codes 0 to 4 select g, e, c, a and f, and any other value falls through to d.
 */
package com.vungle.ads;

public final class C_2 implements Runnable {
    public final int a_5;
    public final D_2 b;

    public C_2(D_2 target, int action) {
        this.a_5 = action;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a_5) {
            case 0:
                D_2.a.g(this.b);
                break;
            case 1:
                D_2.a.e(this.b);
                break;
            case 2:
                D_2.a.c(this.b);
                break;
            case 3:
                D_2.a.a(this.b);
                break;
            case 4:
                D_2.a.f(this.b);
                break;
            default:
                D_2.a.d(this.b);
                break;
        }
    }
}
