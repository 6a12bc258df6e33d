/*
 * Stores a D5_2 target and a kind so that run() later calls one of D5_2's one-argument static
 * methods: b for 0, c for 1, a for anything else.
 */
package app.tasks;

import com.inmobi.media.D5_2;

public final class D5Runnable implements Runnable {
    public final int kind;
    public final D5_2 target;

    public D5Runnable(D5_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                D5_2.b(target);
                return;
            case 1:
                D5_2.c(target);
                return;
            default:
                D5_2.a(target);
                return;
        }
    }
}
