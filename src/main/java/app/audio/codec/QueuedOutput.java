/*
 * One deferred decoder output held in AudioCodecAdapter.pendingOutputs: type 1 carries a buffer
 * and type 2 a new format, with the other field null.
 */
package app.audio.codec;

import android.media.MediaFormat;

import codec.CodecOutputBuffer;

public final class QueuedOutput {
    public final int type;
    public final CodecOutputBuffer buffer;
    public final MediaFormat format;
    
    public QueuedOutput(int type, CodecOutputBuffer buffer, MediaFormat format) {
        this.type = type;
        this.buffer = buffer;
        this.format = format;
    }
}
