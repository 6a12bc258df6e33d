// Stand-in (R8 name of the SDK's SessionInfo): c = session id, d = interruption count, e = disk restore
// time, f = source application info (m_2); built from the session start and last event times.
package com.facebook.appevents.internal;

import java.util.UUID;

public final class k_2 {
    public final Long a;
    public Long b;
    public UUID c;
    public int d;
    public Long e;
    public m_2 f;

    public k_2(Long sessionStartTime, Long sessionLastEventTime) {
        a = sessionStartTime;
        b = sessionLastEventTime;
        c = UUID.randomUUID();
    }
}
