/*
 * Holds a y5_2 target and an AdMetaInfo until run(), which calls y5_2.B for kind 0 or y5_2.y for
 * any other kind, passing both values in each case.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y5_2;

public final class Y5AdMetaRunnable implements Runnable {
    public final int kind;
    public final AdMetaInfo info;
    public final y5_2 target;

    public Y5AdMetaRunnable(y5_2 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                y5_2.B(target, info);
                return;
            default:
                y5_2.y(target, info);
                return;
        }
    }
}
