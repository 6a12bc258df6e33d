/*
 * Posts a one-time notification for a one-month premium offer when its broadcast arrives. The
 * notification uses the "premium" channel and opens SplashScreenActivity when tapped. It shares id
 * 1 with the daily reminder, so either one replaces the other in the shade.
 */
package com.belmevex.mytest.utils.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.SplashScreenActivity;

public class Sale1MouthNotifyService extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intentNotification = new Intent(context, SplashScreenActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing SplashScreenActivity instead of stacking a
        // new one.
        intentNotification.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE alone, without FLAG_UPDATE_CURRENT, since this intent carries no
            // extras that would need refreshing.
            pendingIntent = PendingIntent.getActivity(context, 0, intentNotification, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intentNotification, 0);
        }

        // From Android O a notification is shown only if its channel exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = NotificationChannels.premiumChannel();
            NotificationChannels.enableLightsAndVibration(notificationChannel);
            if (mNotificationManager != null)
                mNotificationManager.createNotificationChannel(notificationChannel);
        }

        String title = context.getString(R.string.notification_sale_1month);
        String text = context.getString(R.string.name_premium2_message);

        // The channel id "premium" is the one this notification is posted to on Android O and
        // later.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "premium");
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.drawable.ic_notify);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        // Sets a count of 1, which some launchers show as a badge number.
        mBuilder.setNumber(1);
        // Uses the system's default sound and vibration instead of a custom pattern.
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        mBuilder.setLights(Color.BLUE, 1, 1);

        // BigTextStyle lets the full offer message show when the notification is expanded, instead
        // of a single cut-off line.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(text);
        mBuilder.setStyle(bigTextStyle);
        if (mNotificationManager != null) {
            Notification udNotify = mBuilder.build();
            // Id 1 is also used by ReminderService, so posting here replaces a visible reminder,
            // and the next reminder replaces this.
            mNotificationManager.notify(1, udNotify);
        }

    }
}
