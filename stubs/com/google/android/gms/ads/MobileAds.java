// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, served by no registry
// here), with only the members the app calls. Ads load nothing: every load ends in
// onAdFailedToLoad with ERROR_CODE_NO_FILL, on the main thread.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /** Completes at once with no ad networks. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            InitializationStatus status = new InitializationStatus() {
                @Override
                public Map<String, AdapterStatus> getAdapterStatusMap() {
                    return Collections.emptyMap();
                }
            };
            LoadAdError.post(() -> listener.onInitializationComplete(status));
        }
    }

    public static String getVersionString() {
        return "0.0.0";
    }
}
