/*
 * Shows the detail of one past online test, fetched by id through SwaggerRepository, with a back
 * button and a bottom banner. The result listener writes the results list as JSON, then opens
 * TestOnlineExamActivity with IS_SHOW_ANSWER set at the chosen sentence. setBannerHeight and
 * onAdsmobEvent keep the action card above the banner, and onDestroy removes the file named
 * JSON_FILE_NAME.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding2.AdContainerBinding;
import binding.ResultDetailBinding;
import app.callback2.ResultListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import java.util.ArrayList;

@dagger.hilt.android.AndroidEntryPoint
public class ResultDetailOnlineTestActivity extends ResultDetailOnlineTestBase implements BannerHeightListener {
    public ResultDetailBinding binding;
    public SwaggerRepository swaggerRepository;
    public int testId;
    /**
     * While this is null, the result listener ignores every selection.
     */
    public ArrayList results;
    /**
     * The class's fully qualified name followed by ".json"; onDestroy deletes the entry with this
     * name.
     */
    public static final String JSON_FILE_NAME = ResultDetailOnlineTestActivity.class.getName() + ".json";
    public final ResultListener resultListener;

    public ResultDetailOnlineTestActivity() {
        this.isBound = false;
        this.addOnContextAvailableListener(new ResultDetailOnlineTestBackCallback(this));
        this.resultListener = new ResultListener() {
            @Override
            public final void onResult(int index, String numberSentence) {
                ResultDetailOnlineTestActivity activity = ResultDetailOnlineTestActivity.this;
                if (activity.results == null) {
                    return;
                }
                // The list is serialized with Gson into the file named by
                // TestOnlineExamActivity.TEST_JSON_FILE_NAME before the intent is sent, so the
                // write comes first.
                DialogHelper.writeTextFile(activity, TestOnlineExamActivity.TEST_JSON_FILE_NAME, new Gson().toJson(activity.results));
                Intent intent = new Intent(activity, TestOnlineExamActivity.class);
                // IS_SHOW_ANSWER is always true here, and NUMBER_SENTENCE carries the string given
                // to onResult unchanged.
                intent.putExtra("IS_SHOW_ANSWER", true);
                intent.putExtra("NUMBER_SENTENCE", numberSentence);
                activity.startActivity(intent);
            }
        };
    }

    @Override
    public final void setBannerHeight(int height) {
        if (binding.actionCard.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.actionCard.getLayoutParams();
            // Side margins come from DialogHelper.scaleDimension(48f, this), cast to int so any
            // fraction is dropped. The bottom margin follows the banner height, and other
            // parameter types are left alone.
            int marginSide = (int) DialogHelper.scaleDimension(48f, this);
            params.setMargins(marginSide, 0, marginSide, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // Hides the banner and sets the card's bottom margin to 0 while keeping its side margins.
        binding.adContainer.adView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same inflate-and-check pattern as the preparation screen: each required id is looked up
        // in order, and the first miss throws.
        View view = this.getLayoutInflater().inflate(R.layout.activity_result_detail_online_test, null, false);
        int id;
        // Each lookup that finds no view leaves the block and reports the id that was missing.
        missingId:
        {
            id = R.id.app_bar;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, id);
            if (appBarLayout == null) break missingId;
            id = R.id.btn_back;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;
            id = R.id.btn_continue;
            CardView actionCard = ViewBindings.findChildViewById(view, id);
            if (actionCard == null) break missingId;
            id = R.id.kv_loading;
            SpinKitView loadingView = ViewBindings.findChildViewById(view, id);
            if (loadingView == null) break missingId;
            id = R.id.main_screen_binding_view;
            View adView = ViewBindings.findChildViewById(view, id);
            if (adView == null) break missingId;
            LinearLayout adLayout = (LinearLayout) adView;
            AdContainerBinding adContainer = new AdContainerBinding(adLayout);
            id = R.id.rv_answer;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) break missingId;
            id = R.id.toolBar;
            if ((Toolbar) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_correct_number;
            TextView headerText = ViewBindings.findChildViewById(view, id);
            if (headerText == null) break missingId;
            id = R.id.result_detail_online_test_view;
            // Checked only for presence; this view is not stored in the binding.
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.tv_kind;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) break missingId;
            id = R.id.tv_score;
            TextView detailText = ViewBindings.findChildViewById(view, id);
            if (detailText == null) break missingId;
            id = R.id.tv_title;
            TextView summaryText = ViewBindings.findChildViewById(view, id);
            if (summaryText == null) break missingId;

            RelativeLayout rootLayout = (RelativeLayout) view;
            binding = new ResultDetailBinding(rootLayout, appBarLayout, backButton, actionCard, loadingView,
                    adContainer, recyclerView, headerText, titleText, detailText, summaryText);
            this.setContentView(rootLayout);

            // A missing id_test extra gives -1, which is still sent to getTestOnlineDetail.
            this.testId = this.getIntent().getIntExtra("id_test", -1);
            // The summary text and action card start hidden, and only the back button shows, wired
            // with click code 3.
            binding.titleText.setText(this.getString(R.string.history_test));
            binding.summaryText.setVisibility(View.GONE);
            binding.actionCard.setVisibility(View.GONE);
            binding.backButton.setVisibility(View.VISIBLE);
            binding.backButton.setOnClickListener(new PrepareOnlineTestClickListener(this, 3));

            // Both callbacks are separate ResultDetailCallback instances for this activity, sent
            // with the user field at index 0.
            this.swaggerRepository.getTestOnlineDetail(
                    appHelper.getUserField(0),
                    this.testId,
                    new ResultDetailCallback(this),
                    new ResultDetailCallback(this)
            );
            BannerAdManager bannerAdManager = new BannerAdManager(this);
            // As on the preparation screen, the ad view gets a software layer before the banner is
            // loaded.
            binding.adContainer.adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            bannerAdManager.loadBanner(binding.adContainer.adView);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Runs after the base class's teardown and removes the JSON_FILE_NAME entry through
        // DialogHelper.deleteFolder.
        DialogHelper.deleteFolder(this, JSON_FILE_NAME);
    }
}
