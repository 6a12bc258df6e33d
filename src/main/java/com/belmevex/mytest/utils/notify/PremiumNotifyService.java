/*
 * Broadcast receiver for premium notifications, keyed by an integer NUMBER extra. When the extra
 * equals SALE_TYPE, it increments a stored counter. It then prepares a PendingIntent that opens
 * SplashScreenActivity and, on API 26 and later, creates the premium channel. Those objects,
 * together with the receiver, go to a RouteActionCallback, which is wrapped in the TaggedCallback
 * passed to AdsApiClient.fetchAds. The static cancelSaleNotification clears the premium flag and
 * cancels the alarm for this receiver.
 */
package com.belmevex.mytest.utils.notify;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.activity.SplashScreenActivity;
import com.belmevex.mytest.fragment.route.RouteActionCallback;
import com.belmevex.mytest.mvvm.view.activity.practice_question.TaggedCallback;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.restapiadsinhouse.AdsApiClient;

public class PremiumNotifyService extends BroadcastReceiver {
    /**
     * This value is compared with the NUMBER extra. A broadcast without that extra reads -1, so it
     * never matches.
     */
    public static final int SALE_TYPE = 0;

    public PremiumNotifyService() {
    }

    /**
     * PendingIntent matching ignores extras. The NUMBER 3 value therefore does not matter; the
     * receiver class and request code 101 decide which alarm is cancelled.
     */
    public static void cancelSaleNotification(Context context, PreferenceHelper preferenceHelper) {
        Intent intentAlarm = new Intent(context, PremiumNotifyService.class);
        intentAlarm.putExtra("NUMBER", 3);
        PendingIntent alarmIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            alarmIntent = PendingIntent.getBroadcast(context, 101, intentAlarm, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        else alarmIntent = PendingIntent.getBroadcast(context, 101, intentAlarm, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The flag is cleared even when no AlarmManager is returned.
        preferenceHelper.setNotifyPremium(Boolean.FALSE);
        if (alarmIntent != null && alarmMgr != null)
            alarmMgr.cancel(alarmIntent);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        AppSession appSession = AppSession.getInstance(context);
        PreferenceHelper preferenceHelper = appSession.preferences;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int num = intent.getIntExtra("NUMBER", -1);

        // Count how many times the local sale notification has fired
        if (num == SALE_TYPE) {
            SharedPreferences preferences = preferenceHelper.sharedPreferences;
            int turnSale;
            // With null SharedPreferences the count starts at 0 and nothing is stored. Otherwise
            // the stored value goes up by one on each sale broadcast; for example, it reads 2 and
            // writes 3.
            if (preferences == null) {
                turnSale = 0;
            } else {
                turnSale = preferences.getInt("turnSaleLocal", 0);
            }
            turnSale++;
            SharedPreferences editPreferences = preferenceHelper.sharedPreferences;
            if (editPreferences != null) {
                AppHelpers.putInt(editPreferences, "turnSaleLocal", turnSale);
            }
        }

        Intent newIntent = new Intent(context, SplashScreenActivity.class);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent;
        // FLAG_IMMUTABLE exists only from API 23 (M), so older versions pass 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            contentIntent = PendingIntent.getActivity(context, 0, newIntent, PendingIntent.FLAG_IMMUTABLE);
        else contentIntent = PendingIntent.getActivity(context, 0, newIntent, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = NotificationChannels.premiumChannel();
            NotificationChannels.enableLightsAndVibration(notificationChannel);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(notificationChannel);
        }

        // onReceive posts no notification itself. The contentIntent, notificationManager and num
        // prepared above are handed to RouteActionCallback.
        RouteActionCallback routeAction = new RouteActionCallback(this, context,
                preferenceHelper, num, contentIntent, notificationManager);
        AdsApiClient adsApiClient = new AdsApiClient();
        // The request parameters are the country code and device language stored in preferences.
        adsApiClient.fetchAds(
                preferenceHelper.getCountryCode(),
                preferenceHelper.getLanguageDevice(),
                new TaggedCallback(5, routeAction, preferenceHelper));
    }
}
