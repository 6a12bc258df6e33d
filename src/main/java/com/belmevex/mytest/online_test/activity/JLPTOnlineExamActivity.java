/*
 * Runs one timed online JLPT exam inside a single activity by swapping fragments in the new_frame
 * container. The usual order is a prepare screen, then the test screen, then a result screen; a
 * history launch goes straight to a stored result. Test fragments report back through start,
 * finished, getDetailPartN and resultPartN: getDetailPartN creates one list per question group in
 * the shared result map, and resultPartN writes a chosen answer into it, so the group must exist
 * before its answers arrive. A CountDownTimer started once tab 0 has loaded drives the toolbar
 * clock; its end, or a confirmed submit, goes through prepareCalculator, which saves state to
 * QuestionDB and pushes the result screen. The remaining time and the result map are written to
 * appHelper in onDestroy and read back when the activity is recreated.
 */
package com.belmevex.mytest.online_test.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.DetailWordActivity;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.fragment.SavedInstanceFragment;
import com.belmevex.mytest.google.admod.AdsInterval;
import com.belmevex.mytest.google.admod.AdsmobHelper;
import com.belmevex.mytest.google.admod.AdsmodBanner;
import com.belmevex.mytest.google.admod.BannerEvent;
import com.belmevex.mytest.jlptprepare.listener.OnLoad;
import com.belmevex.mytest.jlptprepare.listener.OnStart;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.model.JLPTsMyTestJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.new_jlpt.listenner.ReplaceDetailJLPT;
import com.belmevex.mytest.new_jlpt.model.JLPTNewStateObject;
import com.belmevex.mytest.online_test.fragment.jlpt.DetailResultJLPTFragment;
import com.belmevex.mytest.online_test.fragment.jlpt.JLPTOnlineFragment;
import com.belmevex.mytest.online_test.fragment.jlpt.JLPTPrepareOnlineFragment;
import com.belmevex.mytest.online_test.fragment.jlpt.JlptResultOnlineFragment;
import com.belmevex.mytest.new_jlpt.listenner.ResultJLPT;
import com.belmevex.mytest.online_test.model.JLPTTestViewModel;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.PostDataHelper;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements five listener interfaces so its fragments and the ad banner can call back into it;
 * the fields below hold the exam state those callbacks share.
 */
public class JLPTOnlineExamActivity extends BaseActivity implements OnStart, OnLoad, BannerEvent, ResultJLPT, ReplaceDetailJLPT {

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.tool_bar)
    androidx.appcompat.widget.Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.adView)
    LinearLayout containerAdView;
    @BindView(R.id.new_frame)
    FrameLayout frame;
    @BindDrawable(R.drawable.ic_back)
    Drawable ic_back;
    @BindDrawable(R.drawable.ic_hold)
    Drawable ic_hold;
    @BindString(R.string.explain)
    String explainText;
    @BindString(R.string.resume)
    String resume;
    @BindString(R.string.score_pass)
    String score_pass;
    @BindString(R.string.time_number)
    String time_number;
    @BindString(R.string.want_continue)
    String want_continue;
    @BindString(R.string.end_of_pause)
    String end_of_pause;
    /**
     * model serves the menu checks and start; newModel is created lazily by loadData for the type
     * 3 path. Both come from the same ViewModelProvider with the same class, so they are the same
     * instance.
     */
    private JLPTTestViewModel model, newModel;
    private AdsInterval adsInterval;
    /**
     * time starts at -1, is replaced from the intent, and start(true) turns it into milliseconds
     * from the question's minutes. A value of 0 means no countdown: initUI adds no pause icon,
     * finished starts no timer, and start(false) shows the stored result instead of the test.
     * timeCountdown mirrors the last tick.
     */
    private double time = -1, timeCountdown = -1;
    private View logoView;
    /**
     * kquaTab1..3 hold the per-tab result strings, and the number before the slash in each is read
     * as that tab's points. detail1..3 hold the detail strings passed to getDetailPartN, which
     * onReplace and saveState store.
     */
    private String name, id, title, data_answer, level, kquaTab1, kquaTab2, kquaTab3, detail1, detail2, detail3, kind;
    /**
     * timeStop counts the pauses left, 2 for premium and 1 otherwise. countLoad counts finished
     * callbacks and gates submit. type comes from the intent, and type 3 skips the prepare screen.
     */
    private int type, count, titlePos, timeStop, id_event, countLoad = 0;
    private MenuItem itemSubmit, itemExplain;
    private JLPTOnlineFragment mainNewTestFragment;
    private CountDownTimer timer;
    /**
     * isShowAnswer is true while an answer screen sits on the back stack. isRunning is true from
     * the countdown start until grading, and isResult marks the result screen.
     * isSavedInstanceState selects restoring from appHelper. isStartActivity blocks a second word
     * detail launch until onResume.
     */
    private boolean isHistory, isHistoryTab, isDoTest = false, isShowAnswer = false, isRunning, isResult, isSavedInstanceState, isStartActivity = false;
    private int idHistoryNumber;
    /**
     * Maps each question group id to one entry per question, holding the chosen answer index
     * stored zero based, or -1 when unanswered. Gson serializes it for the server post, the result
     * activity and the copy kept across recreation.
     */
    private final Map<Integer, List<Integer>> result = new HashMap<>();
    private AlertDialog dialogPause;
    private boolean isShowDialogPause = false, isTimeRuning = true;
    /**
     * startTest is the wall-clock start in ms used for work time. timeLeft is the last remaining
     * time seen by the timer; it is used to resume after a pause and is saved in onDestroy.
     */
    private long startTest, timeLeft;

    /**
     * Back is handled in priority order: first it closes an open answer screen, then it asks
     * before quitting a running test, and otherwise it leaves with result code 3. The pop is
     * skipped once state is saved, because popBackStackImmediate throws then, but the flag and the
     * explain item are still reset.
     */
    @Override
    public void onBackPressed() {
        if (isShowAnswer) {
            if (!getSupportFragmentManager().isStateSaved())
                getSupportFragmentManager().popBackStackImmediate();
            isShowAnswer = false;
            if (itemExplain != null)
                itemExplain.setVisible(false);
            return;
        }

        if (isRunning) {
            showDialogConfirmQuit();
        } else if (isResult) {
            setResult(3);
            finish();
        } else {
            setResult(3);
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jlpt_online_test);

        ButterKnife.bind(this);
        // Recorded before the fragments load, because finished and getDetailPartN use it to
        // restore the clock and the answers saved in onDestroy instead of starting fresh.
        isSavedInstanceState = savedInstanceState != null;
        // Work time for the server and the result screen is measured from here, so it includes
        // time on the prepare screen and time spent paused.
        startTest = System.currentTimeMillis();

        // The extras must be read before initUI, which branches on isHistory, type, time and
        // level.
        getDataFromIntent();
        initUI();

        AdsmodBanner adsmodBanner = new AdsmodBanner(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adsmodBanner.createBanner(containerAdView, false);
        // Number of pauses allowed; pause and its continue button count it down.
        timeStop = appHelper.isPremium() ? 2 : 1;

        adsInterval = new AdsInterval(this);

        trackerScreen("JLPT Online Exam Activity");
    }

    /**
     * Copies the launch extras into fields and sets the toolbar title. Without extras every field
     * keeps its default, so time stays -1 and the strings stay null.
     */
    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isHistory = bundle.getBoolean("IS_HISTORY", false);
            isHistoryTab = bundle.getBoolean("IS_HISTORY_TAB", false);
            idHistoryNumber = bundle.getInt("ID_HISTORY", 0);
            titlePos = bundle.getInt("Title", 0);
            title = bundle.getString("new_title");
            name = bundle.getString("name");
            id = bundle.getString("new_id");
            id_event = bundle.getInt("id_event");
            time = bundle.getDouble("new_time");
            level = bundle.getString("new_level");
            type = bundle.getInt("Type", 0);
            count = bundle.getInt("kind", 0);
            kind = bundle.getString("kind");
            data_answer = bundle.getString("data_answer", null);
            tv_title.setText(title);
            // The clock value starts equal to the full time from the intent.
            timeCountdown = time;
        }
    }

    /**
     * Stops the timer so no tick runs on a destroyed activity. It then saves timeLeft and the
     * result map as JSON to appHelper, which a recreated activity reads back in finished and
     * getDetailPartN. An OutOfMemoryError from the interstitial is caught so destruction still
     * completes.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        appHelper.setOrientationTime(timeLeft);
        appHelper.setOrientationChoose(new Gson().toJson(result));
        try {
            if (adsInterval != null) {
                adsInterval.showIntervalAds();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        adsInterval = null;
        super.onDestroy();
    }

    /**
     * Both items start hidden: startCountdown reveals submit, and the answer screens reveal
     * explain. The explain title is underlined by wrapping it in u tags.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jlpt_test, menu);
        itemSubmit = menu.findItem(R.id.action_submit);
        itemSubmit.setVisible(false);
        itemExplain = menu.findItem(R.id.action_explain);
        itemExplain.setTitle(Html.fromHtml("<u>" + explainText + "</u>"));
        itemExplain.setVisible(false);

        return true;
    }

    /**
     * Submit is ignored until every part has reported finished. For example, with three parts and
     * countLoad 2, the click falls through to the default handling; otherwise the confirm dialog
     * opens. Explain is forwarded to the current test fragment.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_submit) {
            if (model.getNewQuestion().getPartNews() == null || countLoad < model.getNewQuestion().getPartNews().size()) {
                return super.onOptionsItemSelected(item);
            }
            showDialogSubmit();
        } else if (item.getItemId() == R.id.action_explain) {
            if (mainNewTestFragment != null) {
                mainNewTestFragment.showExplain();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the three detail strings under answer_tab_1, answer_tab_2 and answer_tab_3, updating
     * a row that exists and inserting one otherwise. It then replaces the content with the detail
     * result screen, wired to answerClickListener so a picked tab opens in answer mode. Nothing
     * happens when isReplace is false.
     */
    @Override
    public void onReplace(boolean isReplace) {
        if (isReplace) {
            if (QuestionDB.checkExistDataType("answer_tab_1")) {
                QuestionDB.updateDataType("answer_tab_1", detail1);
            } else {
                QuestionDB.saveDataType(new QuestionItem("answer_tab_1", detail1));
            }
            if (QuestionDB.checkExistDataType("answer_tab_2")) {
                QuestionDB.updateDataType("answer_tab_2", detail2);
            } else {
                QuestionDB.saveDataType(new QuestionItem("answer_tab_2", detail2));
            }
            if (QuestionDB.checkExistDataType("answer_tab_3")) {
                QuestionDB.updateDataType("answer_tab_3", detail3);
            } else {
                QuestionDB.saveDataType(new QuestionItem("answer_tab_3", detail3));
            }
            replaceFragment(DetailResultJLPTFragment.newInstance(0, answerClickListener, data_answer), "detailResultJLPTFragment");
        }
    }

    /**
     * Quit posts the answers so far to the online result endpoint, then leaves with result code 3.
     * The post runs on the shared thread pool and finish does not wait for it. Cancel only closes
     * the dialog.
     */
    private void showDialogConfirmQuit() {
        AlertDialog.Builder alertDialog;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && appHelper != null) {
            alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertTheme);
        } else {
            alertDialog = new AlertDialog.Builder(this);
        }

        alertDialog
                .setCancelable(true)
                .setIcon(R.drawable.question)
                .setTitle(R.string.title_confirm_quit)
                .setNegativeButton(R.string.quit, (dialog, which) -> {
                    // Whole seconds elapsed, e.g. 125,000 ms gives 125.0.
                    float time_work = (System.currentTimeMillis() - startTest) / 1000;
                    String json = new Gson().toJson(result) != null ? new Gson().toJson(result) : "{}";
                    // Form body example: id "42", id_event 7, an empty map and 125 s give
                    // id_jlpt=42&id_event=7&answer={}&work_time=125.0.
                    String data = "id_jlpt=" + id + "&id_event=" + id_event + "&answer=" + json + "&work_time=" + time_work;
                    // The access token is substituted into the URL pattern.
                    String url = String.format(GlobalHelper.URL_RESULT_ONLINE_JLPT, appHelper.getAccessToken());
                    PostDataHelper dataHelper = new PostDataHelper(url, null, null);
                    dataHelper.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);

                    setResult(3);
                    finish();
                })
                .setNeutralButton(R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
        ;

        alertDialog.create().show();
    }

    /**
     * While pauses remain, the timer is cancelled and continue restarts it from timeLeft; with
     * none left, the message changes and the clock keeps running. Each continue click lowers
     * timeStop, and at 0 the pause icon is hidden, so timeStop 1 allows one pause and 2 allows
     * two. Cancel closes the dialog and ends the activity without grading.
     */
    private void pause() {
        // Before the test starts there is no clock to pause.
        if (timer == null) return;
        isShowDialogPause = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_pause_practice, null);
        TextView btn_cancel = view.findViewById(R.id.btn_cancel);
        TextView btn_continue = view.findViewById(R.id.btn_continue);
        TextView tv_content = view.findViewById(R.id.tv_content);

        if (timeStop > 0) {
            tv_content.setText(want_continue);
            isTimeRuning = false;
            timer.cancel();
        } else {
            tv_content.setText(end_of_pause);
        }

        // The button shows the resume text followed by the remaining count in brackets, e.g. a
        // count of 2 adds " (2)".
        btn_continue.setText(String.format(resume + " (%s)", timeStop));

        builder.setView(view);
        dialogPause = builder.create();

        btn_cancel.setOnClickListener(v -> AnimationHelper.ScaleAnimation(v, () -> {
            dialogPause.dismiss();
            resumeTest(false);
        }, 0.96F));

        btn_continue.setOnClickListener(v -> AnimationHelper.ScaleAnimation(v, () -> {
            if (timeStop > 0) resumeTest(true);

            timeStop--;
            if (timeStop == 0) logoView.setVisibility(View.GONE);
            dialogPause.dismiss();
        }, 0.96F));

        // Not cancelable, so the clock restarts only through the buttons; the dismiss listener
        // clears the showing flag.
        dialogPause.setCancelable(false);
        dialogPause.setOnDismissListener(dialog -> isShowDialogPause = false);
        dialogPause.show();
    }

    /**
     * true restarts the countdown from the last remaining time, because a cancelled CountDownTimer
     * cannot be resumed, only replaced. false closes the activity.
     */
    private void resumeTest(Boolean resume) {
        if (resume) {
            isTimeRuning = true;
            startCountdown(timeLeft);
        } else {
            finish();
        }
    }

    /**
     * Confirming grades the test at once through prepareCalculator; cancel only closes the dialog.
     */
    private void showDialogSubmit() {
        AlertDialog.Builder alertDialog;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertTheme);
        } else {
            alertDialog = new AlertDialog.Builder(this);
        }

        alertDialog
                .setCancelable(true)
                .setIcon(R.drawable.question)
                .setTitle(R.string.title_confirm_submit)
                .setMessage(R.string.mess_confirm_submit)
                .setPositiveButton(R.string.action_submit, (dialog, which) -> prepareCalculator())
                .setNegativeButton(R.string.cancel_2, (dialog, which) -> {
                    dialog.dismiss();
                });

        alertDialog.create().show();
    }

    /**
     * With moreTab true, it converts the question time from minutes to milliseconds and shows the
     * test screen, which later reports finished to start the clock. For example, 105 minutes
     * becomes 6,300,000 ms. With moreTab false and time 0, it shows the result rebuilt from
     * QuestionDB and returns quietly if nothing was saved. Any other time opens the test screen
     * with its second flag true.
     */
    @Override
    public void start(boolean moreTab) {
        if (moreTab) {
            if (model.getNewQuestion() == null) return;

            isDoTest = true;
            time = model.getNewQuestion().getTime() * 60000L;

            mainNewTestFragment = JLPTOnlineFragment.newInstance(id, false, Integer.parseInt(level),
                    false, "", -1, showExplainListener, clickDetailListener, null, isSavedInstanceState);
            replaceFragmentNext(mainNewTestFragment, "mainNewTestFragment");

            tv_title.setText(getString(R.string.ready));
        } else {
            if (time == 0) {
                isResult = true;

                if (mainNewTestFragment != null) {
                    mainNewTestFragment.replaceFragment();
                }

                // Same key that saveState writes; for example, level "3" and id "42" give
                // ONLINE_JLPT_N3_42.
                String data = QuestionDB.loadDataType("ONLINE_JLPT_N" + this.level + "_" + this.id);
                if (data == null) return;

                JLPTNewStateObject state = new Gson().fromJson(data, JLPTNewStateObject.class);
                if (state == null) return;

                // Null parts become empty strings, so the result fragment receives no null
                // strings.
                kquaTab1 = state.getKquaTab1() != null ? state.getKquaTab1() : "";
                kquaTab2 = state.getKquaTab2() != null ? state.getKquaTab2() : "";
                kquaTab3 = state.getKquaTab3() != null ? state.getKquaTab3() : "";
                detail1 = state.getDetail1() != null ? state.getDetail1() : "";
                detail2 = state.getDetail2() != null ? state.getDetail2() : "";
                detail3 = state.getDetail3() != null ? state.getDetail3() : "";

                JlptResultOnlineFragment fragment = JlptResultOnlineFragment.newInstance(id, Integer.parseInt(level), kquaTab1, kquaTab2, kquaTab3,
                        detail1, detail2, detail3, titlePos, !isDoTest, false, idHistoryNumber, title, type, onClickResult);
                replaceFragmentNext(fragment, "jlptResultOnlineFragment");

                // Same day-based bookkeeping as in prepareCalculator.
                if (!appHelper.isPremium()) {
                    long currentTimer = System.currentTimeMillis() / (24 * 60 * 60 * 1000);
                    long timer = appHelper.getTimer();

                    if (timer != currentTimer) {
                        if (appHelper.isFirstDoTest()) {
                            appHelper.setTimer(currentTimer);
                            appHelper.setFirsDoTest(false);
                        } else {
                            appHelper.setFirsDoTest(true);
                        }
                    }
                }
            } else {
                isDoTest = true;
                mainNewTestFragment = JLPTOnlineFragment.newInstance(id, true, Integer.parseInt(level),
                        false, "", -1, showExplainListener, clickDetailListener, null, isSavedInstanceState);
                replaceFragmentNext(mainNewTestFragment, "mainNewTestFragment");
            }
        }
    }

    /**
     * Sets up the toolbar and picks the first screen. A history entry is loaded from its JSON file
     * and shown as a result. Type 3 fetches the test and grades it at once through loadData. Any
     * other type opens the prepare screen.
     */
    private void initUI() {
        setSupportActionBar(toolBar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Only a timed test gets the pause icon, and clicking it opens pause.
        if (time != 0) {
            toolBar.setLogo(ic_hold);
            logoView = getToolbarLogoIcon(toolBar);
            logoView.setOnClickListener(v -> pause());
        }

        toolBar.setNavigationIcon(ic_back);
        toolBar.setNavigationOnClickListener(v -> onBackPressed());

        model = ViewModelProviders.of(this).get(JLPTTestViewModel.class);

        if (isHistory) {
            // History answers sit in numbered files; for example, id 5 reads
            // Mytest_recently_jlpt/answer5.json. If Gson yields null, no fragment is added and the
            // frame stays empty.
            String data = GlobalHelper.readData(this, "Mytest_recently_jlpt/answer" + idHistoryNumber + ".json");

            JLPTNewStateObject state = new Gson().fromJson(data, JLPTNewStateObject.class);
            if (state == null) return;

            kquaTab1 = state.getKquaTab1() != null ? state.getKquaTab1() : "";
            kquaTab2 = state.getKquaTab2() != null ? state.getKquaTab2() : "";
            kquaTab3 = state.getKquaTab3() != null ? state.getKquaTab3() : "";
            detail1 = state.getDetail1() != null ? state.getDetail1() : "";
            detail2 = state.getDetail2() != null ? state.getDetail2() : "";
            detail3 = state.getDetail3() != null ? state.getDetail3() : "";

            replaceFragment(JlptResultOnlineFragment.newInstance(id, Integer.parseInt(level), kquaTab1, kquaTab2, kquaTab3,
                    detail1, detail2, detail3, titlePos, true, isHistoryTab, idHistoryNumber, title, type, onClickResult), "jlptResultOnlineFragment");
        } else {
            if (type == 3) {
                loadData();
            } else
                replaceFragment(JLPTPrepareOnlineFragment.newInstance(id, (int) time, Integer.parseInt(level), type), "jlptPrepareOnlineFragment");
        }
    }

    /**
     * Toolbar offers no getter for its logo view, so the view is found by content description. A
     * placeholder description is set if none exists, and the first view carrying it is taken. That
     * view gets a borderless ripple (a plain one before Lollipop) and 16 px padding, and the
     * placeholder is then removed. Returns null when nothing matches.
     */
    private View getToolbarLogoIcon(Toolbar toolbar) {
        View view = null;
        boolean isEmpty = TextUtils.isEmpty(toolbar.getLogoDescription());
        String description = String.valueOf(isEmpty ? "logoContentDescription" : toolbar.getLogoDescription());

        toolbar.setLogoDescription(description);

        ArrayList<View> potentialViews = new ArrayList<>();

        toolbar.findViewsWithText(potentialViews, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (potentialViews.size() > 0) {
            view = potentialViews.get(0);
            TypedValue outValue = new TypedValue();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            } else {
                getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            }
            view.setBackgroundResource(outValue.resourceId);
            int pad = 16;
            view.setPadding(pad, pad, pad, pad);
        }

        if (isEmpty) {
            toolbar.setLogoDescription(null);
        }

        return view;
    }

    /**
     * Replaces the content with a slide-in animation and no back stack entry.
     * commitAllowingStateLoss lets it run from callbacks after state is saved, but then the change
     * is lost if that state is restored.
     */
    private void replaceFragmentNext(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.slide_in_right, R.anim.fade_out)
                .replace(R.id.new_frame, fragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Plain replace with commit, used by initUI and onReplace; commit throws if state has already
     * been saved.
     */
    private void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.new_frame, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Adds the fragment on top of the current screen under back stack name result, so back can pop
     * it. It is skipped while finishing or when given null.
     */
    private void addFragmentNext(Fragment fragment) {
        if (isFinishing() || fragment == null) return;

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.slide_in_right, R.anim.fade_out)
                .add(R.id.new_frame, fragment)
                .addToBackStack("result")
                .commitAllowingStateLoss();
    }

    /**
     * Fetches the test for id and level, caches the object as JSON under test_object (update or
     * insert), then grades immediately. The observer ignores a null object or one without
     * questions.
     */
    private void loadData() {
        if (newModel == null)
            newModel = ViewModelProviders.of(this).get(JLPTTestViewModel.class);

        newModel.getObjectJLPT(id, this, Integer.parseInt(this.level), null).observe(this, new Observer<ObjectJLPT>() {
            @Override
            public void onChanged(@Nullable ObjectJLPT object) {
                if (object != null && object.getQuestions() != null) {
                    if (QuestionDB.checkExistDataType("test_object")) {
                        QuestionDB.updateDataType("test_object", new Gson().toJson(object));
                    } else QuestionDB.saveDataType(new QuestionItem("test_object", new Gson().toJson(object)));
                    prepareCalculator();
                }
            }
        });
    }

    /**
     * Work time is in whole seconds, as in the quit dialog. Opens the result activity with the
     * answers and the test identity, then closes this activity.
     */
    private final VoidCallback onClickResult = new VoidCallback() {
        @Override
        public void execute() {
            float workTime = (System.currentTimeMillis() - startTest) / 1000;
            Intent intent = new Intent(JLPTOnlineExamActivity.this, ResultOnlineTestActivity.class);
            intent.putExtra("work_time", workTime);
            intent.putExtra("id_jlpt", id);
            intent.putExtra("id_event", id_event);
            intent.putExtra("answer", new Gson().toJson(result));
            intent.putExtra("kind", kind);
            intent.putExtra("level", Integer.parseInt(level));
            intent.putExtra("name", name);
            startActivity(intent);

            finish();
        }
    };

    /**
     * Grades the test. It stops the clock, shows the result title, hides submit and tells the test
     * fragment to replace its content. It then saves state with time 0, so the score is computed,
     * and adds the result screen on the back stack. Reached from submit, the timer end and
     * loadData.
     */
    private void prepareCalculator() {
        if (timer != null) {
            timer.cancel();
        }
        if (tv_title != null) tv_title.setText(getString(R.string.ket_qua));
        if (itemSubmit != null) itemSubmit.setVisible(false);

        isRunning = false;

        if (mainNewTestFragment != null) {
            mainNewTestFragment.replaceFragment();
        }

        saveState(0);
        addFragmentNext(JlptResultOnlineFragment.newInstance(id, Integer.parseInt(level), kquaTab1, kquaTab2, kquaTab3,
                detail1, detail2, detail3, titlePos, false, false, 0, title, type, onClickResult));
        isResult = true;

        // Days are counted since the epoch in UTC. On a new day with the flag false, the first
        // finish only sets the flag; the next finish stores the day and clears it. For example,
        // with stored day 19000, now 19001 and the flag false, the flag turns true; the next
        // finish stores 19001; later finishes that day change nothing.
        if (!appHelper.isPremium()) {
            long currentTimer = System.currentTimeMillis() / (24 * 60 * 60 * 1000);
            long timer = appHelper.getTimer();

            if (timer != currentTimer) {
                if (appHelper.isFirstDoTest()) {
                    appHelper.setTimer(currentTimer);
                    appHelper.setFirsDoTest(false);
                } else {
                    appHelper.setFirsDoTest(true);
                }
            }
        }
    }

    /**
     * Acts only in answer mode: the explain item shows when the fragment reports non-empty text
     * and hides when the text is empty.
     */
    private final StringCallback showExplainListener = new StringCallback() {
        @Override
        public void execute(String data) {
            if (itemExplain != null) {
                if (isShowAnswer) {
                    itemExplain.setVisible(!data.isEmpty());
                }
            }
        }
    };

    /**
     * The flag stops repeated taps from opening several word screens; onResume clears it once this
     * activity is back in front.
     */
    private final StringCallback clickDetailListener = data -> {
        if (!isStartActivity) {
            isStartActivity = true;
            Intent detail = new Intent(this, DetailWordActivity.class);
            detail.putExtra("word", data);
            startActivity(detail);
        }
    };

    /**
     * Pops the Bundle clone that onSaveInstanceState pushed and hands it to the default restore. A
     * NullPointerException here is only logged.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(SavedInstanceFragment.getInstance(getFragmentManager()).popData());
        } catch (NullPointerException e) {
            Log.e("error", "NullPointerException");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset here so a word screen can be opened again after returning from one.
        isStartActivity = false;
    }

    /**
     * The whole Bundle is cloned into SavedInstanceFragment and the outgoing one is cleared, so
     * the system keeps an empty Bundle while onRestoreInstanceState gets the clone back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        SavedInstanceFragment fragment = SavedInstanceFragment.getInstance(getFragmentManager());
        fragment.pushData((Bundle) outState.clone());
        outState.clear();
    }

    /**
     * Every loaded tab increments countLoad. Loading tab 0 of a timed test starts the clock, from
     * the remaining time saved in onDestroy after recreation, or from the full time otherwise,
     * e.g. 6,300,000 ms.
     */
    @Override
    public void finished(int tab) {
        countLoad++;

        if (tab == 0 && time != 0) {
            long duration = isSavedInstanceState ? appHelper.getOrientationTime() : (long) time;
            startCountdown(duration);
        }
    }

    /**
     * Opens the chosen tab in answer mode on top of the detail result screen. Setting isShowAnswer
     * makes back pop it and keeps startCountdown from running while it is shown.
     */
    private final NumberAnswerListener answerClickListener = new NumberAnswerListener() {
        @Override
        public void execute(String data, int tab) {
            mainNewTestFragment = JLPTOnlineFragment.newInstance(id, false, Integer.parseInt(level),
                    true, data, tab, showExplainListener, clickDetailListener, data_answer, isSavedInstanceState);
            isShowAnswer = true;

            if (itemExplain != null)
                itemExplain.setVisible(true);

            addFragmentNext(mainNewTestFragment);
        }
    };

    /**
     * A non-null kqua replaces tab one's result string. data is group/index/choice: for example,
     * "12/2/3" stores 2 at position 2 of group 12, with the choice turned zero based. The group's
     * list must already exist from getDetailPart1.
     */
    @Override
    public void resultPart1(String kqua, String data) {
        if (kqua != null) kquaTab1 = kqua;
        if (data != null) {
            String[] dataArray = data.split("/");
            result.get(Integer.parseInt(dataArray[0])).set(Integer.parseInt(dataArray[1]), Integer.parseInt(dataArray[2]) - 1);
        }
    }

    /**
     * Same as resultPart1 for tab two, updating kquaTab2 and the shared result map.
     */
    @Override
    public void resultPart2(String kqua, String data) {
        if (kqua != null) kquaTab2 = kqua;
        if (data != null) {
            String[] dataArray = data.split("/");
            result.get(Integer.parseInt(dataArray[0])).set(Integer.parseInt(dataArray[1]), Integer.parseInt(dataArray[2]) - 1);
        }
    }

    /**
     * Same as resultPart1 for tab three, updating kquaTab3 and the shared result map.
     */
    @Override
    public void resultPart3(String kqua, String data) {
        if (kqua != null) kquaTab3 = kqua;
        if (data != null) {
            String[] dataArray = data.split("/");
            result.get(Integer.parseInt(dataArray[0])).set(Integer.parseInt(dataArray[1]), Integer.parseInt(dataArray[2]) - 1);
        }
    }

    /**
     * Builds the state from the test fragment's current question lists and pass score, plus the
     * stored details and result strings. It writes the state under ONLINE_JLPT_N<level>_<id>, then
     * posts a RECOMMEND_EXAM event carrying the id and time. For any time other than 0, totalPoint
     * stays -1 and pass stays false.
     */
    private void saveState(double time) {
        long score = 0;
        String detail1 = "", detail2 = "", detail3 = "";

        if (mainNewTestFragment != null) {
            detail1 = mainNewTestFragment.getListQuestion1();
            detail2 = mainNewTestFragment.getListQuestion2();
            detail3 = mainNewTestFragment.getListQuestion3();
            score = mainNewTestFragment.getPassScore();
        }

        int totalPoint = -1;
        boolean pass = false;

        // the score is only computed for a finished test
        if (time == 0) {
            // Points are the number before the slash, or 0 for a null string. Tab two needs at
            // least 38, tabs one and three at least 19, and the total must reach the pass score.
            // For example, "25/60", "40/60" and "20/60" total 85, which passes if the pass score
            // is at most 85.
            int point1 = kquaTab1 == null ? 0 : Integer.parseInt(kquaTab1.split("/")[0]);
            int point2 = kquaTab2 == null ? 0 : Integer.parseInt(kquaTab2.split("/")[0]);
            int point3 = kquaTab3 == null ? 0 : Integer.parseInt(kquaTab3.split("/")[0]);
            totalPoint = point1 + point2 + point3;
            pass = point1 >= 19 && point2 >= 38 && point3 >= 19 && totalPoint >= score;
        }

        // The first three strings are the fragment's lists; the later three are the detail fields
        // set by getDetailPartN, with null turned into an empty string.
        JLPTNewStateObject newStateObject = new JLPTNewStateObject(detail1, detail2, detail3, time, totalPoint, pass,
                this.detail1 != null ? this.detail1 : "", this.detail2 != null ? this.detail2 : "",
                this.detail3 != null ? this.detail3 : "", kquaTab1, kquaTab2, kquaTab3);

        if (QuestionDB.checkExistDataType("ONLINE_JLPT_N" + this.level + "_" + this.id)) {
            QuestionDB.updateDataType("ONLINE_JLPT_N" + this.level + "_" + this.id, new Gson().toJson(newStateObject));
        } else {
            QuestionDB.saveDataType(new QuestionItem("ONLINE_JLPT_N" + this.level + "_" + this.id, new Gson().toJson(newStateObject)));
        }

        EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECOMMEND_EXAM,
                new JLPTsMyTestJSONObject.Question(Integer.parseInt(this.id), "", -1, -1, -1, -1, time, -1)));
    }

    /**
     * Removing ads hides the banner and clears the bottom margin reserved for it.
     */
    @Override
    public void onAdsmobEvent(AdsmobHelper adsmobHelper) {
        super.onAdsmobEvent(adsmobHelper);
        if (adsmobHelper.getState() == AdsmobHelper.State.REMOVE_ADS) {
            containerAdView.setVisibility(View.GONE);
            updateContentViewWithBanner(0);
        }
    }

    /**
     * time is "count/groupId", e.g. "4/12" puts [-1, -1, -1, -1] under key 12. A count of 0 or 1
     * still yields one entry. After recreation the entries are copied from the map saved in
     * onDestroy, which Gson keyed by group id as text. A JSON failure leaves every entry at -1.
     */
    @Override
    public void getDetailPart1(String detail, String time) {
        this.detail1 = detail;

        if (isSavedInstanceState) {
            if (time != null) {
                List<Integer> mListQuestion2 = new ArrayList<>();
                String[] questionSplit = time.split("/");
                try {
                    String data = new JSONObject(appHelper.getOrientationChoose()).getString("" + questionSplit[1]);
                    Type type = new TypeToken<List<Integer>>() {
                    }.getType();
                    List<Integer> listQuestion = (new Gson()).fromJson(data, type);

                    // Each position keeps its saved value, whether -1 or not, so count entries are
                    // copied in order; a count of 1 or less copies only the first.
                    if (Integer.parseInt(questionSplit[0]) > 1) {
                        for (int i = 0; i < Integer.parseInt(questionSplit[0]); i++) {
                            if (listQuestion.get(i) == -1) {
                                mListQuestion2.add(-1);
                            } else {
                                mListQuestion2.add(listQuestion.get(i));
                            }
                        }
                    } else {
                        mListQuestion2.add(listQuestion.get(0));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    // A missing key or invalid JSON falls back to count entries of -1, never fewer
                    // than one.
                    mListQuestion2.add(-1);
                    for (int i = 1; i < Integer.parseInt(questionSplit[0]); i++) {
                        mListQuestion2.add(-1);
                    }
                }
                result.put(Integer.parseInt(questionSplit[1]), mListQuestion2);
            }
        } else {
            if (time != null) {
                // A fresh start creates count entries of -1, so every question begins unanswered.
                List<Integer> mListQuestion2 = new ArrayList<>();
                String[] questionSplit = time.split("/");
                if (Integer.parseInt(questionSplit[0]) > 1) {
                    for (int i = 0; i < Integer.parseInt(questionSplit[0]); i++) {
                        mListQuestion2.add(-1);
                    }
                } else {
                    mListQuestion2.add(-1);
                }
                result.put(Integer.parseInt(questionSplit[1]), mListQuestion2);
            }
        }
    }

    /**
     * Same as getDetailPart1 for tab two: it stores detail2 and adds this tab's group to the
     * shared result map.
     */
    @Override
    public void getDetailPart2(String detail, String time) {
        this.detail2 = detail;

        if (isSavedInstanceState) {
            if (time != null) {
                List<Integer> mListQuestion2 = new ArrayList<>();
                String[] questionSplit = time.split("/");
                try {
                    String data = new JSONObject(appHelper.getOrientationChoose()).getString("" + questionSplit[1]);
                    Type type = new TypeToken<List<Integer>>() {
                    }.getType();
                    List<Integer> listQuestion = (new Gson()).fromJson(data, type);

                    if (Integer.parseInt(questionSplit[0]) > 1) {
                        for (int i = 0; i < Integer.parseInt(questionSplit[0]); i++) {
                            if (listQuestion.get(i) == -1) {
                                mListQuestion2.add(-1);
                            } else {
                                mListQuestion2.add(listQuestion.get(i));
                            }
                        }
                    } else {
                        mListQuestion2.add(listQuestion.get(0));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    mListQuestion2.add(-1);
                    for (int i = 1; i < Integer.parseInt(questionSplit[0]); i++) {
                        mListQuestion2.add(-1);
                    }
                }
                result.put(Integer.parseInt(questionSplit[1]), mListQuestion2);
            }
        } else {
            if (time != null) {
                List<Integer> mListQuestion2 = new ArrayList<>();
                String[] questionSplit = time.split("/");
                if (Integer.parseInt(questionSplit[0]) > 1) {
                    for (int i = 0; i < Integer.parseInt(questionSplit[0]); i++) {
                        mListQuestion2.add(-1);
                    }
                } else {
                    mListQuestion2.add(-1);
                }
                result.put(Integer.parseInt(questionSplit[1]), mListQuestion2);
            }
        }
    }

    /**
     * Same as getDetailPart1 for tab three: it stores detail3 and adds this tab's group to the
     * shared result map.
     */
    @Override
    public void getDetailPart3(String detail, String time) {
        this.detail3 = detail;

        if (isSavedInstanceState) {
            if (time != null) {
                List<Integer> mListQuestion2 = new ArrayList<>();
                String[] questionSplit = time.split("/");
                try {
                    String data = new JSONObject(appHelper.getOrientationChoose()).getString("" + questionSplit[1]);
                    Type type = new TypeToken<List<Integer>>() {
                    }.getType();
                    List<Integer> listQuestion = (new Gson()).fromJson(data, type);

                    if (Integer.parseInt(questionSplit[0]) > 1) {
                        for (int i = 0; i < Integer.parseInt(questionSplit[0]); i++) {
                            if (listQuestion.get(i) == -1) {
                                mListQuestion2.add(-1);
                            } else {
                                mListQuestion2.add(listQuestion.get(i));
                            }
                        }
                    } else {
                        mListQuestion2.add(listQuestion.get(0));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    mListQuestion2.add(-1);
                    for (int i = 1; i < Integer.parseInt(questionSplit[0]); i++) {
                        mListQuestion2.add(-1);
                    }
                }

                result.put(Integer.parseInt(questionSplit[1]), mListQuestion2);
            }
        } else {
            if (time != null) {
                List<Integer> mListQuestion2 = new ArrayList<>();
                String[] questionSplit = time.split("/");
                if (Integer.parseInt(questionSplit[0]) > 1) {
                    for (int i = 0; i < Integer.parseInt(questionSplit[0]); i++) {
                        mListQuestion2.add(-1);
                    }
                } else {
                    mListQuestion2.add(-1);
                }
                result.put(Integer.parseInt(questionSplit[1]), mListQuestion2);
            }
        }
    }

    /**
     * Sets the content frame's bottom margin to space pixels, e.g. 0 once ads are removed.
     */
    @Override
    public void updateContentViewWithBanner(int space) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) frame.getLayoutParams();
        params.setMargins(0, 0, 0, space);
    }

    /**
     * Does nothing while an answer screen is shown. Otherwise it marks the test running, shows
     * submit and starts a one-second timer from the given milliseconds. Each tick writes mm:ss to
     * the title and keeps the remainder in timeLeft; for example, 125,000 ms gives min 2 and sec
     * 5, shown as 02:05. Minutes are not wrapped, so 6,300,000 ms shows 105:00. On finish, the
     * title shows the het_gio string and the test is graded.
     */
    private void startCountdown(long time) {
        if (isShowAnswer) return;

        isRunning = true;
        if (itemSubmit != null) itemSubmit.setVisible(true);

        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int sec = (int) (millisUntilFinished / 1000) % 60;
                int min = (int) (millisUntilFinished / (1000 * 60));

                tv_title.setText(String.format(Locale.getDefault(),
                        "%02d" + ":" + "%02d", min, sec));

                timeCountdown = millisUntilFinished;
                timeLeft = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                isTimeRuning = false;
                tv_title.setText(getString(R.string.het_gio));
                prepareCalculator();
            }
        }.start();

        isTimeRuning = true;
    }
}
