/*
 * Carries an InMobiAdRequestStatus to an rc target for a later run(). Kind 0 selects the rc.b
 * overload that takes a status and every other kind selects rc.a; these are separate from the Map
 * overloads with the same names.
 */
package app.tasks;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.rc;

public final class RcStatusRunnable implements Runnable {
    public final int kind;
    public final rc target;
    public final InMobiAdRequestStatus status;

    public RcStatusRunnable(rc target, InMobiAdRequestStatus status, int kind) {
        this.kind = kind;
        this.target = target;
        this.status = status;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                rc.b(target, status);
                return;
            default:
                rc.a(target, status);
                return;
        }
    }
}
