/*
 * Serves as one object for many unrelated callback interfaces. Each instance carries a kind code
 * and two untyped slots, target and payload, set at construction. Every callback method casts
 * those slots to the types it needs and forwards the event to them. The interface method the
 * caller invokes picks the handler; inside invoke(Object) and execute() the kind code then picks
 * the branch. The creator must match the kind and slot contents to the interface the instance is
 * registered under, because a mismatch only appears as a ClassCastException when the callback
 * fires. Only time can change after construction, and only the first-frame branch reads it.
 */
package callbacks;

import ad.impl.MultiCallback;

import listener.EventListener2;
import app.storage.CommonUtils;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Trace;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Metadata;
import androidx.media3.common.VideoSize;
import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.AlphabetUnitActivity;
import com.belmevex.mytest.activity.competency_assessment.ResultTestEvaluateActivity;
import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity;
import com.belmevex.mytest.activity.online_test.adapter.LayoutListItemAdapter;
import com.belmevex.mytest.activity.online_test.fragment.ListEventFragment;
import com.belmevex.mytest.activity.online_test.fragment.OnlineTestTitleFragment;
import com.belmevex.mytest.activity.online_test.fragment.OverviewOnlineTestFragment;
import com.belmevex.mytest.activity.online_test.fragment.ShowAllChartsFragment;
import com.belmevex.mytest.activity.theory.mina.MinaTheoryActivity;
import com.belmevex.mytest.activity.theory.new_theory.NewTheoryActivity;
import com.belmevex.mytest.adapter.dict.AdapterChildKanjiDict;
import com.belmevex.mytest.adapter.dict.AdapterChildRelativeWordDict;
import com.belmevex.mytest.adapter.dict.AdapterHistoryDict;
import com.belmevex.mytest.adapter.document.AudioAdapter;
import com.belmevex.mytest.adapter.exam.AdapterExamJLPT_NAT;
import com.belmevex.mytest.adapter.route.RouteDetailAdapter;
import com.belmevex.mytest.adapter.route.RouteLinePassAdapter;
import com.belmevex.mytest.application.App;
import com.belmevex.mytest.data.GrammarAnalyzerItem;
import com.belmevex.mytest.data.ModelExamJLPT_NAT;
import com.belmevex.mytest.data.dict.HistorySearchModel;
import com.belmevex.mytest.data.lesson_heyj.LessonListJSONObject;
import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;
import com.belmevex.mytest.data.my_model.online_test_model.Rank;
import com.belmevex.mytest.data.my_model.online_test_model.ShowReward;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.fragment.home.new_exam.ExamHomeCallbacks;
import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;
import com.belmevex.mytest.fragment.route.RouteDetailScrollListener;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentDialogClickListener;
import com.belmevex.mytest.utils.helper.ActionClickListener;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.word.GrammarAnalystThread;
import com.belmevex.mytest.view.dialog.HistoryDictCallback;
import com.google.firebase.components.ComponentFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import app.callback2.Command;
import app.callback2.SelectListener;

import retrofit2.Response;

import api.callback.ResponseCallback;
import com.belmevex.mytest.utils.AppHelpers;

/**
 * Shared callback that runs the action selected by {@code kind} on the two
 * objects it was created with.
 */
public final class CallbackDispatcher
        implements
        ComponentFactory,
        ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        SelectListener,
        Command,
        GrammarAnalystThread.GrammarResultListener, // grammar result
        ResponseCallback,           // http response (api.callback)
        AppLovinSdk.SdkInitializationListener,
        AudioAdapter.AudioAdapterCallback {

    /**
     * Chooses the branch inside invoke(Object) and execute(); create, onResult, invoke(Object,
     * FlagSet), onSelect, onResponse and onSdkInitialized never read it.
     */
    public final int kind;
    /**
     * Primary object of the callback; its type depends on the method and kind, for example the
     * component name string for create or the EventTime for the analytics branches.
     */
    public final Object target;
    /**
     * Second object of the callback, cast per method and kind, such as the firebase Component in
     * create or the clicked View for kind 13.
     */
    public final Object payload;
    /** Render time of the first frame (kind 10 only). */
    public long time;

    /**
     * Stores the arguments unchecked; nothing is validated until a callback casts them.
     */
    public CallbackDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        // TracingComponentProcessor builds these with the component's name as target and the
        // original component as payload, so this runs the original factory inside a trace section
        // under that name.
        String name = (String) target;
        com.google.firebase.components.Component component = (com.google.firebase.components.Component) payload;
        // The finally block closes the section even when the factory throws, keeping begin and end
        // calls paired on this thread.
        try {
            Trace.beginSection(name);
            return component.getFactory().create(container);
        } finally {
            Trace.endSection();
        }
    }
    @Override
    public void onResult(int index, int partIndex, String anim) {
        // Null or blank results are dropped, so nothing is saved and no page is updated.
        if (anim != null && !anim.trim().isEmpty()) {
            JLPTOnlineExamActivity ownerActivity = (JLPTOnlineExamActivity) this.payload;

            // The row key is partIndex, an underscore and the target string; the trimmed text is
            // stored through the DBFlow model adapter whether or not a page is updated afterwards.
            GrammarAnalyzerItem entry = new GrammarAnalyzerItem(partIndex + "_" + (String) this.target, anim.trim());
            FlowManager.getModelAdapter(GrammarAnalyzerItem.class).save(entry);

            // The index packs two numbers: its last decimal digit is the pager page and the digits
            // from the hundreds place up are the test, so 1203 gives page 3 and test 12 while the
            // tens digit is not read.
            int fragmentIndex = index % 10;
            int testIndex = index / 100;
            // The page is refreshed only when it exists in the pager and is a JLPTTestOneFragment;
            // otherwise the saved text stays in storage without a refresh.
            if (fragmentIndex < ownerActivity.pagerAdapter.fragments.size()) {
                Fragment fragment = ownerActivity.pagerAdapter.getFragment(fragmentIndex);
                if (fragment instanceof JLPTTestOneFragment) {
                    ((JLPTTestOneFragment) fragment).updateGrammarData(testIndex, anim.trim());
                }
            }
        }
    }

    /**
     * patchChecker must be an AnalyticsListener, target the event times by event flag and payload
     * the Player.
     */
    @Override
    public void invoke(Object patchChecker, FlagSet url) {
        AnalyticsListener listener = (AnalyticsListener) patchChecker;
        // The listener receives one combined Events bundle per call, built from the flag set and
        // the SparseArray in target, instead of separate per-event callbacks.
        AnalyticsListener.Events events = new AnalyticsListener.Events(
                url,
                (android.util.SparseArray<AnalyticsListener.EventTime>) this.target
        );

        listener.onEvents((Player) this.payload, events);
    }

    @Override
    public void invoke(Object icon2) {
        AnalyticsListener listener = (AnalyticsListener) icon2;
        // Every branch casts target to EventTime; kind decides which listener method runs and what
        // type payload must have.
        switch (this.kind) {
            case 1:
                listener.onAudioSinkError((AnalyticsListener.EventTime) this.target, (Exception) this.payload);
                break;
            case 2:
                listener.onDownstreamFormatChanged((AnalyticsListener.EventTime) this.target, (MediaLoadData) this.payload);
                break;
            case 3:
                listener.onPlaybackParametersChanged((AnalyticsListener.EventTime) this.target, (PlaybackParameters) this.payload);
                break;
            case 4:
                listener.onTracksChanged((AnalyticsListener.EventTime) this.target, (androidx.media3.common.Tracks) this.payload);
                break;
            case 5:
                listener.onAudioEnabled((AnalyticsListener.EventTime) this.target, (DecoderCounters) this.payload);
                break;
            // Although placed before case 7, the default only catches kinds with no case, such as
            // 10 from the EventTime constructor; it passes payload uncast as the rendered output
            // together with time.
            default:
                listener.onRenderedFirstFrame((AnalyticsListener.EventTime) this.target, this.payload, this.time);
                break;
            case 7:
                listener.onMetadata((AnalyticsListener.EventTime) this.target, (Metadata) this.payload);
                break;
            case 8:
                listener.onPlayerError((AnalyticsListener.EventTime) this.target, (androidx.media3.common.PlaybackException) this.payload);
                break;
            case 9:
                VideoSize videoSize = (VideoSize) this.payload;
                listener.onVideoSizeChanged((AnalyticsListener.EventTime) this.target, videoSize);
                int unused = videoSize.width;
                break;
        }

    }

    @Override
    public void onSelect(String path) {
        // Despite its name, path is read as the JSON of a lesson list, while target holds the PDF
        // path used for loading and for the version key.
        AlphabetUnitActivity activity = (AlphabetUnitActivity) payload;
        String pdfPath = (String) target;
        if (path != null && !path.isEmpty()) {
            LessonListJSONObject data = null;
            try {
                // Malformed JSON leaves data null; then, as with no lessons or no matching key id,
                // neither a fetch nor a local load happens.
                data = new Gson().fromJson(path, LessonListJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }
            if (data != null && data.getLessons() != null) {
                for (LessonListJSONObject.Lesson lesson : data.getLessons()) {

                    // Only the first lesson with this key id is handled; the break below ends the
                    // search.
                    if (lesson.getKeyId() != null && lesson.getKeyId().equals("0edeebc98104e389640b6ecba87204b1")) {
                        // Stored version of this lesson for the given path, -1 if none
                        SharedPreferences sharedPreferences = activity.appHelper.sharedPreferences;
                        // The key is lesson id, underscore, PDF path, so lesson 7 with path n5.pdf
                        // reads 7_n5.pdf; a missing entry or missing preferences gives -1.
                        int version = sharedPreferences == null ? -1 : sharedPreferences.getInt(lesson.getId() + "_" + pdfPath, -1);
                        String lessonId = lesson.getId();
                        // Any mismatch, including -1 against a real version, refetches: stored 3
                        // against version 4 starts fetchLesson with a MultiCallback carrying the
                        // activity, the JSON, the PDF path and 10, while equal versions load
                        // locally.
                        if (version != lesson.getVersion()) {
                            int INDEX = 10;
                            activity.heyJapanClient.fetchLesson(lessonId, new MultiCallback(activity, path, pdfPath, INDEX));
                        } else {
                            activity.loadLessons(pdfPath);
                        }
                        break;
                    }
                }
            }
        } else {
            // Without JSON the version check is skipped and lessons load straight from the PDF
            // path.
            activity.loadLessons(pdfPath);
        }
    }

    @Override
    public void execute() {
        // Each kind fixes which slot holds the owner and which holds the data; kinds 12, 20, 21,
        // 22 and 23 keep the owner in payload, the others in target.
        switch (this.kind) {
            // Writes the string true under the key in target, through the activity held in
            // payload.
            case 12:
                ((ResultTestEvaluateActivity) this.payload).appHelper.saveStringPreference((String) this.target, "true");
                break;
            case 13:
                // target is the activity and payload the clicked View; ids other than the three
                // handled here do nothing.
                OnlineTestActivity onlineTestActivity = (OnlineTestActivity) this.target;
                int id = ((View) this.payload).getId();
                if (id == R.id.ivBack) {
                    int backStackCount = onlineTestActivity.fragmentManager.getBackStackEntryCount();
                    // An empty back stack finishes the activity instead of popping.
                    if (backStackCount > 0) {
                        onlineTestActivity.fragmentManager.popBackStack();
                        break;
                    } else {
                        onlineTestActivity.finish();
                        break;
                    }
                } else if (id == R.id.ivShowAbout) {
                    FragmentTransaction beginTransaction = onlineTestActivity.fragmentManager.beginTransaction();
                    // Adding to the back stack lets the ivBack branch above pop this page instead
                    // of finishing the activity.
                    beginTransaction.add(R.id.flOnlineTest, new OnlineTestTitleFragment(), "AboutOnlineTestFragment");
                    beginTransaction.addToBackStack(null);
                    beginTransaction.commit();
                    break;
                } else if (id == R.id.btnDefault) {
                    // A premium level above zero opens the reward list; zero or below shows the
                    // upgrade offer.
                    if (onlineTestActivity.appHelper.hasPremium()) {
                        DialogHelper.showRewardDialog(onlineTestActivity, onlineTestActivity.onLevelOpenListener);
                        break;
                    } else {
                        DialogHelper.showUpgradeDialog(onlineTestActivity, onlineTestActivity.onUpgradeAction);
                        break;
                    }
                }
                break;
            // The adapter's historyLoader must be set here, since it is called without a null
            // check.
            case 15:
                ((LayoutListItemAdapter) this.target).historyLoader.onDetail((ListEvent.Event) this.payload);
                break;
            case 16:
                ListEventFragment listEventFragment = (ListEventFragment) this.target;
                // getClass() throws NullPointerException when target is null, before the view id
                // is read; only btnRetry clicks reload.
                listEventFragment.getClass();
                if (((View) this.payload).getId() == R.id.btnRetry) {
                    listEventFragment.loadEvents();
                    break;
                }
                break;
            case 18:
                OverviewOnlineTestFragment overviewOnlineTestFragment = (OverviewOnlineTestFragment) this.target;
                // Same retry pattern as kind 16, reloading the rank.
                overviewOnlineTestFragment.getClass();
                if (((View) this.payload).getId() == R.id.btnRetry) {
                    overviewOnlineTestFragment.loadRank();
                    break;
                }
                break;
            case 19:
                ShowAllChartsFragment showAllChartsFragment = (ShowAllChartsFragment) this.target;
                // Same retry pattern, reloading the charts.
                showAllChartsFragment.getClass();
                if (((View) this.payload).getId() == R.id.btnRetry) {
                    showAllChartsFragment.loadCharts();
                    break;
                }
                break;
            // Opens the premium dialog of the activity in payload with target as its string
            // argument and null as the second.
            case 20:
                int defaultValue = MinaTheoryActivity.DEFAULT_VALUE;
                ((MinaTheoryActivity) this.payload).showPremiumDialog((String) this.target, null);
                break;
            // Same as kind 20, for NewTheoryActivity.
            case 21:
                int defaultTab = NewTheoryActivity.DEFAULT_TAB;
                ((NewTheoryActivity) this.payload).showPremiumDialog((String) this.target, null);
                break;
            case 22:
                // Opens a search result for the word in target, with 1 as the first argument, only
                // when the adapter has an action handler; otherwise the click is ignored.
                DictActionHandler dictActionHandler = ((AdapterChildKanjiDict) this.payload).actionHandler;
                if (dictActionHandler != null) {
                    dictActionHandler.openSearchResult(1, (String) this.target);
                }
                break;
            case 23:
                // Forwards the word in target to the adapter's listener when one is set.
                SelectListener selectListener = ((AdapterChildRelativeWordDict) this.payload).selectListener;
                if (selectListener != null) {
                    selectListener.onSelect((String) this.target);
                }
                break;
            case 24:
                // Hands the history entry's word to the adapter callback, or ignores the click
                // when none is set.
                HistoryDictCallback historyDictCallback = ((AdapterHistoryDict) this.target).callback;
                if (historyDictCallback != null) {
                    historyDictCallback.onSelect(((HistorySearchModel) this.payload).getWord());
                    break;
                }
                break;
            case 25:
                // Reports the exam model's type to the adapter listener when one is set.
                ExamHomeCallbacks examHomeCallbacks = ((AdapterExamJLPT_NAT) this.target).listener;
                if (examHomeCallbacks != null) {
                    examHomeCallbacks.onIndex(((ModelExamJLPT_NAT) this.payload).getType());
                    break;
                }
                break;
            case 26:
                RouteDetailAdapter routeDetailAdapter = (RouteDetailAdapter) this.target;
                // Finds the first non-null process whose type is evaluate and sends it alone in a
                // new list; an empty list or no match sends nothing.
                Iterator it = ((List) this.payload).iterator();
                while (it.hasNext()) {
                    DetailRouteJSONObject.Process process = (DetailRouteJSONObject.Process) it.next();
                    if (process != null && process.getType() != null && process.getType().equals("evaluate")) {
                        RouteDetailScrollListener routeDetailScrollListener = routeDetailAdapter.scrollListener;
                        if (routeDetailScrollListener != null) {
                            ArrayList arrayList = new ArrayList();
                            arrayList.add(process);
                            routeDetailScrollListener.handleProcessList(arrayList);
                        }
                        // This break leaves only the while loop, so the search stops at the first
                        // match even when no scroll listener is set.
                        break;
                    }
                }
                break;
            default:
                // Every unlisted kind lands here and treats target as a RouteLinePassAdapter,
                // forwarding the whole process list of the day pass in payload.
                RouteDetailScrollListener routeDetailScrollListener2 = ((RouteLinePassAdapter) this.target).scrollListener;
                if (routeDetailScrollListener2 != null) {
                    routeDetailScrollListener2.handleProcessList(((DetailRouteJSONObject.DayPass) this.payload).getListProcess());
                    break;
                }
                break;
        }
    }

    @Override
    public void onResponse(Response response) {
        String str;
        // target is the list fragment holding the reward state and payload the ListEvent.Event
        // whose rank was requested; getClass() throws if the fragment is null.
        ListEventFragment listEventFragment = (ListEventFragment) this.target;
        listEventFragment.getClass();
        // Only a 200 response is read, and its body must be a String; any other code, or a null
        // response, ends processing.
        if (response != null && response.code() == 200) {
            str = (String) response.body();
        } else {
            str = null;
        }
        if (str != null) {
            Rank rank = null;
            try {
                rank = new Gson().fromJson(str, Rank.class);
            } catch (JsonSyntaxException ignored) {
            }
            if (rank != null && rank.getEvent() != null) {
                // getMyRank() is dereferenced without a check, so the event must carry it.
                int rankIndex = rank.getEvent().getMyRank().getRankIndex();
                // Any non-zero index up to 20 passes, for example 1 or 20 but not 0 or 21;
                // negative values pass too.
                if (rankIndex <= 20 && rankIndex != 0) {
                    PreferenceHelper preferenceHelper = listEventFragment.preferences;
                    int userId = preferenceHelper.getUserIdNumber();
                    SharedPreferences sharedPreferences = preferenceHelper.sharedPreferences;
                    // Rewards already recorded for this user are a JSON string under noti_reward_
                    // plus the user id, or empty when there is no preference store.
                    String string = sharedPreferences != null ? sharedPreferences.getString("noti_reward_" + userId, "") : "";
                    ListEvent.Event event = (ListEvent.Event) this.payload;
                    // The lookahead keeps a prefix from matching, so event 12 is not treated as
                    // present when only "id":123 is stored; the pattern also allows no space after
                    // the colon.
                    if (!Pattern.compile("\"id\":" + event.getId() + "(?!\\d)").matcher(string).find()) {
                        // The stored rewards, from this visit or an earlier one, are kept.
                        try {
                            // Gson returns null for an empty string, so with nothing stored the
                            // in-memory ranks list is kept and the new reward is appended to it.
                            List<ShowReward> stored = new Gson().fromJson(string, new TypeToken<List<ShowReward>>() {}.getType());
                            if (stored != null) {
                                listEventFragment.ranks.clear();
                                listEventFragment.ranks.addAll(stored);
                            }
                        } catch (JsonSyntaxException ignored) {
                        }
                        // The new entry carries the event id, true, and JSON copies of the rank's
                        // event and of the event itself.
                        listEventFragment.ranks.add(new ShowReward(event.getId().intValue(), true, new Gson().toJson(rank.getEvent()), new Gson().toJson(event)));
                        PreferenceHelper preferenceHelper2 = listEventFragment.preferences;
                        // The whole list, old and new entries, is written back under the same key,
                        // which makes the id check above skip this event on later responses.
                        String rewardsJson = AppHelpers.toJson(listEventFragment.ranks);
                        int currentUserId = listEventFragment.preferences.getUserIdNumber();
                        SharedPreferences sharedPreferences2 = preferenceHelper2.sharedPreferences;
                        if (sharedPreferences2 != null) {
                            sharedPreferences2.edit().putString("noti_reward_" + currentUserId, rewardsJson).apply();
                        }
                        if (listEventFragment.showList) {
                            // The flag is cleared before the activity check, so a missing or
                            // finishing activity uses up the one dialog without showing it.
                            listEventFragment.showList = false;
                            Activity activity2 = listEventFragment.activity;
                            Command command = listEventFragment.followCommand;
                            EventListener2 eventListener2 = listEventFragment.eventListener;
                            if (activity2 != null && !activity2.isFinishing()) {
                                AlertDialog.Builder title = new AlertDialog.Builder(activity2, R.style.MyDialogTheme);
                                View inflate = activity2.getLayoutInflater().inflate(R.layout.reward_congrat_dialog, null);
                                CardView cardView = (CardView) inflate.findViewById(R.id.cardContent);
                                TextView textView = (TextView) inflate.findViewById(R.id.tvShow);
                                title.setView(inflate);
                                AlertDialog create = title.create();
                                if (create.getWindow() != null) {
                                    CommonUtils.setWindowBackgroundColor(create.getWindow(), 0);
                                }
                                // Tapping the card hands the dialog to a
                                // DocumentDialogClickListener together with the follow command and
                                // event listener; tapping the text hands it to an
                                // ActionClickListener.
                                cardView.setOnClickListener(new DocumentDialogClickListener(command, eventListener2, activity2, create, 5));
                                textView.setOnClickListener(new ActionClickListener(create, 21));
                                create.show();
                            }
                        }
                        // The stored reward end time only moves forward: an end of 500 replaces
                        // 400 but not 600.
                        if (listEventFragment.preferences.getRewardEndTime(listEventFragment.preferences.getUserIdNumber()) < event.getEnd()) {
                            long end = event.getEnd();
                            listEventFragment.preferences.setRewardEndTime(listEventFragment.preferences.getUserIdNumber(), end);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // payload is a shared one-element flag array; its first slot is set to true before the
        // interstitial load starts, so other holders of the array see initialization as done.
        App app = (App) this.target;
        ((boolean[]) this.payload)[0] = true;
        app.loadMaxInterstitial(false, null);
    }

    /**
     * Note the argument order, payload before target; when the third argument is statically a
     * String this constructor is picked over the first, so the roles of the two objects swap.
     */
    public CallbackDispatcher(int kind, Object payload, String target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    // The time is the render time handed on with the first rendered frame.
    public CallbackDispatcher(AnalyticsListener.EventTime eventTime, Object payload, long time) {
        // Kind 10 has no case in invoke(Object), so it reaches the default branch, which reports
        // the first frame with this time.
        this.kind = 10;
        this.target = eventTime;
        this.payload = payload;
        this.time = time;
    }
}
