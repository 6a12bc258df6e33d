// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here), under the R8 names the decompiled start screen uses. g_2 is FirebaseRemoteConfig itself (the instance
// FirebaseRemoteConfig.getInstance() gives), with its R8 fields: a = the app context, c = the
// executor for its tasks, d = the fetched configs cache, e = the activated configs cache (putting
// a container there makes its values the active ones), f = the defaults cache client;
// a() = fetchAndActivate.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class g_2 extends FirebaseRemoteConfig {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public Context a;
    public final Executor c = EXECUTOR;
    public final ConfigCacheClient d = new ConfigCacheClient(null, false);
    public final ConfigCacheClient e = new ConfigCacheClient(this, true);
    public final ConfigCacheClient f = new ConfigCacheClient(this);

    g_2(Context context) {
        this.a = context;
    }

    /** fetchAndActivate. */
    public Task<Boolean> a() {
        return fetchAndActivate();
    }
}
