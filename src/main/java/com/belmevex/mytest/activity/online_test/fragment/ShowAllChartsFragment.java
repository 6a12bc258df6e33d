package com.belmevex.mytest.activity.online_test.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.data.my_model.online_test_model.Charts;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import callbacks.CallbackDispatcher;

/**
 * Full ranking of one event, opened from the overview's "see more". The event's kind and id come
 * in the arguments under "kind" and "id".
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class ShowAllChartsFragment extends HiltShowAllChartsFragment {
    /**
     * A limit of 0 asks the server for the whole ranking.
     */
    public static final int ALL_RANKS = 0;

    @BindView(R.id.rv_charts)
    RecyclerView rv_charts;

    @BindString(R.string.charts)
    String charts;

    public SwaggerRepository repository;
    public OnlineTestActivity onlineTestActivity;
    public List<Charts.Rank> chartsList;
    public String kind;
    public int id;

    // Its onSelect parses the rank JSON; its execute shows the loading state.
    public final ShowAllChartsCallback testRankListener = new ShowAllChartsCallback(this, 0);

    public ShowAllChartsFragment() {
    }

    public final void loadCharts() {
        if (kind == null) {
            showError(loadingError);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(onlineTestActivity)) {
            showError(no_connect);
            return;
        }
        String token = preferences.getUserField(0);
        if (kind.equals("jlpt")) {
            repository.getJlptOnlineRank(token, id, ALL_RANKS, testRankListener, new ShowAllChartsCallback(this, 2));
        } else {
            repository.getTestOnlineRank(token, id, ALL_RANKS, testRankListener, new ShowAllChartsCallback(this, 1));
        }
    }

    @Override
    final View list() {
        return rv_charts;
    }

    @Override
    public void action(View view) {
        // The retry runs after the 0.96 scale animation, through command 19.
        AnimationHelper.animateClick(view, new CallbackDispatcher(19, this, view), 0.96f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            kind = getArguments().getString("kind");
            id = getArguments().getInt("id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_show_all_charts, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        onlineTestActivity = (OnlineTestActivity) getActivity();
        if (onlineTestActivity != null) {
            onlineTestActivity.setTitleText(charts);
            onlineTestActivity.setInfoVisible(false);
        }
        loadCharts();
    }
}
