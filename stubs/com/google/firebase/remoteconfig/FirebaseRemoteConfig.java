// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, served by no registry
// here). The values are the defaults the app sets (from a map or from an XML defaults resource)
// and, over them, what fetchAndActivate fetches from the config backend's fetch path (the JVM's
// proxy settings send it to the stand-in server; the package name stands for the project);
// fetch alone brings nothing new, activate changes nothing. Its fields as the decompiled code reads
// them: context, executor (for its tasks), fetchedConfigsCache, activatedConfigsCache (putting a
// container there makes its values the active ones), defaultConfigsCache.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import org.xmlpull.v1.XmlPullParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final String FETCH_URL = "https://firebaseremoteconfig.googleapis.com/v1/projects/%s/namespaces/firebase:fetch";
    private static final Executor FETCHER = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "remote-config-fetch");
        thread.setDaemon(true);
        return thread;
    });

    private static FirebaseRemoteConfig instance;
    private static Context appContext;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public Context context;
    public final Executor executor = EXECUTOR;
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient(null, false);
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient(this, true);
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient(this);

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** Gives the stand-in a context for reading XML defaults (the real one takes FirebaseApp's). */
    public static void setContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance != null && instance.context == null) {
            instance.context = appContext;
        }
    }

    /**
     * The one instance. Its context is the one set with
     * setContext, else the running application's (the real one takes FirebaseApp's).
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            if (appContext == null) {
                appContext = currentApplication();
            }
            instance = new FirebaseRemoteConfig(appContext);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
        }
        return Tasks.forResult(null);
    }

    /** Makes these the active values (what an activated fetch brings); they win over the defaults. */
    public synchronized Task<Void> setActivatedAsync(Map<String, Object> values) {
        active.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            active.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
        }
        return Tasks.forResult(null);
    }

    /** Reads a <defaultsMap><entry><key/><value/></entry></defaultsMap> XML resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        if (appContext == null) {
            return Tasks.forException(new IllegalStateException("No context to read the defaults from"));
        }
        Map<String, Object> map = new HashMap<>();
        try (XmlResourceParser parser = appContext.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null && value != null) {
                        map.put(key, value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        return setDefaultsAsync(map);
    }

    /** Fetches the values on a worker thread and makes them the active ones; fails as the fetch fails. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(FETCHER, () -> {
            setActivatedAsync(fetchValues());
            return true;
        });
    }

    /** POSTs the fetch request and gives the "entries" of the answer. */
    private Map<String, Object> fetchValues() throws Exception {
        String project = appContext != null ? appContext.getPackageName() : "app";
        HttpURLConnection connection = (HttpURLConnection) new URL(String.format(FETCH_URL, project)).openConnection();
        try {
            int timeout = (int) (settings.getFetchTimeoutInSeconds() * 1000);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new org.json.JSONObject().put("packageName", project).toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status != 200) {
                throw new FirebaseRemoteConfigServerException(status, "The config server answered " + status, status);
            }
            org.json.JSONObject body = new org.json.JSONObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            org.json.JSONObject entries = body.optJSONObject("entries");
            Map<String, Object> values = new HashMap<>();
            for (Iterator<String> keys = entries != null ? entries.keys() : new TreeSet<String>().iterator(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, entries.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public Task<FirebaseRemoteConfigInfo> ensureInitialized() {
        return Tasks.forResult(null);
    }

    private synchronized String raw(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = raw(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String value = raw(key);
        if (value == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        String v = value.trim().toLowerCase();
        return v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    public long getLong(String key) {
        try {
            String value = raw(key);
            return value != null ? Long.parseLong(value.trim()) : DEFAULT_VALUE_FOR_LONG;
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        try {
            String value = raw(key);
            return value != null ? Double.parseDouble(value.trim()) : DEFAULT_VALUE_FOR_DOUBLE;
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : defaults.keySet()) {
            if (prefix == null || key.startsWith(prefix)) keys.add(key);
        }
        for (String key : active.keySet()) {
            if (prefix == null || key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }

    public synchronized Map<String, String> getAllDefaults() {
        return new HashMap<>(defaults);
    }

    /** No fetch has ever been made. */
    public interface FirebaseRemoteConfigInfo {
    }
}
