/*
 * Holds a WeakReference so that its referent can still be collected before run() happens. run()
 * passes the reference itself, which may already be cleared, to N7_2.b for kind 0 or N7_2.a
 * otherwise.
 */
package app.tasks;

import com.inmobi.media.N7_2;

import java.lang.ref.WeakReference;

public final class N7WeakRunnable implements Runnable {
    public final int kind;
    public final WeakReference ref;

    public N7WeakRunnable(int kind, WeakReference weakReference) {
        this.kind = kind;
        this.ref = weakReference;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                N7_2.b(ref);
                return;
            default:
                N7_2.a(ref);
                return;
        }
    }
}
