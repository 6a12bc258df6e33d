package com.belmevex.mytest.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.PlaybackParams;

/**
 * Small platform-call helpers shared by the app's classes. Callers check the API level first.
 */
public final class PlatformHelpers {

    private PlatformHelpers() {
    }

    /** The storage-write permission state of the activity (API 23). */
    public static int checkWriteStoragePermission(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The params at normal speed (API 23). */
    public static PlaybackParams atNormalSpeed(PlaybackParams params) {
        return params.setSpeed(1.0f);
    }

    /** The notification manager (API 23). */
    public static Object notificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }

    /** Wakes the device at the given wall-clock time, even in idle mode (API 23). */
    public static void setExactAlarm(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
    }

    /** Asks for the permissions with request code 1 (API 23). */
    public static void requestPermissions(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 1);
    }
}
