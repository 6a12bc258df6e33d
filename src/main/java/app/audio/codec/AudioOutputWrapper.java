/*
 * Holds one audio output: an AudioTrack, the HandlerThread and Handler on which work on that track
 * runs, and a state that tasks check before acting. AudioCodecAdapter creates it in state 1 and
 * starts the thread, moving it to 2; reportError moves it to 3, and AudioStopTask may set 1 or 4
 * while tearing it down.
 */
package app.audio.codec;

import app.dispatch.IoError;

import app.player.AudioSink;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;

public final class AudioOutputWrapper {
    public static final NoOpPositionListener noOpListener;
    public final String logTag;
    public AudioTrack audioTrack;
    public HandlerThread thread;
    public Handler handler;
    public int state;
    public final AudioCodecAdapter decoder;
    
    public AudioOutputWrapper(AudioCodecAdapter decoder) {
        // Appending the identity hash gives each instance's thread a distinct name.
        this.logTag = AudioOutputWrapper.class.getName() + System.identityHashCode(this);
        this.decoder = decoder;
        this.state = 1;
    }
    
    public static void reportError(AudioOutputWrapper output, IoError error) {
        int stateIndex = output.state;
        // Records only the first failure: it marks the output 3 and, unless the adapter already
        // holds an error, marks the adapter 5 and notifies the sink once.
        if (stateIndex != 3) {
            if (stateIndex != 4) {
                output.state = 3;
                AudioCodecAdapter decoder = output.decoder;
                int state = decoder.state;
                if (state != 5) {
                    if (state != 6) {
                        decoder.state = 5;
                        AudioSink audioSink = decoder.session.audioSink;
                        audioSink.notifyError(error);
                    }
                }
            }
        }
    }
    
    static {
        noOpListener = new NoOpPositionListener();
    }
}
