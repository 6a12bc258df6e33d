/*
 * Shows the list of online mock exam events from a server, switching between a loading spinner, an
 * error message with a reload button, and the event list. When the view is created, it sets the
 * host activity's toolbar and requests the list through GetDataHelper. The onPre callback shows
 * the spinner, and onPost parses the JSON into ListEvent. When events are present, it walks them
 * from the first, asks the server for the user's rank in each status 2 event, and records
 * qualifying ranks as reward notifications in preferences. A top dialog opens at most once per
 * fragment instance, and the callbacks given to newInstance go to the list adapter and that
 * dialog.
 */
package com.belmevex.mytest.online_test.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.online_test.adapter.LayoutListItemAdapter;
import com.belmevex.mytest.online_test.listener.DataNotiCallback;
import com.belmevex.mytest.online_test.listener.StartTestCallback;
import com.belmevex.mytest.online_test.model.ListEvent;
import com.belmevex.mytest.online_test.model.Rank;
import com.belmevex.mytest.online_test.model.ShowReward;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetDataHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ListEventFragment extends BaseFragment {
    @BindView(R.id.layout_place_holder)
    RelativeLayout layout_place_holder;
    @BindView(R.id.kv_practice)
    SpinKitView kv_practice;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.btn_reload)
    TextView btn_reload;
    @BindView(R.id.rv_list_event)
    RecyclerView rv_list_event;
    private OnlineTestActivity activity;

    private StartTestCallback onStart;
    private VoidCallback onClickAboutOnlineTest;
    private DataNotiCallback dataNotiCallback;
    private VoidCallback onShowReward;
    private VoidCallback onShowBoxReward;
    private StartTestCallback onStartFromDialog;

    @BindString(R.string.loadingError)
    String loadingError;
    @BindString(R.string.no_connect)
    String no_connect;
    @BindString(R.string.online_mock_exam)
    String online_mock_exam;

    /**
     * Guards the top dialog so it opens at most once for this instance, even when several events
     * qualify; nothing sets it back to true.
     */
    private boolean isShowDialog = true;

    public ListEventFragment() {
        // Required empty public constructor
    }

    /**
     * The callbacks live only on fields and the Bundle set here stays empty, so an instance built
     * through the empty constructor has all six callbacks null.
     */
    public static ListEventFragment newInstance(StartTestCallback onStart, VoidCallback onClickAboutOnlineTest,
                                                DataNotiCallback dataNotiCallback, VoidCallback onShowReward,
                                                VoidCallback onShowBoxReward, StartTestCallback onStartFromDialog) {
        ListEventFragment fragment = new ListEventFragment();
        Bundle args = new Bundle();
        fragment.setListener(onStart, onClickAboutOnlineTest, dataNotiCallback, onShowReward, onShowBoxReward, onStartFromDialog);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_event, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // If no activity is returned, the toolbar setup is skipped but loading still starts below.
        activity = (OnlineTestActivity) getLifecycleActivity();
        if (activity != null) {
            activity.setTitleToolbar(online_mock_exam);
            activity.showHideInfor(true);
        }
        getDataListEvent();
    }

    /**
     * The URL is formatted with the device language first and the access token second. Requests
     * run on the thread pool executor, so a reload can overlap a request still in flight. Without
     * a connection no request is made.
     */
    private void getDataListEvent() {
        if (NetworkUtils.isNetworkAvailable(activity))
            new GetDataHelper(onPre, onPost).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    String.format(GlobalHelper.URL_LIST_EVENT, preferenceHelper.getLanguageDevice(), preferenceHelper.getAccessToken()));
        else
            showNoConnectPlaceholder();
    }

    private void setListener(StartTestCallback onStart, VoidCallback onClickAboutOnlineTest,
                             DataNotiCallback dataNotiCallback, VoidCallback onShowReward,
                             VoidCallback onShowBoxReward, StartTestCallback onStartFromDialog) {
        this.onStart = onStart;
        this.onClickAboutOnlineTest = onClickAboutOnlineTest;
        this.dataNotiCallback = dataNotiCallback;
        this.onShowReward = onShowReward;
        this.onShowBoxReward = onShowBoxReward;
        this.onStartFromDialog = onStartFromDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private final VoidCallback onPre = this::showLoadingPlaceholder;
    /**
     * A null message returns early and leaves the spinner showing. Malformed JSON leaves listEvent
     * null and falls to the error placeholder, as does a null or empty event list. On success the
     * rank scan is started before the list is displayed, then onShowReward fires if one was given.
     */
    private final StringCallback onPost = message -> {
        if (message == null) return;
        ListEvent listEvent = null;
        try {
            listEvent = new Gson().fromJson(message, ListEvent.class);
        } catch (JsonSyntaxException ignored) {

        }
        if (listEvent != null) {
            if (listEvent.getEvent() != null && !listEvent.getEvent().isEmpty()) {
                setDialogTop(listEvent.getEvent());
                setUpRecyclerView(listEvent.getEvent());
                if (onShowReward != null) onShowReward.execute();
            } else
                showErrorPlaceholder();
        } else
            showErrorPlaceholder();

    };

    /**
     * Reloaded from the stored value before each qualifying event appends, and the whole list
     * overwrites the stored value.
     */
    List<ShowReward> showRewards = new ArrayList<>();

    /**
     * Starts the rank scan at index 0; onPost calls this only with a non-empty list, so index 0
     * exists.
     */
    private void setDialogTop(List<ListEvent.Event> events) {
        setDataRank(events, 0);
    }

    /**
     * Handles events[id], and moves on to id + 1 only when that event's status is 2, so the scan
     * stops at the first other status; statuses [2, 2, 1, 2] query ranks for indices 0 and 1 only.
     * Requests are not awaited, so their responses can arrive in any order. Without a connection
     * the scan still advances but sends nothing.
     */
    private void setDataRank(List<ListEvent.Event> events, int id) {
        ListEvent.Event event = events.get(id);
        if (event.getStatus() == 2) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                new GetDataHelper(null, response -> {
                    if (response == null) return;
                    Rank rank = null;
                    try {
                        rank = new Gson().fromJson(response, Rank.class);
                    } catch (JsonSyntaxException ignored) {

                    }
                    if (rank != null && rank.getEvent() != null) {
                        // Rank index 0 is excluded as well as anything above 20. In the stored-id
                        // test, stored text holding "id":12 does not count as event 1 already
                        // notified, because the digit 2 after the 1 fails the lookahead.
                        int rankNoti = rank.getEvent().getMyRank().getRankIndex();
                        // Only ranks 1 to 20 qualify. An event counts as already notified when the
                        // stored JSON text contains "id": followed by its id and no further digit.
                        if (rankNoti <= 20 && rankNoti != 0 && !java.util.regex.Pattern.compile("\"id\":" + event.getId() + "(?!\\d)").matcher(preferenceHelper.getNotiReward(preferenceHelper.getIdUser())).find()) {
                            try {
                                // If the stored text is null or not valid JSON, the in-memory list
                                // is kept as it is and appended to.
                                List<ShowReward> stored = new Gson().fromJson(preferenceHelper.getNotiReward(preferenceHelper.getIdUser()), new TypeToken<List<ShowReward>>() {}.getType());
                                if (stored != null) showRewards = new ArrayList<>(stored);
                            } catch (JsonSyntaxException ignored) {

                            }
                            // Each entry keeps the event id, a true flag, and both the rank's
                            // event and the list event serialized as JSON strings.
                            showRewards.add(new ShowReward(event.getId(), true, new Gson().toJson(rank.getEvent()), new Gson().toJson(event)));
                            preferenceHelper.setNotiReward(new Gson().toJson(showRewards), preferenceHelper.getIdUser());
                            if (isShowDialog) {
                                isShowDialog = false;
                                GlobalHelper.showDialogTop(activity, onShowBoxReward, onStartFromDialog);
                            }
                            // Keeps the stored time at the latest end among qualifying events:
                            // with 100 stored, an end of 80 leaves 100 and an end of 150 stores
                            // 150.
                            if(preferenceHelper.getTimeShowNoti(preferenceHelper.getIdUser()) < event.getEnd()){
                                preferenceHelper.setTimeShowNoti(event.getEnd(), preferenceHelper.getIdUser());
                            }
                        }
                    }
                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        String.format(GlobalHelper.URL_MY_RANK, event.getId(), preferenceHelper.getAccessToken()));
            }
            // The bound check stops the recursion at the last event.
            if (id + 1 < events.size())
                setDataRank(events, id + 1);
        }
    }

    private void setUpRecyclerView(List<ListEvent.Event> events) {
        rv_list_event.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list_event.setHasFixedSize(true);
        // The premium flag is read once, when the adapter is built; the four null arguments leave
        // those adapter inputs unset.
        LayoutListItemAdapter eventsAdapter = new LayoutListItemAdapter(getContext(), events, onClickAboutOnlineTest,
                onStart, null, null, dataNotiCallback, preferenceHelper.isPremium(),
                null, null);
        rv_list_event.setAdapter(eventsAdapter);
        // Shows only the list, hiding the error views and spinner.
        showHidePlaceholder(true, false, false);
    }

    private void showLoadingPlaceholder() {
        showHidePlaceholder(false, false, true);
    }

    private void showErrorPlaceholder() {
        tv_error.setText(loadingError);
        showHidePlaceholder(false, true, false);
    }

    private void showNoConnectPlaceholder() {
        tv_error.setText(no_connect);
        showHidePlaceholder(false, true, false);
    }

    /**
     * isShowApp drives the list, isShowErr both the error text and the reload button, and
     * isShowKvp the spinner. Whenever the list is hidden, the activity's reward display is turned
     * off too.
     */
    private void showHidePlaceholder(Boolean isShowApp, Boolean isShowErr, Boolean isShowKvp) {
        rv_list_event.setVisibility(isShowApp ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(isShowErr ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(isShowErr ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(isShowKvp ? View.VISIBLE : View.GONE);
        if (!isShowApp && activity != null)
            activity.showReward(false);
    }

    @OnClick({R.id.btn_reload})
    void action(View view) {
        // The reload runs only after the 0.96 scale animation finishes; the switch lets more
        // button ids share this handler.
        AnimationHelper.ScaleAnimation(view, () -> {
            switch (view.getId()) {
                case R.id.btn_reload:
                    getDataListEvent();
                    break;
            }
        }, 0.96f);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the activity's reward display when the fragment stops.
        if (activity != null)
            activity.showReward(false);
    }
}
