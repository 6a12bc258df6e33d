/*
 * Builds or rebuilds the AudioTrack for a decoded audio format on the output thread. Any existing
 * track is stopped and released first. Then encoding, channel mask and sample rate are read from
 * the MediaFormat, the minimum buffer size is queried, and a streaming track is created, given a
 * periodic position notification and started. Each failure goes through
 * AudioOutputWrapper.reportError, which marks the output failed so later tasks stop acting.
 */
package app.audio.codec;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;

import app.player.AudioSink;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.MediaFormat;
import android.os.Build;

public final class FormatConfigTask implements Runnable {
    public final MediaFormat format;
    public final AudioOutputWrapper audioOutput;
    
    public FormatConfigTask(AudioOutputWrapper audioOutput, MediaFormat format) {
        this.audioOutput = audioOutput;
        this.format = format;
    }
    
    @Override
    public final void run() {
        AudioOutputWrapper audioOutput = this.audioOutput;
        // Runs only while the output is in state 2; a stop or an earlier error makes this task a
        // no-op.
        if (audioOutput.state != 2) {
            return;
        }
        AudioTrack audioTrack = audioOutput.audioTrack;
        if (audioTrack != null) {
            try {
                // A failed stop is reported, but the old track is still released before the new
                // one is built.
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
        // 2 is AudioFormat.ENCODING_PCM_16BIT; on API 24 and later the format's pcm-encoding key
        // overrides it.
        int encoding = 2;
        MediaFormat mediaFormat = format;
        if (Build.VERSION.SDK_INT >= 24 && mediaFormat.containsKey("pcm-encoding")) {
            encoding = mediaFormat.getInteger("pcm-encoding");
        }
        // Only a count of exactly 2 gives stereo. Counts of 3 to 8 use a multichannel mask, and
        // every other count, such as 1, uses the mono mask.
        int channelCount = mediaFormat.getInteger("channel-count");
        boolean mono = false;
        if (channelCount == 1) {
            mono = true;
        } else if (channelCount != 2) {
            mono = true;
        } else {
            mono = false;
        }
        // AudioTrack channel masks: 4 is mono, 12 is stereo
        int channelConfig = channelCount > 2 ? multichannelMask(channelCount) : mono ? 4 : 12;
        int sampleRate = mediaFormat.getInteger("sample-rate");
        // The minimum buffer size is used unchanged as the track's buffer; -2 and -1 are
        // AudioTrack's ERROR_BAD_VALUE and ERROR results.
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding);
        if (bufferSize == -2) {
            IoError error = new IoError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_GET_MIN_BUFFER_SIZE_ERROR_BAD_VALUE, null, null, null);
            AudioOutputWrapper.reportError(audioOutput, error);
            return;
        } else if (bufferSize == -1) {
            IoError error = new IoError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_GET_MIN_BUFFER_SIZE_ERROR, null, null, null);
            AudioOutputWrapper.reportError(audioOutput, error);
            return;
        }
        AudioTrack newTrack;
        try {
            // Arguments 3 and 1 are AudioManager.STREAM_MUSIC and AudioTrack.MODE_STREAM; the
            // track is stored before the later checks, so if one fails it stays on the wrapper for
            // AudioStopTask or the next FormatConfigTask to release.
            newTrack = new AudioTrack(3, sampleRate, channelConfig, encoding, bufferSize, 1);
            audioOutput.audioTrack = newTrack;
        } catch (Exception exception) {
            IoError error = new IoError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_CREATE_FAILED, null, exception, null);
            AudioOutputWrapper.reportError(audioOutput, error);
            return;
        }
        // A period of sampleRate frames asks for a callback about once per second of audio, for
        // example every 48000 frames at 48 kHz; -3 means the track rejected it as an invalid
        // operation.
        if (newTrack.setPositionNotificationPeriod(sampleRate) == -3) {
            IoError error = new IoError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_SET_POSITION_NOTIFICATION_PERIOD_ERROR_INVALID_OPERATION, null, null, null);
            AudioOutputWrapper.reportError(audioOutput, error);
            return;
        }
        // The shared no-op instance is used, so those periodic callbacks have no effect.
        AudioTrack.OnPlaybackPositionUpdateListener listener = AudioOutputWrapper.noOpListener;
        audioOutput.audioTrack.setPlaybackPositionUpdateListener(listener);
        try {
            // A play failure is reported, and the track stays assigned on the wrapper.
            audioOutput.audioTrack.play();            
        } catch (Exception exception) {
            IoError error = new IoError(ErrorCode.AUDIO_TRACK_WRAPPER_SYNC_AUDIO_TRACK_PLAY_FAILED, null, exception, null);
            AudioOutputWrapper.reportError(audioOutput, error);
        }
    }

    /**
     * Example: 6 gives CHANNEL_OUT_5POINT1, 7 adds the back-center channel to it, and 5 is quad
     * plus front center.
     */
    private static int multichannelMask(int channelCount) {
        switch (channelCount) {
            case 3:
                return AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4:
                return AudioFormat.CHANNEL_OUT_QUAD;
            case 5:
                return AudioFormat.CHANNEL_OUT_QUAD | AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6:
                return AudioFormat.CHANNEL_OUT_5POINT1;
            case 7:
                return AudioFormat.CHANNEL_OUT_5POINT1 | AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8:
                return AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            default:
                return AudioFormat.CHANNEL_OUT_MONO;
        }
    }
}
