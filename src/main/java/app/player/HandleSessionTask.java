/*
 * Runnable that, when run, passes the player's current session id to the components'
 * handleSession.
 */
package app.player;

public final class HandleSessionTask implements Runnable {
   public final AudioSink player;

   public HandleSessionTask(AudioSink player) {
      this.player = player;
   }

   @Override
   public final void run() {
      AudioSink player = this.player;
      player.components.handleSession(player.sessionId());
   }
}
