// Stand-in (R8 name of the SDK's AppEventsManager), used only as the crash shield's key.
package com.facebook.appevents;

public final class m_2 {
    private m_2() {
    }
}
