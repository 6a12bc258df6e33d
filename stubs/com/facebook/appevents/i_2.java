// Stand-in (R8 name of the SDK's AppEventsLogger), with only its FlushBehavior (b_2).
package com.facebook.appevents;

public final class i_2 {
    private i_2() {
    }

    public enum b_2 {
        AUTO, EXPLICIT_ONLY
    }
}
