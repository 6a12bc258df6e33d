/*
 * Runnable that defers a static call on an ea_2. Kind 0 calls ea_2.a; any other kind calls ea_2.b.
 */
package app.tasks;

import com.inmobi.media.ea_2;

public final class ClickTask implements Runnable {
  public final int kind;
  public final ea_2 adView;

  public ClickTask(ea_2 source, int kind) {
    this.kind = kind;
    this.adView = source;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ea_2.a(adView);
      default -> ea_2.b(adView);
    }
  }
}
