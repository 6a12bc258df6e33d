/*
 * Defers a one-argument call on a y1_2 target. Kinds 0 to 3 map to d, g, e and f, and every other
 * kind falls through to c.
 */
package app.tasks;

import com.inmobi.media.y1_2;

public final class Y1Runnable implements Runnable {
    public final int kind;
    public final y1_2 target;

    public Y1Runnable(y1_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                y1_2.d(target);
                return;
            case 1:
                y1_2.g(target);
                return;
            case 2:
                y1_2.e(target);
                return;
            case 3:
                y1_2.f(target);
                return;
            default:
                y1_2.c(target);
                return;
        }
    }
}
