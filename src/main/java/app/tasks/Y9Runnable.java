/*
 * Holds a Kotlin SuspendFunction and a Y9_2 value. When run, it passes both to V9_2.a for kind 0,
 * Y9_2.a for kind 1 or Y9_2.b otherwise, and returns when that call returns.
 */
package app.tasks;

import kotlin.coroutines.jvm.internal.SuspendFunction;

import com.inmobi.media.V9_2;
import com.inmobi.media.Y9_2;

public final class Y9Runnable implements Runnable {
    public final int kind;
    public final SuspendFunction target;
    public final Y9_2 extra;

    public Y9Runnable(SuspendFunction target, Y9_2 extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                V9_2.a(target, extra);
                return;
            case 1:
                Y9_2.a(target, extra);
                return;
            default:
                Y9_2.b(target, extra);
                return;
        }
    }
}
