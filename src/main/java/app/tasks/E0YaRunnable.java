/*
 * Captures an E0_2 target and a ya_2 value so that run() can later pass both to E0_2.b when kind
 * is 0, or to E0_2.c for any other kind.
 */
package app.tasks;

import com.inmobi.media.E0_2;
import com.inmobi.media.ya_2;

public final class E0YaRunnable implements Runnable {
    public final int kind;
    public final ya_2 other;
    public final E0_2 target;

    public E0YaRunnable(E0_2 target, ya_2 other, int kind) {
        this.kind = kind;
        this.target = target;
        this.other = other;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                E0_2.b(target, other);
                return;
            default:
                E0_2.c(target, other);
                return;
        }
    }
}
