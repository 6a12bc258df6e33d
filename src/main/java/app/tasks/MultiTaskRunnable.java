/*
 * Bundles two objects and a flag into one Runnable whose kind picks among six jobs. Kinds 0 to 4
 * cast the Object fields and forward them to static methods, and every other kind updates Firebase
 * Messaging's notification proxy state. Because the fields are plain Object, a caller must pair
 * each kind with arguments of matching types, or run() throws ClassCastException.
 */
package app.tasks;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.applovin.impl.d0_2;
import com.applovin.impl.l2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.belmevex.mytest.utils.PlatformHelpers;
import com.google.android.exoplayer2.audio.u_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.inmobi.media.L6_2;
import com.inmobi.media.N4_2;
import com.inmobi.media.N6_2;
import com.inmobi.media.h2_2;

public final class MultiTaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Fixes kind at 0, so an instance built here always runs the L6_2.a path.
     */
    public MultiTaskRunnable(L6_2 target, N6_2 task, boolean useLightMode) {
        kind = 0;
        first = target;
        second = task;
        flag = useLightMode;
    }

    /**
     * The two general constructors take the same four values in different positions, and nothing
     * else differs between them.
     */
    public MultiTaskRunnable(Object first, boolean flag, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public MultiTaskRunnable(boolean flag, Object first, Object second, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Kinds 1 to 4 pass the flag and the two objects to h2_2.c, d0_2.a, l2_2.A and l2_2.H
        // respectively, each after casting the objects to that method's parameter types.
        switch (kind) {
            case 0:
                N6_2 task = (N6_2) second;
                boolean useLightMode = flag;
                L6_2.a((L6_2) first, task, useLightMode);
                return;
            case 1:
                boolean cacheData = flag;
                N4_2 listener = (N4_2) second;
                h2_2.c((String) first, cacheData, listener);
                return;
            case 2:
                d0_2.a((d0_2) first, flag, (Runnable) second);
                return;
            case 3:
                MaxAdRevenueListener maxAdRevenueListener = (MaxAdRevenueListener) first;
                MaxAd maxAd = (MaxAd) second;
                l2_2.A(flag, maxAdRevenueListener, maxAd);
                return;
            case 4:
                l2_2.H(flag, (MaxAdRequestListener) first, (String) second);
                return;
            // Any kind outside 0 to 4 runs the notification-delegate setup; first must be a
            // Context and second a TaskCompletionSource.
            default:
                Context context = (Context) first;
                TaskCompletionSource completionSource = (TaskCompletionSource) second;
                try {
                    // Proceeds only when the binder caller's UID equals this app's UID. Outside an
                    // incoming binder call, getCallingUid returns this process's own UID, so a run
                    // from a local thread passes. On a mismatch it logs and returns, and the
                    // finally block still completes the task.
                    int callingUid = Binder.getCallingUid();
                    if (callingUid != context.getApplicationInfo().uid) {
                        StringBuilder sb = new StringBuilder("error configuring notification delegate for package ");
                        sb.append(context.getPackageName());
                        Log.e("FirebaseMessaging", sb.toString());
                        return;
                    }
                    // Falls back to the given context so that the preference write below still has
                    // a context to use.
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext == null) {
                        applicationContext = context;
                    }
                    // Records in the com.google.firebase.messaging preferences that proxy
                    // notifications were initialized. apply() writes asynchronously, so the value
                    // may not be on disk yet when the task completes.
                    SharedPreferences.Editor edit = applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).edit();
                    edit.putBoolean("proxy_notification_initialized", true);
                    edit.apply();
                    NotificationManager manager = (NotificationManager) PlatformHelpers.notificationManager(context);
                    // When flag is true, u_2.i is called on the manager. Otherwise u_2.w is called
                    // only if the current delegate is the Google Play services package, so a
                    // delegate set to any other package is left unchanged.
                    if (flag) {
                        u_2.i(manager);
                    } else {
                        if ("com.google.android.gms".equals(manager.getNotificationDelegate())) {
                            u_2.w(manager);
                        }
                    }
                } finally {
                    // The task is completed on every path, including failures
                    completionSource.trySetResult(null);
                }
        }
    }
}
