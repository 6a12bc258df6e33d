/*
 * Runnable that closes the player's components; PlayingStateCallback posts it on the player's
 * handler.
 */
package app.player;

public final class CloseSessionTask implements Runnable {
   public final AudioSink player;

   public CloseSessionTask(AudioSink player) {
      this.player = player;
   }

   @Override
   public final void run() {
      this.player.components.close();
   }
}
