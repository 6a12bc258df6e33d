/*
 * Lists up to six leaderboard entries, each with a place marker, a name and a score. Places 1 to 3
 * show a podium drawable as the marker background, and other places show their number followed by
 * a dot. The entry whose rank index equals the user's rank gets the "you" label appended to its
 * name. Rows are inflated from one layout and filled through ButterKnife.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.TextNumberHelpers;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.data.my_model.online_test_model.Charts;

import java.util.List;
import java.util.Locale;

public class RewardIntopAdapter extends RecyclerView.Adapter<RewardIntopAdapter.ViewHolder> {
    public final List<Charts.Rank> rankList;
    /**
     * The rank index of the current user, compared with each entry's rank index, not with its list
     * position.
     */
    public final int userRank;
    public final Context context;

    public RewardIntopAdapter(Context context, List<Charts.Rank> rankList, int userRank) {
        this.context = context;
        this.rankList = rankList;
        this.userRank = userRank;
    }

    @Override
    public int getItemCount() {
        // Capped at six: a list of 10 ranks shows only the first six entries, a list of 4 shows
        // all four, and an empty list shows none.
        return Math.min(rankList.size(), 6);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder viewHolder = null;
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_reward, viewGroup, false);
        viewHolder = new ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The guard matches getItemCount, so a position at six or beyond binds nothing.
        if (getItemCount() > position) {
            Charts.Rank rank = rankList.get(position);
            holder.tv_top_name.setText(rank.getName());
            // Worked example: a score of 85 is shown as "85 <score label>".
            holder.tv_top_point.setText(String.format(Locale.ENGLISH, "%s %s", rank.getResultScoreTotal(), holder.score));
            // The plain name is set first, so only the matching entry gets it replaced with
            // "<name> (<you>)".
            if (rank.getRankIndex() == userRank) {
                holder.tv_top_name.setText(String.format("%s %s", rank.getName(), TextNumberHelpers.concat("(", holder.you, ")")));
                if (rank.getRankIndex() > 3) {
                    holder.tv_icon_top.setText(String.format(Locale.ENGLISH, "%s.", rank.getRankIndex()));
                }
            }
            // Holders are recycled, so the marker is cleared before it is chosen. Otherwise a row
            // that once showed a podium drawable would keep it when rebound to, say, place 5.
            holder.tv_icon_top.setBackground(null);
            holder.tv_icon_top.setText("");
            if (rank.getRankIndex() == 1) {
                holder.tv_icon_top.setBackground(holder.ic_top_1);
            } else if (rank.getRankIndex() == 2) {
                holder.tv_icon_top.setBackground(holder.ic_top_2);
            } else if (rank.getRankIndex() == 3) {
                holder.tv_icon_top.setBackground(holder.ic_top_3);
            } else {
                // Places after the podium show as their number with a dot, for example rank index
                // 4 gives "4.".
                holder.tv_icon_top.setText(String.format(Locale.ENGLISH, "%s.", rank.getRankIndex()));
            }
        }
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them
     * directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belmevex.mytest.R.id.tv_icon_top)
        TextView tv_icon_top;
        @BindView(R.id.tv_top_name)
        TextView tv_top_name;
        @BindView(R.id.tv_top_point)
        TextView tv_top_point;
        @BindString(R.string.score_2)
        String score;
        @BindString(R.string.you_2)
        String you;
        @BindDrawable(com.belmevex.mytest.R.drawable.ic_top_1)
        Drawable ic_top_1;
        @BindDrawable(R.drawable.ic_top_2_2)
        Drawable ic_top_2;
        @BindDrawable(R.drawable.ic_top_3_2)
        Drawable ic_top_3;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
