/*
 * Runnable that PlayerStateCallback posts once teardown is done. It passes that callback's stored
 * error to the player's components through onError.
 */
package app.player;

import app.ui.PlaybackController;

public final class ResetSessionTask implements Runnable {
   public final PlayerStateCallback task;

   public ResetSessionTask(PlayerStateCallback task) {
      this.task = task;
   }

   @Override
   public final void run() {
      PlayerStateCallback task = this.task;
      AudioSink player = task.player;
      PlaybackController controller = player.components;
      player.sessionId();
      controller.onError(task.error);
   }
}
