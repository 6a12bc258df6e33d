package androidx.media3.exoplayer.image;

import androidx.media3.common.util.P_2;

/** Decodes image data to a {@link g_2}. */
@P_2
public interface d_2
        extends androidx.media3.decoder.e_2<
        androidx.media3.decoder.g_2, g_2, e_2> {

    void queueInputBuffer(androidx.media3.decoder.g_2 inputBuffer);

    g_2 dequeueOutputBuffer_2();

    /** Holds a shared {@link b_2.b_3} instance. */
    interface a_2 {
        /**
         * Interface fields are implicitly static and final, so every use sees this one instance.
         */
        b_2.b_3 a = new b_2.b_3();
    }
}
