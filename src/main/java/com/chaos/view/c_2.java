package com.chaos.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.PlaybackParams;

/**
 * Small platform-call helpers shared by the app's classes (the build put them in this package;
 * they are app code, not part of the pin-view library). Callers check the API level first.
 */
public final class c_2 {

    private c_2() {
    }

    /** The storage-write permission state of the activity (API 23). */
    public static int d(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The params at normal speed (API 23). */
    public static PlaybackParams e(PlaybackParams params) {
        return params.setSpeed(1.0f);
    }

    /** The notification manager (API 23). */
    public static Object n(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    /** The notification manager (API 23). */
    public static Object o(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    /** Wakes the device at the given wall-clock time, even in idle mode (API 23). */
    public static void s(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
    }

    /** Asks for the permissions with request code 1 (API 23). */
    public static void z(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 1);
    }
}
