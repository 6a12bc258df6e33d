// Stand-in for Firebase Performance (firebase-perf, not on the class path), under the names the app
// uses (R8 names where it uses them), with only the members ProductUiTask uses. Nothing is measured
// or sent here.
package com.google.firebase.perf.v1;

/** The app state a metric is logged in (ApplicationProcessState). */
public class g_2 {
}
