// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here), under the R8 names the decompiled code uses. ConfigMetadataClient, the fetch
// metadata kept in shared preferences: a = the preferences, b = their lock, f = no backoff time,
// e(failures, end) = the real-time stream's backoff, g() = last fetch throttled, f() = last fetch failed.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;
import java.util.Date;

public class ConfigMetadataClient {
    public static final Date f = new Date(-1L);

    public final SharedPreferences a;
    public final Object b = new Object();

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.a = preferences;
    }

    public void e(int numFailedStreams, Date backoffEnd) {
        synchronized (b) {
            a.edit().putInt("num_failed_realtime_streams", numFailedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }

    public void g() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 2).apply();
        }
    }

    public void f() {
        synchronized (b) {
            a.edit().putInt("last_fetch_status", 1).apply();
        }
    }
}
