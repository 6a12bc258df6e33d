// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, not in this
// build), under the R8 names the decompiled code uses. m_2 is InstallationTokenResult: a() = getToken();
// it also holds when the token expires and when it was made (epoch seconds).
package com.google.firebase.installations;

public class m_2 {
    private final String token;
    private final long tokenExpirationTimestamp;
    private final long tokenCreationTimestamp;

    public m_2(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    /** getToken. */
    public String a() {
        return token;
    }

    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    public long getTokenCreationTimestamp() {
        return tokenCreationTimestamp;
    }
}
