/*
 * Broadcast receiver that posts one notification about an upcoming online exam. It parses a JSON
 * list of NotiOnlineExamData from preferences and builds a reference time from the stored
 * timestamp. It then picks the earliest entry at or after that time and posts its title with a
 * custom sound. Tapping the notification opens SplashScreenActivity.
 */
package com.belmevex.mytest.utils.notify;

import app.storage.CommonUtils;

import android.annotation.SuppressLint;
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
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class OnlineExamService extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppSession appSession = AppSession.getInstance(context);
        PreferenceHelper preferenceHelper = appSession.preferences;
        // A null or empty stored string ends onReceive without posting anything.
        if (preferenceHelper.getDataNotiExam() != null && !preferenceHelper.getDataNotiExam().isEmpty()) {
            Type typeExamList = new TypeToken<ArrayList<NotiOnlineExamData>>() {
            }.getType();
            // The list starts empty, so a JsonSyntaxException leaves size 0 and the size check
            // below returns.
            List<NotiOnlineExamData> list = new ArrayList<>();
            if (!preferenceHelper.getDataNotiExam().isEmpty()) {
                try {
                    list = new Gson().fromJson(preferenceHelper.getDataNotiExam(), typeExamList);
                } catch (JsonSyntaxException ignored) {
                }
            }
            if (list.size() <= 0) return;
            // Re-read the stored timestamp's local time as if it were GMT
            Date date = new Date(preferenceHelper.getTimeStamp());
            // Example: if the stored instant shows as 14:30 in a UTC+7 device zone, it is parsed
            // back as 14:30 GMT, giving a value 7 hours later. In a UTC zone the values match
            // except that seconds and milliseconds are dropped.
            @SuppressLint("SimpleDateFormat") String mDateFormat = new SimpleDateFormat(
                    "HH:mm dd/MM/yyyy", Locale.ENGLISH)
                    .format(date);
            long longDate = System.currentTimeMillis();
            try {
                DateFormat f = new SimpleDateFormat("HH:mm dd/MM/yyyy", Locale.ENGLISH);
                f.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                Date d = f.parse(mDateFormat);
                // If parsing fails, longDate keeps the current time read just before the try.
                longDate = d != null ? d.getTime() : System.currentTimeMillis();
            } catch (ParseException ignored) {
            }
            // Starts from the first entry. The loop replaces the pick with an entry not before
            // longDate whenever the pick is before longDate or that entry is earlier.
            long ranDate = list.get(0).getTime();
            String title = list.get(0).getTitle();
            // Example: with longDate 100 and times [50, 300, 200], the pick starts at 50. Entry 50
            // is skipped. Entry 300 replaces the pick because 50 < 100. Entry 200 replaces it
            // because 300 > 200. The result is 200. If every entry is before longDate, the first
            // entry is kept.
            for (NotiOnlineExamData e : list) {
                if (e.getTime() >= longDate && (ranDate < longDate || ranDate > e.getTime())) {
                    ranDate = e.getTime();
                    title = e.getTitle();
                }
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent newIntent = new Intent(context, SplashScreenActivity.class);
            // With CLEAR_TOP and SINGLE_TOP, an existing SplashScreenActivity at the top is reused
            // instead of a new instance being stacked.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent contentIntent;
            // FLAG_IMMUTABLE exists only from API 23 (M), so older versions pass 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                contentIntent = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_IMMUTABLE);
            else contentIntent = PendingIntent.getActivity(context, 0, newIntent, 0);
            // From API 26 a notification must name a channel; the builder below uses the channel
            // id "default".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = NotificationChannels.defaultChannel();
                NotificationChannels.enableLightsAndVibration(notificationChannel);
                if (notificationManager != null)
                    notificationManager.createNotificationChannel(notificationChannel);
            }
            String msg = CommonUtils.concatFour("[ ", title, " ] ", context.getString(R.string.msg_online_exam));
            Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.tutturu);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
            builder.setAutoCancel(true);
            builder.setSmallIcon(R.drawable.ic_notify);
            builder.setContentTitle(msg);
            // From API 26, vibration, lights and sound come from the channel, so these builder
            // settings affect only older versions.
            builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            builder.setContentIntent(contentIntent);
            builder.setLights(Color.BLUE, 3000, 3000);
            builder.setSound(soundUri);

            // The fixed id 1 replaces any earlier notification this app posted with id 1, so only
            // the latest exam notice is shown.
            if (notificationManager != null) notificationManager.notify(1, builder.build());
        }
    }
}
