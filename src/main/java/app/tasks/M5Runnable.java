/*
 * Defers a one-argument call on an M5_2 target: run() invokes c for kind 0, a for kind 1 and b for
 * any other kind.
 */
package app.tasks;

import com.inmobi.media.M5_2;

public final class M5Runnable implements Runnable {
    public final int kind;
    public final M5_2 target;

    public M5Runnable(M5_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                M5_2.c(target);
                return;
            case 1:
                M5_2.a(target);
                return;
            default:
                M5_2.b(target);
                return;
        }
    }
}
