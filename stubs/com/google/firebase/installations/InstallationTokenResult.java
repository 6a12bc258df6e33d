// Stand-in for Firebase Installations (com.google.firebase:firebase-installations, not in this
// build). InstallationTokenResult: getToken();
// it also holds when the token expires and when it was made (epoch seconds).
package com.google.firebase.installations;

public class InstallationTokenResult {
    private final String token;
    private final long tokenExpirationTimestamp;
    private final long tokenCreationTimestamp;

    public InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    /** getToken. */
    public String getToken() {
        return token;
    }

    public long getTokenExpirationTimestamp() {
        return tokenExpirationTimestamp;
    }

    public long getTokenCreationTimestamp() {
        return tokenCreationTimestamp;
    }
}
