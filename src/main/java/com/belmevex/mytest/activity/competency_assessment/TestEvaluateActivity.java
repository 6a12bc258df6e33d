/*
 * Runs a timed assessment. onCreate reads the event id and level, builds the view binding and asks
 * EventApiClient to create a session, and the replies arrive in TestEvaluateCallback objects that
 * append each ObjectSessionStart to sessionList and show its question in a fragment. The fragment
 * reports choices through answerChangedListener, which stores them on the latest session and calls
 * submitAnswers after the last one. submitAnswers posts the answers and counts, and its reply
 * either shows the next question or leads to finishWithResult, which opens
 * ResultTestEvaluateActivity. downloadResource fetches files for questions, or reuses ones already
 * stored.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.TextHelpers;

import app.binding2.AdContainerBinding;
import binding.Onboard3TitleListener;
import app.callback2.FlagListener;
import app.callback2.SelectListener;
import app.storage.CommonUtils;

import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.test_evaluate.ObjectSessionStart;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.PRDownloaderRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.rest_api.other.EventApiClient;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

import event.HomeSection;

import org.greenrobot.eventbus.EventBus;

import listener.ClickListener;
import views.ViewFinder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@AndroidEntryPoint
public class TestEvaluateActivity extends BaseTestEvaluateActivity implements BannerHeightListener {

    public static final int DEFAULT_CODE = 0;
    public int questionLimit = 10;
    /**
     * The view binding is assembled by hand in onCreate and stays null until then, so no method
     * that reads it may run earlier.
     */
    public Onboard3TitleListener binding;
    /**
     * Holds the fragment that showQuestion last put in R.id.container. downloadResource reports
     * finished files to it, and it stays null until the first question arrives.
     */
    public BaseEventFragment currentFragment = null;
    /**
     * Holds every ObjectSessionStart the server returned, in arrival order; the methods work on
     * the latest one, read through CommonUtils.getFromEnd(1, sessionList). It is created in
     * onCreate, before the first request.
     */
    public ArrayList sessionList;
    public EventApiClient apiClient;
    public TextSpeaker textSpeaker;
    /**
     * Stops a second image dialog from opening. TestEvaluateCallback.onSelect sets it, and
     * executing callback kinds 1, 2, 4, 7 or any unlisted kind clears it.
     */
    public boolean isDialogShown = false;
    public int eventId, level;
    /**
     * Created in onCreate. updateTimer returns early while it is null, so no tick runs before
     * then.
     */
    public Handler handler;
    /**
     * Seconds left in the session. It stays -1 until the first session reply sets it from the end
     * and start times.
     */
    public int remainingSeconds = -1;
    /**
     * TestEvaluateCallback kind 6 clears this flag.
     */
    public boolean isBusy;
    /**
     * Speaks text coming from a question fragment. textSpeaker is read when the lambda runs, so
     * calls must come after onCreate creates it.
     */
    public final SelectListener fragmentListener =
            text -> textSpeaker.speak(
                    getApplicationContext(),
                    text
            );
    /**
     * Handed to every question fragment; its execute only clears isDialogShown.
     */
    public final TestEvaluateCallback dialogDismissCallback = new TestEvaluateCallback(this, 2);
    /**
     * Records one choice on the latest session; sessionIndex is ignored and nothing happens before
     * sessionList exists.
     */
    public final FlagListener answerChangedListener = (sessionIndex, questionId, answerIndex, last) -> {
        if (sessionList == null) {
            return;
        }
        List<PracticeJSONObject.Content> contents =
                ((ObjectSessionStart)
                        CommonUtils.getFromEnd(1, sessionList)).getQuestion().getContent();
        // questionId is used directly as the index into the content list, so it must lie within
        // it. For example, questionId 2 with answerIndex 3 marks content[2] as choice 3.
        contents.get(questionId).setChooseAnswer(answerIndex);
        if (last) {
            // Passing last as true submits all choices at once, without waiting for the timer.
            submitAnswers();
        }
    };

    /**
     * Passed to updateTimer from the first session reply; its execute calls submitAnswers.
     */
    public final TestEvaluateCallback timerTickCallback = new TestEvaluateCallback(this, 3);

    /**
     * Handed to the fragments. Its execute clears isDialogShown, and as a SelectListener it opens
     * the image dialog.
     */
    public final TestEvaluateCallback sessionCallback = new TestEvaluateCallback(this, 4);

    /**
     * isCompleted starts false, so the first context-ready call through TestEvaluateBackCallback
     * performs the injection.
     */
    public TestEvaluateActivity() {
        isCompleted = false;
        addOnContextAvailableListener(new TestEvaluateBackCallback(this));
    }

    /**
     * Values above 9 are returned as they are; values of 9 or less go through
     * CommonUtils.concatIntPrefix with "0".
     */
    public static String twoDigits(int n) {
        return (n > 9 ? String.valueOf(n) : CommonUtils.concatIntPrefix(n, "0"));
    }

    // Shows the remaining time as HH:MM:SS and schedules the next tick.
    public final void updateTimer(TestEvaluateCallback runnable) {
        if (handler == null) {
            return;
        }
        // Splits remainingSeconds into parts; 3725, for example, gives hours 1, minutes 62 - 60 =
        // 2 and seconds 5.
        int hours = remainingSeconds / 3600;
        int minutes = (remainingSeconds / 60) - (hours * 60);
        int seconds = remainingSeconds % 60;
        binding.timerText.setText(
                twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds)
        );
        // The next update is posted 1000 ms later on handler.
        handler.postDelayed(new com.applovin.impl.adview.q_2(4, this, runnable), 1000L);
    }

    // Sends the chosen answers of the latest session, or opens the result once the session is finished.
    public final void submitAnswers() {
        // Nothing can be sent before the first session reply has arrived.
        if (sessionList == null || sessionList.isEmpty()) {
            return;
        }
        // Status 1 is treated as finished here and in TestEvaluateCallback, so the result screen
        // opens instead of another request.
        if (((ObjectSessionStart) CommonUtils.getFromEnd(1, sessionList)).getSession_status() == 1) {
            finishWithResult();
            return;
        }
        ArrayList<Integer> answers = new ArrayList<>();
        ObjectSessionStart session = ((ObjectSessionStart) CommonUtils.getFromEnd(1, sessionList));
        HashMap<String, Object> map;
        // With a null session the request still goes out, with an empty map.
        if (session == null) {
            map = new HashMap<>();
        } else {
            int totalCorrect = 0;
            int totalIncorrect = 0;
            if (session.getQuestion() != null) {
                for (PracticeJSONObject.Content pair : session.getQuestion().getContent()) {
                    int answer = pair.getChooseAnswer();
                    // Stored choices count from 1 and correct answers from 0. A correct answer of
                    // 2 therefore matches choice 3, and the list records 3 - 1 = 2.
                    if (answer == pair.getCorrectAnswer() + 1) {
                        ++totalCorrect;
                    } else {
                        ++totalIncorrect;
                    }
                    answers.add(answer - 1);
                }
            }
            map = new HashMap<>();
            map.put("session_id", session.getSession_id());
            if (session.getQuestion() != null) {
                map.put("question_id", session.getQuestion().getId());
            }
            // Puts the two counts into map under the keys sq_correct and sq_incorrect.
            TextHelpers.putInts(
                    totalIncorrect,
                    totalCorrect,
                    "sq_correct",
                    "sq_incorrect", map
            );
            map.put("answer", answers);
            map.put("session_status", session.getSession_status());
        }
        // The reply goes to a kind-8 TestEvaluateCallback, whose default branch appends the new
        // session and then shows its question or finishes.
        apiClient.startEventSession(
                appHelper.getUserField(0),
                map,
                new TestEvaluateCallback(this, 8)
        );
    }

    /**
     * Builds a fresh question fragment and swaps it into R.id.container. The kind label is
     * lower-cased and mapped to a type id by DialogHelper.labelToTypeId, and a null kind counts as
     * an empty label.
     */
    public final void showQuestion(PracticeJSONObject.Question question) {
        String type = question.getKind() == null ? "" : question.getKind();
        int kind = DialogHelper.labelToTypeId(type.toLowerCase());
        // Ids 9 and 11 to 14 always use PracticeQuestionFragment2. Id 15 uses it unless the app
        // level is 5, so 15 at level 5, like every other id, gets PracticeQuestionFragment.
        if (kind == 9 || kind == 11 || kind == 12 ||
                kind == 13 || kind == 14 || (kind == 15 && appHelper.getLevel() != 5)) {
            currentFragment = PracticeQuestionFragment2.newInstance(
                    true,
                    0,
                    new Gson().toJson(question),
                    false,
                    answerChangedListener,
                    String.valueOf(appHelper.getFontSize() + 10),
                    null,
                    null,
                    fragmentListener,
                    null,
                    null,
                    sessionCallback,
                    false,
                    null,
                    dialogDismissCallback,
                    null,
                    null
            );
        } else {
            currentFragment = PracticeQuestionFragment.newInstance(
                    true,
                    0,
                    new Gson().toJson(question),
                    false,
                    answerChangedListener,
                    String.valueOf(appHelper.getFontSize() + 10),
                    null,
                    null,
                    fragmentListener,
                    null,
                    null,
                    sessionCallback,
                    false,
                    false,
                    null,
                    dialogDismissCallback,
                    null,
                    null
            );
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(
                R.anim.anim_load_animation,
                R.anim.anim_transaction,
                R.anim.anim_load_animation,
                R.anim.anim_transaction
        );
        transaction.replace(R.id.container, currentFragment, null);
        // commitAllowingStateLoss lets a server reply that arrives after the state was saved still
        // replace the fragment, instead of throwing IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Makes a question file available under folder in the app files directory, then notifies the
     * current fragment. The file name is questionId, "_" and DialogHelper.lastPathSegment(url). If
     * the folder cannot be created, nothing happens and no fragment is told. itemId is only passed
     * on to TestEvaluateCallback2.
     */
    public final void downloadResource(int itemId, int questionId, String url, String folder) {
        File rootFolder = new File(getFilesDir(), folder);
        if (!rootFolder.exists() && !rootFolder.mkdirs()) {
            return;
        }
        File f = new File(
                getFilesDir().toString() +
                        "/" +
                        folder +
                        "/" +
                        questionId +
                        "_" +
                        DialogHelper.lastPathSegment(url)
        );
        // A stored copy is reported right away with code 0. Each fragment class has its own method
        // for this, and a fragment of any other type, or no fragment, is not told.
        if (f.exists()) {
            if (currentFragment != null) {
                if (currentFragment instanceof PracticeQuestionFragment) {
                    ((PracticeQuestionFragment) currentFragment).onDownloadFinished(0, url);
                } else if (currentFragment instanceof PracticeQuestionFragment2) {
                    ((PracticeQuestionFragment2) currentFragment).onDownloadDone(0, url);
                }
            }
        } else {
            // The download uses the normalized url but the same folder and file name as the lookup
            // above, so the next call for this file finds the stored copy; TestEvaluateCallback2
            // handles the outcome.
            PRDownloaderRepository.getInstance(getApplicationContext()).downloadFile(
                    DialogHelper.normalizeUrl(url),
                    getFilesDir() + "/" + folder,
                    TextHelpers.builderOf(
                                    questionId,
                                    "_"
                            )
                            .append(DialogHelper.lastPathSegment(url)).toString(),
                    null,
                    new TestEvaluateCallback2(
                            this,
                            url,
                            itemId,
                            folder,
                            questionId
                    )
            );
        }
    }

    /**
     * Does nothing before sessionList exists; otherwise it opens the result screen for the latest
     * session and closes this one.
     */
    public final void finishWithResult() {
        if (sessionList == null) {
            return;
        }
        // Posts UPDATE_EVENT_HISTORY_EXAM_ONLINE on the default EventBus before leaving.
        EventBus.getDefault().post(new HomeSection(
                HomeSection.SectionType.UPDATE_EVENT_HISTORY_EXAM_ONLINE
        ));
        // Each call lowers the stored float-icon counter by one.
        int attempts = appHelper.getNumberShowFloatIconConfig();
        appHelper.setNumberShowFloatIconConfig(--attempts);
        ObjectSessionStart item =
                ((ObjectSessionStart) CommonUtils.getFromEnd(1, sessionList));
        Intent intent = new Intent(this, ResultTestEvaluateActivity.class);
        // The latest session travels as Gson JSON, or as an empty string when it is null.
        intent.putExtra(
                "JSON_RESULT",
                item != null ? new Gson().toJson(item) : ""
        );
        intent.putExtra("ID_EVENT", eventId);
        intent.putExtra("LEVEL", level);
        // Extra keys are case-sensitive, so the reading side must use "iS_TEST" exactly.
        intent.putExtra("iS_TEST", true);
        startActivity(intent);
        // Result code 3 reaches the caller only if that caller started this screen for a result.
        setResult(3);
        finish();
    }

    /**
     * Lifts bottomLayout above the banner by setting its bottom margin to height; other kinds of
     * layout params are left unchanged.
     */
    @Override
    public final void setBannerHeight(int height) {
        if (binding.bottomLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) binding.bottomLayout.getLayoutParams()).setMargins(0, 0, 0, height);
        }
    }

    /**
     * When ads are removed, hides the banner and sets the bottom margin back to 0.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        event.getClass();
        binding.adContainer.banner.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // These window settings draw the content under a transparent status bar; the top margin
        // applied further down keeps topLayout clear of it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
        View view = getLayoutInflater().inflate(R.layout.activity_test_evaluate, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        Onboard3TitleListener created = null;
        int missingId = R.id.btn_back;
        ImageView backButton = (ImageView) ViewFinder.find(R.id.btn_back, view);
        if (backButton != null) {
            missingId = R.id.container;
            FrameLayout container = (FrameLayout) ViewFinder.find(R.id.container, view);
            if (container != null) {
                missingId = R.id.main_screen_binding_view;
                View adView = ViewFinder.find(R.id.main_screen_binding_view, view);
                if (adView != null) {
                    AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adView);
                    missingId = R.id.pb_loading;
                    if ((ProgressBar) ViewFinder.find(R.id.pb_loading, view) != null) {
                        missingId = R.id.over_view_result_test_evaluate_view;
                        if ((RelativeLayout) ViewFinder.find(R.id.over_view_result_test_evaluate_view, view) != null) {
                            missingId = R.id.loading_view;
                            RelativeLayout loadingView = (RelativeLayout) ViewFinder.find(R.id.loading_view, view);
                            if (loadingView != null) {
                                missingId = R.id.tv_time;
                                TextView timerText = (TextView) ViewFinder.find(R.id.tv_time, view);
                                if (timerText != null) {
                                    missingId = R.id.tv_title;
                                    if ((TextView) ViewFinder.find(R.id.tv_title, view) != null) {
                                        created = new Onboard3TitleListener((RelativeLayout) view, backButton,
                                                container, adContainer, loadingView, timerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception carries the full resource name of the first id that was not found.
        // pb_loading, the overview view and tv_title are only checked and are not kept in the
        // binding.
        if (created == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = created;
        setContentView((RelativeLayout) view);


        // Missing extras leave eventId and level at 0; PrepareTestEvaluateClickListener sends
        // both.
        if (getIntent() != null) {
            eventId = getIntent().getIntExtra("ID_EVENT", 0);
            level = getIntent().getIntExtra("LEVEL", 0);
        }

        int id = eventId;

        // topLayout moves down only when the stored status bar height is positive.
        if (appHelper.getStatusBarHeight() > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.topLayout.getLayoutParams();
            params.setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
        }

        textSpeaker = new TextSpeaker();

        // Must exist before the request below, because both reply paths in TestEvaluateCallback
        // append to it.
        sessionList = new ArrayList<>();

        // The Handler is created before the first reply can call updateTimer, which relies on it.
        handler = new Handler();

        apiClient = new EventApiClient("https://203.0.113.10:8188/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("event_id", id);
        // The request carries event_id and the first user field from appHelper. The kind-0
        // callback's execute shows the loading view, and the kind-1 callback's onResponse handles
        // the first session and starts the timer.
        apiClient.createEventSession(
                appHelper.getUserField(0),
                map,
                new TestEvaluateCallback(this, 0),
                new TestEvaluateCallback(this, 1)
        );

        binding.topLayout.setOnClickListener(new ClickListener(this, 9));
        BannerAdManager banner = new BannerAdManager(this);
        binding.adContainer.banner.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        banner.loadBanner(binding.adContainer.banner);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The folder_json_cache folder is removed each time this activity is destroyed.
        DialogHelper.deleteFolder(this, "folder_json_cache");
    }
}
