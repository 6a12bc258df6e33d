package com.belmevex.mytest.utils.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * Notification-channel helpers shared by the app's notifiers. Callers check for API 26 first. The
 * channel ids are the ones the notifiers' builders post to.
 */
public final class NotificationChannels {

    private NotificationChannels() {
    }

    /**
     * The app's "default" channel: the one whose sound App sets, and the channel of the online-exam
     * notice and of the study reminder.
     */
    public static NotificationChannel defaultChannel() {
        return new NotificationChannel("default", "Default", NotificationManager.IMPORTANCE_HIGH);
    }

    /** The "premium" channel of the sale notice and of the premium notice. */
    public static NotificationChannel premiumChannel() {
        return new NotificationChannel("premium", "Premium", NotificationManager.IMPORTANCE_HIGH);
    }

    /** Lights for the simplified channel. */
    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
    }

    /** Vibration for the simplified channel. */
    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** Lights and vibration, for the exam, premium, reminder and sale channels. */
    public static void enableLightsAndVibration(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
    }
}
