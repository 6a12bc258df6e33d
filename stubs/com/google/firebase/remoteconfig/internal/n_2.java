// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here), under the R8 names the decompiled code uses. n_2 is ConfigRealtimeHttpClient, the client of
// the config-update stream: l = the namespace, c(namespace) = the stream URL for the project and
// namespace, j(connection, installationId, token) = the request's method and headers. It only
// prepares a connection (the body with the installation ID is written only on connecting, which
// nothing here does: no config server in this build).
package com.google.firebase.remoteconfig.internal;

import java.net.HttpURLConnection;
import java.net.ProtocolException;

public class n_2 {
    private static final String REALTIME_URL_FORMAT = "https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations";

    public String l;
    private final String projectNumber;
    private final String apiKey;
    private final String packageName;

    public n_2(String projectNumber, String namespace, String apiKey, String packageName) {
        this.projectNumber = projectNumber;
        this.l = namespace;
        this.apiKey = apiKey;
        this.packageName = packageName;
    }

    /** getRealtimeURL. */
    public String c(String namespace) {
        return String.format(REALTIME_URL_FORMAT, projectNumber, namespace);
    }

    /** setRequestParams. */
    public void j(HttpURLConnection connection, String installationId, String installationToken) {
        try {
            connection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            throw new IllegalStateException(e);
        }
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", installationToken);
        if (apiKey != null) connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        if (packageName != null) connection.setRequestProperty("X-Android-Package", packageName);
        connection.setRequestProperty("X-Google-GFE-Can-Retry", "yes");
        connection.setRequestProperty("X-Accept-Response-Streaming", "true");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
    }
}
