/*
 * Shows a shareable ranking card with a title, the user's rank out of the total users and a list
 * of ranking entries, plus a button that renders the card to a bitmap in the background. The title
 * and both JSON strings travel in the argument bundle built by newInstance and are read back in
 * onCreate, along with the host activity. onViewCreated binds the views, sets the toolbar title to
 * the share string and calls init, which parses the JSON and fills the list. onDestroyView sets
 * the title back to the history string.
 */
package com.belmevex.mytest.online_test.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.online_test.adapter.LayoutRewardAdapter;
import com.belmevex.mytest.online_test.model.Charts;
import com.belmevex.mytest.utils.GetBitmapTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class BsImageChartsFragment extends BaseFragment {
    /**
     * Host activity, captured in onCreate only when arguments exist. It is used to change the
     * toolbar title when the view is created and destroyed.
     */
    private OnlineTestActivity activity;

    /**
     * Bundle keys for the title, the list JSON and the own-rank JSON, in that order.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    @BindString(R.string.history) String history;
    @BindString(R.string.share) String share;
    @BindString(R.string.rank) String rank;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_rank) TextView tv_rank;
    @BindView(R.id.rcv_list_charts) RecyclerView rcv_list_charts;
    @BindView(R.id.btn_capture) CardView btn_capture;
    @BindView(R.id.card_capture) CardView card_capture;
    @BindView(R.id.layout_bottom_sheet) RelativeLayout layout_bottom_sheet;
    private String title;
    private String jsonListCharts;
    private String jsonMyRank;

    public BsImageChartsFragment() {
        // Required empty public constructor
    }

    /**
     * Needs both the bound views and the argument fields, so it runs from onViewCreated after
     * ButterKnife.bind.
     */
    private void init(){
        tv_title.setText(title);
        Charts.MyRank myRank = null;
        // Malformed own-rank JSON is swallowed and leaves myRank null, and a null jsonMyRank also
        // makes Gson return null. In either case the list and rank text stay empty and only the
        // title shows.
        try{
            myRank = new Gson().fromJson(jsonMyRank, Charts.MyRank.class);
        } catch (JsonSyntaxException ignored){}
        if (myRank != null)
        {
            // TypeToken keeps the generic element type, so Gson builds Charts.Rank objects rather
            // than untyped maps.
            Type type = new TypeToken<List<Charts.Rank>>(){}.getType();
            List<Charts.Rank> chartList = new Gson().fromJson(jsonListCharts, type);
            LayoutRewardAdapter adapter = new LayoutRewardAdapter(getContext(), chartList, myRank);
            rcv_list_charts.setLayoutManager(new LinearLayoutManager(getContext()));
            rcv_list_charts.setHasFixedSize(true);
            rcv_list_charts.setAdapter(adapter);
            // The rank string is a format that takes the user's rank index and the user count, for
            // example 4 and 120.
            tv_rank.setText(String.format(rank, myRank.getRankIndex(), myRank.getCountUsers()));
        }
    }

    public static BsImageChartsFragment newInstance(String title, String jsonListCharts, String jsonMyRank) {
        BsImageChartsFragment fragment = new BsImageChartsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, title);
        args.putString(ARG_PARAM2, jsonListCharts);
        args.putString(ARG_PARAM3, jsonMyRank);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_PARAM1);
            jsonListCharts = getArguments().getString(ARG_PARAM2);
            jsonMyRank = getArguments().getString(ARG_PARAM3);
            // The activity is only read here, so without arguments it stays null and every toolbar
            // call is skipped.
            activity = (OnlineTestActivity) getLifecycleActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bs_image_charts, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(activity != null)
        {
            // Puts the toolbar title back to the history string when this view goes away, undoing
            // the share title set in onViewCreated.
            activity.setTitleToolbar(history);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if(activity != null)
        {
            activity.setTitleToolbar(share);
        }
        init();
    }

    /**
     * Click target wired up by the binding class; only btn_capture is routed here.
     */
    @OnClick({R.id.btn_capture})
    void action(View view){
        switch (view.getId())
        {
            case R.id.btn_capture:
                // Renders card_capture to a bitmap on the shared thread pool, so the UI thread is
                // not blocked while the image is built.
                new GetBitmapTask(getLifecycleActivity(), false, true)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, card_capture);
                break;
        }
    }
}
