/*
 * Renderer callback that advances player state and acts only when the player is in state 4 or 7.
 * From state 4 it attaches the source and moves to 5. It then posts a playback event to the
 * overlay and a CloseSessionTask to the player. From state 7 it moves to 8 and steps the decoder
 * session by its mapped mode. Depending on that mode, it either posts a PlayingStateHandler to the
 * session owner's work handler or arms the auth-title listener and starts the codec.
 */
package app.player;

import app.audio.codec.DecoderSession;
import app.audio.source.SourceAttacher;
import app.signal.StateMapper;
import app.ui.OverlayHost;
import app.ui.PlaybackEventRunnable;
import sollanex.AuthTitleListener;
import sollanex.Renderer;
import sollanex.RendererCallback;

public final class PlayingStateCallback implements RendererCallback {
   public final AudioSink player;

   public PlayingStateCallback(AudioSink player) {
      this.player = player;
   }

   @Override
   public final void accept(Object value) {
      Renderer renderer = (Renderer)value;
      AudioSink player = this.player;
      int state = player.state;
      if (state == 4) {
         SourceAttacher.attach(renderer);
         player.state = 5;
         OverlayHost overlay = player.overlay;
         overlay.handler.post(new PlaybackEventRunnable(overlay));
         player.handler.post(new CloseSessionTask(player));
      } else if (state == 7) {
         player.state = 8;
         DecoderSession session = player.decoderSession;
         int mode = StateMapper.map(session.state);
         AudioSink owner = session.audioSink;
         // Example: mode 0 sets session state 2 and defers to PlayingStateHandler. Mode 2 sets 4
         // and starts the codec at once. Mode 6 sets 8 and defers. Any other mode changes only the
         // player state.
         switch(mode) {
            case 0:
               session.state = 2;
               PlayingStateHandler startHandler = new PlayingStateHandler(owner);
               // The handler runs inside PlayerCallbackTask, so anything it throws becomes a
               // player failure.
               owner.workHandler.post(new PlayerCallbackTask(owner, startHandler));
               break;
            case 2:
               session.state = 4;
               // The start position is the sample table offset at the renderer's current sample
               // index, and elapsed time restarts at zero.
               long position = renderer.sampleTable.offset(renderer.sampleIndex);
               AuthTitleListener authTitle = owner.authTitle;
               authTitle.active = true;
               authTitle.startPosition = position;
               authTitle.elapsedTime = 0L;
               authTitle.started = true;
               // renderer.codec must be non-null here; PlayerStateCallback sets it to null when it
               // tears down modes 2 to 7.
               renderer.codec.start();
               break;
            case 6:
               session.state = 8;
               PlayingStateHandler resumeHandler = new PlayingStateHandler(owner);
               owner.workHandler.post(new PlayerCallbackTask(owner, resumeHandler));
               break;
            default:
               break;
         }
      }

   }
}
