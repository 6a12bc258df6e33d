// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler and TaggedCallback use. h_2 is ConfigFetchHandler: k = backoff minutes,
// h = the fetch metadata, b(cached, minimumInterval, headers) = fetch if the cache expired; with no
// config server in this build every fetch fails.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class h_2 {
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    public j_2 h;

    public Task b(Task cachedConfigs, long minimumFetchIntervalInSeconds, Map customHeaders) {
        return Tasks.forException(new com.google.firebase.remoteconfig.h_2("No config server in this build."));
    }

    public static class a_2 {
    }
}
