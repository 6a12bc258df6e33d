/*
 * Serves as three unrelated callbacks in one class, and the constructor used decides which
 * interface method applies. The premium-notification constructor sets type 3 for onEnabled, the
 * fragment constructor stores a type chosen by the caller for onData, and the dialog constructor
 * sets type 2 for execute. The six Object fields hold different things for each constructor, and
 * each method casts them to what its own constructor stored. Calling a method on an instance built
 * by a different constructor therefore throws ClassCastException.
 */
package com.belmevex.mytest.fragment.route;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.FeedbackFormResponseHandler;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.notify.PremiumNotifyService;

import event.HomeSection;
import app.callback2.Command;
import app.callback2.DataListener;
import app.callback2.EnabledListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public final class RouteActionCallback implements DataListener, Command, EnabledListener {
    public final int type;
    public final Object host;
    public final Object data;
    public final int value;
    public final Object extra;
    public final Object payload;

    /**
     * host is the context, data the preference helper, value the number handed to
     * DialogHelper.getPromoText, extra the intent run on tap, and payload the manager that posts
     * the notification.
     */
    public RouteActionCallback(PremiumNotifyService service, Context context, PreferenceHelper preferenceHelper, int i,
            PendingIntent pendingIntent, NotificationManager notificationManager) {
        this.type = 3;
        this.host = context;
        this.data = preferenceHelper;
        this.value = i;
        this.extra = pendingIntent;
        this.payload = notificationManager;
    }

    /**
     * Built for onData. Type 0 treats host as a RouteResultEntranceFragment and any other
     * value as a RouteResultEvaluateFragment. extra is the preference key, value the id stored as
     * text and payload the practice to queue.
     */
    public RouteActionCallback(BaseEventFragment baseEventFragment, ArrayList history, String listKey, int level, DataSyncPractice dataSyncPractice, int type) {
        this.type = type;
        this.host = baseEventFragment;
        this.data = history;
        this.extra = listKey;
        this.value = level;
        this.payload = dataSyncPractice;
    }

    /**
     * host is the field that holds the description, data the activity used for toasts and the
     * response handler, value the user id, extra the repository, and payload the dialog given to
     * the handler.
     */
    public RouteActionCallback(EditText editText, Activity activity, int userId, SwaggerRepository swaggerRepository, androidx.appcompat.app.AlertDialog dialog) {
        this.type = 2;
        this.host = editText;
        this.data = activity;
        this.value = userId;
        this.extra = swaggerRepository;
        this.payload = dialog;
    }

    @Override
    public void onData(Object obj) {
        switch (this.type) {
            case 0:
                RouteResultEntranceFragment routeResultEntranceFragment = (RouteResultEntranceFragment) this.host;
                String str = (String) this.extra;
                if (obj != null) {
                    JsonResultPostSyncPractice jsonResultPostSyncPractice2 = (JsonResultPostSyncPractice) obj;
                    routeResultEntranceFragment.getClass();
                    if (jsonResultPostSyncPractice2 != null && jsonResultPostSyncPractice2.getUser() != null) {
                        jsonResultPostSyncPractice2.getUser().setSynced(true);
                        ((ArrayList) this.data).add(0, jsonResultPostSyncPractice2.getUser());
                        routeResultEntranceFragment.preferences.setHisPracticeV2(str, String.valueOf(this.value), (ArrayList<JsonResultPostSyncPractice.User>) this.data);
                        EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.RECENTLY_EVALUATE));
                        // Leaves the switch, so a synced result is never also queued.
                        break;
                    }
                }
                // Read, prepend, write: the saved list is replaced whole, so the newest unsynced
                // practice sits at index 0.
                ArrayList<DataSyncPractice> listDataSyncPracticeLater = routeResultEntranceFragment.preferences.getListDataSyncPracticeLater(str);
                listDataSyncPracticeLater.add(0, (DataSyncPractice) this.payload);
                routeResultEntranceFragment.preferences.setListDataSyncPracticeLater(str, listDataSyncPracticeLater);
                break;
            default:
                // Same steps as case 0 against a RouteResultEvaluateFragment; types 2 and 3 also
                // land here and fail the cast.
                RouteResultEvaluateFragment routeResultEvaluateFragment = (RouteResultEvaluateFragment) this.host;
                String str2 = (String) this.extra;
                if (obj != null) {
                    JsonResultPostSyncPractice jsonResultPostSyncPractice3 = (JsonResultPostSyncPractice) obj;
                    routeResultEvaluateFragment.getClass();
                    if (jsonResultPostSyncPractice3 != null && jsonResultPostSyncPractice3.getUser() != null) {
                        jsonResultPostSyncPractice3.getUser().setSynced(true);
                        ((ArrayList) this.data).add(0, jsonResultPostSyncPractice3.getUser());
                        routeResultEvaluateFragment.preferences.setHisPracticeV2(str2, String.valueOf(this.value), (ArrayList<JsonResultPostSyncPractice.User>) this.data);
                        EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.RECENTLY_EVALUATE));
                        break;
                    }
                }
                ArrayList<DataSyncPractice> listDataSyncPracticeLater2 = routeResultEvaluateFragment.preferences.getListDataSyncPracticeLater(str2);
                listDataSyncPracticeLater2.add(0, (DataSyncPractice) this.payload);
                routeResultEvaluateFragment.preferences.setListDataSyncPracticeLater(str2, listDataSyncPracticeLater2);
                break;
        }
    }

    @Override
    public void onEnabled(boolean z) {
        int i = PremiumNotifyService.SALE_TYPE;
        Context context = (Context) this.host;
        PreferenceHelper preferenceHelper = (PreferenceHelper) this.data;
        if (z) {
            PremiumNotifyService.cancelSaleNotification(context, preferenceHelper);
            return;
        }
        String languageDevice = preferenceHelper.getLanguageDevice();
        int i2 = this.value;
        String promoText = DialogHelper.getPromoText(i2, languageDevice, true);
        String promoText2 = DialogHelper.getPromoText(i2, languageDevice, false);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "premium");
        // Auto-cancel, so the notification clears when tapped.
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.ic_optionhearttrial_svg);
        builder.setContentTitle(promoText);
        builder.setContentText(promoText2);
        builder.setContentIntent((PendingIntent) this.extra);
        builder.setAutoCancel(true);
        // 1 is NotificationCompat's high priority, and setDefaults(3) adds the default sound and
        // vibration.
        builder.setPriority(1);
        builder.setDefaults(3);
        builder.setLights(-16776961, 1, 1);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(promoText2);
        builder.setStyle(bigTextStyle);
        NotificationManager notificationManager = (NotificationManager) this.payload;
        if (notificationManager != null) {
            // The fixed id of 1 replaces any earlier notification posted with the same id.
            notificationManager.notify(1, builder.build());
            PremiumNotifyService.cancelSaleNotification(context, preferenceHelper);
        }
    }

    @Override
    public void execute() {
        String string = ((EditText) this.host).getText().toString();
        boolean empty = string.isEmpty();
        Activity activity = (Activity) this.data;
        if (empty) {
            Toast.makeText(activity, activity.getString(R.string.title_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        int userId = this.value;
        // With a user id of 0 no userId is added, so the request carries the description alone.
        if (userId != 0) {
            map.put("userId", Integer.valueOf(userId));
        }
        map.put("description", string);
        ((SwaggerRepository) this.extra).postReasonCancel(map, null, new FeedbackFormResponseHandler(activity, (androidx.appcompat.app.AlertDialog) this.payload, 1));
    }
}
