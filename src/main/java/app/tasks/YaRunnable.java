/*
 * Defers a call on a ya_2 target: kind 0 runs ya_2.b and any other kind runs ya_2.a. Unlike most
 * of these classes, the constructor takes kind first.
 */
package app.tasks;

import com.inmobi.media.ya_2;

public final class YaRunnable implements Runnable {
    public final int kind;
    public final ya_2 target;

    public YaRunnable(int kind, ya_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ya_2.b(target);
                return;
            default:
                ya_2.a(target);
                return;
        }
    }
}
