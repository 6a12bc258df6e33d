// Stand-in (R8 name of the SDK's AppEventCollection): a view of the served AppEventQueue's events;
// e() = keySet, the app id / token pairs that have events waiting.
package com.facebook.appevents;

import java.util.HashSet;
import java.util.Set;

public final class d_2 {
    public Set<a_2> e() {
        Set<a_2> keys = new HashSet<>();
        for (AccessTokenAppIdPair pair : AppEventQueue.getKeySet()) {
            keys.add(new a_2(pair.getApplicationId()));
        }
        return keys;
    }
}
