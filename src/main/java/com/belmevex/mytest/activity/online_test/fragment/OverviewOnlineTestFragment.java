package com.belmevex.mytest.activity.online_test.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestEventHandler;
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.ResultDetailOnlineTestActivity;
import com.belmevex.mytest.activity.online_test.adapter.MainOverViewOnlineTestAdapter;
import com.belmevex.mytest.data.my_model.online_test_model.Charts;
import com.belmevex.mytest.data.my_model.online_test_model.HistoryOnlineTest;
import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;
import com.belmevex.mytest.data.my_model.online_test_model.OverviewObject;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import app.callback2.Command;
import app.callback2.ResultListener;
import app.callback2.SelectListener;
import callbacks.CallbackDispatcher;
import listeners.EventActionListener;

/**
 * Overview of one online event, opened from the event list of OnlineTestActivity: its event card,
 * the top of its ranking and, once the event is over (status 2), the user's history of it.
 * The host sets the event and its actions on the fields before the fragment is added.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class OverviewOnlineTestFragment extends HiltOverviewOnlineTestFragment {
    /**
     * The overview shows the top ten ranks; the chart screen lists them all.
     */
    public static final int TOP_RANK_LIMIT = 10;

    @BindView(R.id.rv_main_overview)
    RecyclerView rv_main_overview;

    @BindString(R.string.online_mock_exam)
    String online_mock_exam;
    @BindString(R.string.history_practice)
    String history_practice;

    public SwaggerRepository swaggerRepository;
    public OnlineTestActivity onlineTestActivity;

    // Set by OnlineTestActivity before the fragment is added.
    public ListEvent.Event event;
    public Command aboutAction;
    public OnlineTestEventHandler signinAction;
    public ResultListener chartSelectedListener;
    public OnlineTestEventHandler showAnswerAction;
    public OnlineTestEventHandler finishAction;
    public OnlineTestEventHandler eventHandler;

    /**
     * True between onAttach and onDetach; the host reloads the rank only while it is true.
     */
    public boolean attached;
    /**
     * Set while a history detail request is running, so a second tap does not start another.
     */
    public boolean requesting;

    public Charts.MyRank myRank;
    public List<Charts.Rank> chartsList;
    public List<HistoryOnlineTest.Event> historyList;
    public ObjectJLPT jlptObject;

    // Its execute shows the loading state before each request.
    public final OverviewChartsCallback testRankListener = new OverviewChartsCallback(this, 1);
    // Parses the rank JSON of every kind.
    public final OverviewChartsCallback chartsCallback = new OverviewChartsCallback(this, 3);
    public final OnlineHistoryCallback historyCallback = new OnlineHistoryCallback(this);

    /**
     * "See again" on a history row: the user's result with that JLPT or test id opens (a JLPT test
     * reopens the finished exam with its answers, any other test its result detail).
     */
    public final EventActionListener seeAgainListener = (id, level, score) -> {
        if (event == null || historyList == null) return;
        for (int i = 0; i < historyList.size(); i++) {
            Integer idHistory = "jlpt".equals(event.getKind()) ? historyList.get(i).getIdJlpt() : historyList.get(i).getIdTest();
            if (idHistory != null && idHistory == id) {
                openResultDetail(i, true);
                return;
            }
        }
    };

    public OverviewOnlineTestFragment() {
    }

    /**
     * Parses the history JSON of a finished event; the list is then shown with the ranks.
     */
    public static final class OnlineHistoryCallback implements SelectListener {
        public final OverviewOnlineTestFragment fragment;

        public OnlineHistoryCallback(OverviewOnlineTestFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSelect(String json) {
            if (json == null) {
                fragment.showLoadError();
                return;
            }
            HistoryOnlineTest history = null;
            try {
                history = new Gson().fromJson(json, HistoryOnlineTest.class);
            } catch (JsonSyntaxException ignored) {
            }
            if (history == null || history.getEvent() == null) {
                fragment.showLoadError();
                return;
            }
            fragment.historyList = history.getEvent();
            fragment.showOverview();
        }
    }

    /**
     * Holds the fragment whose event handler runs as a Command.
     */
    public static final class ChartHolderOwner {
        public final OverviewOnlineTestFragment owner;

        public ChartHolderOwner(OverviewOnlineTestFragment owner) {
            this.owner = owner;
        }
    }

    /**
     * Requests the rank of the event. Without an event or a kind nothing can be asked for, so the
     * error is shown.
     */
    public final void loadRank() {
        if (event == null || event.getKind() == null) {
            showLoadError();
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(onlineTestActivity)) {
            showError(no_connect);
            return;
        }
        String token = preferences.getUserField(0);
        switch (event.getKind()) {
            case "jlpt":
                swaggerRepository.getJlptOnlineRank(token, event.getId(), TOP_RANK_LIMIT, testRankListener, new OverviewChartsCallback(this, 6));
                break;
            case "test":
                swaggerRepository.getTestOnlineRank(token, event.getId(), TOP_RANK_LIMIT, testRankListener, new OverviewChartsCallback(this, 7));
                break;
            default:
                // Other kinds have no rank here: the event card is shown alone.
                showOverview();
                break;
        }
    }

    /**
     * Builds the two rows (event card and ranks) from what has been loaded so far.
     */
    public final void showOverview() {
        if (onlineTestActivity == null || event == null) return;
        OverviewObject data = new OverviewObject();
        data.setHistoryOnlineTestList(historyList != null ? historyList : new ArrayList<>());
        data.setChartsList(chartsList);
        data.setMyRank(myRank);
        List<ListEvent.Event> eventList = new ArrayList<>();
        eventList.add(event);
        data.setEventList(eventList);

        int status = event.getStatus() != null ? event.getStatus() : 0;
        int width = getResources().getDisplayMetrics().widthPixels;
        MainOverViewOnlineTestAdapter adapter = new MainOverViewOnlineTestAdapter(data, onlineTestActivity,
                aboutAction, signinAction, seeAgainListener, preferences.hasPremium(), chartSelectedListener,
                event.getKind(), event.getId(), status, showAnswerAction, false, null, width, chartsCallback);
        rv_main_overview.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_main_overview.setAdapter(adapter);
        setViewVisibility(Boolean.TRUE, Boolean.FALSE, Boolean.FALSE);
    }

    public final void showLoadError() {
        showError(loadingError);
    }

    @Override
    final View list() {
        return rv_main_overview;
    }

    /**
     * Opens the finished test at the given history row. A JLPT test is fetched first and reopened
     * with the user's answers; any other test opens its result detail with the row's answers.
     */
    public final void openResultDetail(int index, boolean newExam) {
        if (historyList == null || index < 0 || index >= historyList.size() || requesting) return;
        HistoryOnlineTest.Event history = historyList.get(index);
        if (event != null && "jlpt".equals(event.getKind()) && history.getIdJlpt() != null) {
            requesting = true;
            swaggerRepository.getJlptOnlineDetail(preferences.getUserField(0), history.getIdJlpt(), null,
                    new JlptHistoryCallback(this, history, index, newExam));
        } else if (history.getIdTest() != null && onlineTestActivity != null) {
            // The detail screen reads the user's answers from this file.
            DialogHelper.writeTextFile(onlineTestActivity, ResultDetailOnlineTestActivity.JSON_FILE_NAME, new Gson().toJson(history));
            startActivity(new Intent(onlineTestActivity, ResultDetailOnlineTestActivity.class).putExtra("id_test", history.getIdTest().intValue()));
        }
    }

    /**
     * The exam screen reads the questions of a replayed test from its JSON file, then shows them
     * with the restored answers.
     */
    public final void openJlptResult(ObjectJLPT objectJLPT, int index, boolean newExam) {
        if (onlineTestActivity == null || objectJLPT.getQuestions() == null) return;
        DialogHelper.writeTextFile(onlineTestActivity, JLPTOnlineExamActivity.JLPT_JSON_FILE_NAME, new Gson().toJson(objectJLPT.getQuestions()));
        Intent intent = new Intent(onlineTestActivity, JLPTOnlineExamActivity.class);
        intent.putExtra("IS_HISTORY", true);
        intent.putExtra("TAB_SELECT", 0);
        intent.putExtra("id_event", event.getId());
        intent.putExtra("level", event.getLevel() != null ? event.getLevel() : -1);
        intent.putExtra("kind", event.getKind());
        intent.putExtra("name_event", event.getTitle());
        startActivity(intent);
    }

    @Override
    public void action(View view) {
        // The retry runs after the 0.96 scale animation, through command 18.
        AnimationHelper.animateClick(view, new CallbackDispatcher(18, this, view), 0.96f);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_overview_online_test, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        onlineTestActivity = (OnlineTestActivity) getActivity();
        if (onlineTestActivity != null) {
            onlineTestActivity.setInfoVisible(false);
        }
        loadRank();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attached = true;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
    }
}
