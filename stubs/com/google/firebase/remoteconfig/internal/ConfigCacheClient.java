// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here), under the R8 names the decompiled start screen uses. ConfigCacheClient: d(container) (put)
// keeps the container and gives it back; the defaults cache makes its configs the config's
// defaults, the activated cache makes them the config's active values (over the defaults), a
// cache with no config (the fetched one) only keeps it. clear() forgets the container. d = the
// caches by file name, c = the task of the cached container (R8 names, as TaggedCallback uses them).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigCacheClient {
    public static final Map<String, ConfigCacheClient> d = new HashMap<>();

    public Task<ConfigContainer> c;
    private final FirebaseRemoteConfig config;
    private final boolean activated;
    private ConfigContainer container;

    public ConfigCacheClient(FirebaseRemoteConfig config) {
        this(config, false);
    }

    public ConfigCacheClient(FirebaseRemoteConfig config, boolean activated) {
        this.config = config;
        this.activated = activated;
    }

    /** put. */
    public Task<ConfigContainer> d(ConfigContainer container) {
        this.container = container;
        if (config == null) {
            return Tasks.forResult(container);
        }
        Map<String, Object> defaults = new HashMap<>();
        if (container.getConfigs() != null) {
            for (Iterator<String> keys = container.getConfigs().keys(); keys.hasNext(); ) {
                String key = keys.next();
                defaults.put(key, container.getConfigs().opt(key));
            }
        }
        Task<Void> stored = activated ? config.setActivatedAsync(defaults) : config.setDefaultsAsync(defaults);
        return stored.continueWith(task -> container);
    }

    public void clear() {
        container = null;
    }

    public ConfigContainer get() {
        return container;
    }
}
