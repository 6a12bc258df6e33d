/*
 * Carries the renderer, the audio sink and a handler on the given looper that runs
 * DecoderStartTask, plus a state that updateState and StateChangeListener advance.
 */
package app.audio.codec;

import app.player.AudioSink;

import android.os.Handler;
import android.os.Looper;

import sollanex.Renderer;

import app.signal.StateMapper;

public final class DecoderSession {
    public final Handler handler;
    public final Renderer renderer;
    public final AudioSink audioSink;
    public int state;
    
    public DecoderSession(Looper looper, Renderer renderer, AudioSink sink) {
        this.state = 1;
        this.handler = new Handler(looper);
        this.renderer = renderer;
        this.audioSink = sink;
    }
    
    public final void updateState(Renderer renderer) {
        // Example: mapped index 1 sets state 1 and index 7 sets 7 without touching the codec,
        // while index 4 releases the renderer's codec and sets 3.
        int stateIndex = StateMapper.toIndex(this.state);
        int newState = 1;
        if (stateIndex != 1) {
            newState = 7;
            if (stateIndex != 7) {
                newState = 3;
                // only states 3, 4 and 5 release the renderer's codec; any other state is left unchanged
                if (stateIndex != 3 && stateIndex != 4 && stateIndex != 5) {
                    return;
                }
                renderer.codec.release();
            }
        }
        this.state = newState;
    }
}
