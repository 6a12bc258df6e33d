package androidx.media3.exoplayer.audio;

import java.util.concurrent.ExecutorService;

// R8-renamed copy of a library-internal class, named by the app's merged lambda groups (TaskRunner).
// The served library runs its own copy; nothing in the app creates this one. Only the members the lambda groups read.
public abstract class u_2 {
    /** Guards n0 and o0. */
    public static final Object m0 = new Object();
    /** The executor releasing audio tracks, while o0 is above zero. */
    @androidx.annotation.Nullable
    public static ExecutorService n0;
    /** How many audio track releases are pending. */
    public static int o0;
}
