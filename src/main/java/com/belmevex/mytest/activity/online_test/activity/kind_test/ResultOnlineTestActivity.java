/*
 * Shows the outcome of an online test after the user's answers are submitted. onCreate binds every
 * required view, reads the test identifiers from the launching intent, and calls submitResult.
 * submitResult posts the answers stored in STORAGE_FILE, together with the ids and work time,
 * through SwaggerRepository, which reports back to ResultOnlineTestCallback instances. The screen
 * switches between three panels (content, error with retry, and loading) through
 * setSectionVisibility. The helpers setResultTexts, openResultScreen and setBannerHeight fill the
 * result view, open the detailed review and fit the layout around the banner ad.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultTestActivity;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import app.binding2.AdContainerBinding;
import bindings.ResultOnlineTestBinding;
import dagger.hilt.android.AndroidEntryPoint;
import views.ViewFinder;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@AndroidEntryPoint
public class ResultOnlineTestActivity extends ResultOnlineTestBase implements BannerHeightListener {
    /**
     * Name of the stored answer file, built from the fully qualified class name plus ".json".
     * submitResult reads it, and onDestroy passes it to DialogHelper.deleteFolder, so the answers
     * last only while this screen lives.
     */
    public static final String STORAGE_FILE = ResultOnlineTestActivity.class.getName() + ".json";
    public ResultOnlineTestBinding binding;

    /**
     * Answers parsed from STORAGE_FILE, each Integer key holding a list of Integer values. It
     * stays null when the file is empty or its JSON does not parse.
     */
    public Map<Integer, List<Integer>> answerMap;
    public String examKind;
    public int eventId, testId, level;
    public float workTime;
    public ObjectJLPT jlptExam;
    public boolean sent = false;

    @Inject
    public SwaggerRepository repository;

    /**
     * Both submit paths share this mode-1 callback for success, while each passes its own failure
     * callback: mode 2 for jlpt and mode 3 for test.
     */
    public final ResultOnlineTestCallback successCallback = new ResultOnlineTestCallback(this, 1);
    public final ResultOnlineTestCallback failureCallback = new ResultOnlineTestCallback(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_result_online_test, null, false);

        // Bind the views; any missing required view ends in the exception below
        int id;
        // Each lookup sets id before its null check, so a break leaves id naming the first missing
        // view, and the throw below reports that view's resource name. Views that are only checked
        // here must exist in the layout but are not kept in the binding.
        missingView:
        {
            id = R.id.result_online_test_view;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.btn_back;
            ImageView btnBack = (ImageView) ViewFinder.findChildViewById(id, root);
            if (btnBack == null) break missingView;
            id = R.id.result_online_test_view_2;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.action_text;
            TextView btnRetry = (TextView) ViewFinder.findChildViewById(id, root);
            if (btnRetry == null) break missingView;
            id = R.id.result_online_test_view_3;
            CardView cardReview = (CardView) ViewFinder.findChildViewById(id, root);
            if (cardReview == null) break missingView;
            id = R.id.result_online_test_view_4;
            CardView cardShare = (CardView) ViewFinder.findChildViewById(id, root);
            if (cardShare == null) break missingView;
            id = R.id.result_online_test_view_5;
            if ((ImageView) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.prepare_test_evaluate_view_3;
            SpinKitView loadingView = (SpinKitView) ViewFinder.findChildViewById(id, root);
            if (loadingView == null) break missingView;
            id = R.id.main_screen_binding_view;
            View adView = ViewFinder.findChildViewById(id, root);
            if (adView == null) break missingView;
            // The ad container gets its own binding, so later code reaches the ad view through
            // binding.adContainer.adView.
            AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adView);
            id = R.id.result_online_test_view_6;
            if ((LinearLayout) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.layout_content;
            RelativeLayout layoutContent = (RelativeLayout) ViewFinder.findChildViewById(id, root);
            if (layoutContent == null) break missingView;
            id = R.id.result_online_test_view_7;
            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(id, root);
            if (frameLayout == null) break missingView;
            id = R.id.prepare_online_test_view_4;
            if ((RelativeLayout) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.prepare_test_evaluate_view_5;
            if ((CardView) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.pb_result;
            ProgressBar progressScore = (ProgressBar) ViewFinder.findChildViewById(id, root);
            if (progressScore == null) break missingView;
            id = R.id.result_online_test_view_8;
            if ((ProgressBar) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.result_online_test_view_9;
            TextView tvAction = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvAction == null) break missingView;
            id = R.id.prepare_test_evaluate_view_7;
            TextView tvError = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvError == null) break missingView;
            id = R.id.percent_text;
            TextView tvPercent = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvPercent == null) break missingView;
            id = R.id.tv_result;
            TextView tvScore = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvScore == null) break missingView;
            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvTitle == null) break missingView;
            id = R.id.tv_topic;
            if ((TextView) ViewFinder.findChildViewById(id, root) == null) break missingView;
            id = R.id.result_online_test_view_10;
            TextView tvSubtitle = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvSubtitle == null) break missingView;

            // The cast assumes the layout root is a FrameLayout. binding must be assigned before
            // submitResult runs, because the offline path writes straight to binding views.
            FrameLayout rootLayout = (FrameLayout) root;
            binding = new ResultOnlineTestBinding(rootLayout, btnBack, btnRetry, cardReview, cardShare,
                    loadingView, adContainer, layoutContent, frameLayout, progressScore, tvAction, tvError,
                    tvPercent, tvScore, tvTitle, tvSubtitle);
            setContentView(rootLayout);

            Intent intent = getIntent();
            // Missing extras fall back to -1 for the ids and level and to 0 for work time.
            // examKind stays null when "kind" is absent.
            eventId = intent.getIntExtra("id_event", -1);
            testId = intent.getIntExtra("id_test", -1);
            workTime = intent.getFloatExtra("work_time", 0);
            examKind = intent.getStringExtra("kind");
            level = intent.getIntExtra("level", -1);

            submitResult();

            // All four listeners share one class and differ only by mode index: 0 for back, 1 for
            // the review card, 2 for retry and 3 for the share card.
            binding.btnBack.setOnClickListener(new ResultOnlineTestClickListener(this, 0));
            binding.cardReview.setOnClickListener(new ResultOnlineTestClickListener(this, 1));
            binding.btnRetry.setOnClickListener(new ResultOnlineTestClickListener(this, 2));
            binding.cardShare.setOnClickListener(new ResultOnlineTestClickListener(this, 3));

            BannerAdManager bannerAdManager = new BannerAdManager(this);
            binding.adContainer.adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            bannerAdManager.loadBanner(binding.adContainer.adView);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Without a connection nothing is sent, and only the error text and retry button are shown.
     * Otherwise the request body is built from the stored answers plus ids and work time, and only
     * the kinds "jlpt" and "test" post anything.
     */
    public final void submitResult() {
        if (!NetworkUtils.isConnected(this)) {
            binding.tvError.setText(getString(R.string.txt_no_internet));
            setSectionVisibility(false, true, false);
            return;
        }

        HashMap<String, Object> param = new HashMap<>();
        String data = DialogHelper.readFileText(this, STORAGE_FILE);
        Type type = new TypeToken<Map<Integer, List<Integer>>>() {}.getType();
        // An empty file or malformed JSON drops the "answer" key instead of failing, so the result
        // is still posted with only the ids and work time.
        if (!data.isEmpty()) {
            try {
                answerMap = new Gson().fromJson(data, type);
                param.put("answer", answerMap);
            } catch (JsonSyntaxException ignored) {
            }
        }

        // The two branches send the same keys except the test id key, which is "id_jlpt" for jlpt
        // and "id_test" for test. User field 0 from appHelper is passed as the first argument.
        if (examKind.equals("jlpt")) {
            param.put("id_jlpt", testId);
            param.put("id_event", eventId);
            param.put("work_time", workTime);
            repository.postJlptOnlineResult(appHelper.getUserField(0), param, successCallback,
                    new ResultOnlineTestCallback(this, 2));
        } else if (examKind.equals("test")) {
            param.put("id_test", testId);
            param.put("id_event", eventId);
            param.put("work_time", workTime);
            repository.postTestOnlineResult(appHelper.getUserField(0), param, successCallback,
                    new ResultOnlineTestCallback(this, 3));
        }
    }

    /**
     * Maps a result level to one of three text sets for the title, subtitle and action. Level 1
     * picks set 1, level 2 or 3 picks set 2, and any other value picks set 3, such as the 4 used
     * for low scores.
     */
    public static void setResultTexts(ResultOnlineTestActivity activity, int resultLevel) {
        if (resultLevel == 1) {
            activity.binding.tvTitle.setText(activity.getString(R.string.txt_result_test_title_1));
            activity.binding.tvSubtitle.setText(activity.getString(R.string.txt_result_test_subtitle_1));
            activity.binding.tvAction.setText(activity.getString(R.string.txt_btn_share_medal_1));
        } else if (resultLevel == 3 || resultLevel == 2) {
            activity.binding.tvTitle.setText(activity.getString(R.string.txt_result_test_title_2));
            activity.binding.tvSubtitle.setText(activity.getString(R.string.txt_result_test_subtitle_2));
            activity.binding.tvAction.setText(activity.getString(R.string.txt_btn_share_medal_2));
        } else {
            activity.binding.tvTitle.setText(activity.getString(R.string.txt_result_test_title_3));
            activity.binding.tvSubtitle.setText(activity.getString(R.string.txt_result_test_subtitle_3));
            activity.binding.tvAction.setText(activity.getString(R.string.txt_btn_share_medal_3));
        }
    }

    /**
     * Serializes the exam's questions with Gson into the file that ResultTestActivity reads as
     * JLPT_RESULT_FILE, then opens that screen in history mode with this screen's level. If saving
     * fails, a no-data toast with " 1" appended is shown and nothing opens.
     */
    public final void openResultScreen(ObjectJLPT jlpt) {
        Gson gson = new Gson();
        String data = gson.toJson(jlpt.getQuestions());
        boolean isSaved = DialogHelper.saveJlptFile(this, data, ResultTestActivity.JLPT_RESULT_FILE);
        if (!isSaved) {
            Toast.makeText(this, getString(R.string.txt_no_data) + " 1", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(this, ResultTestActivity.class);
            intent.putExtra("IS_HISTORY", true);
            intent.putExtra("IS_FROM_RESULT_EXAM_ONLINE", true);
            intent.putExtra("LEVEL", level);
            startActivity(intent);
        }
    }

    /**
     * Uses the same error panel as the offline case, but with the loading-error message.
     */
    public final void showNetworkError() {
        binding.tvError.setText(getString(R.string.loading_error_2));
        setSectionVisibility(false, true, false);
    }

    /**
     * The three panels are toggled independently, and the retry button always follows the error
     * text. Hidden parts use GONE so they take no space, and the Boolean arguments are unboxed, so
     * a null would throw.
     */
    public final void setSectionVisibility(Boolean showContent, Boolean showError, Boolean showLoading) {
        int visibilityContent = showContent ? View.VISIBLE : View.GONE;
        binding.layoutContent.setVisibility(visibilityContent);

        int visibilityError = showError ? View.VISIBLE : View.GONE;
        binding.tvError.setVisibility(visibilityError);
        binding.btnRetry.setVisibility(visibilityError);

        int visibilityLoading = showLoading ? View.VISIBLE : View.GONE;
        binding.loadingView.setVisibility(visibilityLoading);
    }

    @Override
    public final void setBannerHeight(int bannerHeight) {
        // Only FrameLayout params carry the margins set here, so any other params are left
        // untouched.
        if (!(binding.layoutContent.getLayoutParams() instanceof FrameLayout.LayoutParams)) return;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.layoutContent.getLayoutParams();
        // The top margin clears the status bar and the bottom margin clears the banner; for
        // example, a 150 px banner leaves 150 px below the content.
        params.setMargins(0, appHelper.getStatusBarHeight(), 0, bannerHeight);
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        binding.adContainer.adView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DialogHelper.deleteFolder(this, STORAGE_FILE);
    }
}
