package androidx.media3.common.util;

import androidx.media3.common.util.Util;

// Stand-in for a class of Media3 (androidx.media3) under the R8 name the app's lambda group uses;
// the served media3 holds it under its real name. Only the members the tree uses.
// Util: a = SDK_INT.

public final class T_2 {
    public static final int a = Util.SDK_INT;
}
