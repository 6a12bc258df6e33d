package com.belmevex.mytest.activity.online_test.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class LayoutRewardAdapter$TopListViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public LayoutRewardAdapter$TopListViewHolder_ViewBinding(LayoutRewardAdapter.TopListViewHolder topListViewHolder, View view) {
        // Throws an exception naming 'rv_in_top' if the row layout lacks that id or it is not a
        // RecyclerView.
        topListViewHolder.rv_in_top = Utils.findRequiredViewAsType(view, R.id.rv_in_top, "field 'rv_in_top'", RecyclerView.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
