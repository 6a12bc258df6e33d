/*
 * Runnable that, when run, passes the player's current session id to the components' buffer
 * method.
 */
package app.player;

public final class BufferTask implements Runnable {
   public final AudioSink player;

   public BufferTask(AudioSink player) {
      this.player = player;
   }

   @Override
   public final void run() {
      AudioSink player = this.player;
      player.components.buffer(player.sessionId());
   }
}
