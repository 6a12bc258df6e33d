/*
 * Hosts the online test screens in one container, switching fragments in response to callbacks
 * handed to them. onCreate puts a list fragment in place with callbacks for starting a test,
 * showing info, storing notifications and toggling the reward button. Starting a test replaces it
 * with an overview fragment, which can in turn open chart views, the info page or a prepare
 * activity. Every fragment switch goes through fragmentManager, so these callbacks only work after
 * onCreate has assigned it. A return from a prepare activity under request code 3 refreshes the
 * current overview fragment, and back presses pop the fragment stack before the activity finishes.
 */
package com.belmevex.mytest.online_test.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.online_test.fragment.AboutOnlineTestFragment;
import com.belmevex.mytest.online_test.fragment.BsImageChartsFragment;
import com.belmevex.mytest.online_test.fragment.ListEventFragment;
import com.belmevex.mytest.online_test.fragment.OverviewOnlineTestFragment;
import com.belmevex.mytest.online_test.fragment.ShowAllChartsFragment;
import com.belmevex.mytest.online_test.listener.CaptureChartsCallback;
import com.belmevex.mytest.online_test.listener.DataNotiCallback;
import com.belmevex.mytest.online_test.listener.ListEventCallback;
import com.belmevex.mytest.online_test.listener.StartTestCallback;
import com.belmevex.mytest.online_test.model.ListEvent;
import com.belmevex.mytest.online_test.model.NotiOnlineExamData;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OnlineTestActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.iv_infor)
    ImageView iv_infor;
    @BindView(R.id.btn_show_dialog_reward)
    ImageView btn_show_dialog_reward;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Set in onCreate; every fragment-switching callback below depends on it.
     */
    private FragmentManager fragmentManager;
    /**
     * Most recent overview fragment, kept so onActivityResult can ask it to reload after a test.
     */
    private OverviewOnlineTestFragment overviewOnlineTestFragment;

    /**
     * A stored time of zero or less hides the button. For example, a notification one day old
     * shows it, and one eight days old hides it.
     */
    private final VoidCallback onShowReward = new VoidCallback() {
        @Override
        public void execute() {
            // reward button stays visible for one week after the notification time
            if (appHelper.getTimeShowNoti(appHelper.getIdUser()) > 0 && System.currentTimeMillis() - appHelper.getTimeShowNoti(appHelper.getIdUser()) < 604800000) {
                btn_show_dialog_reward.setVisibility(View.VISIBLE);
            } else {
                btn_show_dialog_reward.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Unlike onShowReward, this shows the button without checking the stored time.
     */
    private final VoidCallback onShowBoxReward = new VoidCallback() {
        @Override
        public void execute() {
            btn_show_dialog_reward.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Reads the stored JSON array, appends one entry and writes the whole list back. A null parse
     * result, such as when nothing is stored yet, starts a fresh list, and an entry with an
     * existing id is appended again rather than merged.
     */
    private final DataNotiCallback dataNotiCallback = (id, content, time) -> {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<NotiOnlineExamData>>() {
        }.getType();
        List<NotiOnlineExamData> list = gson.fromJson(appHelper.getNotiDataOnline(), type);
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(new NotiOnlineExamData(id, content, time));
        appHelper.setNotiDataOnline(gson.toJson(list));
    };
    /**
     * Replaces the current screen with an overview of the chosen event and records a back stack
     * entry, so back returns to the previous screen.
     */
    private final StartTestCallback onStart = new StartTestCallback() {
        @Override
        public void execute(ListEvent.Event event) {
            overviewOnlineTestFragment = OverviewOnlineTestFragment.newInstance(onClickAboutOnlineTest, onClickStartTest, event, onShowCharts, captureChartsCallback);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.main_container, overviewOnlineTestFragment, "OverviewOnlineTestFragment");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    };

    /**
     * Same steps as onStart; this instance is passed to the list fragment and to the reward
     * dialog.
     */
    private final StartTestCallback onStartFromDialog = new StartTestCallback() {
        @Override
        public void execute(ListEvent.Event event) {
            overviewOnlineTestFragment = OverviewOnlineTestFragment.newInstance(onClickAboutOnlineTest, onClickStartTest, event, onShowCharts, captureChartsCallback);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.main_container, overviewOnlineTestFragment, "OverviewOnlineTestFragment");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    };

    /**
     * Uses add rather than replace, so the chart image fragment slides in over the current screen
     * with the bottom animations, and back removes only that layer.
     */
    private final CaptureChartsCallback captureChartsCallback = (chartPath, chartTitle, chartKind) -> {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.anim_bottom_down, R.anim.anim_bottom_up);
        transaction.add(R.id.main_container, BsImageChartsFragment.newInstance(chartPath, chartTitle, chartKind), "BsImageChartsFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    };

    private final NumberAnswerListener onShowCharts = new NumberAnswerListener() {
        @Override
        public void execute(String data, int count) {
            // A null data string opens nothing.
            if (data == null) return;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.main_container, ShowAllChartsFragment.newInstance(data, count), "ShowAllChartsFragment");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    };

    private final VoidCallback onClickAboutOnlineTest = new VoidCallback() {
        @Override
        public void execute() {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.main_container, new AboutOnlineTestFragment(), "AboutOnlineTestFragment");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    };

    /**
     * Only kind "jlpt" opens the JLPT prepare activity and passes count; any other kind opens the
     * general one. Request code 3 is the value onActivityResult checks before refreshing the
     * overview.
     */
    private final ListEventCallback onClickStartTest = (id, level, random, kind, count, title) -> {
        Intent intent;
        if (kind.equals("jlpt")) {
            intent = new Intent(this, PrepareOnlineJLPTActivity.class);
            intent.putExtra("count", count);
        } else {
            intent = new Intent(this, PrepareOnlineTestActivity.class);
        }
        intent.putExtra("id", id);
        intent.putExtra("level", level);
        intent.putExtra("random", random);
        intent.putExtra("kind", kind);
        intent.putExtra("title", title);
        startActivityForResult(intent, 3);
    };

    @OnClick({R.id.btn_back, R.id.iv_infor, R.id.btn_show_dialog_reward})
    void action(View view) {
        // The click is handled inside the callback given to AnimationHelper.ScaleAnimation with
        // 0.96f, not directly in this method.
        AnimationHelper.ScaleAnimation(view, () -> {
            if (view.getId() == R.id.btn_back) {
                onBackPressed();
            } else if (view.getId() == R.id.iv_infor) {
                // Opens the same info fragment as onClickAboutOnlineTest, here reached from the
                // toolbar icon.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.main_container, new AboutOnlineTestFragment(), "AboutOnlineTestFragment");
                transaction.addToBackStack(null);
                transaction.commit();
            } else if (view.getId() == R.id.btn_show_dialog_reward) {
                GlobalHelper.showDialogReward(this, onStartFromDialog);
            }
        }, 0.96f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only returns for request code 3 trigger a refresh; resultCode and data are not checked.
        if (requestCode == 3) {
            if (overviewOnlineTestFragment != null)
                overviewOnlineTestFragment.setNewData();
        }
    }

    @Override
    public void onBackPressed() {
        // Pops one fragment per back press; the activity closes only when the stack is empty.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_test);

        ButterKnife.bind(this);

        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // Restored fragments have no callbacks, so the stack is cleared and the list rebuilt.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // The list fragment gets no back stack entry, so it is the screen left once every entry is
        // popped.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, ListEventFragment.newInstance(onStart, onClickAboutOnlineTest, dataNotiCallback, onShowReward, onShowBoxReward, onStartFromDialog), "ListEventFragment");
        transaction.commit();

        trackerScreen("OnlineTest Screen");
    }

    /**
     * Public hooks that the hosted fragments can call to change the toolbar title and toggle its
     * icons.
     */
    public void setTitleToolbar(String title) {
        tv_title.setText(title);
    }

    public void showHideInfor(boolean isShow) {
        iv_infor.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showReward(boolean isShow) {
        btn_show_dialog_reward.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
