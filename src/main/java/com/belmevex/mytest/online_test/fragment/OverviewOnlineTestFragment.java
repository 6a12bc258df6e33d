/*
 * Shows the overview for one online test event. It fetches the event's ranking and then either
 * lists it right away or, when the event status is 2, first fetches the user's history and lists
 * that as well. getDataListEvent starts the rank request through GetDataHelper with onPre and
 * onPost. onPost stores myRank and rankList, then either calls setUpRecyclerView or chains
 * getDataHistory, whose onPostHistory keeps the raw JSON in historyJson and the parsed list in
 * historyList before building the list. showHidePlaceholder switches among the list, the error
 * text with its reload button, and the spinner. The event and callbacks are set by newInstance
 * through setListener, not stored in the Bundle.
 */
package com.belmevex.mytest.online_test.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.online_test.activity.JLPTOnlineExamActivity;
import com.belmevex.mytest.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.online_test.activity.TestOnlineExamActivity;
import com.belmevex.mytest.activity.online_test.adapter.MainOverViewOnlineTestAdapter;
import com.belmevex.mytest.online_test.listener.CaptureChartsCallback;
import com.belmevex.mytest.online_test.listener.ListEventCallback;
import com.belmevex.mytest.online_test.listener.SeeAgainListener;
import com.belmevex.mytest.online_test.model.Charts;
import com.belmevex.mytest.online_test.model.HistoryOnlineTest;
import com.belmevex.mytest.online_test.model.ListEvent;
import com.belmevex.mytest.online_test.model.OverviewObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetDataHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the parsed rank and history results between the two requests, so that setUpRecyclerView
 * can combine them into one OverviewObject for the adapter.
 */
public class OverviewOnlineTestFragment extends BaseFragment {
    @BindView(R.id.rv_main_overview)
    RecyclerView rv_main_overview;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.layout_place_holder)
    RelativeLayout layout_place_holder;
    @BindView(R.id.btn_reload)
    TextView btn_reload;

    /**
     * Spinner shown while a request is running; every other placeholder state hides it.
     */
    @BindView(R.id.kv_practice)
    SpinKitView kv_practice;

    @BindString(R.string.scores_result)
    String scores_result;
    @BindString(R.string.number_question)
    String number_question;
    @BindString(R.string.time_number_2)
    String time_number_2;
    @BindString(R.string.online_mock_exam)
    String online_mock_exam;

    @BindString(R.string.loadingError)
    String loadingError;
    @BindString(R.string.no_connect)
    String no_connect;

    @BindString(R.string.history_practice)
    String history_practice;

    /**
     * Host activity, looked up in onViewCreated; the toolbar title updates check it for null
     * first.
     */
    private OnlineTestActivity activity;
    private VoidCallback onClickAboutOnlineTest;
    private ListEventCallback onClickStartTest;
    /**
     * Event this screen describes. Its kind chooses the JLPT or test URLs and exam screens, its id
     * is formatted into each URL, and status 2 switches to the history flow.
     */
    private ListEvent.Event event;
    private NumberAnswerListener onShowCharts;
    private CaptureChartsCallback captureChartsCallback;

    /**
     * Filled by onPost from the rank response and passed unchanged into the OverviewObject; it
     * stays null until a rank response parses.
     */
    private List<Charts.Rank> rankList;
    private Charts.MyRank myRank;

    /**
     * Stays null until a history response parses; setUpRecyclerView then substitutes an empty
     * list.
     */
    private List<HistoryOnlineTest.Event> historyList;

    /**
     * Raw history response, kept so that onClickAgain can pull out the original JSON object for a
     * clicked row by its position in the "Event" array.
     */
    private String historyJson;

    /**
     * True between onAttach and onDetach; setNewData refetches only while it is set.
     */
    private boolean isFragment;

    public OverviewOnlineTestFragment() {
    }

    private final VoidCallback onPre = () -> {
        showLoadingPlaceholder();
    };

    /**
     * Handles the rank response. A null response returns without changing the views, while
     * malformed JSON or a missing event shows the error placeholder. For status 2 the rank data is
     * only stored here and the list waits for the history request; otherwise the list is built at
     * once.
     */
    private final StringCallback onPost = s -> {
        if (s == null) return;
        Charts charts = null;

        // Gson throws JsonSyntaxException on malformed input; swallowing it leaves charts null,
        // which leads to the error placeholder below.
        try {
            charts = new Gson().fromJson(s, Charts.class);
        } catch (JsonSyntaxException ignored) {
        }

        if (charts != null) {
            if (charts.getEvent() != null) {
                myRank = charts.getEvent().getMyRank();
                rankList = charts.getEvent().getRanks();

                // Status 2 chains a second request; the title switches to the history title
                // immediately, while the history is still loading.
                if (event.getStatus() == 2) {
                    getDataHistory();
                    if (activity != null) {
                        activity.setTitleToolbar(history_practice);
                    }
                } else {
                    setUpRecyclerView();
                    if (activity != null) {
                        activity.setTitleToolbar(online_mock_exam);
                    }
                }

            } else {
                showErrorPlaceholder();
            }
        } else {
            showErrorPlaceholder();
        }
    };

    private final VoidCallback onPreHistory = () -> {
        showLoadingPlaceholder();
    };

    /**
     * historyJson is replaced before parsing, so even a response that fails to parse overwrites
     * the raw JSON that onClickAgain reads.
     */
    private final StringCallback onPostHistory = new StringCallback() {
        @Override
        public void execute(String s) {
            if (s == null) return;
            historyJson = s;

            HistoryOnlineTest history;
            try {
                history = new Gson().fromJson(s, HistoryOnlineTest.class);
            } catch (JsonSyntaxException ignored) {
                history = null;
            }

            // A parsed response with no "Event" list is treated like a parse failure.
            if (history != null && history.getEvent() != null) {
                historyList = history.getEvent();
                setUpRecyclerView();
            } else {
                showErrorPlaceholder();
            }
        }
    };

    /**
     * Reopens a past attempt. The JSON of that attempt's history entry is passed on as
     * "data_answer", or an empty string when the lookup fails. JLPT events open
     * JLPTOnlineExamActivity with Type 3; other kinds open TestOnlineExamActivity with IS_HISTORY
     * set.
     */
    private final SeeAgainListener onClickAgain = new SeeAgainListener() {
        @Override
        public void execute(int id, int idEvent, int level, int positionItem) {
            Intent intent;

            if (event.getKind().equals("jlpt")) {
                JSONArray jsonArray;
                JSONObject obj = null;
                try {
                    // For example, positionItem 1 takes the second object of the top-level "Event"
                    // array; an index past the end throws JSONException and leaves obj null.
                    jsonArray = new JSONObject(historyJson).getJSONArray("Event");
                    obj = jsonArray.getJSONObject(positionItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String arrAnswer = "";
                if (obj != null) {
                    arrAnswer = obj.toString();
                }

                intent = new Intent(activity, JLPTOnlineExamActivity.class);
                // id and level are sent as strings here, while id_event stays an int.
                intent.putExtra("new_id", "" + id);
                intent.putExtra("new_time", 0);
                intent.putExtra("new_title", event.getKind().toUpperCase());
                intent.putExtra("new_level", "" + level);
                intent.putExtra("id_event", idEvent);
                intent.putExtra("Title", 0);
                intent.putExtra("Type", 3);
                intent.putExtra("kind", event.getKind());
                intent.putExtra("data_answer", arrAnswer);
            } else {
                JSONArray jsonArray;
                JSONObject obj = null;
                try {
                    jsonArray = new JSONObject(historyJson).getJSONArray("Event");
                    obj = jsonArray.getJSONObject(positionItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String arrAnswer = "";
                if (obj != null) {
                    arrAnswer = obj.toString();
                }

                // The Intent copy constructor duplicates the inner intent, so this behaves like
                // building it directly.
                intent = new Intent(new Intent(getContext(), TestOnlineExamActivity.class));
                intent.putExtra("IS_HISTORY", true);
                intent.putExtra("type", 0);
                intent.putExtra("id_test", id);
                intent.putExtra("id_event", idEvent);
                intent.putExtra("data_answer", arrAnswer);
                intent.putExtra("kind", event.getKind());
            }

            startActivity(intent);
        }
    };

    /**
     * The event and callbacks are assigned straight onto the new instance; the Bundle attached to
     * it holds nothing.
     */
    public static OverviewOnlineTestFragment newInstance(VoidCallback onClickAboutOnlineTest,
                                                         ListEventCallback onClickStartTest,
                                                         ListEvent.Event event,
                                                         NumberAnswerListener onShowCharts,
                                                         CaptureChartsCallback captureChartsCallback) {

        OverviewOnlineTestFragment fragment = new OverviewOnlineTestFragment();

        Bundle bundle = new Bundle();
        fragment.setListener(onClickAboutOnlineTest, onClickStartTest, event, onShowCharts, captureChartsCallback);

        fragment.setArguments(bundle);
        return fragment;
    }

    private void setListener(VoidCallback onClickAboutOnlineTest,
                             ListEventCallback onClickStartTest,
                             ListEvent.Event event,
                             NumberAnswerListener onShowCharts,
                             CaptureChartsCallback captureChartsCallback) {
        this.onClickAboutOnlineTest = onClickAboutOnlineTest;
        this.onClickStartTest = onClickStartTest;
        this.event = event;
        this.onShowCharts = onShowCharts;
        this.captureChartsCallback = captureChartsCallback;
    }

    /**
     * Chooses the JLPT or test history URL by kind and formats the event id and access token into
     * it; without a network it shows the no-connection message instead.
     */
    private void getDataHistory() {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            String url = event.getKind().equals("jlpt") ? String.format(
                    GlobalHelper.URL_HISTORY_ONLINE_JLPT,
                    event.getId(),
                    preferenceHelper.getAccessToken()) : String.format(GlobalHelper.URL_HISTORY_ONLINE_TEST,
                    event.getId(),
                    preferenceHelper.getAccessToken());

            // onPreHistory shows the spinner; the thread-pool executor lets this run in parallel
            // instead of waiting on AsyncTask's default serial executor.
            GetDataHelper getData = new GetDataHelper(onPreHistory, onPostHistory);
            getData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        } else {
            showNoConnectPlaceholder();
        }
    }

    /**
     * Every load starts here: from onViewCreated, the reload button and setNewData. A missing
     * event or kind shows the error at once, before any URL is built.
     */
    private void getDataListEvent() {
        if (event == null || event.getKind() == null) {
            showErrorPlaceholder();
            return;
        }
        if (NetworkUtils.isNetworkAvailable(activity)) {
            String url = event.getKind().equals("jlpt") ? String.format(
                    GlobalHelper.URL_RANK_ONLINE_JLPT,
                    event.getId(),
                    preferenceHelper.getAccessToken()) : String.format(GlobalHelper.URL_RANK_ONLINE_TEST,
                    event.getId(),
                    preferenceHelper.getAccessToken());

            GetDataHelper getData = new GetDataHelper(onPre, onPost);
            getData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        } else {
            showNoConnectPlaceholder();
        }
    }

    /**
     * Builds a new adapter each time from the stored rank data, the history and a one-element
     * event list, then shows the list. The empty-list fallback means the adapter always gets a
     * non-null history.
     */
    private void setUpRecyclerView() {
        OverviewObject data = new OverviewObject();

        if (historyList != null) {
            data.setHistoryOnlineTestList(historyList);
        } else {
            data.setHistoryOnlineTestList(new ArrayList<>());
        }
        data.setChartsList(rankList);
        data.setMyRank(myRank);
        List<ListEvent.Event> eventList = new ArrayList<>();
        eventList.add(event);
        data.setEventList(eventList);

        MainOverViewOnlineTestAdapter adapter = new MainOverViewOnlineTestAdapter(
                data,
                activity,
                onClickAboutOnlineTest,
                onClickStartTest,
                onClickAgain,
                preferenceHelper.isPremium(),
                onShowCharts,
                event.getKind(),
                event.getId(),
                event.getStatus(),
                captureChartsCallback
        );
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_main_overview.setLayoutManager(manager);
        rv_main_overview.setAdapter(adapter);

        showHidePlaceholder(true, false, false);
    }

    private void showErrorPlaceholder() {
        tv_error.setText(loadingError);
        showHidePlaceholder(false, true, false);
    }

    /**
     * The reload button is visible exactly when the error text is; layout_place_holder itself is
     * not toggled here.
     */
    private void showHidePlaceholder(Boolean showList, Boolean showTextError, Boolean showLoading) {
        rv_main_overview.setVisibility(showList ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(showTextError ? View.VISIBLE : View.GONE);
        btn_reload.setVisibility(showTextError ? View.VISIBLE : View.GONE);
        kv_practice.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }

    private void showLoadingPlaceholder() {
        showHidePlaceholder(false, false, true);
    }

    private void showNoConnectPlaceholder() {
        tv_error.setText(no_connect);
        showHidePlaceholder(false, true, false);
    }

    /**
     * The reload runs in the callback given to AnimationHelper.ScaleAnimation and always restarts
     * from the rank request, even if the screen was showing history.
     */
    @OnClick({R.id.btn_reload})
    void action(View view) {
        AnimationHelper.ScaleAnimation(view, () -> {
            if (view.getId() == R.id.btn_reload) {
                getDataListEvent();
            }
        }, 0.96f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_overview_online_test, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isFragment = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isFragment = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The activity is looked up after binding so that the load started below can use it for
        // the network check and the title.
        activity = (OnlineTestActivity) getLifecycleActivity();
        if (activity != null) {
            activity.showHideInfor(false);
        }

        getDataListEvent();
    }

    /**
     * Lets the host request a reload; the call is ignored while the fragment is detached.
     */
    public void setNewData() {
        if (isFragment) {
            getDataListEvent();
        }
    }
}
