/*
 * After the device boots, re-arms the daily study reminder alarm, because AlarmManager alarms do
 * not survive a reboot. It reads the reminder time from the shared PreferenceHelper and builds
 * today's trigger time from it. It moves that time to tomorrow when needed, then schedules a
 * repeating RTC_WAKEUP broadcast aimed at ReminderService.
 */
package com.belmevex.mytest.utils.other;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.notify.ReminderService;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

public class DeviceBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Objects.equals(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            PendingIntent pendingIntent;
            Intent mainIntent = new Intent(context, ReminderService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE exists only from API 23, so older devices pass no flags; request
                // code 100 and this intent identify the PendingIntent the alarm fires.
                pendingIntent = PendingIntent.getBroadcast(context, 100,
                        mainIntent, PendingIntent.FLAG_IMMUTABLE);

            } else {
                pendingIntent = PendingIntent.getBroadcast(context, 100,
                        mainIntent, 0);
            }
            AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            PreferenceHelper preferences = AppSession.getInstance(context).preferences;
            String time = preferences.getTimeReminderStudy();
            // The stored time must be HH:mm, so 20:30 gives hour 20 and minute 30; a value without
            // a colon, or with non-digits, throws here or in the parses below.
            String[] list_time = time.split(":");

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(list_time[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(list_time[1]));
            calendar.set(Calendar.SECOND, 1);

            Calendar calendarNotifyReminder = new GregorianCalendar();
            SharedPreferences sharedPreferences = preferences.sharedPreferences;
            // With no preferences or no next_notify value, the comparison point is now, so the
            // trigger moves to tomorrow only when it is not in the future.
            calendarNotifyReminder.setTimeInMillis(sharedPreferences == null
                    ? Calendar.getInstance().getTimeInMillis()
                    : sharedPreferences.getLong("next_notify", Calendar.getInstance().getTimeInMillis()));

            // Example: a trigger of 20:30:01 that is not after a next_notify of 21:00, or that has
            // already passed, moves to tomorrow at 20:30:01.
            if (!calendar.after(calendarNotifyReminder) || calendar.before(Calendar.getInstance())) {
                calendar.add(Calendar.DATE, 1);
            }

            if (alarms != null) {
                // The alarm then repeats every 24 hours.
                alarms.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        }
    }
}
