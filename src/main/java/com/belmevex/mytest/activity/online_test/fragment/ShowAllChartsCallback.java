/*
 * Shows a ranking list in a ShowAllChartsFragment from a network reply, or its error text when the
 * reply cannot be used. onResponse forwards the body as a String to the fragment's
 * testRankListener for HTTP 200 only, and null for any other code or a null response. onSelect
 * parses that string with Gson into Charts, fills the fragment's chartsList and RecyclerView, and
 * picks one of three visibility states through setViewVisibility. execute selects the third state.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belmevex.mytest.activity.online_test.adapter.ChartsIntopAdapter;
import com.belmevex.mytest.data.my_model.online_test_model.Charts;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.callback2.SelectListener;
import app.callback2.Command;

import api.callback.ResponseCallback;

import retrofit2.Response;

public final class ShowAllChartsCallback implements SelectListener, Command, ResponseCallback {
    /**
     * Picks the branch in onResponse; any value other than 1 or 2 runs the default, which falls
     * into case 1.
     */
    public final int mode;
    public final ShowAllChartsFragment fragment;

    public ShowAllChartsCallback(ShowAllChartsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onSelect(String raw) {
        ShowAllChartsFragment frg = this.fragment;
        // A null payload shows the same error state as a missing event.
        if (raw != null) {
            Charts data = null;
            try {
                data = new Gson().fromJson(raw, Charts.class);
            } catch (JsonSyntaxException ignored) {}
            if (data != null) {
                if (data.getEvent() != null) {
                    frg.chartsList = data.getEvent().getRanks();
                    int myPos = data.getEvent().getMyRank().getRankIndex();
                    ChartsIntopAdapter adapter = new ChartsIntopAdapter(frg.onlineTestActivity,
                            frg.chartsList, myPos);
                    LinearLayoutManager manager = new LinearLayoutManager(frg.getContext(),
                            LinearLayoutManager.VERTICAL, false);
                    frg.rv_charts.setLayoutManager(manager);
                    frg.rv_charts.setAdapter(adapter);
                    // Keeps as many off-screen row views cached as there are ranks: with 50 ranks,
                    // up to 50 views are retained instead of recycled.
                    frg.rv_charts.setItemViewCacheSize(frg.chartsList.size());
                    // (true, false, false) is the success state; the error paths below pass
                    // (false, true, false) and execute passes (false, false, true).
                    frg.setViewVisibility(true, false, false);
                } else {
                    frg.tv_error.setText(frg.loadingError);
                    frg.setViewVisibility(false, true, false);
                }
            } else {
                frg.tv_error.setText(frg.loadingError);
                frg.setViewVisibility(false, true, false);
            }
        } else {
            frg.tv_error.setText(frg.loadingError);
            frg.setViewVisibility(false, true, false);
        }
    }

    @Override
    public void execute() {
        fragment.setViewVisibility(false, false, true);
    }

    @Override
    public void onResponse(Response response) {
        switch (mode) {
            default:
            case 1:
                ShowAllChartsFragment frg = this.fragment;
                // A 404 or a null response forwards null rather than the body.
                frg.testRankListener.onSelect(response != null && response.code() == 200 ?
                        (String) response.body() : null);
                break;
            case 2:
                ShowAllChartsFragment frag = this.fragment;
                frag.testRankListener.onSelect(response != null && response.code() == 200 ?
                        (String) response.body() : null);
                break;
        }
    }
}
