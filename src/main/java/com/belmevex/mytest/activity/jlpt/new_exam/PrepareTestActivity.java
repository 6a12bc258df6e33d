/*
 * Shows the screen before one JLPT test. onCreate reads the exam parameters from the launching
 * intent, fills in the title, time and pass score, and calls loadExam. The repository answers
 * through PrepareTestCallback, which stores the questions, calls updateContinueButton and switches
 * between the loading, content and error layouts through setLayoutState. Starting the test writes
 * the questions to a JSON file and opens JLPTTestActivity with the same extras. A banner ad below
 * the content reports its height through setBannerHeight.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class PrepareTestActivity extends PrepareTestBase implements BannerHeightListener {

    /**
     * Each is copied from an intent extra in onCreate and is 0 when that extra is missing.
     */
    public int examId, level, time, scorePass, positionTest, typeExam;
    public String titleExam;
    /**
     * Set by PrepareTestCallback.onResponse and reset to null when neither the reply nor a stored
     * copy has parts, so startTest has to check for null.
     */
    public Questions questions;
    public SwaggerRepository repository;
    public boolean isPracticeFromRoute;
    /**
     * Kind 0 of ActivityClickListener, which finishes this activity.
     */
    public static final int DEFAULT_STATE = 0;

    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.btn_continue)
    TextView btn_continue;
    @BindView(R.id.btn_start)
    TextView btn_start;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.layout_error)
    LinearLayout layout_error;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.btn_reload)
    CardView btn_reload;
    @BindView(R.id.layout_content)
    RelativeLayout layout_content;
    @BindString(R.string.test_number)
    String test_number;
    @BindString(R.string.time_number)
    String time_number;
    @BindString(R.string.score_pass)
    String score_pass;
    @BindString(R.string.loadingString)
    String loadingString;
    @BindString(R.string.tiep_tuc)
    String tiep_tuc;
    @BindString(R.string.start_now)
    String start_now;
    @BindString(R.string.show_last_result)
    String show_last_result;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jlpt_prepare);
        // Must follow setContentView: binding looks up the views in the inflated layout and fills
        // the string fields that the setText calls below use.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Without an intent the method stops here, so no request is sent and no listeners are
        // attached.
        if (intent == null)
            return;

        this.isPracticeFromRoute = intent.getBooleanExtra("IS_PRACTICE_FROM_ROUTE", false);
        this.examId = intent.getIntExtra("ID_EXAM", 0);
        this.level = intent.getIntExtra("LEVEL", 0);
        this.time = intent.getIntExtra("TIME", 0);
        this.scorePass = intent.getIntExtra("SCORE_PASS", 0);
        this.positionTest = intent.getIntExtra("POSITION_TEST", 0);
        this.typeExam = intent.getIntExtra("TYPE_EXAM", 0);
        this.titleExam = intent.getStringExtra("TITLE_EXAM");

        // positionTest counts from zero and is shown from one, e.g. position 0 is displayed as
        // test 1. Locale.ENGLISH fixes how the numbers are formatted.
        tv_title.setText(String.format(Locale.ENGLISH, test_number, positionTest + 1));
        tv_time.setText(String.format(Locale.ENGLISH, time_number, time));
        tv_score.setText(String.format(Locale.ENGLISH, score_pass, scorePass));

        int bgColor = ContextCompat.getColor(this, R.color.gray_light);
        btn_start.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", bgColor, null, null, DialogHelper.scaleDimension(30.0F, this)));
        btn_continue.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", bgColor, null, null, DialogHelper.scaleDimension(30.0F, this)));

        // The request goes out before the listeners are set. Reload (kind 1) calls loadExam again,
        // and start (kind 2) calls startTest with whatever questions are stored by then.
        loadExam();
        iv_back.setOnClickListener(new ActivityClickListener(this, DEFAULT_STATE));
        btn_reload.setOnClickListener(new ActivityClickListener(this, 1));
        btn_start.setOnClickListener(new ActivityClickListener(this, 2));
        BannerAdManager bannerAdManager = new BannerAdManager(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }

    @Override
    public final void setBannerHeight(int height) {
        // Sets a bottom margin equal to the banner height so the content ends above the ad. It is
        // applied only when the content's params are RelativeLayout params.
        if (layout_content != null && layout_content.getLayoutParams() instanceof RelativeLayout.LayoutParams)
            ((RelativeLayout.LayoutParams) layout_content.getLayoutParams()).setMargins(0, 0, 0, height);
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // Once ads are removed, the container is hidden and the margin drops to 0.
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    /** @noinspection unchecked*/
    public final void updateContinueButton() {
        // History is keyed by user field 1 when signed in, or else by the Android id, and filtered
        // by level. The loop keeps the matching entry with the latest time and sets type 1. A
        // non-empty saved-progress file then sets type 2, which overrides the history; for examId
        // 12 the file is "12_file_name_save_exam_jlpt.json".
        ArrayList<JsonResultPostSyncTest.User> listExams = appHelper.getHistoryExamV2(appHelper.getSignin() > 0 ? appHelper.getUserField(1) : appHelper.getAndroidId(), String.valueOf(level));
        int type = 0;
        long lastTimeExams = 0L;
        JsonResultPostSyncTest.User exam = null;
        for (JsonResultPostSyncTest.User ex : listExams) {
            // The comparison is strict and starts at 0, so an entry with time 0 is never chosen
            // and a tie keeps the first entry found.
            if (ex.getResult().getId_jlpt() == examId && ex.getResult().getTime() > lastTimeExams) {
                lastTimeExams = ex.getResult().getTime();
                exam = ex;
                type = 1;
            }
        }

        String response = DialogHelper.readJlptFileText(this, "[idExam]_file_name_save_exam_jlpt.json".replace("[idExam]", examId + ""));
        if (!response.isEmpty())
            type = 2;

        switch (type) {
            case 1:
                btn_continue.setVisibility(View.VISIBLE);
                btn_continue.setText(show_last_result);
                btn_start.setText(start_now);
                // Passes the newest matching history entry so the last result can be shown.
                btn_continue.setOnClickListener(new PrepareTestClickListener(this, exam, type));
                break;
            case 2:
                btn_continue.setVisibility(View.VISIBLE);
                btn_continue.setText(tiep_tuc);
                btn_start.setText(start_now);
                // Passes the saved-progress JSON so the test can be continued.
                btn_continue.setOnClickListener(new PrepareTestClickListener(this, response, 0));
                break;
            default:
                // No history and no saved file: only the start button stays.
                btn_continue.setVisibility(View.GONE);
                btn_start.setText(start_now);
        }
    }

    public final void loadExam() {
        String lang = appHelper.getLocaleCode();

        HashMap<String, Object> params = new HashMap<>();
        params.put("device_id", appHelper.getAndroidId());
        params.put("platforms", "android");
        params.put("id", examId);
        params.put("lang", lang);
        // A non-premium user gets "trial": 1 for the first few tests. The limit is 5 if the
        // free_5_Exam preference is true and 2 otherwise; missing preferences count as false. For
        // example, positionTest 3 is a trial only when the flag is true (3 < 5, but not 3 < 2).
        if (!appHelper.hasValidPremium()) {
            SharedPreferences preferences = appHelper.sharedPreferences;
            boolean isFree5Exam = preferences != null && preferences.getBoolean("free_5_Exam", false);
            if (positionTest < (isFree5Exam ? 5 : 2)) {
                params.put("trial", 1);
            }
        }
        // Both callbacks are PrepareTestCallback. As a Command, kind 0 shows the loading state and
        // kind 3 calls loadExam again. Either one handles a Response through onResponse.
        repository.getObjectExam(params, appHelper.getUserField(0), new PrepareTestCallback(this, 0), new PrepareTestCallback(this, 3));
    }

    /**
     * The three flags are independent. The error text is chosen by whether the device is connected
     * at the moment it is shown.
     */
    public final void setLayoutState(boolean isLoading, boolean isContent, boolean isError) {
        pb_loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        layout_bottom.setVisibility(isContent ? View.VISIBLE : View.GONE);
        layout_error.setVisibility(isError ? View.VISIBLE : View.GONE);
        if (isError)
            tv_error.setText(NetworkUtils.isConnected(this) ? getString(R.string.loading_error) : getString(R.string.no_internet));
    }

    public final void startTest(Questions questions, boolean isContinue) {
        Bundle bundle = new Bundle();
        bundle.putString("level", "N" + level);
        bundle.putString("test_No", "N" + (positionTest + 1));
        // The event is logged for typeExam 0, 1 and 3 only, and before the null check, so a start
        // that fails is still logged. Type 3 also logs the first word of the title in lower case.
        if (typeExam == 0) {
            logFirebaseEvent(bundle, "trial_exam_jlpt_full_test_start_click");
        } else if (typeExam == 1) {
            logFirebaseEvent(bundle, "trial_exam_jlpt_mini_test_start_click");
        } else if (typeExam == 3) {
            String title = titleExam != null ? titleExam : "";
            bundle.putString("kind", DialogHelper.firstWordLower(title));
            logFirebaseEvent(bundle, "trial_exam_jlpt_skill_test_start_click");
        }

        // The suffixes " 1" and " 2" in the two toasts tell a missing-questions failure apart from
        // a failed save.
        if (questions == null) {
            Toast.makeText(this, getString(R.string.error_exception) + " 1", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean result = DialogHelper.saveJlptFile(this, new Gson().toJson(questions), "file_name_practice_jlpt.json");
        if (!result) {
            Toast.makeText(this, getString(R.string.error_exception) + " 2", Toast.LENGTH_SHORT).show();
            return;
        }
        // Shows the loading state and replaces the time and score text while the test screen
        // opens.
        setLayoutState(true, false, false);
        tv_time.setText(loadingString);
        tv_score.setText("");

        Intent intent = new Intent(this, JLPTTestActivity.class);
        intent.putExtra("IS_CONTINUE", isContinue);
        intent.putExtra("ID_EXAM", examId);
        intent.putExtra("LEVEL", level);
        intent.putExtra("TIME", time);
        intent.putExtra("POSITION_TEST", positionTest);
        intent.putExtra("TYPE_EXAM", typeExam);
        intent.putExtra("TITLE_EXAM", this.titleExam != null ? titleExam : "");
        intent.putExtra("IS_PRACTICE_FROM_ROUTE", this.isPracticeFromRoute);
        startActivity(intent);
        // Two seconds after the launch, ExamActionRunnable kind 4 runs on the main thread;
        // PrepareTestUserRunnable posts the same kind after one second.
        new Handler(Looper.getMainLooper()).postDelayed(new ExamActionRunnable(this, 4), 2000L);
    }
}
