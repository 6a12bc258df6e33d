/*
 * Builds a reward board of up to three rows from the user's rank index alone. The rows are one
 * with a nested list of top entries, an optional gap row, and one with the user's own name and
 * score. It mirrors LayoutChartsAdapter but uses a cutoff of 5 instead of 10, different row
 * layouts, no time field and RewardIntopAdapter for the nested list. getItemCount, getItemViewType
 * and onBindViewHolder share the same branches and must change together.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import com.belmevex.mytest.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.data.my_model.online_test_model.Charts;

import java.util.List;
import java.util.Locale;
import com.belmevex.mytest.utils.AppHelpers;

public class LayoutRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed as is to each nested RewardIntopAdapter and not read here otherwise.
     */
    public final List items;
    public final Charts.MyRank rank;
    public final Context context;

    public LayoutRewardAdapter(Context context, List items, Charts.MyRank rank) {
        this.context = context;
        this.items = items;
        this.rank = rank;
    }

    /**
     * Index 0 or 1 to 4 gives only the top list, 5 adds the user's row, and above 5 adds a gap row
     * before it. Example: index 8 gives 3 rows and index 3 gives 1.
     */
    @Override
    public final int getItemCount() {
        if(rank.getRankIndex() == 0)return 1;
        else if(rank.getRankIndex() == 5)return 2;
        else if(rank.getRankIndex() > 5)return 3;
        else return 1;
    }

    // 0: top list, 1: the user's own rank row, 2: gap row shown when the rank is past 5
    @Override
    public final int getItemViewType(int position){
        if(rank.getRankIndex() == 0)return 0;
        else if(rank.getRankIndex() == 5)return position == 0 ? 0 : 1;
        else if(rank.getRankIndex() > 5){
            // With index 8, positions 0, 1 and 2 map to types 0, 2 and 1.
            if(position == 0)return 0;
            else if(position == 1)return 2;
            else return 1;
        }
        // Index 1 to 4 and negative indexes land here, with the top list as the only row.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Left null only for a viewType outside 0 to 2, which getItemViewType never yields.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case 0: {
                View itemView = inflater.inflate(R.layout.item_layout_charts, parent, false);
                holder = new TopListViewHolder(itemView);
                ButterKnife.bind(holder, itemView);
                break;
            }
            case 1: {
                View itemView = inflater.inflate(R.layout.item_layout_reward, parent, false);
                holder = new RankViewHolder(itemView);
                ButterKnife.bind(holder, itemView);
                break;
            }
            // The gap row carries no bound fields, so ButterKnife is skipped.
            case 2:
                holder = new PlaceholderViewHolder(inflater.inflate(R.layout.item_layout_reward_2, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Drops positions beyond the rank-based row count.
        if (getItemCount() > position) {
            switch (getItemViewType(position)) {
                case 0: {
                    TopListViewHolder holder = (TopListViewHolder) viewHolder;
                    AppHelpers.setLinearLayoutManager(1, holder.rv_in_top);
                    holder.rv_in_top.setHasFixedSize(true);
                    // A fresh nested adapter on each bind picks up the current items and rank
                    // index.
                    RewardIntopAdapter adapter = new RewardIntopAdapter(context, items, rank.getRankIndex());
                    holder.rv_in_top.setAdapter(adapter);
                    break;
                }
                case 1: {
                    RankViewHolder holder = (RankViewHolder) viewHolder;
                    // Shows the name followed by the you_2 string in parentheses.
                    holder.tv_top_name.setText(String.format("%s %s", rank.getName(), "(" + holder.you + ")"));

                    holder.tv_top_point.setText(String.format(Locale.ENGLISH, "%s %s", rank.getResultScoreTotal(), holder.score));
                    // Index 8 is shown as "8.".
                    holder.tv_icon_top.setText(String.format(Locale.ENGLISH, "%s.", rank.getRankIndex()));
                    break;
                }
                case 2: {
                    PlaceholderViewHolder holder = (PlaceholderViewHolder) viewHolder;
                    break;
                }
            }
        }
    }

    public static class TopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belmevex.mytest.R.id.rv_in_top)
        RecyclerView rv_in_top;

        public TopListViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Assigned by LayoutRewardAdapter$RankViewHolder_ViewBinding during ButterKnife.bind in
     * onCreateViewHolder.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.belmevex.mytest.R.id.tv_icon_top)
        TextView tv_icon_top;

        @BindView(R.id.tv_top_name)
        TextView tv_top_name;

        @BindView(R.id.tv_top_point)
        TextView tv_top_point;

        @BindDrawable(com.belmevex.mytest.R.drawable.ic_top_1)
        Drawable ic_top_1;

        @BindDrawable(R.drawable.ic_top_2_2)
        Drawable ic_top_2;

        @BindDrawable(R.drawable.ic_top_3_2)
        Drawable ic_top_3;

        @BindString(R.string.score_2)
        String score;

        @BindString(R.string.you_2)
        String you;

        public RankViewHolder(View view) {
            super(view);
        }
    }

    /**
     * A gap row with nothing to bind.
     */
    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(View v) {
            super(v);
        }
    }
}
