/*
 * Shows a ranking list of Charts.Rank items, one row per item. Each bind sets the name and
 * converts the creation time from UTC to an "HH:mm dd/MM" string in the device's zone. The score
 * is followed by its label. The row whose rank index equals userRankIndex gets the marker image
 * and a you suffix. Ranks 1 to 3 get their own drawable, and every other rank shows its number.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmevex.mytest.utils.TextNumberHelpers;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.my_model.online_test_model.Charts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ChartsIntopAdapter extends RecyclerView.Adapter<ChartsIntopAdapter.ViewHolder> {

    public final Context context;
    public final List ranks;
    /**
     * Rank index of the current user, compared with each item's rank index; if no item has this
     * value, no row is marked.
     */
    public final int userRankIndex;

    public ChartsIntopAdapter(Context context, List rankList, int userRankIndex) {
        this.context = context;
        this.ranks = rankList;
        this.userRankIndex = userRankIndex;
    }

    @Override
    public final int getItemCount() {
        return this.ranks.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        // A position past the end of the list leaves the holder unchanged.
        if (this.ranks.size() <= position) return;
        Charts.Rank rankModel = (Charts.Rank) this.ranks.get(position);

        holder.tv_top_name.setText(rankModel.getName());

        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        // The stored time is parsed as UTC, but the target format keeps the device's default zone,
        // so 08:30 UTC shows as 10:30 on a device two hours ahead.
        originalFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
        SimpleDateFormat targetFormat = new SimpleDateFormat("HH:mm dd/MM", Locale.ENGLISH);
        try {
            String formattedDate = targetFormat.format(originalFormat.parse(rankModel.getCreatedAt()));
            holder.tv_top_time.setText(formattedDate);
        } catch (ParseException exception) {
            exception.printStackTrace();
            holder.tv_top_time.setText(rankModel.getCreatedAt());
        }

        TextView topPointText = holder.tv_top_point;
        Locale locale = Locale.ENGLISH;
        topPointText.setText(rankModel.getResultScoreTotal() + " " + holder.score);

        // Reset on every bind because holders are recycled; without it, a reused row could keep
        // the marker of an earlier user row.
        holder.img_you.setVisibility(View.INVISIBLE);

        // The matching row shows the marker and the name followed by a suffix built from the you
        // string.
        if (rankModel.getRankIndex().intValue() == this.userRankIndex) {
            holder.img_you.setVisibility(View.VISIBLE);
            holder.tv_top_name.setText(rankModel.getName() + " " + TextNumberHelpers.concat("(", holder.you, ")"));
            if (rankModel.getRankIndex().intValue() > 3) {
                holder.tv_icon_top.setText(rankModel.getRankIndex() + ".");
            }
        }

        // The icon text is cleared before the rank checks, so ranks 1 to 3 show only their
        // drawable.
        holder.tv_icon_top.setText("");
        if (rankModel.getRankIndex().intValue() == 1) {
            holder.tv_icon_top.setBackground(holder.ic_top_1);
            return;
        }

        if (rankModel.getRankIndex().intValue() == 2) {
            holder.tv_icon_top.setBackground(holder.ic_top_2);
            return;
        }

        if (rankModel.getRankIndex().intValue() == 3) {
            holder.tv_icon_top.setBackground(holder.ic_top_3);
        } else {
            // Any rank other than 1 to 3 drops a background left from a recycled row and shows its
            // number with a dot: rank 7 shows "7.".
            holder.tv_icon_top.setBackground(null);
            holder.tv_icon_top.setText(rankModel.getRankIndex() + ".");
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated against the parent for its layout parameters but not attached, because
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.custom_rank_online_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.belmevex.mytest.R.id.img_you)
        ImageView img_you;
        @BindView(R.id.tv_icon_top)
        TextView tv_icon_top;
        @BindView(R.id.tv_top_name)
        TextView tv_top_name;
        @BindView(R.id.tv_top_point)
        TextView tv_top_point;
        @BindView(R.id.tv_top_time)
        TextView tv_top_time;
        @BindDrawable(R.drawable.ic_top_1)
        Drawable ic_top_1;
        @BindDrawable(R.drawable.ic_top_2)
        Drawable ic_top_2;
        @BindDrawable(R.drawable.ic_top_3)
        Drawable ic_top_3;
        @BindString(R.string.score)
        String score;
        @BindString(R.string.you)
        String you;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
