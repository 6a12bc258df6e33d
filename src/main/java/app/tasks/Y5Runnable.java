/*
 * Defers a call on a y5_2 target: z for kind 0, A for kind 1 and x for any other kind. Since kind
 * is final, one instance always makes the same call.
 */
package app.tasks;

import com.inmobi.media.y5_2;

public final class Y5Runnable implements Runnable {
    public final int kind;
    public final y5_2 target;

    public Y5Runnable(y5_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                y5_2.z(target);
                return;
            case 1:
                y5_2.A(target);
                return;
            default:
                y5_2.x(target);
                return;
        }
    }
}
