// Stand-in for Unity Ads (com.unity3d.ads:unity-ads, served by no registry here), with only the
// members the app calls: metadata such as consent flags are stored in the app's shared
// preferences on commit; no ads are served.
package com.unity3d.ads.metadata;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

public class MetaData {
    private static final String PREFS = "unityads-metadata";
    private final Context context;
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public MetaData(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized boolean set(String key, Object value) {
        entries.put(key, value);
        return true;
    }

    public synchronized Object get(String key) {
        return entries.get(key);
    }

    public synchronized void commit() {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> entry : entries.entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.apply();
    }
}
