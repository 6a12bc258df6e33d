// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here), under the R8 names the decompiled code uses. FirebaseRemoteConfigServerException: the server
// answered with an error (its HTTP status code and an error code).
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigServerException extends FirebaseException {
    public final int httpStatusCode;
    public final int code;

    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
