// Stand-in (R8 name of the SDK's FlushReason), with the served enum's values.
package com.facebook.appevents;

public enum o_2 {
    EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT
}
