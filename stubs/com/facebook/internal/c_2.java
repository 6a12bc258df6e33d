// Stand-in (R8 name of the SDK's AttributionIdentifiers): e = isTrackingLimited; a_2 is its Companion,
// a(context) = getAttributionIdentifiers, handed on to the served AttributionIdentifiers.
package com.facebook.internal;

import android.content.Context;

public final class c_2 {
    public final boolean e;

    private c_2(boolean trackingLimited) {
        e = trackingLimited;
    }

    public static final class a_2 {
        private a_2() {
        }

        public static c_2 a(Context context) {
            AttributionIdentifiers identifiers = AttributionIdentifiers.getAttributionIdentifiers(context);
            return identifiers == null ? null : new c_2(identifiers.isTrackingLimited());
        }
    }
}
