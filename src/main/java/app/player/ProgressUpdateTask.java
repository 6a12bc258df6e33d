/*
 * Runnable that calls components.ad.s.a(), then reports the double in components.ad.t to the
 * session held in ad.o. The report carries the player's session id and report code 6 and is posted
 * on that session's handler.
 */
package app.player;

import app.dispatch.PlaybackSession;
import app.dispatch.ReportTask;
import app.ui.PlaybackComponents;

public final class ProgressUpdateTask implements Runnable {
   public final AudioSink player;

   public ProgressUpdateTask(AudioSink player) {
      this.player = player;
   }

   @Override
   public final void run() {
      AudioSink player = this.player;
      PlaybackComponents components = player.components;
      int sessionId = player.sessionId();
      com.five_corp.ad.a_2 ad = components.ad;
      // a() is called before t is read, so the report carries t as it stands after that call.
      ad.s.a();
      double time = ad.t;
      PlaybackSession session = ad.o;
      session.handler.post(new ReportTask(session, sessionId, time, 6));
   }
}
