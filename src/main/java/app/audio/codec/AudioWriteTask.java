/*
 * Writes one block of decoded PCM bytes to the output's AudioTrack on the output thread and turns
 * an error result from the write into a reported error.
 */
package app.audio.codec;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;

import android.media.AudioTrack;

public final class AudioWriteTask implements Runnable {
    public final byte[] data;
    public final AudioOutputWrapper audioOutput;
    
    public AudioWriteTask(AudioOutputWrapper audioOutput, byte[] data) {
        this.audioOutput = audioOutput;
        this.data = data;
    }
    
    @Override
    public final void run() {
        AudioOutputWrapper audioOutput = this.audioOutput;
        // Skips the write unless the output is running (state 2), so blocks queued before a stop
        // or an error are dropped.
        if (audioOutput.state != 2) {
            return;
        }
        AudioTrack audioTrack = audioOutput.audioTrack;
        // Without a track the block is dropped with no report.
        if (audioTrack != null) {
            byte[] audioData = this.data;
            int result = audioTrack.write(audioData, 0, audioData.length);
            IoError error;
            // The four checked values are AudioTrack's ERROR_DEAD_OBJECT, ERROR_INVALID_OPERATION,
            // ERROR_BAD_VALUE and ERROR results; any other value, such as a byte count, returns
            // without reporting.
            if (result != -6) {
                if (result != -3) {
                    if (result != -2) {
                        if (result != -1) {
                            return;
                        }
                        error = new IoError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_WRITE_ERROR, null, null, null);
                    } else {
                        error = new IoError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_WRITE_ERROR_BAD_VALUE, null, null, null);
                    }
                } else {
                    error = new IoError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_WRITE_ERROR_INVALID_OPERATION, null, null, null);
                }
            } else {
                error = new IoError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_WRITE_ERROR_DEAD_OBJECT, null, null, null);
            }
            AudioOutputWrapper.reportError(audioOutput, error);
        }
    }
}
