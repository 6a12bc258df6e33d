// Stand-in (R8 name of the SDK's Utility), with only the member CallbackDispatcher uses:
// J = runOnNonUiThread, handed on to the served Utility.
package com.facebook.internal;

public final class e0_2 {
    private e0_2() {
    }

    public static void J(Runnable runnable) {
        Utility.runOnNonUiThread(runnable);
    }
}
