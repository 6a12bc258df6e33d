/*
 * Defers a call on a w5_2 target. Kinds 0, 1 and 2 select b, c and d, and every other kind,
 * including 3 and any negative value, selects e.
 */
package app.tasks;

import com.inmobi.media.w5_2;

public final class W5Runnable implements Runnable {
    public final int kind;
    public final w5_2 target;

    public W5Runnable(w5_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                w5_2.b(target);
                return;
            case 1:
                w5_2.c(target);
                return;
            case 2:
                w5_2.d(target);
                return;
            default:
                w5_2.e(target);
                return;
        }
    }
}
