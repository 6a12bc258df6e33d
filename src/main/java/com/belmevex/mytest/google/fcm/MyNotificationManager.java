/*
 * Builds and posts a notification that opens SplashScreenActivity with optional ID and url extras.
 * It takes a channel-based path on Android O and later and a plain path on older versions. Both
 * paths build the same NotificationCompat content, with a custom sound from res/raw, a vibration
 * pattern and lights, and both post it with id 0.
 */
package com.belmevex.mytest.google.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.SplashScreenActivity;

public class MyNotificationManager {
    /**
     * Used for resources, system services and the intent, and held for the lifetime of this
     * instance.
     */
    private Context context;

    private MyNotificationManager(Context context) {
        this.context = context;
    }

    /**
     * Creates a fresh instance on every call, so callers share no instance.
     */
    public static synchronized MyNotificationManager getInstance(Context context){
        return new MyNotificationManager(context);
    }

    public void displayNotification(String title, String body, String id, String url){
        // Below API O the builder ignores this id; from O onward the notification shows only once
        // a channel with this id exists.
        String channelId = context.getString(R.string.default_notification_channel_id);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            createNotificationChannel(channelId,title,body,id,url);
        }else {
            createNotification(channelId,title,body,id,url);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String title, String body, String id, String url) {
        // On O and later, the channel's sound and importance control the notification; once a
        // channel exists, the system keeps its original sound and importance even if these values
        // change later.
        NotificationChannel mChannel = new NotificationChannel(channelId, "FCM Migii Channel",NotificationManager.IMPORTANCE_HIGH);
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/"
                + R.raw.fcm);
        mChannel.setSound(soundUri, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        Intent intent = new Intent(context , SplashScreenActivity.class);
        // A null or empty value adds no extra, so the activity sees a missing key rather than an
        // empty string.
        if (id != null && id.length() > 0){
            intent.putExtra("ID" , id);
        }
        if (url != null && url.length() > 0){
            intent.putExtra("url" , url);
        }
        // CLEAR_TOP closes any activities above an existing SplashScreenActivity in the task and
        // delivers the intent to that instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent
        // whose extras are replaced by the latest ID and url, so an older notification opens with
        // the newest values.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[]{500, 500, 500, 500, 500})
                .setLights(Color.BLUE, 1, 1)
                .setSound(soundUri);

        NotificationManager notificationMgr = context.getSystemService(NotificationManager.class);
        if (notificationMgr != null) {
            // The channel must exist before a notification is posted to it
            notificationMgr.createNotificationChannel(mChannel);
            // The fixed id 0 makes each notification replace the previous one instead of adding
            // another.
            notificationMgr.notify(0, mNotificationBuilder.build());
        }
    }

    /**
     * Builds the same intent as the O path; the sound, vibration and lights set on the builder
     * take effect directly here because no channel is involved.
     */
    private void createNotification(String channelId, String title, String body, String id, String url) {
        Intent intent = new Intent(context, SplashScreenActivity.class);
        if (id != null && id.length() > 0){
            intent.putExtra("ID", id);
        }
        if (url != null && url.length() > 0){
            intent.putExtra("url", url);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/"
                + R.raw.fcm);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setVibrate(new long[]{500, 500, 500, 500, 500})
                .setLights(Color.BLUE, 1, 1)
                .setSound(soundUri);

        NotificationManager notificationMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationMgr != null) {
            // Uses the same fixed id 0 and shared PendingIntent as the channel path.
            notificationMgr.notify(0, mNotificationBuilder.build());
        }
    }
}
