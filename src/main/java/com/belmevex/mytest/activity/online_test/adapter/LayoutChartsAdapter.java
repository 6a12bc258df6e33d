/*
 * Lays out a leaderboard as up to three rows, chosen only by the user's rank index. The rows are
 * one holding a nested list of the top entries, an optional gap row, and one showing the user's
 * own name, time and score. getItemCount and getItemViewType branch on the same thresholds, and
 * onBindViewHolder asks getItemViewType again for each position, so the three methods must change
 * together. The top entries are not read here; they go to ChartsIntopAdapter together with the
 * rank index.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import com.belmevex.mytest.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.data.my_model.online_test_model.Charts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import com.belmevex.mytest.utils.AppHelpers;

public class LayoutChartsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Handed unchanged to each nested top-list adapter and not read otherwise in this class.
     */
    public final List items;
    /**
     * Source of the row count, the view types and all the text in the user's row.
     */
    public final Charts.MyRank rank;
    public final Context context;

    public LayoutChartsAdapter(Context context, List items, Charts.MyRank rank) {
        this.context = context;
        this.items = items;
        this.rank = rank;
    }

    /**
     * Index 0 and 1 to 9 give only the top list, 10 adds the user's row, and above 10 adds a gap
     * row before it. Example: index 14 gives 3 rows and index 7 gives 1. A negative index also
     * falls through to 1.
     */
    @Override
    public final int getItemCount() {
        if (rank.getRankIndex() == 0) return 1;
        else if (rank.getRankIndex() == 10) return 2;
        else if (rank.getRankIndex() > 10) return 3;
        else return 1;
    }

    // 0: top list, 1: the user's own rank row, 2: gap row shown when the rank is past 10
    @Override
    public final int getItemViewType(int position) {
        if (rank.getRankIndex() == 0) return 0;
        else if (rank.getRankIndex() == 10) return position == 0 ? 0 : 1;
        else if (rank.getRankIndex() > 10){
            // With index 14, positions 0, 1 and 2 get types 0, 2 and 1, matching the three rows
            // counted above.
            if (position == 0) return 0;
            else if(position == 1) return 2;
            else return 1;
        }
        // Reached for index 1 to 9 and for negatives, where the top list is the only row.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType other than 0, 1 or 2, which getItemViewType never
        // returns.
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
                View itemView = inflater.inflate(R.layout.item_layout_charts_2, parent, false);
                holder = new RankViewHolder(itemView);
                ButterKnife.bind(holder, itemView);
                break;
            }
            // The gap row has no bound fields, so it is inflated without ButterKnife.
            case 2:
                holder = new PlaceholderViewHolder(inflater.inflate(R.layout.item_layout_charts_3, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Skips positions past the current count, which depends on the rank alone.
        if (getItemCount() > position) {
            switch (getItemViewType(position)) {
                case 0: {
                    TopListViewHolder holder = (TopListViewHolder) viewHolder;
                    // Each bind builds a new ChartsIntopAdapter, so rebinding replaces the nested
                    // adapter with one over the current items and rank.
                    AppHelpers.setLinearLayoutManager(1, holder.rv_in_top);
                    holder.rv_in_top.setHasFixedSize(true);
                    ChartsIntopAdapter adapter = new ChartsIntopAdapter(context, items, rank.getRankIndex());
                    holder.rv_in_top.setAdapter(adapter);
                    break;
                }
                case 1: {
                    RankViewHolder holder = (RankViewHolder) viewHolder;
                    holder.tv_top_name.setText(String.format("%s %s", rank.getName(), "(" + holder.you + ")"));
                    // The pattern reads up to whole seconds; the trailing fraction and Z are not
                    // parsed. The zone is set to GMT so the text is read as UTC.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                    formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    // Formatting uses the JVM default zone, so the UTC time is shown in local
                    // time, hour and minute first, then day and month.
                    SimpleDateFormat date = new SimpleDateFormat("HH:mm dd/MM", Locale.ENGLISH);

                    Date d;
                    try {
                        d = formatter.parse(rank.getCreatedAt());
                        holder.tv_top_time.setText(date.format(d));
                    } catch (ParseException e) {
                        // On a parse failure the raw createdAt text is shown instead of leaving
                        // the field empty.
                        e.printStackTrace();
                        holder.tv_top_time.setText(rank.getCreatedAt());
                    }

                    holder.tv_top_point.setText(String.format(Locale.ENGLISH, "%s %s", rank.getResultScoreTotal(), holder.score));
                    holder.img_you.setVisibility(View.VISIBLE);
                    // Index 12 shows as "12.".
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

    /**
     * Holds the row whose RecyclerView lists the top entries.
     */
    public static class TopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belmevex.mytest.R.id.rv_in_top)
        RecyclerView rv_in_top;

        public TopListViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Its fields are filled by LayoutChartsAdapter$RankViewHolder_ViewBinding when
     * onCreateViewHolder calls ButterKnife.bind.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belmevex.mytest.R.id.img_you)
        ImageView img_you;

        @BindView(com.belmevex.mytest.R.id.tv_icon_top)
        TextView tv_icon_top;

        @BindView(R.id.tv_top_name)
        TextView tv_top_name;

        @BindView(R.id.tv_top_time)
        TextView tv_top_time;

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

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(View v) {
            super(v);
        }
    }
}
