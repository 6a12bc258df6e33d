// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here), under the R8 names the decompiled code uses. ConfigRealtimeHttpClient, the client of
// the config-update stream: l = the namespace, c(namespace) = the stream URL for the project and
// namespace, j(connection, installationId, token) = the request's method and headers. It only
// prepares a connection (the body with the installation ID is written only on connecting, which
// nothing here does: no config server in this build). For the stream's connection step (the app's
// lambda group, TaggedCallback): i(running) = a connection is running, c = retries left, o = the
// fetch metadata, k(connection) = the auto-fetch reading the stream, b(connection) closes its
// input, d(code) = the code is retryable, l(time) records a failed stream, n = the clock,
// g(error) keeps the error for the listeners, h() = retry once the backoff ends (nothing is
// retried, since nothing connects), f(stream) = the message of a 403 answer, p = backoff minutes.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigRealtimeHttpClient {
    private static final String REALTIME_URL_FORMAT = "https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/%s/namespaces/%s:streamFetchInvalidations";

    public static final int[] p = {2, 4, 8, 16, 32, 64, 128, 256};

    public String l;
    public int c = 8;
    public ConfigMetadataClient o;
    public final Clock n = DefaultClock.getInstance();
    public boolean connectionRunning;
    public Date lastFailedStream;
    public com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException lastError;
    private final String projectNumber;
    private final String apiKey;
    private final String packageName;

    public ConfigRealtimeHttpClient(String projectNumber, String namespace, String apiKey, String packageName) {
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

    public synchronized void i(boolean running) {
        connectionRunning = running;
    }

    public AutoFetch k(HttpURLConnection connection) {
        return new AutoFetch(connection);
    }

    public static void b(HttpURLConnection connection) {
        if (connection == null) return;
        connection.disconnect();
        try {
            connection.getInputStream().close();
            if (connection.getErrorStream() != null) connection.getErrorStream().close();
        } catch (IOException ignored) {
        }
    }

    public static boolean d(int code) {
        return code == 408 || code == 429 || code == 502 || code == 503 || code == 504;
    }

    public synchronized void l(Date time) {
        lastFailedStream = time;
    }

    public synchronized void g(com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException error) {
        lastError = error;
    }

    public void h() {
    }

    public static String f(InputStream errorStream) {
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream))) {
            for (String line; (line = reader.readLine()) != null; ) body.append(line);
            return new JSONObject(body.toString()).getJSONObject("error").getString("message");
        } catch (IOException | JSONException | RuntimeException e) {
            return body.length() == 0 ? "Unable to connect to the server, access is forbidden. HTTP status code: 403" : body.toString();
        }
    }

    /** Reads the config-update stream of a connection (ConfigAutoFetch); c = listen. */
    public static class AutoFetch {
        public final HttpURLConnection connection;

        public AutoFetch(HttpURLConnection connection) {
            this.connection = connection;
        }

        public void c() {
        }
    }
}
