package com.bumptech.glide.load.resource.bitmap;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;

/**
 * Notification-channel helpers shared by the app's notifiers (the build put them in this
 * package; they are app code, not part of Glide). Callers check for API 26 first. The channel
 * ids are the ones the notifiers' builders post to.
 */
public final class q_2 {

    private q_2() {
    }

    /** The app's "default" channel, whose sound App sets. */
    public static NotificationChannel a() {
        return new NotificationChannel("default", "Default", NotificationManager.IMPORTANCE_HIGH);
    }

    /** The "premium" channel of the sale notice. */
    public static NotificationChannel B() {
        return new NotificationChannel("premium", "Premium", NotificationManager.IMPORTANCE_HIGH);
    }

    /** Lights for the simplified channel. */
    public static void C(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
    }

    /** Vibration for the simplified channel. */
    public static void D(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    /** Kept for the reminder's call before it builds its channel; it changes nothing. */
    public static void e() {
    }

    /** Lights and vibration for the exam channel. */
    public static void g(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
    }

    /** The "default" channel of the online-exam notice. */
    public static NotificationChannel q() {
        return new NotificationChannel("default", "Default", NotificationManager.IMPORTANCE_HIGH);
    }

    /** Lights and vibration for the premium channel. */
    public static void s(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
    }

    /** The "premium" channel of the premium notice. */
    public static NotificationChannel v() {
        return new NotificationChannel("premium", "Premium", NotificationManager.IMPORTANCE_HIGH);
    }

    /** Lights and vibration for the reminder channel. */
    public static void w(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
    }

    /** The "default" channel of the study reminder. */
    public static NotificationChannel y() {
        return new NotificationChannel("default", "Default", NotificationManager.IMPORTANCE_HIGH);
    }

    /** Lights and vibration for the sale channel. */
    public static void z(NotificationChannel channel) {
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.enableVibration(true);
    }
}
