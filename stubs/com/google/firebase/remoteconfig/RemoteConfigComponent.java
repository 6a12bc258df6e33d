// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here). RemoteConfigComponent: get(namespace) gives
// the FirebaseRemoteConfig (one for every namespace here).
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
    public FirebaseRemoteConfig get(String namespace) {
        return FirebaseRemoteConfig.getInstance();
    }
}
