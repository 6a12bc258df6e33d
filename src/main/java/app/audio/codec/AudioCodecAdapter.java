/*
 * Drives an asynchronous audio decoder and feeds its PCM output to an AudioTrack that runs on a
 * separate handler thread. startDecoder creates the decoder and an output wrapper, and the
 * wrapper's thread builds the track through FormatConfigTask. Codec callbacks then copy each
 * decoded buffer and post it as an AudioWriteTask, or queue it in pendingOutputs when it cannot be
 * written yet. The integer state gates every callback: 1 is idle, 2 is started, 3 follows the
 * first non-empty output, 5 follows a reported error and 6 is release after an error.
 * releaseDecoder tears down the codec and posts an AudioStopTask ahead of all queued output work.
 */
package app.audio.codec;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;

import app.player.AudioSink;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import sollanex.MediaSample;
import sollanex.Renderer;

import codec.CodecCallback;
import codec.CodecHandle;
import codec.CodecInput;
import codec.CodecOutputBuffer;
import codec.CodecWrapper;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public final class AudioCodecAdapter implements CodecCallback {
    /**
     * Set by startDecoder and cleared by releaseDecoder; callbacks compare the calling codec
     * against it, so late events from a released codec are dropped.
     */
    public CodecWrapper decoder;
    /**
     * Owns the output thread and its AudioTrack; work on the track is posted to its handler rather
     * than run on the codec callback thread.
     */
    public AudioOutputWrapper audioOutput;
    public int state;
    public final DecoderSession session;
    public final MediaFormat mediaFormat;
    /**
     * Holds QueuedOutput entries (decoded buffers and format changes) in arrival order; once it is
     * non-empty, each later output is appended behind, so a format change never overtakes earlier
     * buffers.
     */
    public final ArrayDeque pendingOutputs;
    /**
     * Reset to 0 by startDecoder; a buffer is written straight away only when its presentation
     * time is below this value.
     */
    public long pendingStartUs;
    /**
     * Passed to CodecWrapper when the decoder is created.
     */
    public final Looper looper;
    
    public AudioCodecAdapter(MediaFormat format, Looper looper, DecoderSession session) {
        this.mediaFormat = format;
        this.state = 1;
        this.looper = looper;
        this.session = session;
        this.pendingOutputs = new ArrayDeque();
    }
    
    @Override
    public final void onError(IoError error) {
        // Only the first error is forwarded: states 5 and 6 mean one was already reported, so
        // later errors are dropped.
        int stateIndex = this.state;
        if (stateIndex != 5) {
            if (stateIndex != 6) {
                state = 5;
                IoError wrappedError = new IoError(ErrorCode.AUDIO_SAMPLE_BUFFER_RENDERER_ON_ERROR, null, null, error);
                AudioSink audioSink = session.audioSink;
                audioSink.notifyError(wrappedError);
            }
        }
    }
    
    @Override
    public final void onOutputFormatChanged(CodecHandle codec, MediaFormat format) {
        int stateIndex = this.state;
        if (stateIndex != 1) {
            if (stateIndex != 5) {
                if (stateIndex != 6) {
                    if (decoder == codec) {
                        ArrayDeque pendingOutputs = this.pendingOutputs;
                        // With nothing queued, the new format is applied at once by rebuilding the
                        // track on the output thread; otherwise it is queued as type 2 so that it
                        // takes effect only after the earlier buffers.
                        if (pendingOutputs.isEmpty()) {
                            AudioOutputWrapper audioOutput = this.audioOutput;
                            Handler handler = audioOutput.handler;
                            FormatConfigTask task = new FormatConfigTask(audioOutput, format);
                            handler.post(task);
                        } else {
                            QueuedOutput output = new QueuedOutput(2, null, format);
                            pendingOutputs.addLast(output);
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public final void onOutputBufferAvailable(CodecHandle codec, CodecOutputBuffer buffer) {
        int stateIndex = this.state;
        if (stateIndex != 1) {
            if (stateIndex != 5) {
                if (stateIndex != 6) {
                    if (decoder == codec) {
                        MediaCodec.BufferInfo info = buffer.info;
                        // Empty buffers are ignored entirely, so they neither advance the state
                        // nor get queued.
                        if (info.size != 0) {
                            boolean flag = false;
                            // The first non-empty output moves state 2 to 3 and sets flag, which
                            // posts DecoderStartTask once; later buffers find state 3 and skip it.
                            if (stateIndex == 2) {
                                this.state = 3;
                                flag = true;
                            }
                            ArrayDeque pendingOutputs = this.pendingOutputs;
                            if (pendingOutputs.isEmpty()) {
                                long presentationTimeUs = info.presentationTimeUs;
                                long pendingStartUs = this.pendingStartUs;
                                // Example: with pendingStartUs at 5000, a buffer at 1000 is copied
                                // and written now, while one at 5000 or later is queued as type 1.
                                if (presentationTimeUs < pendingStartUs) {
                                    AudioOutputWrapper audioOutput = this.audioOutput;
                                    int index = buffer.index;
                                    CodecWrapper decoder = this.decoder;
                                    decoder.getClass();
                                    ByteBuffer buffer2 = null;
                                    try {
                                        // If fetching the buffer throws, the error goes to the
                                        // wrapper and the buffer is released without rendering, so
                                        // the codec gets it back.
                                        buffer2 = decoder.codec.getOutputBuffer(index);
                                    } catch (Exception e) {
                                        Exception exception = e;
                                        IoError exceptionError = new IoError(ErrorCode.MEDIA_CODEC_WRAPPER_ASYNC_MEDIA_CODEC_GET_OUTPUT_BUFFER, null, exception, null);
                                        decoder.onError(exceptionError);
                                        decoder.releaseOutputBuffer(buffer, false);
                                        return;
                                    }
                                    ((Buffer)buffer2).position(info.offset);
                                    // The bytes are copied out because the codec buffer is
                                    // released just below and the codec may reuse it before the
                                    // write task runs on the output thread.
                                    int size = info.size;
                                    byte[] audioData = new byte[size];
                                    buffer2.get(audioData, 0, size);
                                    this.decoder.releaseOutputBuffer(buffer, false);
                                    Handler handler = audioOutput.handler;
                                    AudioWriteTask writeTask = new AudioWriteTask(audioOutput, audioData);
                                    handler.post(writeTask);
                                } else {
                                    QueuedOutput output = new QueuedOutput(1, buffer, null);
                                    pendingOutputs.addLast(output);
                                }
                            } else {
                                QueuedOutput output = new QueuedOutput(1, buffer, null);
                                pendingOutputs.addLast(output);
                            }
                            if (flag) {
                                DecoderSession session = this.session;
                                session.getClass();
                                StateChangeListener listener = new StateChangeListener(session);
                                Handler handler = session.handler;
                                DecoderStartTask task = new DecoderStartTask(session, listener);
                                handler.post(task);
                            }
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public final boolean onInputBufferAvailable(CodecWrapper codec, CodecInput input) {
        int stateIndex = this.state;
        if (stateIndex != 1) {
            if (stateIndex != 5) {
                if (stateIndex != 6) {
                    if (decoder == codec) {
                        Renderer renderer = this.session.renderer;
                        PendingSampleQueue sampleQueue = renderer.sampleQueue;
                        // Takes the oldest pending sample from the renderer's queue and moves it
                        // to outputSamples, which PendingSampleQueue.discardUpTo later examines.
                        MediaSample sample = (MediaSample) sampleQueue.queuedSamples.pollFirst();
                        if (sample != null) {
                            sampleQueue.outputSamples.addLast(sample);
                        }
                        if (sample != null) {
                            ByteBuffer buffer = input.buffer;
                            ((Buffer)buffer).rewind();
                            throw null;
                        }
                    }
                    // Reached when the codec is stale or no sample is waiting.
                    return false;
                }
            }
        }
        // Idle and failed states accept no input.
        return false;
    }
    
    public final void startDecoder() {
        // Only an idle adapter (state 1) can start; a second call while running does nothing.
        if (state != 1) {
            return;
        }
        state = 2;
        pendingStartUs = 0;
        ArrayDeque pendingOutputs = this.pendingOutputs;
        // Drops outputs left over from an earlier run, so the new codec starts with an empty
        // queue.
        pendingOutputs.clear();
        MediaFormat format = this.mediaFormat;
        String mimeType = format.getString("mime");
        MediaCodec mediaCodec;
        try {
            mediaCodec = MediaCodec.createDecoderByType(mimeType);            
        } catch (IOException ioException) {
            // On failure the sink is notified but the state stays 2, so further startDecoder calls
            // return early until releaseDecoder resets it.
            IoError error = new IoError(ErrorCode.AUDIO_SAMPLE_BUFFER_RENDERER_ERROR_MEDIA_CODEC_CREATE_FAILED, null, ioException, null);
            AudioSink audioSink = session.audioSink;
            audioSink.notifyError(error);
            return;
        }
        CodecWrapper wrapper = new CodecWrapper(mediaCodec, this, looper);
        this.decoder = wrapper;
        wrapper.configure(format, null);
        AudioOutputWrapper outputWrapper = new AudioOutputWrapper(this);
        this.audioOutput = outputWrapper;
        int outputState = outputWrapper.state;
        if (outputState != 1) {
            return;
        }
        // Each output wrapper gets its own thread, named after its log tag; its handler runs all
        // AudioTrack work one task at a time.
        HandlerThread thread = new HandlerThread(outputWrapper.logTag);
        HandlerThread handlerThread = outputWrapper.thread = thread;
        handlerThread.start();
        Handler handler = new Handler(outputWrapper.thread.getLooper());
        outputWrapper.handler = handler;
        // State 2 lets FormatConfigTask and AudioWriteTask run; both return early in any other
        // state.
        outputWrapper.state = 2;
        // The first track is built from the input format; onOutputFormatChanged replaces it if the
        // decoder reports a different one.
        FormatConfigTask task = new FormatConfigTask(outputWrapper, format);
        handler.post(task);
    }
    
    public final void releaseDecoder() {
        int stateIndex = this.state;
        if (stateIndex != 1) {
            if (stateIndex != 6) {
                // An error mark survives release as 6, so a later onError stays silent and
                // startDecoder refuses to restart; any other state returns to idle 1 and may be
                // started again.
                if (stateIndex == 5) {
                    state = 6;
                } else {
                    state = 1;
                }
                CodecWrapper decoder = this.decoder;
                if (decoder != null) {
                    // The wrapper's state 3 is set before release, so an already released wrapper
                    // is not released twice; clearing its handler drops callbacks still pending
                    // for it.
                    if (decoder.state != 3) {
                        decoder.state = 3;
                        decoder.codec.release();
                        decoder.handler.removeCallbacksAndMessages(null);
                    }
                    this.decoder = null;
                }
                AudioOutputWrapper audioOutput = this.audioOutput;
                if (audioOutput != null) {
                    Handler handler = audioOutput.handler;
                    if (handler != null) {
                        // Posted at the front so the stop runs before any queued write or format
                        // task; once it moves the output out of state 2, those tasks return early.
                        handler.postAtFrontOfQueue(new AudioStopTask(audioOutput));
                    }
                    this.audioOutput = null;
                }
                // Queued codec buffers are dropped rather than released, since the codec itself
                // has just been released.
                this.pendingOutputs.clear();
            }
        }
    }
}
