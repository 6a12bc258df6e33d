package androidx.media3.exoplayer.image;

import android.graphics.Bitmap;

import androidx.media3.common.util.P_2;

/** Buffer of decoded image data. */
@P_2
public abstract class g_2 extends androidx.media3.decoder.h_2 {
    /**
     * Starts as null, like any Java field, until something assigns it.
     */
    public Bitmap e;
}
