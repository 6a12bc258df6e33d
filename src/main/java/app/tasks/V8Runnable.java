/*
 * Defers a call on a v8_2 target, choosing v8_2.a when kind is 0 and v8_2.b for any other value.
 */
package app.tasks;

import com.inmobi.media.v8_2;

public final class V8Runnable implements Runnable {
    public final int kind;
    public final v8_2 target;

    public V8Runnable(v8_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                v8_2.a(target);
                return;
            default:
                v8_2.b(target);
                return;
        }
    }
}
