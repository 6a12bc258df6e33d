/*
 * Lists online mock exam events and lets the user follow or unfollow each one. After binding,
 * onViewCreated sets the activity title and info icon, then loadEvents requests the list through
 * the repository with two response handlers, or shows a no-connection error when offline.
 * setViewState switches between list, error-with-reload and spinner, and hides the activity's
 * reward button whenever the list is hidden. followCallback posts the toggled follow flag for one
 * event. loadRanks asks for a rank for each consecutive event of status 2.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestEventHandler;
import com.belmevex.mytest.activity.online_test.adapter.LayoutListItemAdapter;
import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback2.Command;
import callbacks.CallbackDispatcher;
import listeners.EventCallback;
import listener.EventListener2;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class ListEventFragment extends HiltListEventFragment
{
    @BindView(R.id.rv_list_event)
    RecyclerView rv_list_event;

    @BindView(R.id.kv_practice)
    SpinKitView kv_practice;
    @BindView(R.id.layout_place_holder)
    RelativeLayout layout_place_holder;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.btn_reload)
    TextView btn_reload;

    @BindString(R.string.loading_error)
    String loadingError;
    @BindString(R.string.no_connect)
    String no_connect;
    @BindString(R.string.online_mock_exam)
    String online_mock_exam;

    public OnlineTestActivity activity;

    public final EventCallback followCallback;

    /**
     * Two ListEventResponseHandler instances, kinds 1 and 0, are both passed to the event request
     * in loadEvents. Only kind 1 is kept in a field.
     */
    public ListEventFragment() {
        this.injected = false;
        this.reloadListener = new ListEventResponseHandler(this, 1);
        this.events = new ArrayList<>();
        this.ranks = new ArrayList<>();
        this.showList = true;
        // opcode is sent as the event id; pos picks the row whose current follow state is read.
        this.followCallback = new EventCallback() {
            @Override
            public final void onFollowClick(int opcode, int pos, String title, long time) {
                if (ListEventFragment.this.adapter == null) return;

                List list = ListEventFragment.this.adapter.events;
                // Stops when no adapter list exists yet or pos is stale, for example pos 5 when
                // only 3 events remain.
                if (list == null || pos >= list.size()) return;

                int isFollowing = ((ListEvent.Event) list.get(pos)).getIs_following();
                HashMap<String, Integer> hashMap = new HashMap<>();
                hashMap.put("id_event", opcode);
                // Any value other than 1 counts as not following, so 1 sends 0 and 0 or 2 sends 1.
                hashMap.put("follow", (isFollowing == 1) ? 0 : 1);

                String token = ListEventFragment.this.preferences.getUserField(0);
                ListEventFragment.this.repository.postFollowExamOnline(
                        token,
                        hashMap,
                        null,
                        new FollowResponseCallback(ListEventFragment.this, list, pos, isFollowing, opcode, title, time)
                );
            }
        };
    }

    @OnClick
    public void action(View view)
    {
        // The view first plays a click animation scaled to 0.96. Dispatcher code 16 is then run
        // with this fragment and the view.
        AnimationHelper.animateClick(view, new CallbackDispatcher(16, this, view), 0.96F);
    }

    public final void loadEvents()
    {
        if (NetworkUtils.isNetworkAvailable(activity))
        {
            String token = preferences.getUserField(0);
            repository.getListEventExamOnline(token, preferences.getLocaleCode(), this.reloadListener, new ListEventResponseHandler(this, 0));
        }
        else
        {
            tv_error.setText(no_connect);
            // Offline: the list is hidden, the error and reload button are shown, and the spinner
            // is off.
            setViewState(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
        }
    }

    // Requests the rank of each finished event, walking the list until an unfinished one
    public final void loadRanks(final int pos, final List list) {
        ListEvent.Event current = (ListEvent.Event) list.get(pos);
        if (current.getStatus() != 2) return;

        // Connectivity is checked for each event. An offline event is skipped, but the walk still
        // goes on to the next one.
        if (NetworkUtils.isNetworkAvailable(this.activity)) {
            this.repository.getJlptOnlineRank(
                    this.preferences.getUserField(0),
                    current.getId(),
                    0,
                    null,
                    new CallbackDispatcher(17, this, current)
            );
        }

        int next = pos + 1;
        if (next >= list.size()) return;

        loadRanks(next, list);
    }

    public EventListener2 eventListener;
    public Command eventsCommand;
    public OnlineTestEventHandler eventHandler;
    public final ListEventResponseHandler reloadListener;
    public EventListener2 rankListener;
    public Command rankCommand;
    public Command followCommand;
    public final ArrayList events;
    public final ArrayList ranks;
    public boolean showList;
    public LayoutListItemAdapter adapter;
    /**
     * Used without a null check in loadEvents, loadRanks and followCallback, so it must be set
     * before the view is created.
     */
    public SwaggerRepository repository;

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle bundle)
    {
        return inflater.inflate(R.layout.fragment_list_event, container, false);
    }

    @Override
    public void onResume()
    {
        // Logs the screen view on every resume, not only the first.
        logEvent(null, "online_trial_exam_scr_view");
        super.onResume();
    }

    public void onStop()
    {
        super.onStop();
        if (this.activity != null) {
            this.activity.hideRewardButton();
        }
    }

    /**
     * The Boolean arguments are unboxed, so passing null throws.
     */
    public final void setViewState(Boolean listVisible, Boolean errorVisible, Boolean loadingVisible)
    {
        this.rv_list_event.setVisibility(listVisible.booleanValue() ? View.VISIBLE : View.GONE);
        this.tv_error.setVisibility(errorVisible ? View.VISIBLE : View.GONE);
        this.btn_reload.setVisibility(errorVisible ? View.VISIBLE : View.GONE);
        this.kv_practice.setVisibility(loadingVisible ? View.VISIBLE : View.GONE);
        // Hiding the list also hides the reward button, which only makes sense next to a visible
        // list.
        if (!listVisible)
        {
            if (this.activity != null)
                this.activity.hideRewardButton();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);

        // The activity is re-read on each view creation, so it follows the current host after
        // recreation.
        OnlineTestActivity act = (OnlineTestActivity) this.getActivity();
        this.activity = act;
        if (act != null) {
            act.setTitleText(this.online_mock_exam);
            this.activity.setInfoVisible(true);
        }

        // Loading runs last because the offline branch writes to tv_error, which is bound only
        // after ButterKnife.bind.
        this.loadEvents();
    }
}
