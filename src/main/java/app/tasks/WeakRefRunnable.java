/*
 * Pairs an E0_2 target with a WeakReference and hands both to C0_2.b for kind 0 or C0_2.a
 * otherwise. The reference is passed as is, so its referent may already be cleared.
 */
package app.tasks;

import com.inmobi.media.C0_2;
import com.inmobi.media.E0_2;

import java.lang.ref.WeakReference;

public final class WeakRefRunnable implements Runnable {
    public final int kind;
    public final E0_2 target;
    public final WeakReference ref;

    public WeakRefRunnable(E0_2 target, WeakReference ref, int kind) {
        this.kind = kind;
        this.target = target;
        this.ref = ref;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                C0_2.b(target, ref);
                return;
            default:
                C0_2.a(target, ref);
                return;
        }
    }
}
