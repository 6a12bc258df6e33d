/*
 * Gathers static one-line wrappers around Android platform calls for notification channels, job
 * constraints, sticky broadcasts and text auto-sizing. Several wrap APIs added in later Android
 * versions, such as NotificationChannel from 8.0, so callers must check the SDK level first, as
 * NotificationReceiver does before createSimplifiedChannel. The create and get helpers share
 * channel id strings. A get therefore returns a channel only after the matching created channel
 * has been registered with the manager, and null before that.
 */
package com.belmevex.mytest.utils.other;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.TypedValue;
import android.widget.TextView;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class NotificationUtils {

    public static void disableBadge(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static Intent registerStickyReceiver(Context context, IntentFilter filter) {
        // With a null receiver nothing is registered; the call only returns the current sticky
        // broadcast that matches the filter, or null if there is none.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void setAutoSizeUniform(TextView tv_folder_opened, int minSize, int maxSize) {
        // Text scales between minSize and maxSize in steps of 1 sp.
        tv_folder_opened.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_SP);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        return new NotificationChannel("offline_notification_channel",
                "AdMob Offline Notifications",
                importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager manager) {
        return manager.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel createAvailabilityChannel(String channelName) {
        return new NotificationChannel("com.google.android.gms.availability",
                channelName,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createSimplifiedChannel() {
        // The id simplified_coding must match the channel id that NotificationReceiver posts to.
        return new NotificationChannel("simplified_coding", "Simplified Coding",
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static InMemoryDexClassLoader createInMemoryLoader(ByteBuffer dexBuffer, ClassLoader parent) {
        return new InMemoryDexClassLoader(dexBuffer, parent);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }

    public static void m_doNothing() {
    }

    public static void setLockscreenPublic(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }
}
