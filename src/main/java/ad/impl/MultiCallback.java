/*
 * Acts as a single callback object for many unrelated listener interfaces. Each constructor stores
 * an owner in `target`, two values in `arg1` and `arg2`, and an integer `kind`, and each interface
 * method casts those fields to the types it expects. Methods that serve several callers switch on
 * `kind` to pick a branch; the others ignore it. No method writes a field after construction, so
 * an instance is one prepared call whose kind and argument order must match the interface it is
 * invoked through, and an owner or argument of the wrong type makes the casts throw
 * ClassCastException when the callback fires.
 */
package ad.impl;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.TextHelpers;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.applovin.impl.d2_2;
import com.applovin.impl.j2_2;
import com.applovin.impl.k2_2;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.activity.beginner.AlphabetUnitActivity;
import com.belmevex.mytest.activity.competency_assessment.OverViewResultTestEvaluateActivity;
import com.belmevex.mytest.activity.competency_assessment.ResultTestEvaluateActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ListTestActivity;
import com.belmevex.mytest.activity.practice.LevelActivity;
import com.belmevex.mytest.activity.theory.new_theory.TheoryVocabActivity;
import com.belmevex.mytest.adapter.document.FilterAdapter;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.affiliate.ObjectVoucher;
import com.belmevex.mytest.data.lesson_heyj.LessonJSONObject;
import com.belmevex.mytest.data.sync_v2.JsonGetListSyncTest;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.model.user.NotifyCertificate;
import com.belmevex.mytest.fragment.detail_word.WordSearchFragment;
import com.belmevex.mytest.fragment.dict.DictVocabularyFragment;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.ProcessDaily;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.TrackingProcessDaily;
import com.belmevex.mytest.mvvm.viewmodel.LearningProgressViewModel;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.mvvm.view.activity.document.DialogDismissListener;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.utils.text_speak.AudioPlayer;
import com.belmevex.mytest.view.dialog.BottomSheetPaymentVn;
import com.belmevex.mytest.view.dialog.PaymentPopupAction;
import com.five_corp.ad.AdReportDialogActivity;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.report.ReportCloseAction;
import ad.report.ReportLinkAction;
import ad.report.ReportListener;
import ad.view.ReportContainer;
import ad.view.ReportDialog;
import ad.view.ReportMenuView;
import app.callback.Dispatcher;
import app.callback2.Command;
import app.callback2.DataListener;
import app.callback2.IndexChangeListener;
import app.callback2.SelectListener;
import app.callback2.TheoryListener;
import api.callback.ResponseCallback;
import app.ui.view.CurrencyOptionView;
import click.ClickListener;
import event.EventCallback;
import insets.InsetsHandler;
import mapping.OrdinalMapper;
import payment.BoxType;
import result.ResultListener;
import transport.backend.DefaultJobScheduler;
import app.storage.CommonUtils;

import retrofit2.Response;

public final class MultiCallback implements ResultListener, EventCallback, Command, com.belmevex.mytest.adapter.theory.PhoneticAdapter.AudioListener, androidx.media3.common.util.ListenerSet.Event, k2_2.a_2, ResponseCallback, PurchasesResponseListener, SelectListener, DataListener, IndexChangeListener, FilterAdapter.FilterAdapterCallback, ListenerSet.Event, Continuation {
    /**
     * Chooses the branch in `then`, `a`, `invoke`, `onIndexChange`, `onResponse` and `execute`;
     * `executeTask`, `showReportDialog`, `onQueryPurchasesResponse`, `onSelect` and `onData` never
     * read it.
     */
    public final int kind;
    /**
     * Owner the callback acts on; each branch casts it to its own type, such as an activity,
     * fragment, view model, view or SDK object.
     */
    public final Object target;
    /**
     * Meaning depends on the branch: for example a storage key in `onResponse` kind 7, an earlier
     * BillingResult in `onQueryPurchasesResponse`, or the IOException when built with the
     * six-argument constructor.
     */
    public final Object arg1;
    /**
     * Second branch-specific value, often the collection the branch fills or reads, such as the
     * purchase list `onQueryPurchasesResponse` appends to or the answer map read by `onData`.
     */
    public final Object arg2;
    /**
     * Set only by the six-argument constructor and null otherwise; `invoke` passes it on as the
     * LoadEventInfo, so instances built any other way report a null info there.
     */
    private Object loadEventInfo;
    /**
     * Also set only by the six-argument constructor, false otherwise, and passed unchanged to
     * onLoadError.
     */
    private boolean wasCanceled;

    /**
     * Maps the second parameter to `arg1` and the third to `arg2`. Because the other four-argument
     * constructor takes an Object owner, Java picks this one whenever the owner's static type is
     * BaseActivity or a subclass, which reverses the order used there.
     */
    public MultiCallback(BaseActivity baseActivity, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = baseActivity;
        this.arg1 = first;
        this.arg2 = second;
    }

    /**
     * Here the second parameter goes to `arg2` and the third to `arg1`, the reverse of the
     * BaseActivity constructor. Example: `new MultiCallback(owner, x, y, 7)` gives `arg1 = y` when
     * `owner` is declared as Object, but `arg1 = x` when it is declared as a BaseActivity, so
     * callers must order arguments by the static type they pass.
     */
    public MultiCallback(Object target, Object second, Object first, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg2 = second;
        this.arg1 = first;
    }

    /**
     * `unused` holds the load event info and `flag` whether the load was cancelled. The
     * exception ends up in `arg1`, which is where `invoke` reads it as an IOException.
     */
    public MultiCallback(Object target, Object unused, Object second, IOException exception, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg2 = second;
        this.arg1 = exception;
        this.loadEventInfo = unused;
        this.wasCanceled = flag;
    }

    // The body of app.callback.Dispatcher.Task2.execute(), whose Object execute() cannot sit beside
    // Command's void execute() in one class; nothing submits a MultiCallback as a Task2.
    public Object executeTask() {
        // Stores the event in the scheduler's event store before handing the same transport
        // context to the job scheduler with the value 1, so the event is persisted before
        // scheduling is requested; the method always returns null.
        DefaultJobScheduler defaultJobScheduler = (DefaultJobScheduler) this.target;
        com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore = defaultJobScheduler.eventStore;
        com.google.android.datatransport.runtime.EventInternal event = (com.google.android.datatransport.runtime.EventInternal) this.arg1;
        com.google.android.datatransport.runtime.TransportContext context = (com.google.android.datatransport.runtime.TransportContext) this.arg2;
        eventStore.persist(context, event);
        defaultJobScheduler.jobScheduler.schedule(context, 1);
        return null;
    }

    /**
     * Firebase Remote Config continuation: kind 21 decides whether a fetched config is passed on
     * for activation, and every other kind opens the realtime HTTP connection once the Firebase
     * Installations tasks are done. The `task` parameter is never read; the tasks that matter were
     * stored in `arg2` and `arg1` at construction.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        Object second = this.arg2;
        Object first = this.arg1;
        Object owner = this.target;
        switch (this.kind) {
            // Ends with FALSE unless the fetch succeeded with a non-null result. If the active
            // task also succeeded and its fetch time equals the fetched one's, it also ends with
            // FALSE and nothing is passed on to `config.activatedConfigsCache.put`.
            case 21: {
                // Here `arg2` holds the fetch task and `arg1` the task for the currently active
                // config; either may have failed on its own.
                com.google.firebase.remoteconfig.FirebaseRemoteConfig config = (com.google.firebase.remoteconfig.FirebaseRemoteConfig) owner;
                Task fetchedTask = (Task) second;
                if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
                    com.google.firebase.remoteconfig.internal.ConfigContainer fetched = (com.google.firebase.remoteconfig.internal.ConfigContainer) fetchedTask.getResult();
                    Task activeTask = (Task) first;
                    if (activeTask.isSuccessful()) {
                        com.google.firebase.remoteconfig.internal.ConfigContainer active = (com.google.firebase.remoteconfig.internal.ConfigContainer) activeTask.getResult();
                        // Only fetch times are compared, not contents; a failed active task or a
                        // null active config skips this check, and the fetched config is passed
                        // on.
                        if (active != null && fetched.getFetchTime().equals(active.getFetchTime())) {
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }
                    return config.activatedConfigsCache.put(fetched).continueWith(config.executor, new com.google.firebase.remoteconfig.f_2(config));
                }
                return Tasks.forResult(Boolean.FALSE);
            }
            default: {
                // Here `arg2` holds the installation token task and `arg1` the installation ID
                // task. The token is checked first, so when both failed the returned exception
                // names the token and carries its cause.
                com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient client = (com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient) owner;
                Task tokenTask = (Task) second;
                if (!tokenTask.isSuccessful()) {
                    return Tasks.forException(new com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.getException()));
                }
                Task idTask = (Task) first;
                if (!idTask.isSuccessful()) {
                    return Tasks.forException(new com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.getException()));
                }
                HttpURLConnection connection;
                try {
                    URL url;
                    try {
                        url = new URL(client.c(client.l));
                    } catch (MalformedURLException e) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed");
                        url = null;
                    }
                    // Opening the connection and the call to `client.j` both sit inside the
                    // IOException handler, so an I/O failure in either becomes a failed task with
                    // the message below instead of a thrown exception.
                    connection = (HttpURLConnection) url.openConnection();
                    String token = ((com.google.firebase.installations.InstallationTokenResult) tokenTask.getResult()).getToken();
                    client.j(connection, (String) idTask.getResult(), token);
                } catch (IOException e) {
                    return Tasks.forException(new com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
                }
                // The connection object itself becomes the task result; this method neither reads
                // from it nor closes it.
                return Tasks.forResult(connection);
            }
        }
    }

    @Override // com.applovin.impl.k2_2.a_2
    public void a(d2_2 d2, j2_2 j2) {
        switch (this.kind) {
            case 5:
                com.applovin.impl.l_2.c((com.applovin.impl.l_2) this.target, (com.applovin.impl.sdk.j_2) this.arg2, (com.applovin.impl.j_2) this.arg1, d2, j2);
                return;
            default:
                com.applovin.impl.m_2.a((com.applovin.impl.m_2) this.target, (List) this.arg2, (com.applovin.impl.sdk.j_2) this.arg1, d2, j2);
                return;
        }
    }

    /**
     * Builds the ad report menu straight into the content view of `dialog.activity`; no show call
     * is made here. Each option in `arg2` becomes a (label, action) pair in list order, `arg1` is
     * the string handed to link actions, and `target` is the controller whose listener, together
     * with the new ReportDialog, backs the two shared actions.
     */
    public void showReportDialog(AdReportDialogActivity activity) {
        AdReportController controller = (AdReportController) this.target;
        ReportDialog dialog = new ReportDialog(activity);
        ArrayList list = new ArrayList<>();
        for (ReportOption option : (List<ReportOption>) this.arg2) {
            String label = option.label;
            // The option type is turned into a position: 0 gives a close action, 1 a link action
            // carrying `arg1`, 2 an action tied to the option itself. Any other position throws
            // RuntimeException, so one unmapped type aborts the whole menu before anything reaches
            // the screen.
            int index = OrdinalMapper.toIndex(option.type);
            Object action;
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        throw new RuntimeException();
                    }
                    action = new ReportOptionAction(controller, option, dialog, 0);
                } else {
                    action = new ReportLinkAction(controller, activity, dialog, (String) this.arg1, 1);
                }
            } else {
                action = new ReportCloseAction(1, controller, dialog);
            }
            list.add(new Pair(label, action));
        }
        ReportListener reportListener = controller.reportListener;
        // Two shared actions told apart by kind: 1 wraps the controller's listener and 2 wraps the
        // dialog, and the menu view receives both alongside the option list.
        ReportAction listenerAction = new ReportAction(reportListener, 1);
        ReportAction dialogAction = new ReportAction(dialog, 2);
        ReportMenuView menuView = new ReportMenuView(activity, list, listenerAction, dialogAction);
        androidx.appcompat.app.AppCompatActivity host = dialog.activity;
        ReportContainer container = new ReportContainer(host);
        // The menu spans the width and sits at the bottom of the screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        container.setLayoutParams(params);
        // The insets listener is attached only on API level 35 and above; on older versions the
        // container is laid out without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(container, new InsetsHandler(1));
        }
        container.addView(menuView);
        // Setting a click listener, even null, makes a View clickable, so taps on the menu are
        // consumed by the container and do not reach the content view's listener set below.
        container.setOnClickListener(null);
        ViewGroup group = (ViewGroup) host.findViewById(android.R.id.content);
        // Only the menu is visible over the activity underneath.
        group.setBackgroundColor(Color.TRANSPARENT);
        group.setOnClickListener(new ClickListener(dialog, 15));
        // The container is added as the last child, so it is drawn above the existing content.
        group.addView(container);
    }

    // Load errors for a media3 (kind 4) or ExoPlayer 2 analytics listener, with the load event
    // info and cancel flag given at construction.
    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        // The listener must come from the same player library as the kind: kind 4 expects a media3
        // listener and every other kind an ExoPlayer 2 listener, and `target` must hold the
        // matching EventTime type.
        switch (this.kind) {
            case 4:
                ((androidx.media3.exoplayer.analytics.AnalyticsListener) listener).onLoadError((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.target, (androidx.media3.exoplayer.source.LoadEventInfo) this.loadEventInfo, (MediaLoadData) this.arg2, (IOException) this.arg1, this.wasCanceled);
                return;
            default:
                ((AnalyticsListener) listener).onLoadError((AnalyticsListener.EventTime) this.target, (com.google.android.exoplayer2.source.LoadEventInfo) this.loadEventInfo, (com.google.android.exoplayer2.source.MediaLoadData) this.arg2, (IOException) this.arg1, this.wasCanceled);
                return;
        }
    }

    @Override // com.android.billingclient.api.PurchasesResponseListener
    public void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        // Merges two purchase queries: `arg1` is the result of an earlier query and `arg2` its
        // purchase list, while the parameters are this query's result. Code 0 is the billing
        // library's OK. Both OK: this list is appended to `arg2` and the combined list handled.
        // Only the earlier OK: `arg2` alone. Only this one OK: this list alone. Neither: nothing
        // is handled.
        MainActivity mainActivity = (MainActivity) this.target;
        if (((BillingResult) this.arg1).getResponseCode() == 0 && billingResult.getResponseCode() == 0) {
            ((List) this.arg2).addAll(list);
            mainActivity.handlePurchases((List) this.arg2);
        } else if (((BillingResult) this.arg1).getResponseCode() == 0) {
            mainActivity.handlePurchases((List) this.arg2);
        } else if (billingResult.getResponseCode() == 0) {
            mainActivity.handlePurchases(list);
        }
    }

    @Override // app.callback2.SelectListener
    public void onSelect(String str) {
        // Parses the lesson JSON in `str`. A null or empty string counts as a failed download:
        // with a network available the load error is shown, otherwise the no-connection view.
        // Malformed JSON is swallowed and treated like a missing lessons object, and a missing or
        // empty unit list also ends in the load error.
        AlphabetUnitActivity alphabetUnitActivity = (AlphabetUnitActivity) this.target;
        LessonJSONObject lessonJSONObject = null;
        if (str != null && !str.isEmpty()) {
            try {
                lessonJSONObject = new Gson().fromJson(str, LessonJSONObject.class);
            } catch (JsonSyntaxException unused) {
            }
            if (lessonJSONObject == null || lessonJSONObject.getLessons() == null) {
                alphabetUnitActivity.showLoadError();
                return;
            }
            List<LessonJSONObject.Unit> units = lessonJSONObject.getLessons().getUnits();
            if (units == null || units.isEmpty()) {
                alphabetUnitActivity.showLoadError();
                return;
            }
            // The file is written only after every check above has passed, so a bad response never
            // replaces it; it receives the string stored in `arg1`, while `str` and `arg2` go on
            // to `showUnits`.
            DialogHelper.writeTextFile(alphabetUnitActivity, "jsonLessonsHeyJ.json", (String) this.arg1);
            alphabetUnitActivity.showUnits(units, false, lessonJSONObject.getLessons().getId(), lessonJSONObject.getLessons().getTag_free(), (String) this.arg2, lessonJSONObject.getLessons().getLink_data(), lessonJSONObject.getLessons().getVersion(), str);
            return;
        }
        if (NetworkUtils.isNetworkAvailable(alphabetUnitActivity.getApplicationContext())) {
            alphabetUnitActivity.showLoadError();
        } else {
            alphabetUnitActivity.showNoConnection();
        }
    }

    // PhoneticAdapter (kind 15) reports the clicked audio position; it is handled as an index change.
    @Override // PhoneticAdapter.AudioListener
    public void onAudioClick(int position) {
        onIndexChange(position);
    }

    @Override // app.callback2.IndexChangeListener
    public void onIndexChange(int index) {
        // Every branch dismisses the popup in `arg2` before reading the text at `index` from the
        // list in `arg1`, so an index outside the list throws IndexOutOfBoundsException with the
        // popup already closed.
        Object owner = this.target;
        PopupWindow popupWindow = (PopupWindow) this.arg2;
        ArrayList arrayList = (ArrayList) this.arg1;
        switch (this.kind) {
            case 14:
                TheoryVocabActivity theoryVocabActivity = (TheoryVocabActivity) owner;
                popupWindow.dismiss();
                // Kind 14 speaks through AudioPlayer, with null as the third argument.
                AudioPlayer.speak(theoryVocabActivity.getApplicationContext(), (String) arrayList.get(index), null);
                return;
            case 15:
                WordSearchFragment wordSearchFragment = (WordSearchFragment) owner;
                popupWindow.dismiss();
                String word = (String) arrayList.get(index);
                TextSpeaker textSpeaker = wordSearchFragment.textSpeaker;
                // With no speaker the popup is still closed but nothing is spoken; the default
                // branch behaves the same way when `speechHelper` is null.
                if (textSpeaker != null) {
                    textSpeaker.speak(wordSearchFragment.getActivity(), word);
                    return;
                }
                return;
            default:
                DictVocabularyFragment dictVocabularyFragment = (DictVocabularyFragment) owner;
                popupWindow.dismiss();
                String text = (String) arrayList.get(index);
                SelectListener speechHelper = dictVocabularyFragment.speechHelper;
                if (speechHelper != null) {
                    speechHelper.onSelect(text);
                    return;
                }
                return;
        }
    }

    @Override // app.callback2.DataListener
    public void onData(Object data) {
        // Handles a loaded practice test: `arg2` maps a question id to a list of chosen answers,
        // one Integer per content item, which are copied onto the questions before the result is
        // saved and the overview screen opened. A null data object or a missing question list
        // falls through to an error toast instead.
        PracticeJSONObject practiceJSONObject = (PracticeJSONObject) data;
        ResultTestEvaluateActivity resultTestEvaluateActivity = (ResultTestEvaluateActivity) this.target;
        // The progress bar is hidden on both success and error.
        resultTestEvaluateActivity.binding.progressBar.setVisibility(View.GONE);
        if (practiceJSONObject != null && practiceJSONObject.getQuestions() != null && practiceJSONObject.getQuestions().getQuestions() != null) {
            Map map = (Map) this.arg2;
            if (map != null) {
                for (PracticeJSONObject.Question question : practiceJSONObject.getQuestions().getQuestions()) {
                    if (question.getContent() != null && !question.getContent().isEmpty()) {
                        List list = (List) map.get(question.getId());
                        if (list != null) {
                            for (int i = 0; i < question.getContent().size(); i++) {
                                if (i < list.size()) {
                                    Integer num = (Integer) list.get(i);
                                    // Stored answers are zero-based and written one-based, with 0
                                    // for none: for the list [2, null], content 0 gets 3 and
                                    // content 1 gets 0. Content items past the end of the list are
                                    // left untouched.
                                    question.getContent().get(i).setChooseAnswer(num != null ? num.intValue() + 1 : 0);
                                }
                            }
                        }
                    }
                }
            }
            // One timestamp serves as both the file name and the ID_HISTORY extra, so the extra
            // matches the file just written: a value t gives `<answer dir>/t.json` and extra t.
            long currentTimeMillis = System.currentTimeMillis();
            DialogHelper.writeTextFile(resultTestEvaluateActivity, resultTestEvaluateActivity.appHelper.getAnswerPracticeDir(resultTestEvaluateActivity) + "/" + currentTimeMillis + ".json", new Gson().toJson(practiceJSONObject));
            Intent intent = new Intent(resultTestEvaluateActivity, (Class<?>) OverViewResultTestEvaluateActivity.class);
            intent.putExtra("ID_HISTORY", currentTimeMillis);
            resultTestEvaluateActivity.startActivity(intent);
            return;
        }
        // The toast shows only the size of the list in `arg1`, for example "Error 3" for three
        // entries.
        Toast.makeText(resultTestEvaluateActivity, "Error " + ((ArrayList) this.arg1).size(), Toast.LENGTH_SHORT).show();
    }

    @Override // api.callback.ResponseCallback
    public void onResponse(Response response) {
        // Kind 7 stores or clears a voucher, 8 shows a certificate dialog, 12 saves synced exam
        // history, and any other kind sums daily learning progress. A null response does nothing
        // in every branch except 12, which still shows the exam list.
        String message;
        int value;
        Object owner = this.target;
        switch (this.kind) {
            case 7:
                BaseActivity baseActivity = (BaseActivity) owner;
                String key = (String) this.arg1;
                // Any non-null response other than 200 or 409 keeps the voucher: with `arg2`
                // non-null, a 500 stores its JSON under the key in `arg1`, while 200, 409, or a
                // 500 with a null voucher store an empty string.
                if (response != null && response.code() != 200 && response.code() != 409) {
                    ObjectVoucher.Voucher voucher = (ObjectVoucher.Voucher) this.arg2;
                    if (voucher != null) {
                        baseActivity.appHelper.putStringPair(key, new Gson().toJson(voucher));
                        return;
                    }
                }
                if (response != null) {
                    baseActivity.appHelper.putStringPair(key, "");
                    return;
                }
                return;
            case 8:
                MainActivity mainActivity = (MainActivity) owner;
                String monthUnit = (String) this.arg1;
                String dayPattern = (String) this.arg2;
                // Here `arg1` is the month word and `arg2` a pattern containing "%d". A missing
                // active flag counts as 0, so nothing is shown and the dialog flag is left as it
                // was.
                if (response != null && response.body() != null && ((NotifyCertificate) response.body()).getData() != null) {
                    NotifyCertificate.Data data = ((NotifyCertificate) response.body()).getData();
                    if (data.getActive() != null) {
                        value = data.getActive().intValue();
                    } else {
                        value = 0;
                    }
                    // The variable is reused: it first holds the active flag, then the premium
                    // time. Multiples of 30 are shown as months, so 60 becomes "2 " plus the month
                    // word, while 45 goes through the day pattern. A missing premium time becomes
                    // 0, which is a multiple of 30 and so reads as 0 months.
                    if (value == 1) {
                        if (data.getPremiunTime() != null) {
                            value = data.getPremiunTime().intValue();
                        } else {
                            value = 0;
                        }
                        if (value % 30 == 0) {
                            message = (value / 30) + " " + monthUnit;
                        } else {
                            message = dayPattern.replace("%d", TextHelpers.withSuffix(value, ""));
                        }
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mainActivity, R.style.ActionAlertDialog);
                        View inflate = mainActivity.getLayoutInflater().inflate(R.layout.dialog_multi, (ViewGroup) null);
                        CardView cardView = (CardView) inflate.findViewById(R.id.btn_close);
                        TextView textView = (TextView) inflate.findViewById(R.id.first_text_view);
                        textView.setText(mainActivity.getString(R.string.multi_text).replace("[[]]", message));
                        builder.setView(inflate);
                        androidx.appcompat.app.AlertDialog create = builder.create();
                        if (create.getWindow() != null) {
                            CommonUtils.setWindowBackgroundColor(create.getWindow(), 0);
                        }
                        cardView.setOnClickListener(new DialogDismissListener(create, 11));
                        create.show();
                        // The certificate dialog flag is cleared only in the two branches that
                        // show a dialog; any other active value leaves it unchanged.
                        mainActivity.appHelper.setRestApiDialogEventCertificate(Boolean.FALSE);
                        return;
                    }
                    // An active value of -1 shows a prompt dialog instead of the premium message.
                    if (value == -1) {
                        DialogHelper.showPromptDialog(mainActivity, new MainActivityCallback2(mainActivity, 4));
                        mainActivity.appHelper.setRestApiDialogEventCertificate(Boolean.FALSE);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ListTestActivity listTestActivity = (ListTestActivity) owner;
                String historyKey = (String) this.arg1;
                ArrayList arrayList = (ArrayList) this.arg2;
                JsonGetListSyncTest syncTest = null;
                if (response != null && response.body() != null) {
                    syncTest = (JsonGetListSyncTest) response.body();
                }
                // Each returned user record is marked synced before the list is saved under the
                // key in `arg1` and the exam level as a string. The exam list in `arg2` is shown
                // whether or not the response carried data.
                if (syncTest != null && syncTest.getUser() != null) {
                    for (JsonResultPostSyncTest.User user : syncTest.getUser()) {
                        user.setSynced(true);
                    }
                    PreferenceHelper appHelper = listTestActivity.appHelper;
                    String level = String.valueOf(listTestActivity.examLevel);
                    ArrayList<JsonResultPostSyncTest.User> users = syncTest.getUser();
                    appHelper.setHisExamV2(historyKey, level, users);
                }
                listTestActivity.showExamList(arrayList);
                return;
            default:
                LearningProgressViewModel learningProgressViewModel = (LearningProgressViewModel) owner;
                // Appends the returned days to the list in `arg2` and sums over the whole list,
                // earlier entries included. Dates comparing greater than or equal to the boundary
                // string in `arg1` count toward the selected total, the rest toward the other;
                // with totals 4 on the boundary and 6 before it, the results are 4 and 6. The
                // comparison is on strings, so it follows time order only when all dates share one
                // fixed-width, largest-unit-first format.
                if (response != null && response.body() != null && ((TrackingProcessDaily) response.body()).getData() != null) {
                    List<ProcessDaily> dailyData = ((TrackingProcessDaily) response.body()).getData();
                    ArrayList list = (ArrayList) this.arg2;
                    list.addAll(dailyData);
                    int recentTotal = 0;
                    int earlierTotal = 0;
                    for (ProcessDaily daily : (ArrayList<ProcessDaily>) list) {
                        if (daily.getDate().compareTo((String) this.arg1) >= 0) {
                            recentTotal += daily.getTotal();
                        } else {
                            earlierTotal += daily.getTotal();
                        }
                    }
                    learningProgressViewModel.selectedCountLiveData.setValue(recentTotal);
                    learningProgressViewModel.totalCountLiveData.setValue(earlierTotal);
                    return;
                }
                return;
        }
    }

    @Override // app.callback2.Command
    public void execute() {
        Object first = this.arg1;
        Object second = this.arg2;
        Object owner = this.target;
        // Kind 2 reports a payment option choice, 13 applies a level chosen on LevelActivity, and
        // every other kind requests a payment QR code.
        switch (this.kind) {
            case 2:
                // Here `arg2` is the listener and `arg1` the chosen BoxType. With a null listener
                // nothing happens, not even logging; otherwise the listener is told first and the
                // event logged after.
                CurrencyOptionView currencyOptionView = (CurrencyOptionView) owner;
                TheoryListener theoryListener = (TheoryListener) second;
                if (theoryListener != null) {
                    BoxType boxType = (BoxType) first;
                    theoryListener.onTheory(boxType);
                    Bundle bundle = new Bundle();
                    if (boxType == BoxType.paypal) {
                        bundle.putString("Kind", "paypal");
                    } else if (boxType == BoxType.viet_nam) {
                        bundle.putString("Kind", "vietnam");
                    } else if (boxType == BoxType.indo) {
                        bundle.putString("Kind", "indonesia");
                    } else if (boxType == BoxType.han_quoc) {
                        bundle.putString("Kind", "korea");
                    } else if (boxType == BoxType.trung_quoc) {
                        bundle.putString("Kind", "china");
                    } else if (boxType == BoxType.nga) {
                        bundle.putString("Kind", "russia");
                    } else if (boxType == BoxType.japan) {
                        bundle.putString("Kind", "japan");
                    } else {
                        // Types without a fixed label are logged by their string form, which is
                        // "null" for a null BoxType.
                        bundle.putString("Kind", String.valueOf(boxType));
                    }
                    FirebaseAnalytics firebaseAnalytics = currencyOptionView.analytics;
                    // A missing analytics instance skips only the event; the listener has already
                    // been called.
                    if (firebaseAnalytics != null) {
                        firebaseAnalytics.logEvent("payment_popup_bank_inf_click", bundle);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                LevelActivity levelActivity = (LevelActivity) owner;
                Bundle levelBundle = (Bundle) first;
                // Here `arg1` is the analytics Bundle and `arg2` the clicked view. Each button
                // branch logs its event, allows finishing and calls finishIfAllowed, but sets
                // result 119 only when the stored level or beginner flag actually changes. Unknown
                // view ids do nothing, not even logging.
                switch (((View) second).getId()) {
                    case R.id.btn_beginner:
                        levelActivity.logFirebaseEvent(levelBundle, "choose_level_beginner_click");
                        levelActivity.finishAllowed = true;
                        // Beginner and N5 both store level 5 and differ only in the beginner-view
                        // flag. Switching from another level also calls enableAdsSetting;
                        // switching between the two at level 5 only flips the flag. Example: at
                        // level 5 with the flag off, tapping this button turns it on and sets 119
                        // without touching ad settings.
                        if (levelActivity.appHelper.getLevel() != 5) {
                            levelActivity.appHelper.setShowViewBeginner(Boolean.TRUE);
                            levelActivity.enableAdsSetting();
                            levelActivity.appHelper.setLevel(5);
                            levelActivity.setResult(119);
                        } else if (levelActivity.appHelper.getLevel() == 5 && !levelActivity.appHelper.isShowViewBeginner()) {
                            levelActivity.appHelper.setShowViewBeginner(Boolean.TRUE);
                            levelActivity.setResult(119);
                        }
                        levelActivity.finishIfAllowed();
                        return;
                    case R.id.btn_n1:
                        levelActivity.logFirebaseEvent(levelBundle, "choose_level_click_N1");
                        levelActivity.finishAllowed = true;
                        // N1 to N4 act only when the stored level differs; choosing the current
                        // level just finishes without setting a result.
                        if (levelActivity.appHelper.getLevel() != 1) {
                            levelActivity.appHelper.setShowViewBeginner(Boolean.FALSE);
                            levelActivity.enableAdsSetting();
                            levelActivity.appHelper.setLevel(1);
                            levelActivity.setResult(119);
                        }
                        levelActivity.finishIfAllowed();
                        return;
                    case R.id.btn_n2:
                        levelActivity.logFirebaseEvent(levelBundle, "choose_level_click_N2");
                        levelActivity.finishAllowed = true;
                        if (levelActivity.appHelper.getLevel() != 2) {
                            levelActivity.appHelper.setShowViewBeginner(Boolean.FALSE);
                            levelActivity.enableAdsSetting();
                            levelActivity.appHelper.setLevel(2);
                            levelActivity.setResult(119);
                        }
                        levelActivity.finishIfAllowed();
                        return;
                    case R.id.btn_n3:
                        levelActivity.logFirebaseEvent(levelBundle, "choose_level_click_N3");
                        levelActivity.finishAllowed = true;
                        if (levelActivity.appHelper.getLevel() != 3) {
                            levelActivity.appHelper.setShowViewBeginner(Boolean.FALSE);
                            levelActivity.enableAdsSetting();
                            levelActivity.appHelper.setLevel(3);
                            levelActivity.setResult(119);
                        }
                        levelActivity.finishIfAllowed();
                        return;
                    case R.id.btn_n4:
                        levelActivity.logFirebaseEvent(levelBundle, "choose_level_click_N4");
                        levelActivity.finishAllowed = true;
                        if (levelActivity.appHelper.getLevel() != 4) {
                            levelActivity.appHelper.setShowViewBeginner(Boolean.FALSE);
                            levelActivity.enableAdsSetting();
                            levelActivity.appHelper.setLevel(4);
                            levelActivity.setResult(119);
                        }
                        levelActivity.finishIfAllowed();
                        return;
                    case R.id.btn_n5:
                        levelActivity.logFirebaseEvent(levelBundle, "choose_level_N5_click");
                        levelActivity.finishAllowed = true;
                        if (levelActivity.appHelper.getLevel() != 5) {
                            levelActivity.appHelper.setShowViewBeginner(Boolean.FALSE);
                            levelActivity.enableAdsSetting();
                            levelActivity.appHelper.setLevel(5);
                            levelActivity.setResult(119);
                        } else if (levelActivity.appHelper.getLevel() == 5 && levelActivity.appHelper.isShowViewBeginner()) {
                            levelActivity.appHelper.setShowViewBeginner(Boolean.FALSE);
                            levelActivity.setResult(119);
                        }
                        levelActivity.finishIfAllowed();
                        return;
                    default:
                        return;
                }
            default:
                // Here `arg1` must be the PreferenceHelper that supplies the token and `arg2` the
                // request HashMap; the branch issues exactly one QR code request.
                BottomSheetPaymentVn bottomSheetPaymentVn = (BottomSheetPaymentVn) owner;
                // The auth token is read with argument 0 and sent with the map in `arg2`. The two
                // PaymentPopupAction kinds receive the separate outcomes of the QR request.
                String token = ((PreferenceHelper) first).getUserField(0);
                HashMap map = (HashMap) second;
                bottomSheetPaymentVn.repository.getQrCode(token, map, new PaymentPopupAction(bottomSheetPaymentVn, 10), new PaymentPopupAction(bottomSheetPaymentVn, 4));
                return;
        }
    }
}
