// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class d_2 {
    public static final d_2 a = new d_2();

    public void b(String message, Throwable error) {
        Log.d("FirebaseCrashlytics", message, error);
    }

    public void e(Throwable error, String message) {
        Log.e("FirebaseCrashlytics", message, error);
    }
}
