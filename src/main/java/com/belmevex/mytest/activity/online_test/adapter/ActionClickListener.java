/*
 * Routes a click on one of the list adapter's views by a fixed action code, reading the adapter's
 * fields at click time. Codes 0 and 1 both run the adapter's list-item command if one is set. Code
 * 2 opens the intent built by DialogHelper.getFacebookPageIntent from the adapter's context. Any
 * other code passes the user's total score to the adapter's charts fragment.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.content.Context;
import android.view.View;

import com.belmevex.mytest.activity.online_test.fragment.OverviewChartsCallback;
import com.belmevex.mytest.data.my_model.online_test_model.Charts;
import com.belmevex.mytest.utils.helper.DialogHelper;

import app.callback2.Command;

/**
 * The action code is fixed per listener, so one class serves several buttons and the adapter
 * decides which code each view gets.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final LayoutListItemAdapter adapter;

    public ActionClickListener(LayoutListItemAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }
    
    @Override
    public final void onClick(View v) {
        // A null command or a null fragment makes the click do nothing, not fail.
        switch (this.action) {
            case 0:
                Command listItemCallback = this.adapter.listItemCallback;
                if (listItemCallback != null) {
                    listItemCallback.execute();
                    return;
                }
                return;
            case 1:
                Command listItemCallback2 = this.adapter.listItemCallback;
                if (listItemCallback2 != null) {
                    listItemCallback2.execute();
                    return;
                }
                return;
            case 2:
                LayoutListItemAdapter layoutListItemAdapter = this.adapter;
                Context context = layoutListItemAdapter.context;
                context.startActivity(DialogHelper.getFacebookPageIntent(context));
                return;
            default:
                LayoutListItemAdapter layoutListItemAdapter2 = this.adapter;
                OverviewChartsCallback overviewChartsCallback = layoutListItemAdapter2.fragment;
                if (overviewChartsCallback != null) {
                    Charts.MyRank myRank = layoutListItemAdapter2.myRank;
                    // A rank with no total score is shown as 0, for example showScore(0) instead
                    // of unboxing a null Integer.
                    overviewChartsCallback.showScore(myRank.getResultScoreTotal() != null ? myRank.getResultScoreTotal().intValue() : 0);
                    return;
                }
                return;
        }
    }
}
