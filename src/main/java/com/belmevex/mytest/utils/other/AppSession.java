package com.belmevex.mytest.utils.other;

import android.content.Context;
import android.util.Pair;

import com.belmevex.mytest.utils.helper.PreferenceHelper;

public class AppSession {
    public final PreferenceHelper preferences;
    /**
     * The same helper as preferences, under the names some screens read it by.
     */
    public final PreferenceHelper preferenceHelper;
    public final PreferenceHelper prefs;
    public final PreferenceHelper preference;
    public static AppSession instance = null;
    public String token = "";
    public String userName = "";

    public Pair pendingPair = null;

    public AppSession(Context context) {
        preferences = new PreferenceHelper();
        if (context != null) {
            preferences.sharedPreferences = context.getSharedPreferences("eup.mobi.mytest", Context.MODE_PRIVATE);
            preferences.context = context;
        }
        preferenceHelper = preferences;
        prefs = preferences;
        preference = preferences;
    }

    /**
     * Only the first non-null context is kept. Calls before that return null; later contexts are
     * ignored.
     */
    public static synchronized AppSession getInstance(Context context) {
        if (instance == null) {
            if (context != null)
                instance = new AppSession(context);
        }
        return instance;
    }
}
