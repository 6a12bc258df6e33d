/*
 * Lists the user's rewards, one row per ShowReward. Each row decodes two JSON strings with Gson:
 * the event data gives its title, and the notification data gives score, rank and reward tier. The
 * detail link hands the decoded event to the EventListener2 supplied by the caller. A row whose
 * notification does not decode gets no score, rank, reward text or click handler set.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import com.belmevex.mytest.R;
import listener.EventListener2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;
import com.belmevex.mytest.data.my_model.online_test_model.Rank;
import com.belmevex.mytest.data.my_model.online_test_model.ShowReward;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.Locale;

public class ListRewardAdapter extends RecyclerView.Adapter<ListRewardAdapter.ViewHolder> {

    public final AlertDialog dialog;
    public final Activity activity;
    /**
     * Each element must be a ShowReward, because onBindViewHolder casts it without checking.
     */
    public final List rewards;
    public final EventListener2 listener;

    public ListRewardAdapter(Activity activity, List rewards, EventListener2 listener, AlertDialog dialog) {
        this.activity = activity;
        this.rewards = rewards;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final int getItemCount() {
        // One row per reward, so an empty list shows nothing.
        return rewards.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View itemView = inflater.inflate(R.layout.item_list_reward, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        ButterKnife.bind(holder, itemView);
        return holder;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (position < rewards.size()) {
            ShowReward reward = (ShowReward) rewards.get(position);
            ListEvent.Event event = null;
            try {
                // Malformed JSON is swallowed and leaves event null, and tv_name then keeps
                // whatever text the row held before.
                event = new Gson().fromJson(reward.getDataEvent(), ListEvent.Event.class);
            } catch (JsonSyntaxException e) {
            }
            if (event != null) {
                holder.tv_name.setText(event.getTitle());
            }

            Rank.Event noti = null;
            try {
                // Decoded separately, so a bad notification does not stop the title from showing.
                noti = new Gson().fromJson(reward.getDataNoti(), Rank.Event.class);
            } catch (JsonSyntaxException e) {
            }
            if (noti != null) {
                // Shows the score total over the score: a total of 45 and a score of 50 show as
                // "45/50".
                holder.tx_point.setText(String.format(Locale.ENGLISH, "%s/%s", noti.getMyRank().getResultScoreTotal(), noti.getMyRank().getScore()));
                holder.tx_rank.setText(String.valueOf(noti.getMyRank().getRankIndex()));
                // Assumes the decoded notification carries a myRank, since each of these calls
                // dereferences it.
                int rank = noti.getMyRank().getRankIndex();
                // Rank 1 gets the top-1 text, 2 and 3 the top-3 text, and 4 to 20 the top-20 text.
                // Ranks outside 1 to 20 clear the reward text.
                if (rank == 1) {
                    holder.tx_reward.setText(holder.rewards_top_1);
                } else if (rank > 1 && rank < 4) {
                    holder.tx_reward.setText(holder.rewards_top_3);
                } else if (rank > 3 && rank <= 20) {
                    holder.tx_reward.setText(holder.rewards_top_20);
                } else {
                    holder.tx_reward.setText("");
                }

                // Copied to an effectively final local so the lambda can capture it. onEventClick
                // receives null when the event JSON failed to parse.
                ListEvent.Event finalEvent = event;
                // A new listener is set on each bind, replacing the one left from the row's
                // previous position, and it passes the event decoded for this row to onDetail.
                holder.tv_detail.setOnClickListener(v -> listener.onDetail(finalEvent));
            }
        }
    }

    /**
     * Fields are assigned by ListRewardAdapter$ViewHolder_ViewBinding, each from its own id.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail)
        TextView tv_name, tx_point, tx_rank, tx_reward, tv_detail;
        @BindString(com.belmevex.mytest.R.string.rewards_top_1)
        String rewards_top_1;

        @BindString(R.string.rewards_top_3)
        String rewards_top_3;

        @BindString(R.string.rewards_top_20)
        String rewards_top_20;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
