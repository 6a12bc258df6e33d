// Stand-in for the Chartboost SDK (served by no registry here; its AAR ships obfuscated), under the
// name the app uses. Only the nested interface b_2 is named by the app (as a supertype of
// app.theory.CallbackDispatcher), which calls none of its members; e is the impression delay in
// milliseconds (app.bridge2.ImpressionDelayCoroutine waits it out). No ads are served.
package com.chartboost.sdk.impl;

public final class M_2 {
    public long e;

    private M_2() {
    }

    public interface b_2 {
    }
}
