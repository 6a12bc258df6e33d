/*
 * Binds a D5_2 target to one string for a deferred call. run() sends the pair to a for kind 0, to
 * c for kind 1 and to b for every other kind.
 */
package app.tasks;

import com.inmobi.media.D5_2;

public final class D5StringRunnable implements Runnable {
    public final int kind;
    public final D5_2 target;
    public final String text;

    public D5StringRunnable(D5_2 target, String text, int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                D5_2.a(target, text);
                return;
            case 1:
                D5_2.c(target, text);
                return;
            default:
                D5_2.b(target, text);
                return;
        }
    }
}
