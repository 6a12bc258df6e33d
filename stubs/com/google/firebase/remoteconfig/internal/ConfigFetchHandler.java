// Stand-in (SDK class that no served library holds), with only the members
// TaggedCallbackHandler and TaggedCallback use. ConfigFetchHandler: k = backoff minutes,
// h = the fetch metadata, b(cached, minimumInterval, headers) = fetch if the cache expired; with no
// config server in this build every fetch fails.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class ConfigFetchHandler {
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    public ConfigMetadataClient h;

    public Task b(Task cachedConfigs, long minimumFetchIntervalInSeconds, Map customHeaders) {
        return Tasks.forException(new com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException("No config server in this build."));
    }

    public static class a_2 {
    }
}
