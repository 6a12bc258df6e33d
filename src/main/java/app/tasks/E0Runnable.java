/*
 * Defers a one-argument call on an E0_2 target across two classes. Kind 0 calls E0_2.d, kind 1
 * calls x0_2.b, and every other kind calls x0_2.a.
 */
package app.tasks;

import com.inmobi.media.E0_2;
import com.inmobi.media.x0_2;

public final class E0Runnable implements Runnable {
    public final int kind;
    public final E0_2 target;

    public E0Runnable(E0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                E0_2.d(target);
                return;
            case 1:
                x0_2.b(target);
                return;
            default:
                x0_2.a(target);
                return;
        }
    }
}
