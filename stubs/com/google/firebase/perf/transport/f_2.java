// Stand-in for Firebase Performance (firebase-perf, not on the class path), under the names the app
// uses (R8 names where it uses them), with only the members ProductUiTask uses. Nothing is measured
// or sent here.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.g_2;
import com.google.firebase.perf.v1.s_2;

/** Sends metrics (TransportManager); d logs a built metric, which is dropped here. */
public class f_2 {
    public void d(s_2.b_2 metric, g_2 appState) {
    }
}
