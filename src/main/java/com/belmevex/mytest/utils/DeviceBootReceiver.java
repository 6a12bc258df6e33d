/*
 * On device boot, re-arms a daily wake-up alarm that broadcasts to ReminderService at the stored
 * study-reminder time. It reads the reminder time and the saved next_notify moment from the app
 * preferences. It then builds today's firing time, moves it a day forward when needed, and hands
 * it to AlarmManager with a one-day repeat.
 */
package com.belmevex.mytest.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.belmevex.mytest.utils.notify.ReminderService;

import com.belmevex.mytest.utils.other.AppSession;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Objects;

import com.belmevex.mytest.utils.helper.PreferenceHelper;

public class DeviceBootReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		// Any other broadcast action is ignored, so nothing is scheduled.
		if (Objects.equals(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
			Intent intentService = new Intent(context, ReminderService.class);
			PendingIntent pendingIntent;
			// FLAG_IMMUTABLE is only used from API 23 on, and older versions pass no flags.
			// Request code 100 together with the intent identifies this PendingIntent.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				pendingIntent = PendingIntent.getBroadcast(context, 100, intentService, PendingIntent.FLAG_IMMUTABLE);
			}
			else {
				pendingIntent = PendingIntent.getBroadcast(context, 100, intentService, 0);
			}
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			
			PreferenceHelper mAppSetting = AppSession.getInstance(context).preferences;
			// Reminder time is stored as "HH:mm"
			String[] spliter = mAppSetting.getTimeReminderStudy().split(":");
			
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(System.currentTimeMillis());
			calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(spliter[0]));
			calendar.set(Calendar.MINUTE, Integer.parseInt(spliter[1]));
			// Second 1 places the alarm just after the minute boundary. Milliseconds keep the
			// value from the current time.
			calendar.set(Calendar.SECOND, 1);
			
			Calendar saveNotify = new GregorianCalendar();
			saveNotify.setTimeInMillis(mAppSetting.sharedPreferences == null ? Calendar.getInstance().getTimeInMillis() : mAppSetting.sharedPreferences.getLong("next_notify", Calendar.getInstance().getTimeInMillis()));

			// If today's reminder time is earlier than the stored next_notify (or now, when
			// missing), or has already passed, the first alarm moves to the next day. For example,
			// a 20:00 reminder at 20:30 gives 20:00:01 tomorrow.
			if (calendar.before(saveNotify) || calendar.before(Calendar.getInstance())) {
				calendar.add(Calendar.DATE, 1);
			}
			
			// When the alarm service is unavailable, no alarm is set and nothing is reported.
			if (alarmManager != null) {
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
			}
		}
	}
}
