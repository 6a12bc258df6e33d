/*
 * Shows at most the first five entries of a ranking list in a RecyclerView, with a rank icon or
 * number, the entrant's name and their total score on each row. The adapter holds the list and the
 * current user's rank index. onCreateViewHolder inflates a row whose ViewHolder fills its views
 * and resources through ButterKnife. onBindViewHolder then writes one entry into those views and
 * appends the localized "you" label when the entry's rank index equals myRank.
 */
package com.belmevex.mytest.online_test.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.online_test.model.Charts;

import java.util.List;
import java.util.Locale;

public class RewardIntopAdapter extends RecyclerView.Adapter<RewardIntopAdapter.ViewHolder>{
    private final Context context;
    private final List<Charts.Rank> chartsList;
    /**
     * Rank index of the current user, compared with each entry's getRankIndex to mark that user's
     * row.
     */
    private final int myRank;

    public RewardIntopAdapter(Context context, List<Charts.Rank> chartsList, int myRank) {
        this.context = context;
        this.chartsList = chartsList;
        this.myRank = myRank;
    }

    @Override
    public int getItemCount() {
        // Caps the rows at five: with 12 entries only positions 0 to 4 are shown, and with 3
        // entries all 3 are shown.
        return Math.min(chartsList.size(), 5);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(getItemCount() > position)
        {
            Charts.Rank model = chartsList.get(position);
            holder.tv_top_name.setText(model.getName());
            // The score line reads as the number followed by the score string, with the number
            // formatted for the device locale.
            holder.tv_top_point.setText(String.format(Locale.getDefault(), "%d %s", model.getResultScoreTotal(), holder.score));
            if(model.getRankIndex() == myRank)
            {
                holder.tv_top_name.setText(String.format("%s %s", model.getName(), String.format("(%s)", holder.you)));
                if(model.getRankIndex() > 3)
                    holder.tv_icon_top.setText(String.format("%s.", model.getRankIndex()));
            }
            // Rows are recycled, so the icon view is reset before it is set again; without this a
            // reused row could keep a medal background from an earlier rank.
            holder.tv_icon_top.setBackground(null);
            holder.tv_icon_top.setText("");
            // Ranks 1 to 3 get a medal drawable and no text. Any other rank, for example 7, shows
            // as the text "7." on an empty background.
            if(model.getRankIndex() == 1)
                holder.tv_icon_top.setBackground(holder.ic_top_1);
            else if(model.getRankIndex() == 2)
                holder.tv_icon_top.setBackground(holder.ic_top_2);
            else if(model.getRankIndex() == 3)
                holder.tv_icon_top.setBackground(holder.ic_top_3);
            else holder.tv_icon_top.setText(String.format(Locale.getDefault(), "%d.", model.getRankIndex()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_layout_overview_online_test_2_3, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindString(R.string.you) String you;
        @BindString(R.string.score) String score;
        @BindDrawable(R.drawable.ic_top_1) Drawable ic_top_1;
        @BindDrawable(R.drawable.ic_top_2) Drawable ic_top_2;
        @BindDrawable(R.drawable.ic_top_3) Drawable ic_top_3;
        @BindView(R.id.tv_icon_top) TextView tv_icon_top;
        @BindView(R.id.tv_top_name) TextView tv_top_name;
        @BindView(R.id.tv_top_point) TextView tv_top_point;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
