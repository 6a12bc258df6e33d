/*
 * Loads an online test or a JLPT test by id and shows it with start, back and retry controls.
 * onCreate binds the layout, reads the id, kind, event name and level from the intent, then calls
 * loadTest. loadTest picks the SwaggerRepository request from the kind and falls back to an error
 * state when there is no network or the kind is missing or unknown. setViewVisibility switches
 * between content, status with retry, and loading. A banner ad sits at the bottom, and
 * setBannerHeight and onAdsmobEvent keep the content's bottom margin matched to it.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding2.AdContainerBinding;
import binding.PrepareOnlineTestBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.data.my_model.online_test_model.TestOnlineJSONObject;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;

@dagger.hilt.android.AndroidEntryPoint
public class PrepareOnlineTestActivity extends PrepareOnlineTestBase implements BannerHeightListener {
    public String kind;
    public TestOnlineJSONObject testObject;
    public int level;
    public Questions questions;
    public int pendingLevel;
    public String eventName;
    public int testId;
    public PrepareOnlineTestBinding binding;
    public SwaggerRepository swaggerRepository;
    public static final int DEFAULT_INDEX = 0;
    /**
     * This one instance is reused as the first callback of every "test" request. The other
     * callbacks are new instances built per request with codes 1 to 3.
     */
    public final PrepareOnlineTestCallback callback;

    public PrepareOnlineTestActivity() {
        this.isBound = false;
        // Registered in the constructor so it runs once the activity's context becomes available,
        // ahead of the rest of onCreate.
        this.addOnContextAvailableListener(new PrepareOnlineTestBackCallback(this));
        this.callback = new PrepareOnlineTestCallback(this, 0);
    }

    /**
     * The error branches need binding, and the request branches need swaggerRepository. kind is
     * checked for null first so the equals calls below cannot throw.
     */
    public final void loadTest() {
        if (this.kind == null) {
            showError();
            return;
        }

        // With no connection, the connect_fail message is shown with the retry button, and no
        // request is made.
        if (!NetworkUtils.isConnected(this)) {
            binding.statusText.setText(getString(R.string.connect_fail));
            setViewVisibility(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
            return;
        }

        // Matching is exact and case-sensitive, so only "test" and "jlpt" start a request. Both
        // send the user field at index 0 and testId, which onCreate sets to -1 when the intent has
        // no id.
        if (this.kind.equals("test")) {
            this.swaggerRepository.getTestOnline(
                    appHelper.getUserField(0),
                    this.testId,
                    this.callback,
                    new PrepareOnlineTestCallback(this, 1)
            );
        } else if (this.kind.equals("jlpt")) {
            this.swaggerRepository.getJlptOnline(
                    appHelper.getUserField(0),
                    this.testId,
                    new PrepareOnlineTestCallback(this, 2),
                    new PrepareOnlineTestCallback(this, 3)
            );
        } else {
            showError();
        }
    }

    public final void showError() {
        binding.statusText.setText(getString(R.string.an_error_has_occurred));
        setViewVisibility(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
    }

    /**
     * Each flag gives VISIBLE when true and GONE otherwise. The retry button follows the status
     * flag, so status text never shows without it. A null argument throws on unboxing.
     */
    public final void setViewVisibility(Boolean contentVisible, Boolean statusVisible, Boolean loadingVisible) {
        binding.contentLayout.setVisibility(contentVisible ? View.VISIBLE : View.GONE);
        binding.statusText.setVisibility(statusVisible ? View.VISIBLE : View.GONE);
        binding.retryButton.setVisibility(statusVisible ? View.VISIBLE : View.GONE);
        binding.loadingView.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void setBannerHeight(int height) {
        // Only RelativeLayout parameters are changed. The bottom margin becomes the banner height
        // and the other margins become 0, so a height of 0 removes the gap.
        if (binding.contentLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            params.setMargins(0, 0, 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        // Once ads are removed, the banner is hidden and its reserved space is released by passing
        // height 0.
        binding.adContainer.adView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and attached by setContentView only after every required child
        // is found.
        View view = this.getLayoutInflater().inflate(R.layout.activity_prepare_online_test, null, false);
        int id;
        // Each lookup that finds no view leaves the block and reports the id that was missing.
        missingId:
        {
            id = R.id.btn_back;
            ImageView backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) break missingId;
            id = R.id.action_text;
            TextView retryButton = ViewBindings.findChildViewById(view, id);
            if (retryButton == null) break missingId;
            id = R.id.btn_start;
            // Some views are only checked for presence and not kept, but a missing one still
            // aborts creation with the exception below.
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.prepare_online_test_view;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.prepare_test_evaluate_view;
            CardView startCard = ViewBindings.findChildViewById(view, id);
            if (startCard == null) break missingId;
            id = R.id.prepare_online_test_view_2;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.prepare_online_test_view_3;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.prepare_test_evaluate_view_2;
            if ((ImageView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.prepare_test_evaluate_view_3;
            SpinKitView loadingView = ViewBindings.findChildViewById(view, id);
            if (loadingView == null) break missingId;
            id = R.id.main_screen_binding_view;
            View adView = ViewBindings.findChildViewById(view, id);
            if (adView == null) break missingId;
            // The ad container's root is cast to LinearLayout and wrapped in AdContainerBinding,
            // whose adView field the banner code uses later.
            LinearLayout adLayout = (LinearLayout) adView;
            AdContainerBinding adContainer = new AdContainerBinding(adLayout);
            id = R.id.layout_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) break missingId;
            id = R.id.prepare_online_test_view_4;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.prepare_test_evaluate_view_5;
            if ((CardView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.prepare_test_evaluate_view_7;
            TextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText == null) break missingId;
            id = R.id.tv_number_ques;
            TextView headerText = ViewBindings.findChildViewById(view, id);
            if (headerText == null) break missingId;
            id = R.id.prepare_online_test_view_5;
            TextView detailText = ViewBindings.findChildViewById(view, id);
            if (detailText == null) break missingId;
            id = R.id.tv_time;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;
            id = R.id.prepare_online_test_view_6;
            TextView noteText = ViewBindings.findChildViewById(view, id);
            if (noteText == null) break missingId;
            id = R.id.tv_topic;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break missingId;

            RelativeLayout rootLayout = (RelativeLayout) view;
            // Some fields take views whose ids differ from their names: retryButton comes from
            // action_text and statusText from prepare_test_evaluate_view_7. The rest of the class
            // reads views only through this binding.
            binding = new PrepareOnlineTestBinding(rootLayout, backButton, retryButton, startCard, loadingView,
                    adContainer, contentLayout, statusText, headerText, detailText, noteText);
            this.setContentView(rootLayout);

            Intent intent = this.getIntent();
            // With no intent, the layout stays bound but nothing is loaded, and no click listeners
            // or banner are set up.
            if (intent == null) {
                return;
            }
            // Missing extras leave testId and level at -1 and kind and eventName null. A null kind
            // makes loadTest show the error state.
            testId = intent.getIntExtra("id", -1);
            kind = intent.getStringExtra("kind");
            eventName = intent.getStringExtra("name_event");
            level = intent.getIntExtra("level", -1);

            loadTest();

            // One listener class handles all three clicks, told apart by code: 0 for the start
            // card, 1 for back, 2 for retry.
            binding.startCard.setOnClickListener(new PrepareOnlineTestClickListener(this, 0));
            binding.backButton.setOnClickListener(new PrepareOnlineTestClickListener(this, 1));
            binding.retryButton.setOnClickListener(new PrepareOnlineTestClickListener(this, 2));
            BannerAdManager bannerAdManager = new BannerAdManager(this);
            binding.adContainer.adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            bannerAdManager.loadBanner(binding.adContainer.adView);
            return;
        }
        // Reached only through a break above. The message names the resource of the first id that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
