// Stand-in for Google Mobile Ads (play-services-ads, served by no registry here), with only the
// members the app calls. zzdo is the SDK's logger; zzf writes one message under the tag.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdo {
    private zzdo() {
    }

    public static void zzf(String tag, String message) {
        Log.w(tag, message);
    }
}
