/*
 * Posts a daily reminder for an online exam, on receiving a broadcast, and then sets the alarm
 * that fires it again. onReceive reads a JSON list of exam entries from preferences and picks one
 * entry's title: the earliest upcoming time, or the first entry's time if none is upcoming. It
 * then posts a notification that opens the splash screen and calls getNotification.
 * getNotification schedules an alarm that targets this same receiver, which continues the chain.
 */
package com.belmevex.mytest.utils;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.SplashScreenActivity;
import com.belmevex.mytest.data.my_model.online_test_model.NotiOnlineExamData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OnlineExamService extends BroadcastReceiver {

    private void getNotification(Context context) {
        Intent alarmIntent = new Intent(context, OnlineExamService.class);
        // The broadcast goes back to this class, so each alarm runs onReceive again.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, alarmIntent, 0);

        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();

        if (manager != null) {
            // The first trigger is one day from now, then the alarm repeats every day.
            manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This call uses the same PendingIntent as the repeating alarm, so AlarmManager
                // cancels that alarm and keeps a single exact one. The next alarm is then only set
                // when onReceive runs again.
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(context, "eup.mobi.mytest");

        if (preferenceHelper.getNotiDataOnline() == null || preferenceHelper.getNotiDataOnline().isEmpty()) {
            // Returning here skips getNotification, so this run schedules no further alarm.
            return;
        }

        String data = preferenceHelper.getNotiDataOnline();
        Gson gson = new Gson();
        Type listType = new TypeToken<ArrayList<NotiOnlineExamData>>() {
        }.getType();
        List<NotiOnlineExamData> exams = gson.fromJson(data, listType);
        if (exams.size() <= 0) {
            return;
        }

        long deadline = exams.get(0).getTime();
        String title = exams.get(0).getTitle();
        // Title follows the item whose time deadline took; only upcoming items can replace the
        // deadline, and the earliest of them wins.
        for (NotiOnlineExamData item : exams) {
            // Example with now = 100 and times [50, 200, 150]: 50 is past, so deadline becomes
            // 200, then 150, and the title comes from the entry with time 150.
            if (item.getTime() > System.currentTimeMillis() && (deadline >= item.getTime() || deadline <= System.currentTimeMillis())) {
                deadline = item.getTime();
            }
            if (deadline != item.getTime()) {
                continue;
            }
            title = item.getTitle();
        }


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intentNoti = new Intent(context, SplashScreenActivity.class);
        intentNoti.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentNoti, 0);
        String CHANNEL_ID = "default";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, a notification needs this channel. Creating a channel whose id
            // already exists does not make a second one.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Online exam", importance);
            notificationChannel.setDescription("Online exam");
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

        }
        long[] pattern = {1000, 1000, 1000, 1000, 1000};
        title = "[ " + title + " ] " + context.getString(R.string.content_noti_online_exam_2);
        // The sound is a raw resource addressed through an android.resource URI built from the
        // package name.
        Uri notificationSound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.effect_7);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_logo)
                .setContentTitle(title)
                .setVibrate(pattern)
                .setContentIntent(pendingIntent)
                .setLights(Color.BLUE, 3000, 3000)
                .setSound(notificationSound);
        if (notificationManager != null) {
            // Fixed id 1, so each post replaces the previous reminder.
            notificationManager.notify(1, builder.build());
            getNotification(context);
        }

    }
}
