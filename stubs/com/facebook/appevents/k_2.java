// Stand-in (R8 name of the SDK's AppEventsLoggerImpl); a_2 is its Companion, b() = getFlushBehavior,
// read from the served AppEventsLogger.
package com.facebook.appevents;

public final class k_2 {
    private k_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static i_2.b_2 b() {
            return i_2.b_2.valueOf(AppEventsLogger.getFlushBehavior().name());
        }
    }
}
