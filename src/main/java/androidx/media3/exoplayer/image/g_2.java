package androidx.media3.exoplayer.image;

import android.graphics.Bitmap;

import androidx.media3.common.util.UnstableApi;

/** Buffer of decoded image data. */
@UnstableApi
public abstract class g_2 extends androidx.media3.decoder.DecoderOutputBuffer {
    /**
     * Starts as null, like any Java field, until something assigns it.
     */
    public Bitmap e;
}
