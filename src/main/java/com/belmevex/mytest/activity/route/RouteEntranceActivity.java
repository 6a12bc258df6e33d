/*
 * Runs the route entrance flow in one container, frame_entrance, by swapping fragments in it.
 * onCreate shows either a saved result (IS_HISTORY) or a practice fragment. Later moves go through
 * the callback fields: showFragmentCallback opens a practice screen and sets step 3,
 * showResultAction returns to the result screen and sets step 2, and handleBack picks a back
 * action from the step. canCommitFragments is cleared in onSaveInstanceState and set again in
 * onResumeFragments, and it gates both transitions. Error-view clicks reach action, which animates
 * frame_entrance before advancing.
 */
package com.belmevex.mytest.activity.route;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback2.Command;
import app.callback2.SelectListener;
import app.callback2.TimeListener;

import com.airbnb.lottie.LottieAnimationView;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.route.EntranceResultObject;
import com.belmevex.mytest.fragment.route.RouteResultEntranceFragment;
import com.belmevex.mytest.fragment.route.RoutePracticeFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Date;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class RouteEntranceActivity extends RouteEntranceHiltBase implements BannerHeightListener {
  @BindView(R.id.containerAdView)
  LinearLayout containerAdView;
  @BindView(R.id.frame_layout)
  RelativeLayout frame_layout;
  @BindView(R.id.frame_entrance)
  FrameLayout frame_entrance;
  @BindView(R.id.layout_loading_route_gif)
  RelativeLayout layout_loading_route_gif;
  @BindString(R.string.tap_to_reload)
  String tap_to_reload;
  @BindView(R.id.lottie_view_error)
  LottieAnimationView lottie_view_error;
  @BindView(R.id.tv_content_error_gif)
  TextView tv_content_error_gif;
  @BindView(R.id.tv_title_error_gif)
  TextView tv_title_error_gif;
  @BindView(R.id.iv_error_loading_gif)
  ImageView iv_error_loading_gif;

  /**
   * Fragment commit() after state is saved throws IllegalStateException, so the transition
   * callbacks check this flag and return while it is false.
   */
  public boolean canCommitFragments;
  public long historyId;
  /**
   * Session start in whole seconds, set only in non-history mode and otherwise left at 0; dividing
   * by 1000 drops milliseconds, so 1_000_999 ms becomes 1000.
   */
  public long startTime;
  public static final int DEFAULT_STATE = 0;
  /**
   * Read by handleBack: 3 is a practice screen opened from the results, 4 ignores back, and any
   * other value finishes the activity.
   */
  public int currentStep = DEFAULT_STATE;
  public RoutePracticeFragment loadingFragment;
  public RouteResultEntranceFragment resultFragment;
  public EntranceResultObject entranceResult;
  public SwaggerRepository repository;

  /**
   * Injection waits for the context-available callback, and starting the flag at false lets
   * injectIfNeeded run it at most once.
   */
  public RouteEntranceActivity() {
    injected25 = false;
    addOnContextAvailableListener(new RouteEntranceContextListener(this));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    // The status bar colour only takes effect once translucency is cleared and the window draws
    // system bar backgrounds.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.TRANSPARENT);

    setContentView(R.layout.route_entrance_activity);
    ButterKnife.bind(this);

    // Content now extends under the status bar, which is why frame_entrance gets a top margin
    // equal to the status bar height below.
    getWindow().getDecorView().setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    canCommitFragments = true;
    Intent intent = getIntent();
    boolean isHistory = intent.getBooleanExtra("IS_HISTORY", false);
    historyId = intent.getLongExtra("ID_HISTORY", 0);

    // When the reported height is 0 or less, the margin is left as the layout sets it.
    if (appHelper.getStatusBarHeight() > 0)
      ((RelativeLayout.LayoutParams)frame_entrance.getLayoutParams())
              .setMargins(0, appHelper.getStatusBarHeight(), 0, 0);

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // History mode opens directly on the saved result, with start and end times of 0 and the
    // stored id. Otherwise the session clock starts and a practice fragment loads.
    if (isHistory) {
      resultFragment = RouteResultEntranceFragment.newInstance(showFragmentCallback, submitListener, closeListener, 0, 0, true, historyId, historyCallback);
      transaction.replace(R.id.frame_entrance, resultFragment,null);
    } else {
      startTime = new Date().getTime()/1000L;
      loadingFragment = RoutePracticeFragment.newInstance(historyId, false, loadingListener, showResultAction, "", retryListener);
      transaction.replace(R.id.frame_entrance, loadingFragment,null);
    }
    transaction.commit();
    registerBackPressAction(new RouteEntranceCallback(this, 2));

    BannerAdManager bannerAdManager = new BannerAdManager(this);
    containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    bannerAdManager.loadBanner(containerAdView);
  }

  /**
   * From step 3, back shows the results again. Step 4 swallows back. Every other step, including
   * the initial 0, closes the activity.
   */
  public final void handleBack() {
    if (currentStep == 3) {
      showResultAction.execute();
    } else if (currentStep == 4) {
      return;
    } else finish();
  }

  public boolean loadingShown = false;
  public final RouteEntranceCallback retryListener = new RouteEntranceCallback(this, 0);
  public final RouteEntranceCallback closeListener = new RouteEntranceCallback(this, 1);
  public final RouteEntranceCallback loadingListener = new RouteEntranceCallback(this, 2);


  /**
   * The new id is written to the field and to the launch intent, so later reads of ID_HISTORY
   * through getIntent() see it.
   */
  public final TimeListener historyCallback = unix -> {
    historyId = unix;
    getIntent().putExtra("ID_HISTORY", unix);
  };

  public final RouteEntranceCallback submitListener = new RouteEntranceCallback(this, 3);

  /**
   * If commits are blocked, no result screen is shown, and the loading fragment's finishTriggered
   * flag is set back to false. An existing resultFragment is reused with the times it was built
   * with. Only a newly built one logs the finish event and captures endTime.
   */
  public final Command showResultAction = () -> {
    if (!canCommitFragments) {
      if (loadingFragment != null) {
        loadingFragment.finishTriggered = false;
      }
      return;
    }
    if (isDestroyed()) return;
    currentStep = 2;
    if (resultFragment == null) {
      logFirebaseEvent(null, "roadmap_finish_scr_view");
      long endTime = new Date().getTime() / 1000L;
      resultFragment = RouteResultEntranceFragment.newInstance(this.showFragmentCallback, submitListener, closeListener, startTime, endTime, false, 0, historyCallback);
    }

    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.frame_entrance, resultFragment, null);
    transaction.commit();
  };

  /**
   * Replaces the result screen with a review-mode practice fragment for the chosen kind.
   * resultFragment stays referenced, so showResultAction can show it again.
   */
  public final SelectListener showFragmentCallback = kind -> {
    if (!canCommitFragments) return;
    currentStep = 3;
    loadingFragment =
            RoutePracticeFragment.newInstance(historyId, true, loadingListener, null, kind, retryListener);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(R.id.frame_entrance, loadingFragment, null);
    transaction.commit();
  };

  public boolean isNavigating = false;
  public int selectedIndex = -1;

  /**
   * All three error-view listeners call this method. Clicks from any other view id do nothing.
   */
  @OnClick
  public void action(View view) {
    int id = view.getId();
    if (id == R.id.iv_error_loading_gif || id == R.id.tv_content_error_gif || id == R.id.tv_title_error_gif) {
      animateAndAdvance(selectedIndex);
    }
  }

  /**
   * Without entranceResult, only a toast appears. While isNavigating is true the call is ignored.
   * Otherwise frame_entrance plays the outgoing animation, and the animation's listener receives
   * the index.
   */
  public final void animateAndAdvance(int index) {
    if (entranceResult == null) {
      Toast.makeText(this, "ERROR NULL", Toast.LENGTH_SHORT).show();
      return;
    }

    if (isNavigating) return;

    Animation anim = AnimationUtils.loadAnimation(this, R.anim.route_next_out);
    anim.setAnimationListener(new RouteEntranceAnimationListener(this, index));
    frame_entrance.startAnimation(anim);
  }

  public final void showErrorState() {
    setErrorVisibility(true, false);
    tv_title_error_gif.setText(getString(R.string.laod_failed));
    ResultUtils.appendToView(new StringBuilder().append(getString(R.string.err_api_check)).append("\n"),
            tap_to_reload, tv_content_error_gif);
  }

  /**
   * The first flag controls title, message and icon together, and the second controls only the
   * Lottie view. The parameters are boxed, so passing null throws on unboxing.
   */
  public final void setErrorVisibility(Boolean isTrue, Boolean isFalse) {
    tv_title_error_gif.setVisibility(isTrue ? View.VISIBLE : View.GONE);
    tv_content_error_gif.setVisibility(isTrue ? View.VISIBLE : View.GONE);
    iv_error_loading_gif.setVisibility(isTrue ? View.VISIBLE : View.GONE);
    lottie_view_error.setVisibility(isFalse ? View.VISIBLE : View.GONE);
  }

  /**
   * setMargins replaces all four margins, so frame_layout's top margin is reset to 0 while the
   * bottom margin reserves the banner height. Nothing happens if the params are not
   * RelativeLayout.LayoutParams.
   */
  @Override
  public final void setBannerHeight(int bannerHeight) {
    if (frame_layout != null) {
      RelativeLayout.LayoutParams params = null;
      if (frame_layout.getLayoutParams() != null && frame_layout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
        params = (RelativeLayout.LayoutParams) frame_layout.getLayoutParams();
        params.setMargins(0, 0, 0, bannerHeight);
      }
    }
  }

  @Override
  public final void onAdsmobEvent(RemoveAdsEvent e) {
    super.onAdsmobEvent(e);
    containerAdView.setVisibility(View.GONE);
    setBannerHeight(0);
  }

  @Override
  public final void onDestroy() {
    DialogHelper.deleteFolder(this, "folder_json_cache");
    super.onDestroy();
  }

  /**
   * The flag is cleared before the base saves state, so transitions requested from then on are
   * skipped instead of committed.
   */
  @Override
  public final void onSaveInstanceState(Bundle outState) {
    canCommitFragments = false;
    super.onSaveInstanceState(outState);
  }

  @Override
  public final void onResumeFragments() {
    canCommitFragments = true;
    super.onResumeFragments();
  }

}
