/*
 * Runs the online trial exam section as a stack of fragments in main_container. onCreate puts
 * ListEventFragment at the bottom and hands it the activity's callback fields. Those callbacks
 * either add OverviewOnlineTestFragment, ShowAllChartsFragment or OnlineTestTitleFragment on top,
 * each on the back stack, or start ResultTestEvaluateActivity. Back presses go through
 * OnlineTestEventHandler type 5, which pops one fragment at a time and finishes the activity once
 * the stack is empty. A banner ad sits under the container, and events from the base class can
 * finish the activity or reload the overview's rank.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.CallbackDispatcher;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.competency_assessment.ResultTestEvaluateActivity;
import com.belmevex.mytest.activity.online_test.fragment.ListEventFragment;
import com.belmevex.mytest.activity.online_test.fragment.OverviewOnlineTestFragment;
import com.belmevex.mytest.activity.online_test.fragment.ShowAllChartsFragment;
import com.belmevex.mytest.activity.online_test.fragment.OnlineTestTitleFragment;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

import event.HomeSection;

import app.callback2.Command;
import app.callback2.ResultListener;

import listener.EventListener2;

@dagger.hilt.android.AndroidEntryPoint
public class OnlineTestActivity extends BaseOnlineTestActivity implements BannerHeightListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Shows the reward button only when a stored notice time exists (greater than 0) and is less
     * than 604800000 ms, that is seven days, old. For example, a time three days back shows the
     * button, while a value of 0 or a time eight days back hides it.
     */
    public final Command onBackPressedAction = new Command() {
        @Override
        public final void execute() {
            long millis = appHelper.getTimeShowNoti(appHelper.getUserIdNumber());
            if (millis > 0 && System.currentTimeMillis() - appHelper.getTimeShowNoti(appHelper.getUserIdNumber()) < 604800000L)
                btn_show_dialog_reward.setVisibility(View.VISIBLE);
            else
                btn_show_dialog_reward.setVisibility(View.GONE);
        }
    };
    public final Command onRewardShownAction = new Command() {
        @Override
        public final void execute() {
            btn_show_dialog_reward.setVisibility(View.VISIBLE);
        }
    };

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.iv_infor)
    ImageView iv_infor;
    @BindView(R.id.btn_show_dialog_reward)
    ImageView btn_show_dialog_reward;
    @BindView(com.belmevex.mytest.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.container_ad_view)
    LinearLayout containerAdView;
    @BindView(R.id.main_container)
    FrameLayout main_container;
    public FragmentManager fragmentManager;
    /**
     * Type 0 handler: its execute pops the top fragment or finishes the activity, as it does for
     * every type except 2.
     */
    public final OnlineTestEventHandler onLevelClickAction = new OnlineTestEventHandler(this, 0);
    public final EventListener2 onNotifyLevelListener = event -> {
        // Signed-out users get the sign-in dialog, with onUpgradeAction, instead of any
        // navigation. The logged level is prefixed with N, so level 3 logs "N3".
        if (appHelper.getSignin() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("level", "N" + event.getLevel());
            logFirebaseEvent(bundle, "online_trial_exam_level_click");

            // A "cat" event with status 2 opens ResultTestEvaluateActivity with the event id and
            // level; every other event opens the overview fragment.
            if (event.getKind().equals("cat") && event.getStatus() == 2) {
                Intent intent = new Intent(this, ResultTestEvaluateActivity.class);
                intent.putExtra("ID_EVENT", event.getId());
                intent.putExtra("ID_EVENT", event.getId());
                intent.putExtra("LEVEL", event.getLevel());
                startActivity(intent);
            }else {
                Command Command = this.onAboutAction;
                ResultListener ResultListener = this.onChartSelectedListener;
                OverviewOnlineTestFragment overviewOnlineTestFragment = new OverviewOnlineTestFragment();
                Bundle arguments = new Bundle();
                // The callbacks go into fields, not into the arguments bundle, which stays empty,
                // so a fragment rebuilt by the system from its bundle has none of them.
                overviewOnlineTestFragment.aboutAction = Command;
                overviewOnlineTestFragment.signinAction = this.onSigninAction;
                overviewOnlineTestFragment.event = event;
                overviewOnlineTestFragment.chartSelectedListener = ResultListener;
                overviewOnlineTestFragment.showAnswerAction = this.onShowAnswerAction;
                overviewOnlineTestFragment.finishAction = this.onFinishAction;
                overviewOnlineTestFragment.setArguments(arguments);
                overviewFragment = overviewOnlineTestFragment;
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // add keeps the list fragment underneath, and addToBackStack lets a single back
                // press remove the overview again.
                fragmentTransaction.add(R.id.main_container, this.overviewFragment, "OverviewOnlineTestFragment");
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        } else
            DialogHelper.showSigninRequiredDialog(this, this.onUpgradeAction);
    };
    /**
     * Opens the overview the same way as the branch above, but with no sign-in check and no
     * redirect for completed events.
     */
    public final EventListener2 onLevelOpenListener = event -> {
        Bundle bundle = new Bundle();
        bundle.putString("level", "N" + event.getLevel());
        logFirebaseEvent(bundle, "online_trial_exam_level_click");
        Command Command = this.onAboutAction;
        ResultListener ResultListener = this.onChartSelectedListener;
        OverviewOnlineTestFragment overviewOnlineTestFragment = new OverviewOnlineTestFragment();
        Bundle arguments = new Bundle();
        overviewOnlineTestFragment.aboutAction = Command;
        overviewOnlineTestFragment.signinAction = this.onSigninAction;
        overviewOnlineTestFragment.event = event;
        overviewOnlineTestFragment.chartSelectedListener = ResultListener;
        overviewOnlineTestFragment.showAnswerAction = this.onShowAnswerAction;
        overviewOnlineTestFragment.finishAction = this.onFinishAction;
        overviewOnlineTestFragment.setArguments(arguments);
        overviewFragment = overviewOnlineTestFragment;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.main_container, this.overviewFragment, "OverviewOnlineTestFragment");
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    };
    /**
     * Type 1 and type 2 handlers. The overview receives type 1 as showAnswerAction, whose execute
     * pops the back stack, and type 2 as finishAction, whose execute opens the premium dialog.
     */
    public final OnlineTestEventHandler onShowAnswerAction = new OnlineTestEventHandler(this, 1);
    public final OnlineTestEventHandler onFinishAction = new OnlineTestEventHandler(this, 2);
    /**
     * The most recent overview created; onPracticeEvent reloads its rank only while its attached
     * flag is set.
     */
    public OverviewOnlineTestFragment overviewFragment;
    public final ResultListener onChartSelectedListener = new ResultListener() {
        @Override
        public final void onResult(int id, String kind) {
            // A null kind opens nothing. Otherwise kind and id become the arguments of a new
            // ShowAllChartsFragment stacked above the current fragment.
            if (kind == null) return;
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment showAllChartFragment = new ShowAllChartsFragment();
            Bundle arguments = new Bundle();
            arguments.putString("kind", kind);
            arguments.putInt("id", id);
            showAllChartFragment.setArguments(arguments);
            fragmentTransaction.add(R.id.main_container, showAllChartFragment, "ShowAllChartsFragment");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    };
    public final Command onAboutAction = new Command() {
        @Override
        public final void execute() {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // Registered under the tag "AboutOnlineTestFragment", so any lookup by tag must use
            // that name and not the class name.
            fragmentTransaction.add(R.id.main_container, new OnlineTestTitleFragment(), "AboutOnlineTestFragment");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    };
    /**
     * Type 3 and type 4 handlers: execute pops the back stack as it does for type 0, and
     * onIndex(1) starts sign-in whatever the type.
     */
    public final OnlineTestEventHandler onSigninAction = new OnlineTestEventHandler(this, 3);
    public final OnlineTestEventHandler onUpgradeAction = new OnlineTestEventHandler(this, 4);

    public OnlineTestActivity() {
        injected12 = false;
        // The listener calls injectIfNeeded once a context is attached, so Hilt injection runs
        // during creation. injected12 starts false, so that first call performs the injection.
        addOnContextAvailableListener(new OnlineTestBackListener(this));
    }

    public final void setTitleText(String title) {
        tv_title.setText(title);
    }

    public final void setInfoVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        iv_infor.setVisibility(visibility);
    }

    public final void hideRewardButton() {
        btn_show_dialog_reward.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_back, R.id.iv_infor, R.id.btn_show_dialog_reward})
    public void action(View view) {
        // Scales the tapped view to 0.96 as click feedback and passes the view on to
        // CallbackDispatcher with case 13.
        AnimationHelper.animateClick(view, new CallbackDispatcher(13, this, view), 0.96f);
    }

    @Override
    public final void setBannerHeight(int height) {
        // Bottom margins equal to the banner height keep the container and the reward button above
        // the ad; a margin changes only when the view's layout params are RelativeLayout params.
        // Example: a height of 150 gives the container a bottom margin of 150, and gives the
        // button a bottom margin of 150 plus a right margin of 16 scaled by scaleDimension.
        if (main_container != null && main_container.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) main_container.getLayoutParams()).setMargins(0, 0, 0, height);
        }

        if (btn_show_dialog_reward != null && btn_show_dialog_reward.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) btn_show_dialog_reward.getLayoutParams()).setMargins(0, 0, (int) DialogHelper.scaleDimension(16.0f, this), height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent removeAdsEvent) {
        // After ads are removed, the container is hidden and setBannerHeight(0) sets both bottom
        // margins back to zero.
        super.onAdsmobEvent(removeAdsEvent);
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exam_online);
        ButterKnife.bind(this);
        // Must be assigned before any of the callbacks above runs, since each of them begins its
        // transaction on it.
        fragmentManager = getSupportFragmentManager();
        if (bundle != null) {
            // Restored fragments have no callbacks, so the stack is cleared and the list rebuilt.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        EventListener2 notifyListener = onNotifyLevelListener;
        Command Command = onAboutAction;
        Command Command2 = onBackPressedAction;
        Command Command3 = onRewardShownAction;
        EventListener2 levelListener = onLevelOpenListener;
        ListEventFragment listEventFragment = new ListEventFragment();
        Bundle arguments = new Bundle();
        // notifyListener checks sign-in before navigating, levelListener opens the overview
        // directly, eventsCommand opens the about page, and rankCommand and followCommand set the
        // reward button's visibility.
        listEventFragment.eventListener = notifyListener;
        listEventFragment.eventsCommand = Command;
        listEventFragment.eventHandler = onLevelClickAction;
        listEventFragment.rankCommand = Command2;
        listEventFragment.followCommand = Command3;
        listEventFragment.rankListener = levelListener;
        listEventFragment.setArguments(arguments);
        // replace puts the list at the bottom without a back-stack entry, so an empty back stack
        // means the list is showing.
        fragmentTransaction.replace(R.id.main_container, listEventFragment, "ListEventFragment");
        fragmentTransaction.commit();
        // Back presses go to handler type 5, which pops one fragment or finishes the activity.
        registerBackPressAction(new OnlineTestEventHandler(this, 5));

        BannerAdManager bannerAdManager = new BannerAdManager(this);
        // Software layering is set on the ad container before the banner is loaded into it.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }

    @Override
    public final void onPracticeEvent(HomeSection event) {
        super.onPracticeEvent(event);

        // FINISH_ACTIVITY_EVENT_EXAM_ONLINE closes the activity. UPDATE_EVENT_HISTORY_EXAM_ONLINE
        // reloads the rank in the current overview, if one exists and is attached. Other types get
        // only the base class handling.
        if (event.type == HomeSection.SectionType.FINISH_ACTIVITY_EVENT_EXAM_ONLINE) {
            finish();
        } else if (event.type == HomeSection.SectionType.UPDATE_EVENT_HISTORY_EXAM_ONLINE) {
            if (overviewFragment != null && overviewFragment.attached) {
                overviewFragment.loadRank();
            }
        }
    }
}
