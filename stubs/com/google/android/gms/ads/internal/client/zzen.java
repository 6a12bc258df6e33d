// Stand-in for Google Mobile Ads (play-services-ads, served by no registry here), with only the
// members the app calls. zzen is the SDK's counter function for a map keyed by ad format: given to
// Map.compute, it adds one to the count held for the format (absent = 0).
package com.google.android.gms.ads.internal.client;

import java.util.function.BiFunction;

public final class zzen implements BiFunction<Object, Object, Object> {
    @Override
    public Object apply(Object format, Object count) {
        return count == null ? 1 : ((Integer) count) + 1;
    }
}
