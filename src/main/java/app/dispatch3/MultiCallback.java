/*
 * Packs up to four untyped references and an integer kind into one object that many callback
 * interfaces can use, so each call site can carry its context without a class of its own. Each
 * interface method casts the four fields to the types its caller stored. It then either forwards
 * them to a static helper or acts on them directly. Only execute and onResponse read kind; the
 * other methods assume the fields were filled for them. The fields never change after
 * construction, so the caller must pass the references in the order the receiving method casts
 * them.
 */
package app.dispatch3;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.impl.q0_2;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.TextHelpers;
import androidx.lifecycle.MutableLiveData;

import com.applovin.impl.d2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.applovin.impl.k_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.j_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.data.CertificateData;
import com.belmevex.mytest.data.ResponseCertificateData;
import com.belmevex.mytest.fragment.home.PracticeFragmentListener;
import com.belmevex.mytest.fragment.home.PremiumTrialHandler;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.ProcessDaily;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.TrackingProcessDaily;
import com.belmevex.mytest.mvvm.viewmodel.LearningProgressViewModel;
import com.belmevex.mytest.utils.helper.CardTouchInfo;
import com.belmevex.mytest.utils.helper.ColorPickHandler;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.FetchTask;
import com.belmevex.mytest.view.chartsview.util.CustomBarChartV2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import api.callback.ResponseCallback;
import app.ads2.AdFormat2;
import app.ads2.SignalContext;
import app.ads2.SignalResultCallback;
import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.SelectListener;
import app.request.RequestModel;

import retrofit2.Response;

public final class MultiCallback implements SignalResultCallback, com.applovin.impl.d_2.b_2, k2_2.a_2, com.applovin.impl.sdk.d_2.a_2, com.applovin.impl.sdk.c_2.c_3, ResponseCallback, EnabledListener, Command, OnCompleteListener {
    /**
     * Chooses the branch: execute handles 9 and 11 specially and treats every other value as the
     * text-input dialog case, while onResponse handles 7 specially and treats every other value as
     * the certificate case.
     */
    public final int kind;
    /**
     * The four fields hold whatever the constructor's caller passed; their types are fixed only by
     * the casts in the method that gets called, and a mismatch fails with ClassCastException at
     * call time.
     */
    public final Object owner;
    public final Object target;
    public final Object payload;
    public final Object extra;

    @Override
    public void a(Activity activity) {
        // Passes the four fields, cast in constructor order, plus the activity cast to the
        // debugger detail screen, to a static helper; the activity must be of that class.
        com.applovin.impl.h_2.b((j2_2) owner, (com.applovin.impl.j_2) target, (k_2) payload, (j_2) this.extra, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public void onEnabled(boolean enabled) {
        // When enabled, owner must be a String, used as the access token query value; the result
        // goes to a ColorPickHandler built from target, payload, extra and mode 1. When not
        // enabled, no request is made and payload is told false directly.
        if (enabled) {
            String url = "https://api.service.example/resapi/Users/userDeviceManagerGet?access_token=" + (String)owner;
            String[] urls = new String[]{url};
            FetchTask fetchTask = new FetchTask(null, new ColorPickHandler((PreferenceHelper)target, (EnabledListener)payload, (String)extra, 1));
            // The thread-pool executor lets this fetch run alongside other AsyncTasks instead of
            // queueing behind them on the default serial executor.
            fetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, urls);
        } else {
            ((EnabledListener)payload).onEnabled(false);
        }
    }

    @Override
    public void onSignalReady(SignalContext signalContext) {
        // Fields match the constructor call in scheduleWithTimeout: owner is the dispatcher,
        // target the ad format, payload the request and extra the result listener. Posting to the
        // main handler moves the follow-up onto the main thread whichever thread reported the
        // signal.
        RequestDispatcher dispatcher = (RequestDispatcher) owner;
        AdFormat2 adFormat = (AdFormat2) target;
        dispatcher.mainHandler.post(new dispatch.TaskRunner(dispatcher, adFormat, signalContext, (ResultListener) this.extra, (RequestModel) this.payload, 0));
    }

    @Override
    public void execute() {
        switch (kind) {
            // Logs an event only when analytics is present. It then clears the shared flag before
            // running the optional follow-up command, so the command already sees the flag
            // cleared, and dismisses the sheet last.
            case 9: {
                FirebaseAnalytics analytics = (FirebaseAnalytics) owner;
                if (analytics != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Kind", "email");
                    analytics.logEvent("payment_popup_support_click", bundle);
                }
                ((AtomicBoolean) target).set(false);
                Command command = (Command) payload;
                if (command != null) {
                    command.execute();
                }
                ((BottomSheetDialog) extra).dismiss();
                return;
            }
            // Logs only if the activity is a BaseActivity, using target as the event bundle; the
            // optional command then runs before the dialog is dismissed.
            case 11: {
                Activity activity = (Activity) owner;
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).logFirebaseEvent((Bundle) target, "unlock_upgrade_click");
                }
                Command command = (Command) payload;
                if (command != null) {
                    command.execute();
                }
                ((AlertDialog) extra).dismiss();
                return;
            }
            default: {
                // Trimming makes input of only spaces count as empty: the user gets a toast, with
                // target supplying the context and string, and the dialog stays open for another
                // try. Otherwise the dialog is dismissed even when no listener was set.
                String text = ((EditText) owner).getText().toString().trim();
                if (text.isEmpty()) {
                    Context context = (Activity) target;
                    Toast.makeText(context, context.getString(R.string.multi_msg), Toast.LENGTH_SHORT).show();
                } else {
                    SelectListener listener = (SelectListener) payload;
                    if (listener != null) {
                        listener.onSelect(text);
                    }
                    ((AlertDialog) extra).dismiss();
                }
                return;
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        switch (kind) {
            // Here owner is the view model, target an optional Integer key, and payload and extra
            // two shared maps that are filled but not cleared here, so entries from earlier calls
            // remain.
            case 7: {
                LearningProgressViewModel viewModel = (LearningProgressViewModel) owner;
                MutableLiveData chartData = viewModel.dailyProgressLiveData;
                MutableLiveData progressTotals = viewModel.progressMapLiveData;
                if (response != null && response.body() != null && ((TrackingProcessDaily) response.body()).getData() != null) {
                    Iterator<ProcessDaily> iterator = ((TrackingProcessDaily) response.body()).getData().iterator();
                    int sum = 0;
                    HashMap totals = (HashMap) payload;
                    HashMap dailyTotals = (HashMap) extra;
                    // sum accumulates across days and is written under the same key on every pass,
                    // so only the final total survives: counts 3, 5, 2 store 3, then 8, then 10. A
                    // null key stores under 6 instead.
                    while (iterator.hasNext()) {
                        ProcessDaily daily = iterator.next();
                        // The date needs at least three dash-separated parts or the indexing
                        // throws. Only the third part keys the map, so two entries with the same
                        // day overwrite each other, the later count winning, though both still add
                        // to sum.
                        String day = daily.getDate().split("-")[2];
                        int count = daily.getTotal();
                        sum += count;
                        Integer key = (Integer) target;
                        if (key != null) {
                            totals.put(key, sum);
                        } else {
                            totals.put(6, sum);
                        }
                        dailyTotals.put(day, count);
                    }
                    // Totals are published before the chart list.
                    progressTotals.setValue(totals);
                    ArrayList list = new ArrayList<>();
                    // HashMap order is unspecified, so the bar items are sorted with the q0_2
                    // comparator before the chart list is published.
                    for (Map.Entry entry : (Set<Map.Entry>) dailyTotals.entrySet()) {
                        list.add(new CustomBarChartV2.BarItem((String) entry.getKey(), ((Integer) entry.getValue()).intValue()));
                    }
                    Collections.sort(list, new q0_2(9));
                    chartData.setValue(list);
                    return;
                }
                // A null response, body or data list sets both LiveData values to null.
                chartData.setValue(null);
                progressTotals.setValue(null);
                return;
            }
            default: {
                // The default kind expects owner, target and payload to be TextViews for id, user
                // name and date, and extra to be the Activity used for error toasts. The record
                // shown is the one TextHelpers.itemAt returns for index 1.
                if (response != null && response.body() != null && ((ResponseCertificateData) response.body()).getData() != null) {
                    CertificateData data = (CertificateData) TextHelpers.itemAt(1, ((ResponseCertificateData) response.body()).getData());
                    ((TextView) owner).setText(data.getId());
                    ((TextView) target).setText(data.getUser_name());
                    String time = data.getTime();
                    String text = "Invalid date format";
                    try {
                        // The quoted Z is a literal, so the timestamp is read in the device's
                        // default time zone and formatted back in the same zone, which gives the
                        // day, month and year digits as written. A null or malformed time throws
                        // inside the try and leaves the fallback text.
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(time);
                        DateFormat dayFormat = new SimpleDateFormat("dd");
                        DateFormat monthFormat = new SimpleDateFormat("MM");
                        DateFormat yearFormat = new SimpleDateFormat("yyyy");
                        text = "Tanggal " + dayFormat.format(date) + " Bulan " + monthFormat.format(date) + " Tahun " + yearFormat.format(date);
                    }
                    catch (Exception exception) {
                        // the fallback text is shown
                    }
                    ((TextView) payload).setText(text);
                } else if (response != null) {
                    String message = "ERROR " + response.message();
                    Toast.makeText((Activity) extra, message, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // A successful request yields the ReviewInfo used to launch the review flow, and that
        // flow's completion goes to a CardTouchInfo wrapping payload with mode 3. On failure the
        // optional extra listener runs instead.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            ((com.google.android.play.core.review.ReviewManager) owner).launchReviewFlow((Activity) target, reviewInfo).addOnCompleteListener(new CardTouchInfo((PremiumTrialHandler) payload, 3));
        } else {
            PracticeFragmentListener listener = (PracticeFragmentListener) extra;
            if (listener != null) {
                listener.execute();
            }
        }
    }

    /**
     * Parameter names differ from field names: tag is stored as target, tracker as payload and
     * callback as extra, which is the order every method casts them in.
     */
    public MultiCallback(Object owner, Object tag, Object tracker, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = tag;
        this.payload = tracker;
        this.extra = callback;
    }

    @Override
    public void a(d2_2 event, j2_2 loader) {
        // Forwards the four fields and both arguments to a static helper; owner must be of that
        // helper's own type.
        com.applovin.impl.h_2.c((com.applovin.impl.h_2) owner, (j_2) target, (com.applovin.impl.j_2) payload, (k_2) this.extra, event, loader);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b_2 adScheduler) {
        // Forwards the fields, cast as service, load listener, JSON and a fourth object, together
        // with the argument, to a static method of the service.
        AppLovinAdServiceImpl.h((AppLovinAdServiceImpl) owner, (AppLovinAdLoadListener) target, (JSONObject) this.payload, (com.applovin.impl.q_2) this.extra, adScheduler);
    }

    @Override
    public void a(com.applovin.impl.sdk.ad.b_2 adScheduler, String string) {
        // Same forwarding pattern, with the string argument passed last.
        com.applovin.impl.sdk.d_2.a((com.applovin.impl.sdk.d_2) owner, (com.applovin.impl.sdk.d_2.a_2) target, (com.applovin.impl.sdk.c_2.a_2) payload, (com.applovin.impl.q_2) this.extra, adScheduler, string);
    }
}
