/*
 * Fills a ListRewardAdapter.ViewHolder with the five text views of one reward row and the three
 * reward strings. Each field is looked up by its own id here. So this class decides which view
 * each field gets, not the single @BindView on the holder.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class ListRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public ListRewardAdapter$ViewHolder_ViewBinding(ListRewardAdapter.ViewHolder viewHolder, View view) {
        // A missing id throws with the field name, so item_list_reward must hold all five ids.
        viewHolder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        viewHolder.tx_point = Utils.castView(Utils.findRequiredView(view, R.id.tx_point, "field 'tx_point'"), R.id.tx_point, "field 'tx_point'", TextView.class);
        viewHolder.tx_rank = Utils.castView(Utils.findRequiredView(view, R.id.tx_rank, "field 'tx_rank'"), R.id.tx_rank, "field 'tx_rank'", TextView.class);
        viewHolder.tx_reward = Utils.castView(Utils.findRequiredView(view, R.id.tx_reward, "field 'tx_reward'"), R.id.tx_reward, "field 'tx_reward'", TextView.class);
        viewHolder.tv_detail = Utils.castView(Utils.findRequiredView(view, R.id.tv_detail, "field 'tv_detail'"), R.id.tv_detail, "field 'tv_detail'", TextView.class);
        Resources resources = view.getContext().getResources();
        // Looked up once per holder and reused by every bind of that row.
        viewHolder.rewards_top_1 = resources.getString(R.string.rewards_top_1);
        viewHolder.rewards_top_3 = resources.getString(R.string.rewards_top_3);
        viewHolder.rewards_top_20 = resources.getString(R.string.rewards_top_20);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
