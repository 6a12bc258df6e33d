/*
 * Runnable that, when run, calls the components' prepare with the player's session id.
 */
package app.player;

public final class PrepareTask implements Runnable {
   public final AudioSink player;

   public PrepareTask(AudioSink player) {
      this.player = player;
   }

   @Override
   public final void run() {
      AudioSink player = this.player;
      player.components.prepare(player.sessionId());
   }
}
