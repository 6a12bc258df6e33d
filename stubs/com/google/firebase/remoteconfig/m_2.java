// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here), under the R8 names the decompiled start screen uses. m_2 is FirebaseRemoteConfigSettings and m_2.b_2
// its Builder; a(seconds) = setMinimumFetchIntervalInSeconds.
package com.google.firebase.remoteconfig;

public class m_2 extends FirebaseRemoteConfigSettings {
    public m_2(b_2 builder) {
        super(builder);
    }

    public static class b_2 extends FirebaseRemoteConfigSettings.Builder {
        public b_2 a(long seconds) {
            setMinimumFetchIntervalInSeconds(seconds);
            return this;
        }
    }
}
