/*
 * Turns a broadcast carrying TITLE and CONTENT extras into a high-priority notification that opens
 * SplashScreenActivity when tapped. On Android 8.0 and later it first registers the
 * simplified_coding channel with lights, vibration and public lock-screen visibility, because the
 * notification is posted to that channel id. Every call posts with id 1, so a new notification
 * replaces the one before.
 */
package com.belmevex.mytest.utils.other;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.SplashScreenActivity;
import com.belmevex.mytest.utils.notify.NotificationChannels;
import com.belmevex.mytest.utils.PlatformHelpers;

public class NotificationReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A broadcast with no extras posts nothing; missing keys fall back to an empty title or
        // text.
        if (bundle != null) {
            String title = bundle.getString("TITLE", "");
            String content = bundle.getString("CONTENT", "");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = NotificationUtils.createSimplifiedChannel();
                NotificationChannels.enableLights(channel);
                NotificationChannels.enableVibration(channel);
                NotificationUtils.setLockscreenPublic(channel);
                NotificationManager manager = (NotificationManager) PlatformHelpers.notificationManager(context);
                manager.createNotificationChannel(channel);

            }

            // With CLEAR_TOP, if SplashScreenActivity is already in the task, the activities above
            // it are closed instead of a new one being stacked on top.
            Intent splashIntent = new Intent(context, SplashScreenActivity.class);
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent pendingIntent;
            int flag;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
                // notification and updates it in place.
                pendingIntent = PendingIntent.getActivity(context, 0, splashIntent, flag);
            } else {
                // implement for devices running on older API levels
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
                pendingIntent = PendingIntent.getActivity(context, 0, splashIntent, flag);
            }

            NotificationCompat.Builder notification =
                    new NotificationCompat.Builder(context, "simplified_coding")
                            .setSmallIcon(R.drawable.ic_whale_logo_small)
                            .setContentTitle(title)
                            .setContentText(content)
                            .setContentIntent(pendingIntent)
                            .setAutoCancel(true)
                            .setPriority(NotificationCompat.PRIORITY_HIGH);
            // 3 is DEFAULT_SOUND plus DEFAULT_VIBRATE, which leaves the lights as set on the next
            // line.
            notification.setDefaults(3);
            notification.setLights(Color.BLUE, 1, 1);
            // The big-text style shows the whole content when the notification is expanded, where
            // the single content line would be cut short.
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(content);
            notification.setStyle(bigTextStyle);

            // show notification
            NotificationManagerCompat.from(context).notify(1, notification.build());
        }
    }
}
