package com.fyber.inneractive.sdk.ignite;

import android.util.Log;

import app.log.Logger2;

/*
 * Stand-in for an internal class of the Fyber (Inneractive) SDK (R8 name): the logger of its
 * Ignite service, which app.log.AppLogger holds. The SDK is not in this build; messages go to
 * logcat under the tag "Ignite", formatted with their arguments.
 */
public class k_2 implements Logger2 {
    private static final String TAG = "Ignite";

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    @Override
    public void d(String message, Object... obj) {
        Log.d(TAG, format(message, obj));
    }

    @Override
    public void e(String message, Object... obj) {
        Log.e(TAG, format(message, obj));
    }

    @Override
    public void i(String message, Object... obj) {
        Log.i(TAG, format(message, obj));
    }

    @Override
    public void w(String message, Object... obj) {
        Log.w(TAG, format(message, obj));
    }
}
