package com.belmevex.mytest.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.belmevex.mytest.utils.helper.PreferenceHelper;

/**
 * App's activity lifecycle callbacks. It keeps the activity now in front, so the app-open ad
 * (App.showAppOpenAd) has an activity to show over when the process comes to the foreground.
 */
public class LevelBackCallback implements Application.ActivityLifecycleCallbacks {
    public final App app;
    public final PreferenceHelper preferenceHelper;
    public Activity currentActivity;

    public LevelBackCallback(App app, PreferenceHelper preferenceHelper) {
        this.app = app;
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
    }
}
