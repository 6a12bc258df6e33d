// Stand-in (R8 name of the SDK's LoggingBehavior), with only the constant CallbackDispatcher reads.
package com.facebook;

public final class N_2 {
    public static final LoggingBehavior APP_EVENTS = LoggingBehavior.APP_EVENTS;

    private N_2() {
    }
}
