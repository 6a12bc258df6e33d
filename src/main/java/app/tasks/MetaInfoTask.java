/*
 * Runnable that defers a static call on a g8_2 with an AdMetaInfo. Kind 0 calls g8_2.z and any
 * other kind calls g8_2.x, each with adView and info.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.g8_2;

public final class MetaInfoTask implements Runnable {
  public final int kind;
  public final g8_2 adView;
  public final AdMetaInfo info;

  public MetaInfoTask(g8_2 source, AdMetaInfo adMetaInfo, int kind) {
    this.kind = kind;
    this.adView = source;
    this.info = adMetaInfo;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> g8_2.z(adView, info);
      default -> g8_2.x(adView, info);
    }
  }
}
