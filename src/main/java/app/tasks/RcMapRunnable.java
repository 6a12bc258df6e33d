/*
 * Defers handing a Map to an rc target: run() calls rc.b for kind 0 and rc.a for any other kind,
 * passing the same map instance the constructor received.
 */
package app.tasks;

import com.inmobi.media.rc;

import java.util.Map;

public final class RcMapRunnable implements Runnable {
    public final int kind;
    public final rc target;
    public final Map values;

    public RcMapRunnable(rc target, Map values, int kind) {
        this.kind = kind;
        this.target = target;
        this.values = values;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                rc.b(target, values);
                return;
            default:
                rc.a(target, values);
                return;
        }
    }
}
