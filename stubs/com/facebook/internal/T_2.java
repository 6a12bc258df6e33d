// Stand-in (R8 name of the SDK's Logger); a_2 is its Companion, b = log(behavior, tag, format, args),
// handed on to the served Logger.
package com.facebook.internal;

import com.facebook.LoggingBehavior;

public final class T_2 {
    private T_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void b(LoggingBehavior behavior, String tag, String format, Object... args) {
            Logger.Companion.log(behavior, tag, format, args);
        }
    }
}
