/*
 * Runnable that defers a static call on a c7_2. Kind 0 calls a, kind 1 calls d, kind 2 calls b,
 * and any other kind calls e.
 */
package app.tasks;

import com.inmobi.media.c7_2;

public final class ImpressionTask implements Runnable {
  public final int kind;
  public final c7_2 adView;

  public ImpressionTask(c7_2 source, int kind) {
    this.kind = kind;
    this.adView = source;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> c7_2.a(adView);
      case 1 -> c7_2.d(adView);
      case 2 -> c7_2.b(adView);
      default -> c7_2.e(adView);
    }
  }
}
