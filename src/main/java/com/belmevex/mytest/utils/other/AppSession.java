package com.belmevex.mytest.utils.other;

import android.content.Context;
import android.util.Pair;

import com.belmevex.mytest.utils.helper.PreferenceHelper;

public class AppSession {
    public final PreferenceHelper preferences;
    public static AppSession instance = null;
    public String token = "";
    public String userName = "";

    public Pair pendingPair = null;

    /**
     * Where the user came from, for the next screen view's analytics: set by the screen that
     * opens the next one, read and cleared by that screen.
     */
    public String screenSource = "";
    public String roadmapSource = "";
    public String trialExamSource = "";

    public AppSession(Context context) {
        preferences = new PreferenceHelper();
        if (context != null) {
            preferences.sharedPreferences = context.getSharedPreferences("eup.mobi.mytest", Context.MODE_PRIVATE);
            preferences.context = context;
        }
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
