/*
 * Handles a click in the online test overview, with kind choosing the action. When kind is 0, it
 * passes the adapter's session type and subtitle to the adapter's data source. For any other kind,
 * it serializes the overview's charts and own-rank data to JSON. It then stacks a chart fragment
 * over the overview container, with the first event's title, so the back button can remove it.
 * Each branch does nothing when its adapter target is null.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.fragment.BsImageChartsFragment;
import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;
import com.google.gson.Gson;

public final class OverviewClickListener implements View.OnClickListener {

    /**
     * Adapter whose fields are read at click time, not at construction, so later changes to them
     * are seen.
     */
    public final MainOverViewOnlineTestAdapter adapter;

    public OverviewClickListener(MainOverViewOnlineTestAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    /**
     * 0 selects the data-source callback; every other value opens the chart fragment.
     */
    public final int kind;

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                if (adapter.dataSource != null) {
                    adapter.dataSource.onResult(adapter.sessionType, adapter.subtitle);
                }
                break;
            default:
                if (adapter.onlineHost != null) {
                    // Only the first event supplies the title, so the event list must be non-empty
                    // here or get(0) throws.
                    ListEvent.Event ev = adapter.overview.getEventList().get(0);
                    String title = ev.getTitle();
                    // A Bundle carries only simple values, so both lists travel as JSON strings;
                    // BsImageChartsFragment parses them back in onViewCreated.
                    String charts = (new Gson()).toJson(adapter.overview.getChartsList());
                    String mRank = (new Gson()).toJson(adapter.overview.getMyRank());
                    FragmentTransaction ft = adapter.onlineHost.activity.fragmentManager.beginTransaction();
                    // Enter and exit animations are set; both pop animations are 0, so going back
                    // plays none.
                    ft.setCustomAnimations(R.anim.fragment_down, R.anim.fragment_up, 0, 0);
                    BsImageChartsFragment chartFrm = new BsImageChartsFragment();
                    // Keys param1 to param3 must match those read in
                    // BsImageChartsFragment.onCreate.
                    Bundle keyparams = AppHelpers.bundleOf("param1", title, "param2", charts);
                    keyparams.putString("param3", mRank);
                    chartFrm.setArguments(keyparams);
                    ft.add(R.id.overview_click_view, chartFrm, "BsImageChartsFragment");
                    // With the transaction on the back stack, pressing back removes the fragment,
                    // which sets the activity title back in its onDestroyView.
                    ft.addToBackStack(null);
                    ft.commit();
                }
                break;
        }
    }
}
