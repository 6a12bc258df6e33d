/*
 * Intro screen shown before a competency test, which forwards the LEVEL and ID_EVENT extras
 * unchanged to TestEvaluateActivity when the start button is tapped. onCreate checks every
 * required view and throws with the name of the first missing one. It keeps the back button, start
 * button, ad container and root layout in a CoordinatorBinding, then loads a banner. The
 * banner-height callback and the remove-ads event adjust the root layout's bottom margin.
 * onDestroy nulls the binding through releaseResources, which is why setBannerHeight checks for
 * null first.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.github.ybq.android.spinkit.SpinKitView;

import app.binding2.AdContainerBinding;
import app.binding2.CoordinatorBinding;

import dagger.hilt.android.AndroidEntryPoint;

import views.ViewFinder;

@AndroidEntryPoint
public class PrepareTestEvaluateActivity extends BasePrepareTestEvaluateActivity implements BannerHeightListener {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Both level and eventId default to 0 when the intent lacks the extra, and both are passed on
     * as-is to the test screen.
     */
    public int level;
    public int eventId;

    public CoordinatorBinding binding;

    /**
     * isCompleted is set here, before any lifecycle callback, and the back callback is registered
     * so that it runs once the activity's context becomes available.
     */
    public PrepareTestEvaluateActivity() {
        this.isCompleted = false;

        addOnContextAvailableListener(new PrepareBackCallback(this));
    }

    @Override
    public final void setBannerHeight(int height) {
        // The binding is null after onDestroy, so a banner-height callback that arrives late
        // returns here instead of touching a released view.
        if (binding == null) return;
        // Đặt lề dưới bằng chiều cao banner.
        if (binding.rootLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) binding.rootLayout.getLayoutParams()).setMargins(0, 0, 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        binding.innerBinding.bannerContainer.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.TRANSPARENT);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        View view = getLayoutInflater().inflate(R.layout.activity_prepare_test_evaluate, null, false);
        // Tìm các view bắt buộc; missingId giữ id của view đang tìm để báo lỗi
        int missingId = R.id.btn_back;
        // This uses the same nested pattern as the result screen: missingId is updated before each
        // lookup, so on failure it names the first view not found.
        ImageView btnBack = (ImageView) ViewFinder.find(R.id.btn_back, view);
        if (btnBack != null) {
            missingId = R.id.action_text;
            if ((TextView) ViewFinder.find(R.id.action_text, view) != null) {
                missingId = R.id.btn_start;
                TextView btnStart = (TextView) ViewFinder.find(R.id.btn_start, view);
                if (btnStart != null) {
                    missingId = R.id.prepare_test_evaluate_view;
                    if ((CardView) ViewFinder.find(R.id.prepare_test_evaluate_view, view) != null) {
                        missingId = R.id.prepare_test_evaluate_view_2;
                        if ((ImageView) ViewFinder.find(R.id.prepare_test_evaluate_view_2, view) != null) {
                            missingId = R.id.prepare_test_evaluate_view_3;
                            if ((SpinKitView) ViewFinder.find(R.id.prepare_test_evaluate_view_3, view) != null) {
                                missingId = R.id.prepare_test_evaluate_view_4;
                                View adView = ViewFinder.find(R.id.prepare_test_evaluate_view_4, view);
                                if (adView != null) {
                                    AdContainerBinding innerBinding = new AdContainerBinding((LinearLayout) adView);
                                    missingId = R.id.layout_content;
                                    if ((LinearLayout) ViewFinder.find(R.id.layout_content, view) != null) {
                                        missingId = R.id.root_layout_2;
                                        RelativeLayout rootLayout = (RelativeLayout) ViewFinder.find(R.id.root_layout_2, view);
                                        if (rootLayout != null) {
                                            missingId = R.id.prepare_test_evaluate_view_5;
                                            if ((CardView) ViewFinder.find(R.id.prepare_test_evaluate_view_5, view) != null) {
                                                missingId = R.id.prepare_test_evaluate_view_6;
                                                if ((TextView) ViewFinder.find(R.id.prepare_test_evaluate_view_6, view) != null) {
                                                    missingId = R.id.prepare_test_evaluate_view_7;
                                                    if ((TextView) ViewFinder.find(R.id.prepare_test_evaluate_view_7, view) != null) {
                                                        missingId = R.id.tv_topic;
                                                        if ((TextView) ViewFinder.find(R.id.tv_topic, view) != null) {
                                                            // Only four of the views checked above are kept in
                                                            // the binding; the rest are verified for presence
                                                            // only.
                                                            binding = new CoordinatorBinding((CoordinatorLayout) view,
                                                                    btnBack, btnStart, innerBinding, rootLayout);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching here with a null binding means one lookup failed, and the message reports that
        // view's resource name.
        if (binding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView(view);

        // Đẩy nút quay lại xuống dưới status bar
        if (appHelper.getStatusBarHeight() > DEFAULT_VALUE) {
            ((RelativeLayout.LayoutParams) binding.imageView.getLayoutParams()).setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
        }

        Intent intent = getIntent();
        if (intent != null) {
            level = intent.getIntExtra("LEVEL", 0);
            eventId = intent.getIntExtra("ID_EVENT", 0);
        }

        // Back goes through the dispatcher, so any registered back callback receives the tap
        // instead of the activity finishing directly.
        binding.imageView.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The start button launches the test without finishing this screen, so returning from the
        // test comes back here.
        binding.textView.setOnClickListener(v -> {
            Intent testIntent = new Intent(this, TestEvaluateActivity.class);
            testIntent.putExtra("LEVEL", level);
            testIntent.putExtra("ID_EVENT", eventId);
            startActivity(testIntent);
        });

        BannerAdManager adManager = new BannerAdManager(this);
        {
            // The container is switched to a software layer before the banner is loaded into it.
            binding.innerBinding.bannerContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            adManager.loadBanner(binding.innerBinding.bannerContainer);
        }
    }

    // Drops the view binding, so the finished screen keeps no views alive.
    public final void releaseResources() {
        binding = null;
    }

    @Override
    public final void onDestroy() {
        // The binding is released before the superclass teardown runs.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home item finishes the screen, and the item is still passed to the
        // superclass afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
