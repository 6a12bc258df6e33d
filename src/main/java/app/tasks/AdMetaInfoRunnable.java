/*
 * Packages a D1_2 target and an AdMetaInfo so that a later run() can hand both to one of two
 * static D1_2 methods: z for kind 0, y for any other kind.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.D1_2;

public final class AdMetaInfoRunnable implements Runnable {
    public final int kind;
    public final D1_2 target;
    public final AdMetaInfo info;

    public AdMetaInfoRunnable(D1_2 target, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.target = target;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                D1_2.z(target, info);
                return;
            default:
                D1_2.y(target, info);
                return;
        }
    }
}
