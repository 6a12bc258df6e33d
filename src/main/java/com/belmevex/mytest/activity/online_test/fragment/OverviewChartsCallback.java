/*
 * One callback type that the overview fragment creates with different case ids for charts and
 * history replies, ad banner clicks, result-index changes and a view-state command. Replies with
 * case 0 or 2 pass their body string to the fragment's history callback, and 6 or 7 to its charts
 * callback; any other case turns a rank-evaluation body into charts JSON first. onSelect parses
 * charts JSON and stores the user's rank and the rank list on the fragment. It then shows the
 * overview or, for a finished event, fetches its history according to the event kind. All state it
 * reads and writes lives on the owning fragment.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import android.content.Intent;
import android.os.Bundle;

import com.belmevex.mytest.activity.competency_assessment.ResultTestEvaluateActivity;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.online_test.fragment.jlpt.ViewResultJLPTFragment;
import com.belmevex.mytest.data.my_model.online_test_model.Charts;
import com.belmevex.mytest.data.other.ObjectRankTestEvaluate;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.restapiadsinhouse.AdsApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.callback2.Command;
import app.callback2.IndexChangeListener;
import app.callback2.RecordEventListener;
import app.callback2.SelectListener;

import api.callback.ResponseCallback;

import retrofit2.Response;

public final class OverviewChartsCallback implements ResponseCallback, SelectListener, Command, IndexChangeListener, RecordEventListener {
    /**
     * Read only by onResponse; the other methods act the same for any case id.
     */
    public final int caseId;
    public final OverviewOnlineTestFragment owner;

    public OverviewChartsCallback(OverviewOnlineTestFragment overviewOnlineTestFragment, int caseId) {
        this.caseId = caseId;
        this.owner = overviewOnlineTestFragment;
    }

    @Override
    public void onSelect(String json) {
        OverviewOnlineTestFragment overviewOnlineTestFragment = this.owner;
        // Null means the reply failed or was not 200, and it gets the same error as unparsable
        // JSON.
        if (json == null) {
            overviewOnlineTestFragment.showLoadError();
            return;
        }
        Charts charts = null;
        // A syntax error is swallowed and leaves charts null, which leads to the load error.
        try {
            charts = new Gson().fromJson(json, Charts.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (charts == null) {
            overviewOnlineTestFragment.showLoadError();
        } else if (charts.getEvent() != null) {
            // Stored before the status check, so both the history and the overview paths have
            // them.
            overviewOnlineTestFragment.myRank = charts.getEvent().getMyRank();
            overviewOnlineTestFragment.chartsList = charts.getEvent().getRanks();
            // Status 2: the event is over, so the history is shown
            if (overviewOnlineTestFragment.event.getStatus().intValue() == 2) {
                if (NetworkUtils.isOnline(overviewOnlineTestFragment.getContext())) {
                    String kind = overviewOnlineTestFragment.event.getKind();
                    // Both history requests pass this listener first and a fresh callback second,
                    // of case 2 for JLPT and 0 for tests; both cases route the body to the history
                    // callback.
                    OverviewChartsCallback overviewChartsCallback = overviewOnlineTestFragment.testRankListener;
                    // Kinds other than the three listed fetch nothing, yet the title still changes
                    // below.
                    switch (kind) {
                        case "cat":
                            // The cat kind opens a separate result screen with the event id and
                            // level instead of making a request.
                            if (overviewOnlineTestFragment.getActivity() != null && overviewOnlineTestFragment.event != null) {
                                Intent intent = new Intent(overviewOnlineTestFragment.getActivity(), ResultTestEvaluateActivity.class);
                                intent.putExtra("ID_EVENT", overviewOnlineTestFragment.event.getId());
                                intent.putExtra("LEVEL", overviewOnlineTestFragment.event.getLevel());
                                overviewOnlineTestFragment.startActivity(intent);
                            }
                            break;
                        case "jlpt":
                            overviewOnlineTestFragment.swaggerRepository.getJlptOnlineHistory(overviewOnlineTestFragment.preferences.getUserField(0), overviewOnlineTestFragment.event.getId(), overviewChartsCallback, new OverviewChartsCallback(overviewOnlineTestFragment, 2));
                            break;
                        case "test":
                            overviewOnlineTestFragment.swaggerRepository.getTestOnlineHistory(overviewOnlineTestFragment.preferences.getUserField(0), overviewOnlineTestFragment.event.getId(), overviewChartsCallback, new OverviewChartsCallback(overviewOnlineTestFragment, 0));
                            break;
                        default:
                            break;
                    }
                } else {
                    // Offline, the no-connection text shows through the second view flag.
                    overviewOnlineTestFragment.tv_error.setText(overviewOnlineTestFragment.no_connect);
                    overviewOnlineTestFragment.setViewVisibility(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE);
                }
                // The history title is set whether or not a request went out.
                OnlineTestActivity onlineTestActivity = overviewOnlineTestFragment.onlineTestActivity;
                if (onlineTestActivity != null) {
                    onlineTestActivity.setTitleText(overviewOnlineTestFragment.history_practice);
                    return;
                }
                return;
            }
            // Any status other than 2 shows the overview under the mock exam title.
            overviewOnlineTestFragment.showOverview();
            OnlineTestActivity onlineTestActivity2 = overviewOnlineTestFragment.onlineTestActivity;
            if (onlineTestActivity2 != null) {
                onlineTestActivity2.setTitleText(overviewOnlineTestFragment.online_mock_exam);
            }
        } else {
            overviewOnlineTestFragment.showLoadError();
        }
    }

    /**
     * The certificate button of a history row: the event's certificate sheet opens with the
     * user's total score.
     */
    public void showScore(int score) {
        OverviewOnlineTestFragment fragment = this.owner;
        // Does nothing without an event or when the fragment is detached, since the sheet needs
        // the child fragment manager.
        if (fragment.event == null || !fragment.isAdded()) return;
        ViewResultJLPTFragment.newInstance(fragment.event.getId(), score, fragment.event.getTitle())
                .show(fragment.getChildFragmentManager(), "ViewResultJLPTFragment");
    }

    @Override
    public void onIndexChange(int i) {
        // Opens the result detail for the chosen index, always with the flag true.
        this.owner.openResultDetail(i, true);
    }

    @Override
    public void execute() {
        this.owner.setViewVisibility(Boolean.FALSE, Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public void onRecordEvent(int adGroupId, int adId, String type, String target, String extra) {
        OverviewOnlineTestFragment overviewOnlineTestFragment = this.owner;
        Bundle bundle = new Bundle();
        // The level label is "N" plus the level, so 3 gives "N3", or "N-1" when the level is null.
        // The click is logged even if nothing else happens.
        bundle.putString("level", "N" + (overviewOnlineTestFragment.event.getLevel() != null ? overviewOnlineTestFragment.event.getLevel().intValue() : -1));
        overviewOnlineTestFragment.logEvent(bundle, "banner_top6_click");
        // The remaining steps need a non-empty type and a live activity reference.
        if (!type.isEmpty() && overviewOnlineTestFragment.onlineTestActivity != null) {
            new AdsApiClient().reportAdAction(adGroupId, adId, 6, 1, overviewOnlineTestFragment.preferences.getUserField(1), extra);
            // "package" treats the target as an app id and opens its store page, "premium" opens
            // the premium dialog, and any other type opens the target as a URL.
            if (!type.equals("package")) {
                if (!type.equals("premium")) {
                    DialogHelper.openUrl(overviewOnlineTestFragment.onlineTestActivity, target);
                } else {
                    overviewOnlineTestFragment.onlineTestActivity.showPremiumDialog("banner_top6", null);
                }
            } else {
                DialogHelper.openUrl(overviewOnlineTestFragment.onlineTestActivity, "https://play.google.com/store/apps/details?id=" + target);
            }
            // Tracking runs on its own thread; shutdown lets the queued task finish and then ends
            // that thread.
            ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
            newSingleThreadExecutor.execute(new InterestTrackingRunnable(overviewOnlineTestFragment));
            newSingleThreadExecutor.shutdown();
        }
    }

    @Override
    public void onResponse(Response response) {
        switch (this.caseId) {
            case 0: {
                OverviewOnlineTestFragment fragment = this.owner;
                String body;
                // Only a 200 reply passes its body; anything else sends null, which onSelect shows
                // as a load error.
                if (response != null && response.code() == 200) {
                    body = (String) response.body();
                } else {
                    body = null;
                }
                fragment.historyCallback.onSelect(body);
                return;
            }
            case 2: {
                OverviewOnlineTestFragment fragment = this.owner;
                String body;
                if (response != null && response.code() == 200) {
                    body = (String) response.body();
                } else {
                    body = null;
                }
                fragment.historyCallback.onSelect(body);
                return;
            }
            case 6: {
                OverviewOnlineTestFragment fragment = this.owner;
                String body;
                if (response != null && response.code() == 200) {
                    body = (String) response.body();
                } else {
                    body = null;
                }
                fragment.chartsCallback.onSelect(body);
                return;
            }
            case 7: {
                OverviewOnlineTestFragment fragment = this.owner;
                String body;
                if (response != null && response.code() == 200) {
                    body = (String) response.body();
                } else {
                    body = null;
                }
                fragment.chartsCallback.onSelect(body);
                return;
            }
            // Case ids not listed above expect a rank-evaluation body and rebuild it as charts
            // JSON.
            default: {
                OverviewOnlineTestFragment fragment = this.owner;
                OverviewChartsCallback chartsCallback = fragment.chartsCallback;
                if (response != null && response.body() != null) {
                    Charts.MyRank myRank;
                    if (((ObjectRankTestEvaluate) response.body()).getMyRank() != null) {
                        ObjectRankTestEvaluate.Rank myRank2 = ((ObjectRankTestEvaluate) response.body()).getMyRank();
                        // Scores are floored to whole numbers, so 87.9 becomes 87.
                        myRank = new Charts.MyRank(myRank2.getUser_id(), myRank2.getName(), myRank2.getWorkTime(), (int) Math.floor(myRank2.getResultScoreTotal()), 0, myRank2.getCreatedAt(), myRank2.getRankIndex(), myRank2.getCount(), myRank2.getCount_users());
                    } else {
                        // With no rank for the user, a zeroed entry carrying the stored numeric
                        // user id is used instead.
                        myRank = new Charts.MyRank(fragment.preferences.getUserIdNumber(), "", 0, 0, 0, "", 0, 0, 0);
                    }
                    ArrayList<Charts.Rank> arrayList = new ArrayList<>();
                    if (((ObjectRankTestEvaluate) response.body()).getRanks() != null) {
                        for (ObjectRankTestEvaluate.Rank rank : ((ObjectRankTestEvaluate) response.body()).getRanks()) {
                            // Each rank is converted the same way, with its extra fields set to 0.
                            arrayList.add(new Charts.Rank(rank.getUser_id(), rank.getName(), rank.getWorkTime(), Integer.valueOf((int) Math.floor(rank.getResultScoreTotal())), Integer.valueOf(0), rank.getCreatedAt(), rank.getRankIndex(), Integer.valueOf(0)));
                        }
                    }
                    Charts charts = new Charts(null, new Charts.Event(myRank, arrayList, null));
                    // Serialising to JSON sends the rebuilt data through the same parse in
                    // onSelect as server charts.
                    chartsCallback.onSelect(new Gson().toJson(charts));
                    return;
                }
                // No body means the same load error as a failed charts request.
                chartsCallback.onSelect(null);
                return;
            }
        }
    }
}
