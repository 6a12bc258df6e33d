/*
 * Binds the two views of the first overview row into its holder: the event-list RecyclerView and
 * the in-house ads ViewPager. Both are looked up by id in the inflated row, required to exist and
 * cast to their expected types. ButterKnife.bind finds this class from the holder's class name and
 * calls the constructor when the adapter creates the row.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotations.Keep2;
import com.belmevex.mytest.R;

public class MainOverViewOnlineTestAdapter$ViewHolder_1_ViewBinding implements Unbinder {
    @Keep2
    public MainOverViewOnlineTestAdapter$ViewHolder_1_ViewBinding(MainOverViewOnlineTestAdapter.ViewHolder_1 target, View source) {
        target.rv_list_event = Utils.findRequiredViewAsType(source, R.id.rv_list_event, "field 'rv_list_event'", RecyclerView.class);
        target.viewpager_ads_inHouse = Utils.castView(Utils.findRequiredView(source, R.id.viewpager_ads_inHouse, "field 'viewpager_ads_inHouse'"), R.id.viewpager_ads_inHouse, "field 'viewpager_ads_inHouse'", ViewPager.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
