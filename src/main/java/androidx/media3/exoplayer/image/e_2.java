/*
 * Its three constructors forward a message, a message with a cause, or a cause alone unchanged to
 * the DecoderException superclass.
 */
package androidx.media3.exoplayer.image;

import androidx.media3.common.util.UnstableApi;

/** Thrown when a failure occurs during image decoding. */
@UnstableApi
public final class e_2 extends androidx.media3.decoder.DecoderException {

    public e_2(String message) {
        super(message);
    }

    public e_2(String message, Throwable cause) {
        super(message, cause);
    }

    public e_2(Throwable cause) {
        super(cause);
    }
}
