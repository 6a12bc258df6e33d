// Stand-in for Firebase Performance (firebase-perf, not on the class path), under the names the app
// uses (R8 names where it uses them), with only the members ProductUiTask uses. Nothing is measured
// or sent here.
package com.google.firebase.perf.session;

import android.content.Context;

/** Keeps the current performance session. */
public class SessionManager {
    /** Logs the gauge metadata of a new session; no gauges are collected here. */
    public static void b(SessionManager manager, Context context, PerfSession session) {
    }
}
