/*
 * Shows a ranking sheet for one online event, built from a title and two JSON strings passed as
 * arguments. onCreate copies the arguments into fields. onViewCreated binds the views, parses the
 * user's rank first, and fills the list and rank line only if that parse yields an object. While
 * the view exists, the host activity's title reads "share"; onDestroyView switches it to the
 * history text. The capture button hands the card view to a background task that shares an image
 * of it.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.online_test.adapter.LayoutRewardAdapter;
import com.belmevex.mytest.data.my_model.online_test_model.Charts;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.utils.other.ShareImageTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class BsImageChartsFragment extends BaseFragment {

    @BindView(R.id.btn_capture)
    CardView btn_capture;
    @BindView(R.id.card_capture)
    CardView card_capture;
    @BindView(R.id.layout_bottom_sheet)
    RelativeLayout layout_bottom_sheet;
    @BindView(R.id.rcv_list_charts)
    RecyclerView rcv_list_charts;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_rank)
    TextView tv_rank;

    @BindString(R.string.rank)
    String rank;
    @BindString(R.string.share)
    String share;
    @BindString(R.string.type_history)
    String history;

    /**
     * Set from the arguments in onCreate; null when the fragment was created without arguments.
     */
    public String title;
    public String chartsJson;
    public String rankJson;
    /**
     * Assigned only when arguments exist, so an argument-less instance never changes the activity
     * title.
     */
    public OnlineTestActivity activity;

    @OnClick
    public void action(View v) {
        int id = v.getId();
        if (id == R.id.btn_capture) {
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // queuing behind them on the default serial executor.
            new ShareImageTask(this.getActivity()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, card_capture);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("param1");
            chartsJson = getArguments().getString("param2");
            rankJson = getArguments().getString("param3");
            activity = (OnlineTestActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bs_charts_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, since every view and string field used below is filled by it.
        ButterKnife.bind(this, view);
        if (this.activity != null) {
            this.activity.setTitleText(this.share);
        }
        this.tv_title.setText(title);
        Charts.MyRank objet = null;
        // Malformed rank JSON is swallowed and leaves objet null; a null rankJson also gives null.
        // Either way, the list and rank text stay unset.
        try {
            objet = (new Gson()).fromJson(rankJson, Charts.MyRank.class);
        } catch (JsonSyntaxException jsonSyntaxException) {
        }
        if (objet != null) {
            // The TypeToken subclass keeps the generic List<Charts.Rank> type, which a plain class
            // literal cannot express, so Gson builds Rank elements.
            Type type = (new TypeToken<List<Charts.Rank>>() {
            }).getType();
            List<Charts.Rank> charts = (new Gson()).fromJson(chartsJson, type);
            Context context = getContext();
            LayoutRewardAdapter adapter = new LayoutRewardAdapter(context, charts, objet);
            this.rcv_list_charts.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            this.rcv_list_charts.setHasFixedSize(true);
            this.rcv_list_charts.setAdapter(adapter);
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale. The rank pattern
            // receives the rank index and then the user count, for example 3 and 120.
            this.tv_rank.setText(String.format(Locale.ENGLISH, this.rank, objet.getRankIndex(), objet.getCountUsers()));
        }
    }

    /**
     * Counterpart to the title set in onViewCreated, so leaving the sheet restores the history
     * title.
     */
    public void onDestroyView() {
        super.onDestroyView();
        if (this.activity != null) {
            this.activity.setTitleText(this.history);
        }
    }
}
