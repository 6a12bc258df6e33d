// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, served by no registry
// here), with only the members the app calls. Ads load nothing: every load ends in
// onAdFailedToLoad with ERROR_CODE_NO_FILL, on the main thread.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final int ERROR_CODE_APP_ID_MISSING = 8;
    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    private final Set<String> keywords;
    private final Map<String, Bundle> networkExtras;

    protected AdRequest(Builder builder) {
        this.keywords = new HashSet<>(builder.keywords);
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass) {
        return networkExtras.get(adapterClass.getName());
    }

    public static class Builder {
        final Set<String> keywords = new HashSet<>();
        final Map<String, Bundle> networkExtras = new HashMap<>();

        public Builder() {
        }

        public Builder addKeyword(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            this.networkExtras.put(adapterClass.getName(), networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
