/*
 * Runs the route evaluation flow in frame_evaluate, binding views by hand and throwing when a
 * required child is missing. The KIND extra picks the path: without it the activity closes, with
 * IS_HISTORY it shows a saved result built from the intent's counts, and otherwise a load fragment
 * receives the question count and callbacks. The step field records the visible screen (1
 * practice, 2 result, 3 review from the result) for handleBack. showResultAction and
 * resultCallback commit allowing state loss, so they can run after state is saved.
 */
package com.belmevex.mytest.activity.route;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import app.callback2.Command;
import app.callback2.SelectListener;
import app.callback2.TimeListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.route.RouteLoadEvaluateFragment;
import com.belmevex.mytest.fragment.route.RouteResultEvaluateFragment;
import com.belmevex.mytest.fragment.route.RoutePracticeFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;

import dagger.hilt.android.AndroidEntryPoint;

import app.binding2.AdContainerBinding;
import app.binding2.FrameBinding;

import java.util.Date;

import views.ViewFinder;

@AndroidEntryPoint
public class RouteEvaluateActivity extends RouteEvaluateHiltBase implements BannerHeightListener {
  public int step;
  public int correctCount;
  public int totalCount;
  public int sumScore;
  public String kind;
  public int time;
  public int numberQuestions;
  public boolean isHistory;
  public long historyId;
  public static final int DEFAULT_STATE = 0;
  public long startTime;
  public RouteResultEvaluateFragment resultFragment;

  public FrameBinding binding;

  /**
   * Injection waits for the context-available callback, and starting injected26 at false lets
   * injectIfNeeded run it at most once.
   */
  public RouteEvaluateActivity() {
    injected26 = false;
    addOnContextAvailableListener(new RouteEvaluateContextListener(this));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);

    View view = getLayoutInflater().inflate(R.layout.route_evaluate_activity, null, false);
    // id reported when a required child view is missing
    int missingId = R.id.frame_evaluate;
    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.frame_evaluate, view);
    if (frameLayout != null) {
      View adView = ViewFinder.findChildViewById(R.id.layout_ad_view, view);
      if (adView != null) {
        AdContainerBinding contentBinding = new AdContainerBinding((LinearLayout) adView);
        // The inflated root must be a RelativeLayout; any other root type throws
        // ClassCastException.
        RelativeLayout root = (RelativeLayout) view;
        binding = new FrameBinding(root, frameLayout, contentBinding);
        setContentView(root);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Intent intent = getIntent();
        initBillingClient();

        if (appHelper.getStatusBarHeight() > 0)
          ((RelativeLayout.LayoutParams) binding.frameLayout.getLayoutParams())
                  .setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
        // Missing extras default to 0, false or null, and a null KIND sends the activity to
        // handleBack below.
        if (intent != null) {
          kind = intent.getStringExtra("KIND");
          time = intent.getIntExtra("TIME", 0);
          numberQuestions = intent.getIntExtra("NUMBER_QUES", 0);
          isHistory = intent.getBooleanExtra("IS_HISTORY", false);
          historyId = intent.getLongExtra("ID_HISTORY", 0);
          correctCount = intent.getIntExtra("QUESTION_CORRECT", 0);
          totalCount = intent.getIntExtra("QUESTION_TOTAL", 0);
          sumScore = intent.getIntExtra("SUM_SCORE", 0);
        }

        registerBackPressAction(new RouteEvaluateCallback(this, 2));
        // If kind is null or empty, nothing is shown and no banner loads; step is still 0, so
        // handleBack finishes the activity.
        if (kind != null && !kind.isEmpty()) {
          FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
          if (isHistory) {
            // The saved result gets start and end times of 0, the stored id and the intent's
            // counts, and null in the slot where showResultAction passes a callback.
            resultFragment = RouteResultEvaluateFragment.newInstance(kind, resultCallback, finishListener, 0, 0, true, historyId, correctCount, totalCount, sumScore, null, historyCallback);
            transaction.replace(R.id.frame_evaluate, resultFragment, null);
          } else {
            RouteLoadEvaluateFragment fragment = new RouteLoadEvaluateFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("NUMBER_QUESTION", numberQuestions);
            bundle.putString("KIND", kind);

            fragment.setArguments(bundle);

            // The listeners are assigned to fields after construction; only NUMBER_QUESTION and
            // KIND go into the arguments bundle.
            fragment.resultListener = loadListener;
            fragment.questionListener = finishListener;
            fragment.retryListener = new RouteEvaluateCallback(this, 3);

            transaction.replace(R.id.frame_evaluate, fragment, null);
          }
          transaction.commit();

          BannerAdManager bannerAdManager = new BannerAdManager(this);
          binding.contentBinding.adContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          bannerAdManager.loadBanner(binding.contentBinding.adContainer);
        } else handleBack();
        return;
      }
      // This is reached when frame_evaluate exists but layout_ad_view does not, so the message
      // names the ad view. If frame_evaluate is missing, its own id stays in missingId.
      missingId = R.id.layout_ad_view;
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public boolean loadingShown = false;

  public final RouteEvaluateCallback finishListener = new RouteEvaluateCallback(this, 2);

  public final RouteEvaluateCallback loadingListener = new RouteEvaluateCallback(this, 1);
  public final RouteEvaluateCallback loadListener = new RouteEvaluateCallback(this, 0);

  public final TimeListener historyCallback = unix -> {
    historyId = unix;
    getIntent().putExtra("ID_HISTORY", unix);
  };

  /**
   * A new result fragment is built on every call. Its span is endTime minus startTime, so a start
   * of 1000 and an end of 1090 give 90 s. startTime is set only by loadAction and stays 0
   * otherwise.
   */
  public final Command showResultAction = () -> {
    step = 2;
    long endTime = new Date().getTime() / 1000L;
    resultFragment = RouteResultEvaluateFragment.newInstance(kind, this.resultCallback, finishListener, startTime, endTime, isHistory, historyId, correctCount, totalCount, sumScore, new RouteEvaluateCallback(this, 5), historyCallback);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.frame_evaluate, resultFragment, null);
    transaction.commitAllowingStateLoss();
  };

  /**
   * Opens review-mode practice for the chosen kind. Setting step 3 makes back return to the
   * results through showResultAction.
   */
  public final SelectListener resultCallback = kind -> {
    step = 3;
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.frame_evaluate, RoutePracticeFragment.newInstance(
                    historyId, true, finishListener, null, kind, loadingListener),
            null);
    transaction.commitAllowingStateLoss();
  };

  /**
   * Starts the clock and step 1 practice. This is the only commit here that uses plain commit(),
   * so it throws if called after state is saved.
   */
  public final Command loadAction = () -> {
    startTime = new Date().getTime() / 1000L;
    step = 1;
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.frame_evaluate, RoutePracticeFragment.newInstance(
                    historyId, false, finishListener, showResultAction, "", loadingListener),
            null);
    transaction.commit();
  };

  public final void handleBack() {
    if (step == 3)
      showResultAction.execute();
    else super.finish();
  }

  /**
   * setMargins replaces all four margins, so the status-bar top margin from onCreate is passed
   * again together with the banner's bottom margin.
   */
  @Override
  public final void setBannerHeight(int bannerHeight) {
    if (binding != null) {
      RelativeLayout.LayoutParams params = null;
      if (binding.frameLayout.getLayoutParams() != null && binding.frameLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
        params = (RelativeLayout.LayoutParams) binding.frameLayout.getLayoutParams();
        params.setMargins(0, appHelper.getStatusBarHeight(), 0, bannerHeight);
      }
    }
  }

  /**
   * Hides the banner container and drops the bottom margin to 0 while keeping the status-bar top
   * margin.
   */
  @Override
  public final void onAdsmobEvent(RemoveAdsEvent e) {
    super.onAdsmobEvent(e);
    binding.contentBinding.adContainer.setVisibility(View.GONE);
    setBannerHeight(0);
  }

  /**
   * The cached JSON folder is deleted before the base class runs its own teardown.
   */
  @Override
  public final void onDestroy() {
    DialogHelper.deleteFolder(this, "folder_json_cache");
    super.onDestroy();
  }
}
