// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here), under the R8 names the decompiled start screen uses. ConfigCacheClient for the defaults: d(container)
// (put) makes the container's configs the config's defaults and gives the container back.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigCacheClient {
    private final FirebaseRemoteConfig config;
    private f_2 container;

    public ConfigCacheClient(FirebaseRemoteConfig config) {
        this.config = config;
    }

    /** put. */
    public Task<f_2> d(f_2 container) {
        this.container = container;
        Map<String, Object> defaults = new HashMap<>();
        if (container.getConfigs() != null) {
            for (Iterator<String> keys = container.getConfigs().keys(); keys.hasNext(); ) {
                String key = keys.next();
                defaults.put(key, container.getConfigs().opt(key));
            }
        }
        return config.setDefaultsAsync(defaults).continueWith(task -> container);
    }

    public f_2 get() {
        return container;
    }
}
