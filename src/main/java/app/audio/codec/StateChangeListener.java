/*
 * Reacts on the session thread to the decoder's first non-empty output by moving the session's
 * state and disabling the audio sink's settings.
 */
package app.audio.codec;

import app.player.PlayerCallbackTask;
import app.player.PlayingStateHandler;
import app.player.AudioSink;

import sollanex.Renderer;
import sollanex.RendererCallback;

import app.signal.StateMapper;

public final class StateChangeListener implements RendererCallback {
    public final DecoderSession session;
    
    public StateChangeListener(DecoderSession session) {
        this.session = session;
    }
    
    @Override
    public final void accept(Object event) {
        Renderer renderer = (Renderer) event;
        DecoderSession session = this.session;
        int state = session.state;
        // Mapped index 3 sets state 6, disables the sink and posts a PlayingStateHandler callback
        // to the sink's handler; index 4 does the same without the callback; other indices change
        // nothing.
        int stateIndex = StateMapper.toIndex(state);
        AudioSink audioSink = session.audioSink;
        if (stateIndex != 3) {
            if (stateIndex == 4) {
                session.state = 6;
                audioSink.settings.enabled = false;
            }
        } else {
            session.state = 6;
            audioSink.settings.enabled = false;
            PlayingStateHandler handler = new PlayingStateHandler(audioSink);
            audioSink.handler.post(new PlayerCallbackTask(audioSink, handler));
        }
    }
}
