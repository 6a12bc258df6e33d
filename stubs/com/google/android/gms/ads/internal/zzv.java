// Stand-in for Google Mobile Ads (play-services-ads, served by no registry here), with only the
// members the app calls. zzv is the SDK's registry of shared services; zzC() is its clock.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzv {
    private zzv() {
    }

    /** The wall clock the SDK stamps its events with. */
    public static Clock zzC() {
        return DefaultClock.getInstance();
    }
}
