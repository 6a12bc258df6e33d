// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here), under the R8 names the decompiled code uses. f_2 is the step of activate() that runs once
// the fetched container is stored as the active one: on success it clears the fetched cache
// (there are no A/B experiments to update here) and answers true; on failure it answers false.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class f_2 implements Continuation<com.google.firebase.remoteconfig.internal.ConfigContainer, Boolean> {
    private final FirebaseRemoteConfig config;

    public f_2(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Boolean then(Task<com.google.firebase.remoteconfig.internal.ConfigContainer> task) {
        if (!task.isSuccessful()) {
            return Boolean.FALSE;
        }
        config.fetchedConfigsCache.clear();
        return Boolean.TRUE;
    }
}
