/*
 * Shows the full ranking of one online test event. newInstance stores kind and id in the
 * arguments, onCreate reads them back, and onViewCreated sets the toolbar title and calls getData.
 * getData picks the JLPT or test URL and runs the request through GetDataHelper. onPre shows the
 * spinner, and onPost parses the Charts response, keeps the rank list and the user's own rank
 * index, and builds ChartsIntopAdapter.
 */
package com.belmevex.mytest.online_test.fragment;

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
import com.belmevex.mytest.activity.online_test.adapter.ChartsIntopAdapter;
import com.belmevex.mytest.online_test.model.Charts;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GetDataHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class ShowAllChartsFragment extends BaseFragment {

    @BindView(R.id.rv_charts)
    RecyclerView rv_charts;
    @BindView(R.id.layout_place_holder)
    RelativeLayout layout_place_holder;
    @BindView(R.id.kv_practice)
    SpinKitView kv_practice;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.btn_reload)
    TextView btn_reload;

    @BindString(R.string.loadingError)
    String loadingError;
    @BindString(R.string.no_connect)
    String no_connect;

    @BindString(R.string.charts)
    String charts;

    /**
     * Host activity, looked up in onViewCreated and used for the network check, the adapter and
     * the toolbar.
     */
    private OnlineTestActivity activity;

    private List<Charts.Rank> rankList;

    /**
     * The user's own rank index, taken from the response's MyRank and handed to the adapter with
     * the list.
     */
    private int myRank;
    private int id;
    /**
     * Read from the arguments in onCreate; "jlpt" selects the JLPT URL, and any other value
     * selects the test URL.
     */
    private String kind;

    private ChartsIntopAdapter chartsIntopAdapter;

    public ShowAllChartsFragment() {
    }

    private final VoidCallback onPre = () -> {
        showLoadingPlaceholder();
    };

    /**
     * A null response, malformed JSON or a missing event shows the retryable error.
     */
    private final StringCallback onPost = s -> {
        if (s == null) {
            showErrorPlaceholder();
            return;
        }
        Charts charts = null;

        try {
            charts = new Gson().fromJson(s, Charts.class);
        } catch (JsonSyntaxException ignored) {
        }

        if (charts != null) {
            if (charts.getEvent() != null) {
                rankList = charts.getEvent().getRanks();
                // Only the rank index is kept from MyRank, not the whole object.
                myRank = charts.getEvent().getMyRank().getRankIndex();
                setUpRecyclerView();
            } else {
                showErrorPlaceholder();
            }
        } else {
            showErrorPlaceholder();
        }
    };

    /**
     * kind and id go into the Bundle, so the system restores them when it recreates the fragment.
     */
    public static ShowAllChartsFragment newInstance(String kind, int id) {
        ShowAllChartsFragment fragment = new ShowAllChartsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("kind", kind);
        bundle.putInt("id", id);

        fragment.setArguments(bundle);
        return fragment;
    }

    private void getData() {
        if (NetworkUtils.isNetworkAvailable(activity)) {
            // For example, kind "jlpt" with id 12 formats 12 and then the access token into
            // URL_RANK_ONLINE_JLPT_ALL, so the argument order has to match that URL's
            // placeholders.
            String url = kind.equals("jlpt") ? String.format(GlobalHelper.URL_RANK_ONLINE_JLPT_ALL, id,
                    preferenceHelper.getAccessToken()) : String.format(GlobalHelper.URL_RANK_ONLINE_TEST_ALL, id,
                    preferenceHelper.getAccessToken());

            // onPre shows the spinner before the request; the thread-pool executor avoids waiting
            // behind other AsyncTasks.
            GetDataHelper getData = new GetDataHelper(onPre, onPost);
            getData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        } else {
            showNoConnectPlaceholder();
        }
    }

    /**
     * Builds a new adapter on each successful load, so a reload replaces the previous list.
     */
    private void setUpRecyclerView() {
        ChartsIntopAdapter adapter = new ChartsIntopAdapter(activity, rankList, myRank);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rv_charts.setLayoutManager(manager);
        rv_charts.setAdapter(adapter);
        // The cache size equals the list length, so rows that scroll off are kept rather than
        // rebound when they come back.
        rv_charts.setItemViewCacheSize(rankList.size());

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
        rv_charts.setVisibility(showList ? View.VISIBLE : View.GONE);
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
     * The refetch runs in the callback given to AnimationHelper.ScaleAnimation, with the button
     * scaled to 0.96.
     */
    @OnClick({R.id.btn_reload})
    void action(View view) {
        AnimationHelper.ScaleAnimation(view, () -> {
            if (view.getId() == R.id.btn_reload) {
                getData();
            }
        }, 0.96f);
    }

    /**
     * Arguments are read here, before onViewCreated calls getData; without arguments, kind stays
     * null and id stays 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            kind = getArguments().getString("kind");
            id = getArguments().getInt("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_all_charts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The title and info toggle are set only when the host is present, but getData runs either
        // way.
        activity = (OnlineTestActivity) getLifecycleActivity();

        if (activity != null) {
            activity.setTitleToolbar(charts);
            activity.showHideInfor(false);
        }

        getData();
    }
}
