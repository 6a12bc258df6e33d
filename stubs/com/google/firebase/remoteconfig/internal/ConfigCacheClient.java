// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here). ConfigCacheClient: put(container)
// keeps the container and gives it back; the defaults cache makes its configs the config's
// defaults, the activated cache makes them the config's active values (over the defaults), a
// cache with no config (the fetched one) only keeps it. clear() forgets the container.
// clientInstances = the caches by file name, cachedContainerTask = the task of the cached container.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigCacheClient {
    public static final Map<String, ConfigCacheClient> clientInstances = new HashMap<>();

    public Task<ConfigContainer> cachedContainerTask;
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

    public Task<ConfigContainer> put(ConfigContainer container) {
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
