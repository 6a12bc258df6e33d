// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here), under the R8 names the decompiled start screen uses. q_2 is RemoteConfigComponent: b(namespace) gives
// the FirebaseRemoteConfig (one for every namespace here).
package com.google.firebase.remoteconfig;

public class q_2 {
    public g_2 b(String namespace) {
        return (g_2) FirebaseRemoteConfig.getInstance();
    }
}
