/*
 * Runnable that sends a report to a playback session on that session's own handler. It reads the
 * session from components.ad.o and a double from components.ad.t, then tags them with the player's
 * session id and report code 9.
 */
package app.player;

import app.dispatch.PlaybackSession;
import app.dispatch.ReportTask;
import app.ui.PlaybackComponents;

public final class DurationUpdateTask implements Runnable {
   public final AudioSink player;

   public DurationUpdateTask(AudioSink player) {
      this.player = player;
   }

   @Override
   public final void run() {
      AudioSink player = this.player;
      PlaybackComponents components = player.components;
      int sessionId = player.sessionId();
      com.five_corp.ad.a_2 ad = components.ad;
      PlaybackSession session = ad.o;
      double time = ad.t;
      // The report is posted rather than run here, so it executes on the session handler's thread.
      session.handler.post(new ReportTask(session, sessionId, time, 9));
   }
}
