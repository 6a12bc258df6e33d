/*
 * Stops and frees an audio output on its own handler thread: it updates the output state, stops
 * and releases the AudioTrack, then quits the thread and clears the thread and handler references.
 * AudioCodecAdapter.releaseDecoder posts it at the front of the output's queue.
 */
package app.audio.codec;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;

import app.player.AudioSink;

import android.media.AudioTrack;
import android.os.HandlerThread;

import app.signal.StateMapper;

public final class AudioStopTask implements Runnable {
    public final AudioOutputWrapper audioOutput;
    
    public AudioStopTask(AudioOutputWrapper audioOutput) {
        this.audioOutput = audioOutput;
    }
    
    @Override
    public final void run() {
        int newState = 1;
        AudioOutputWrapper audioOutput = this.audioOutput;
        // The raw state is mapped through StateMapper before branching: index 0 leaves everything
        // untouched, index 3 returns at once, index 1 sets state 1, index 2 sets state 4, and any
        // other index tears down without changing the state.
        int stateIndex = StateMapper.toIndex(audioOutput.state);
        if (stateIndex != 0) {
            if (stateIndex != 1) {
                if (stateIndex != 2) {
                    if (stateIndex == 3) {
                        return;
                    }
                } else {
                    newState = 4;
                    audioOutput.state = newState;
                }
            } else {
                audioOutput.state = newState;
            }
            AudioTrack audioTrack = audioOutput.audioTrack;
            if (audioTrack != null) {
                // A failed stop is reported to the adapter only if it holds no error yet, and the
                // track is still released afterwards.
                try {
                    audioTrack.stop();
                } catch (Exception exception) {
                    IoError error = new IoError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_STOP_FAILED, null, exception, null);
                    AudioCodecAdapter decoder = audioOutput.decoder;
                    int state = decoder.state;
                    if (state != 5) {
                        if (state != 6) {
                            decoder.state = 5;
                            AudioSink audioSink = decoder.session.audioSink;
                            audioSink.notifyError(error);
                        }
                    }
                }
                audioOutput.audioTrack.release();
                audioOutput.audioTrack = null;
            }
            HandlerThread thread = audioOutput.thread;
            if (thread == null) {
                return;
            }
            // Quitting ends the thread's looper, so tasks posted to the old handler after this
            // point do not run.
            thread.quit();
            audioOutput.thread = null;
            audioOutput.handler = null;
        }
    }
}
