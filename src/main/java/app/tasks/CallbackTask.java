/*
 * Runnable that defers one static call on an rc target, chosen by kind: 0 calls rc.c, 1 calls
 * rc.a, and any other value calls rc.b.
 */
package app.tasks;

import com.inmobi.media.rc;

public final class CallbackTask implements Runnable {
  public final int kind;
  public final rc target;

  public CallbackTask(rc source, int kind) {
    this.kind = kind;
    this.target = source;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> rc.c(target);
      case 1 -> rc.a(target);
      default -> rc.b(target);
    }
  }
}
