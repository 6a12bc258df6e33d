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

import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.github.ybq.android.spinkit.SpinKitView;

import app.binding2.AdContainerBinding;
import app.binding2.CoordinatorBinding;

import dagger.hilt.android.AndroidEntryPoint;

import views.ViewFinder;

/**
 * Entry screen before the competency test. It forwards LEVEL and ID_EVENT to
 * StartTestEvaluateActivity.
 */
@AndroidEntryPoint
public class PrepareTestEvaluateActivity extends BasePrepareTestEvaluateActivity implements BannerHeightListener {

    public static final int DEFAULT_VALUE = 0;

    public int level;
    public int eventId;

    public CoordinatorBinding binding;

    /**
     * The listener runs once a context is attached, which is before onCreate.
     */
    public PrepareTestEvaluateActivity() {
        this.isCompleted = false;

        addOnContextAvailableListener(new PrepareBackCallback(this));
    }

    @Override
    public final void setBannerHeight(int height) {
        // The banner height can be reported before onCreate has built the binding. In that case
        // the margin is skipped.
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
        // A zero height removes the bottom margin the banner reserved.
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

        View view = getLayoutInflater().inflate(2131558476, null, false);
        // Tìm các view bắt buộc; missingId giữ id của view đang tìm để báo lỗi
        int missingId = 2131362028;
        ImageView imageView = (ImageView) ViewFinder.find(2131362028, view);
        if (imageView != null) {
            missingId = 2131362134;
            if ((TextView) ViewFinder.find(2131362134, view) != null) {
                missingId = 2131362174;
                TextView textView = (TextView) ViewFinder.find(2131362174, view);
                if (textView != null) {
                    missingId = 2131362288;
                    if ((CardView) ViewFinder.find(2131362288, view) != null) {
                        missingId = 2131362845;
                        if ((ImageView) ViewFinder.find(2131362845, view) != null) {
                            missingId = 2131362919;
                            if ((SpinKitView) ViewFinder.find(2131362919, view) != null) {
                                missingId = 2131362936;
                                View adView = ViewFinder.find(2131362936, view);
                                if (adView != null) {
                                    AdContainerBinding innerBinding = new AdContainerBinding((LinearLayout) adView);
                                    missingId = 2131362950;
                                    if ((LinearLayout) ViewFinder.find(2131362950, view) != null) {
                                        missingId = 2131362988;
                                        RelativeLayout rootLayout = (RelativeLayout) ViewFinder.find(2131362988, view);
                                        if (rootLayout != null) {
                                            missingId = 2131363037;
                                            if ((CardView) ViewFinder.find(2131363037, view) != null) {
                                                missingId = 2131364223;
                                                if ((TextView) ViewFinder.find(2131364223, view) != null) {
                                                    missingId = 2131364248;
                                                    if ((TextView) ViewFinder.find(2131364248, view) != null) {
                                                        missingId = 2131364566;
                                                        if ((TextView) ViewFinder.find(2131364566, view) != null) {
                                                            binding = new CoordinatorBinding((CoordinatorLayout) view,
                                                                    imageView, textView, innerBinding, rootLayout);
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
        // Any failed lookup leaves binding null, and missingId then names the first view that was
        // not found.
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
            // Both values stay 0 when the extras or the intent are missing.
            level = intent.getIntExtra("LEVEL", 0);
            eventId = intent.getIntExtra("ID_EVENT", 0);
        }

        // The press goes through the back dispatcher instead of finish(), so registered back
        // callbacks handle it.
        binding.imageView.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // This screen stays on the stack under the test screen.
        binding.textView.setOnClickListener(v -> {
            Intent intent1 = new Intent(this, TestEvaluateActivity.class);
            intent1.putExtra("LEVEL", level);
            intent1.putExtra("ID_EVENT", eventId);
            startActivity(intent1);
        });

        BannerAdManager adManager = new BannerAdManager(this);
        {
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
        // Resources are released before the base class tears down.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes the screen but is still passed to the base class.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
