/*
 * Runs a RendererCallback on the player's payload, which the callbacks here cast to Renderer, and
 * turns anything the callback throws into a player failure.
 */
package app.player;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import sollanex.RendererCallback;

public final class PlayerCallbackTask implements Runnable {
   public final AudioSink player;
   public final RendererCallback task;

   public PlayerCallbackTask(AudioSink player, RendererCallback task) {
      this.player = player;
      this.task = task;
   }

   @Override
   public final void run() {
      AudioSink player = this.player;
      try {
         task.accept(player.payload);
      } catch (Throwable e) {
         player.fail(new IoError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_UNCAUGHT_EXCEPTION, null, e, null));
      }
   }
}
