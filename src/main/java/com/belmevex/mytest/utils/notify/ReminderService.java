/*
 * Posts a daily study reminder when its alarm fires, then sets the alarm for the next day.
 * onReceive holds a short wake lock and picks the notification title and text from the device
 * language and the "is_notify_vn" preference. It builds a notification that opens
 * SplashScreenActivity, posts it, stores the next due time under "next_notify" and calls
 * scheduleDailyAlarm. scheduleDailyAlarm builds a broadcast PendingIntent aimed back at this
 * receiver, so each delivered alarm sets up the next one. The preferences come from AppSession,
 * and each reminder is posted under notification id 1.
 */
package com.belmevex.mytest.utils.notify;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.belmevex.mytest.utils.PlatformHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.SplashScreenActivity;
import com.belmevex.mytest.data.DataReminderObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Alarm receiver whose Intent is built in scheduleDailyAlarm; onReceive runs once per delivered
 * alarm.
 */
public class ReminderService extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the text is chosen and the notification
        // is posted, even with the screen off.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "ReminderService:WakeLock");
        try {
            wl.acquire(4000); // Acquire the wake lock for a maximum of 4 seconds

            PreferenceHelper pref = AppSession.getInstance(context).preferences;
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // False when the preferences object is missing or the key was never written, so the
            // first branch is the default. Both branches choose the text the same way; the second
            // creates the channel before choosing the text and passes the icon through a local.
            boolean isVNNotify = pref.sharedPreferences != null && pref.sharedPreferences.getBoolean("is_notify_vn", false);

            // These English defaults survive only on the "en" path when the database file is
            // absent, no phrase comes back, or the phrase has no "---" separator.
            String title = "Time to take the JLPT exam";
            String text = "Please be persistent";
            String word_split;

            // Extras are added to this intent only on the "en" path, after a phrase has been split
            // successfully.
            Intent intentNotification = new Intent(context, SplashScreenActivity.class);

            if (!isVNNotify) {
                if (pref.getLanguageDevice().equals("vi")) {
                    String json = "";
                    try {
                        // On IOException json stays "", so the parse below is skipped and the
                        // resource strings are used.
                        json = DialogHelper.readReminderJson(context);
                    } catch (IOException e) {
                        // Treated as missing reminder data
                    }

                    DataReminderObject reminder = null;
                    if (!json.isEmpty()) {
                        try {
                            Gson gson = new Gson();
                            // A JsonSyntaxException leaves reminder null, which leads to the same
                            // resource-string fallback.
                            reminder = gson.fromJson(json, DataReminderObject.class);
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is treated as missing reminder data
                        }
                    }

                    List<DataReminderObject.Language> dfts = null;

                    // Inside this branch the device language is "vi", so the Vietnamese list is
                    // the one taken.
                    if (reminder != null)
                        if (pref.getLanguageDevice().equals("en"))
                            dfts = reminder.getEn();
                        else
                            dfts = reminder.getVn();

                    // A missing or empty list falls back to the localized title_alarm and
                    // message_alarm resources.
                    if (dfts == null || dfts.isEmpty()) {
                        title = context.getString(R.string.title_alarm);
                        text = context.getString(R.string.message_alarm);
                    } else {
                        // nextInt(size) returns 0 to size-1; with 3 entries the index is 0, 1 or
                        // 2, each equally likely.
                        DataReminderObject.Language dft = dfts.get(new Random().nextInt(dfts.size()));
                        // A null title or description becomes an empty string, not the default, so
                        // the notification can show a blank line.
                        if (dft.getTitle() != null)
                            title = dft.getTitle();
                        else
                            title = "";

                        if (dft.getDescription() != null)
                            text = dft.getDescription();
                        else
                            text = "";
                    }
                } else if (pref.getLanguageDevice().equals("en")) {
                    // The theory database is opened only if this file already exists in the app's
                    // files directory; otherwise the default texts remain.
                    File dbCheck = new File(context.getFilesDir() + "/jaen_mytest.db");
                    if (dbCheck.exists()) {
                        TheoryDatabase theoryDb = new TheoryDatabase(context, DialogHelper.getDataZipUrl(context));
                        String word = theoryDb.randomLevelPhrase(pref.getLevel());
                        if (word != null) {
                            // A phrase is split on "---": "abc - def---ghi" gives title "abc -
                            // def" and text "ghi".
                            List<String> list = Arrays.asList(word.split("---"));
                            if (list.size() > 1) {
                                title = list.get(0);
                                text = list.get(1);
                                word_split = list.get(0);
                                // The search word is the part of the title before its first "-",
                                // trimmed: "abc - def" gives "abc".
                                word = word_split.substring(0, word_split.indexOf("-")).trim();
                                // These extras travel to SplashScreenActivity through the pending
                                // intent when the notification is tapped.
                                intentNotification.putExtra("WORD_SEARCH", word);
                                intentNotification.putExtra("TAB_SELECTED", 0);
                                intentNotification.putExtra("IS_SHOW_HEAD", false);
                            }
                        }
                    }
                } else {
                    title = context.getString(R.string.title_alarm);
                    text = context.getString(R.string.message_alarm);
                }
                // SINGLE_TOP with CLEAR_TOP brings an existing SplashScreenActivity to the front
                // instead of stacking a new copy.
                intentNotification.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 with FLAG_UPDATE_CURRENT makes an existing matching PendingIntent
                // take the new extras, so a tap delivers the latest word. Below M no flags are
                // passed.
                PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.getActivity(context, 0, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                        : PendingIntent.getActivity(context, 0, intentNotification, 0);
                // From Android O a notification is shown only if its channel exists; creating a
                // channel that already exists keeps the user's settings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = NotificationChannels.defaultChannel();
                    NotificationChannels.enableLightsAndVibration(channel);
                    if (mNotificationManager != null) {
                        mNotificationManager.createNotificationChannel(channel);
                    }
                }
                Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + context.getPackageName() + "/" + R.raw.chaos);

                // The channel id "default" is the one the notification is posted to on Android O
                // and later.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "default");
                mBuilder.setAutoCancel(true);
                mBuilder.setSmallIcon(R.drawable.ic_notify);
                mBuilder.setContentTitle(title);
                mBuilder.setContentText(text);
                mBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                // The pattern alternates wait and vibrate times: wait 1 s, vibrate 1 s, pause 1 s,
                // vibrate 1 s, pause 1 s.
                mBuilder.setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L});
                mBuilder.setContentIntent(pendingIntent);
                // The LED blinks blue, 3000 ms on and 3000 ms off, on devices that honor
                // pre-channel light settings.
                mBuilder.setLights(Color.BLUE, 3000, 3000);
                mBuilder.setSound(soundUri);
                if (mNotificationManager != null) {
                    // Reusing id 1 replaces the previous reminder rather than adding another.
                    mNotificationManager.notify(1, mBuilder.build());

                    // Adding one calendar day keeps the same wall-clock time across a
                    // daylight-saving change, unlike adding a fixed 24 hours.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, 1);
                    long nextNotifyTime = calendar.getTimeInMillis();

                    if (pref.sharedPreferences != null) {
                        // apply() writes asynchronously, so the receiver does not block on disk.
                        pref.sharedPreferences.edit().putLong("next_notify", nextNotifyTime).apply();
                    }
                    // The next alarm is set only after a successful post; if the notification
                    // manager is null, neither "next_notify" nor the alarm is updated.
                    scheduleDailyAlarm(context);
                }
            } else {
                // Same flow as above, except the channel is created before the text is chosen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel channel = NotificationChannels.defaultChannel();
                    NotificationChannels.enableLightsAndVibration(channel);
                    if (mNotificationManager != null) {
                        mNotificationManager.createNotificationChannel(channel);
                    }
                }

                // Same small icon as the other branch, held in a local.
                int icon = R.drawable.ic_notify;

                if (pref.getLanguageDevice().equals("vi")) {
                    String json = "";
                    try {
                        json = DialogHelper.readReminderJson(context);
                    } catch (IOException e) {
                        // Treated as missing reminder data
                    }

                    DataReminderObject reminder = null;
                    if (!json.isEmpty()) {
                        try {
                            Gson gson = new Gson();
                            reminder = gson.fromJson(json, DataReminderObject.class);
                        } catch (JsonSyntaxException e) {
                            // Malformed JSON is treated as missing reminder data
                        }
                    }

                    List<DataReminderObject.Language> dfts = null;

                    if (reminder != null)
                        if (pref.getLanguageDevice().equals("en"))
                            dfts = reminder.getEn();
                        else
                            dfts = reminder.getVn();

                    if (dfts == null || dfts.isEmpty()) {
                        title = context.getString(R.string.title_alarm);
                        text = context.getString(R.string.message_alarm);
                    } else {
                        DataReminderObject.Language dft = dfts.get(new Random().nextInt(dfts.size()));
                        if (dft.getTitle() != null)
                            title = dft.getTitle();
                        else
                            title = "";

                        if (dft.getDescription() != null)
                            text = dft.getDescription();
                        else
                            text = "";
                    }
                } else if (pref.getLanguageDevice().equals("en")) {
                    File dbCheck = new File(context.getFilesDir() + "/jaen_mytest.db");
                    if (dbCheck.exists()) {
                        TheoryDatabase theoryDb = new TheoryDatabase(context, DialogHelper.getDataZipUrl(context));
                        String word = theoryDb.randomLevelPhrase(pref.getLevel());
                        if (word != null) {
                            List<String> list = Arrays.asList(word.split("---"));
                            if (list.size() > 1) {
                                title = list.get(0);
                                text = list.get(1);
                                word_split = list.get(0);
                                word = word_split.substring(0, word_split.indexOf("-")).trim();
                                intentNotification.putExtra("WORD_SEARCH", word);
                                intentNotification.putExtra("TAB_SELECTED", 0);
                                intentNotification.putExtra("IS_SHOW_HEAD", false);
                            }
                        }
                    }
                } else {
                    title = context.getString(R.string.title_alarm);
                    text = context.getString(R.string.message_alarm);
                }
                // Same intent flags and PendingIntent rules as the first branch.
                intentNotification.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.getActivity(context, 0, intentNotification, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
                        : PendingIntent.getActivity(context, 0, intentNotification, 0);
                Uri soundUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                        "://" + context.getPackageName() + "/" + R.raw.chaos);

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "default");
                mBuilder.setAutoCancel(true);
                mBuilder.setSmallIcon(icon);
                mBuilder.setContentTitle(title);
                mBuilder.setContentText(text);
                mBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                mBuilder.setVibrate(new long[]{1000L, 1000L, 1000L, 1000L, 1000L});
                mBuilder.setContentIntent(pendingIntent);
                mBuilder.setLights(Color.BLUE, 3000, 3000);
                mBuilder.setSound(soundUri);
                if (mNotificationManager != null) {
                    // Id 1 again, so this reminder replaces any earlier one.
                    mNotificationManager.notify(1, mBuilder.build());

                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.DATE, 1);
                    long nextNotifyTime = calendar.getTimeInMillis();
                    if (pref.sharedPreferences != null) {
                        pref.sharedPreferences.edit().putLong("next_notify", nextNotifyTime).apply();
                    }
                    scheduleDailyAlarm(context);
                }
            }
        } finally {
            // An acquire timeout can end the lock before this point, and releasing an unheld wake
            // lock throws, hence the isHeld check.
            if (wl.isHeld()) {
                wl.release();
            }
        }
    }

    /**
     * Arms the repeating daily alarm that triggers this receiver, first delivery one day from now,
     * and on some API levels also sets an exact alarm for the same moment.
     */
    public static void scheduleDailyAlarm(Context context) {
        Intent intent = new Intent(context, ReminderService.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A fixed request code 100 with an equal Intent yields the same PendingIntent each
            // time, so AlarmManager replaces the earlier alarm instead of adding another.
            pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 100, intent, 0);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();

        // From API 31, only the inexact repeating alarm is scheduled without exact-alarm
        // permission.
        if (alarmManager != null) {
            // Calculate the time for the next day's alarm (24 hours from now)
            long oneDayFromNowInMillis = 24 * 60 * 60 * 1000; // One day in milliseconds
            // 24*60*60*1000 = 86,400,000 ms, which fits in an int before widening. The first
            // trigger is now plus that amount.
            long nextAlarmTime = calendar.getTimeInMillis() + oneDayFromNowInMillis;

            // Set the alarm for the next day and repeat daily using setRepeating
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextAlarmTime, oneDayFromNowInMillis, pendingIntent);

            // On API 31 and later setExactAlarm runs only when canScheduleExactAlarms() reports
            // permission. On 23 to 30 it always runs, and below 23 only the repeating alarm is
            // set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    PlatformHelpers.setExactAlarm(alarmManager, nextAlarmTime, pendingIntent);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlatformHelpers.setExactAlarm(alarmManager, nextAlarmTime, pendingIntent);
            }
        }
    }
}
