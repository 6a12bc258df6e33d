// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics, served by no registry
// here), with only the members the app calls. Nothing leaves the device: events are written to
// the log and kept in memory (the last 100), where a test can read them.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";
    private static final int KEPT = 100;
    private static FirebaseAnalytics instance;

    private final LinkedList<Bundle> events = new LinkedList<>();
    private final Map<String, String> userProperties = new HashMap<>();
    private boolean collectionEnabled = true;
    private String userId;

    /** The measurement client, under its R8 name (zzef in the real SDK); see {@link Measurement}. */
    public final Measurement a = new Measurement();

    private FirebaseAnalytics() {
    }

    /**
     * Stand-in for the SDK's measurement client that the decompiled code reaches as
     * {@code firebaseAnalytics.a}. zzN(origin, name, value, false) is what setUserProperty calls.
     */
    public final class Measurement {
        public void zzN(String origin, String name, Object value, boolean fromApp) {
            setUserProperty(name, value == null ? null : String.valueOf(value));
        }
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (!collectionEnabled || name == null) {
            return;
        }
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("_event_name", name);
        synchronized (events) {
            events.addLast(event);
            while (events.size() > KEPT) {
                events.removeFirst();
            }
        }
        Log.d(TAG, "Logging event: " + name + (params == null ? "" : ", params: " + params));
    }

    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void setCurrentScreen(android.app.Activity activity, String screenName, String screenClassOverride) {
        Bundle params = new Bundle();
        params.putString(Param.SCREEN_NAME, screenName);
        logEvent(Event.SCREEN_VIEW, params);
    }

    /** The events logged so far (oldest first); each holds its name under "_event_name". */
    public List<Bundle> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
        public static final String APP_OPEN = "app_open";
        public static final String LOGIN = "login";
        public static final String SIGN_UP = "sign_up";
        public static final String PURCHASE = "purchase";
        public static final String SELECT_CONTENT = "select_content";
        public static final String SHARE = "share";
        public static final String AD_IMPRESSION = "ad_impression";

        protected Event() {
        }
    }

    public static class Param {
        public static final String SCREEN_NAME = "screen_name";
        public static final String SCREEN_CLASS = "screen_class";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String CONTENT_TYPE = "content_type";
        public static final String METHOD = "method";
        public static final String VALUE = "value";
        public static final String CURRENCY = "currency";

        protected Param() {
        }
    }
}
