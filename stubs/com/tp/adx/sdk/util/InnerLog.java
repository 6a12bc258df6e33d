// Stand-in for TradPlus AdX's logger (served by no registry here): writes to logcat.
package com.tp.adx.sdk.util;

import android.util.Log;

public final class InnerLog {
    private InnerLog() {
    }

    public static void d(String message) {
        Log.d("InnerLog", message);
    }
}
