/*
 * Renderer callback that tears down a playback session after an error and then passes the error
 * on. It moves the player to state 13 and resets the auth-title listener. It then releases the
 * codec when the decoder session is in an active mode, closes the source, and clears pending
 * callbacks and both sample queues. Last, it posts a ResetSessionTask, which hands the stored
 * IoError to the player's components.
 */
package app.player;

import app.audio.codec.DecoderSession;
import app.audio.codec.PendingSampleQueue;
import app.audio.source.SampleQueue;
import app.audio.source.SourceHandle;
import app.dispatch.IoError;
import app.signal.StateMapper;
import sollanex.CallbackClearTask;
import sollanex.CallbackDispatcher;
import sollanex.Renderer;
import sollanex.RendererCallback;

public final class PlayerStateCallback implements RendererCallback {
   public final AudioSink player;
   /**
    * Error that ResetSessionTask forwards to components.onError once teardown is done.
    */
   public final IoError error;

   public PlayerStateCallback(AudioSink player, IoError error) {
      this.player = player;
      this.error = error;
   }

   @Override
   public final void accept(Object value) {
      Renderer renderer = (Renderer)value;
      AudioSink player = this.player;
      player.state = 13;
      player.authTitle.reset();
      DecoderSession session = player.decoderSession;
      // For mapped modes 2 through 7, the renderer's codec is released and set to null, and the
      // session drops back to state 1. Any other mode skips this step and leaves the codec as it
      // is.
      switch(StateMapper.map(session.state)) {
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
         case 7:
            renderer.codec.release();
            renderer.codec = null;
            session.state = 1;
            break;
         default:
            break;
      }

      SourceHandle source = renderer.sourceHandle;
      if (source != null) {
         source.close();
         renderer.sourceHandle = null;
      }

      // The clear task is dispatched only when the dispatcher has something pending.
      CallbackDispatcher dispatcher = player.callbackDispatcher;
      if (dispatcher.pending != null) {
         dispatcher.dispatch(new CallbackClearTask(dispatcher));
      }

      PendingSampleQueue pendingSamples = player.pendingSamples;
      pendingSamples.queuedSamples.clear();
      pendingSamples.outputSamples.clear();
      pendingSamples.endOfStream = false;
      SampleQueue sampleQueue = player.sampleQueue;
      sampleQueue.queuedSamples.clear();
      sampleQueue.outputSamples.clear();
      sampleQueue.canAccept = false;
      // The error is reported last, through the player's handler, after every queue and flag has
      // been reset.
      player.handler.post(new ResetSessionTask(this));
   }
}
