package androidx.media3.exoplayer.image;

import androidx.media3.common.util.UnstableApi;

/**
 * It has no abstract methods, so the constant below can be an empty anonymous class.
 */
@UnstableApi
public interface f_2 {
    /** An implementation that does nothing. */
    f_2 a =
            new f_2() {};
}
