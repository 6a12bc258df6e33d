/*
 * Runnable that defers a static call on a q1_2 with an AdMetaInfo. Kind 0 calls q1_2.b and any
 * other kind calls q1_2.a, each with reporter and info.
 */
package app.tasks;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.q1_2;

public final class ReportTask implements Runnable {
  public final int kind;
  public final q1_2 reporter;
  public final AdMetaInfo info;

  public ReportTask(q1_2 source, AdMetaInfo adMetaInfo, int kind) {
    this.kind = kind;
    this.reporter = source;
    this.info = adMetaInfo;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> q1_2.b(reporter, info);
      default -> q1_2.a(reporter, info);
    }
  }
}
