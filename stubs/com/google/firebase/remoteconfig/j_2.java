// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here), under the R8 names the decompiled code uses. j_2 is FirebaseRemoteConfigFetchThrottledException: a
// fetch refused because of too many recent fetches.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class j_2 extends FirebaseException {
    public j_2(String message) {
        super(message);
    }
}
