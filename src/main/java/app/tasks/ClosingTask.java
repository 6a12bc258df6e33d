/*
 * Runnable that defers a static call on a g8_2. Kind 0 calls B, kind 1 calls A, and any other kind
 * calls y.
 */
package app.tasks;

import com.inmobi.media.g8_2;

public final class ClosingTask implements Runnable {
  public final int kind;
  public final g8_2 adView;

  public ClosingTask(g8_2 source, int kind) {
    this.kind = kind;
    this.adView = source;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> g8_2.B(adView);
      case 1 -> g8_2.A(adView);
      default -> g8_2.y(adView);
    }
  }
}
