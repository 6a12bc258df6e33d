/*
 * Handles a Retrofit response in one of two ways, chosen by the constructor that built the
 * callback. Type 0 parses the body as a route and shows an error state when it is missing or
 * unparsable. Otherwise it records the route start and correct count, replaces the saved route
 * JSON for the target level, posts reward events and closes the activity a second later. Type 1
 * finds the returned user whose key id and correct count match, totals part times per skill and
 * overall, collects scores by kind and publishes all three through the view model's LiveData.
 */
package com.belmevex.mytest.activity.route;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.data.other.ObjectRewardRoadmap;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.sync_v2.JsonGetListSyncTest;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.data.sync_v2.PracticeHistoryResultObject;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.mvvm.view.activity.DetailedResultsActivity;
import com.belmevex.mytest.mvvm.viewmodel.DetailResultsViewModel;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import event.RewardRouteItem;

import api.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import retrofit2.Response;

public final class RouteResultCallback implements ResponseCallback {
    /**
     * Holds the RouteEntranceActivity for type 0 or the DetailResultsViewModel for type 1;
     * onResponse casts it by type.
     */
    public final Object activity;
    /**
     * Type 0 saves it as the entrance correct count; type 1 uses it to pick the matching user
     * result.
     */
    public final int correct;
    // 0: entrance route submission, 1: detailed results loading
    public final int type;
    /**
     * Compared as a string with each user's key id in type 1, and placed in the pass-leap reward
     * in type 0.
     */
    public final int userId;
    /**
     * The Response given at construction for type 0, or for type 1 the DetailedResultsActivity
     * that supplies skill descriptions.
     */
    public final Object response;

    @Override
    public final void onResponse(Response response) {
        int i = this.type;
        Object obj = this.response;
        int correctCount = this.correct;
        int uid = this.userId;
        Object obj2 = this.activity;
        switch (i) {
            case 0:
                RouteEntranceActivity activity = (RouteEntranceActivity) obj2;
                // Cleared first, so it is reset on every outcome, errors included.
                activity.isNavigating = false;
                DetailRouteJSONObject detailRouteJSONObject = null;
                if (response != null && response.body() != null) {
                    // An empty body skips parsing and leaves the route null, which leads to the
                    // error state below.
                    if (!((String) response.body()).isEmpty()) {
                        try {
                            detailRouteJSONObject = new Gson().fromJson((String) response.body(), DetailRouteJSONObject.class);
                        } catch (JsonSyntaxException e) {
                            // Only JsonSyntaxException is caught; this toast reads its code from
                            // the Response held in the field, not from the argument.
                            Toast.makeText(activity, " Code " + ((Response) obj).code() + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // After a parse failure this shows a second toast, with the argument's code.
                    if (detailRouteJSONObject == null || detailRouteJSONObject.getRoute() == null) {
                        activity.showErrorState();
                        Toast.makeText(activity, "ERROR " + response.code(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (detailRouteJSONObject.getRoute().isPassLeap()) {
                        // Only a pass-leap route adds this reward, built from 0, the user id and
                        // the route's target days.
                        EventBus.getDefault().post(new RewardRouteItem(new ObjectRewardRoadmap(0, uid, detailRouteJSONObject.getRoute().getTargetDays())));
                    }
                    activity.appHelper.setStartRouteMap(Boolean.TRUE);
                    activity.appHelper.setEntranceCorrect(correctCount);
                    // The key is "route_detail_" followed by appendLabel's text; an item already
                    // stored under it for the target level is deleted before the new one is saved.
                    if (TypePracticeDao.hasItem(activity.appHelper.getTargetRoadmapLevel(), ResultUtils.appendLabel(activity.appHelper, new StringBuilder("route_detail_")))) {
                        TypePracticeDao.delete(activity.appHelper.getTargetRoadmapLevel(), ResultUtils.appendLabel(activity.appHelper, new StringBuilder("route_detail_")));
                    }
                    // The parsed route is serialized again with Gson, so fields the model lacks
                    // are not kept.
                    TypePracticeDao.save2(new TypePracticeItem(ResultUtils.appendLabel(activity.appHelper, new StringBuilder("route_detail_")), new Gson().toJson(detailRouteJSONObject)), activity.appHelper.getTargetRoadmapLevel());
                    EventBus.getDefault().post(new RewardRouteItem(RewardRouteItem.RouteType.ROUTE_SUBMIT_ENTRANCE));
                    // The activity finishes 1000 ms later on the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> activity.finish(), 1000L);
                    return;
                }
                activity.showErrorState();
                Toast.makeText(activity, "ERROR RESPONSE 2 .Code " + correctCount, Toast.LENGTH_SHORT).show();
                return;
            default:
                // Any type other than 0; only the results constructor sets 1.
                DetailResultsViewModel detailResultsViewModel = (DetailResultsViewModel) obj2;
                JsonGetListSyncTest jsonGetListSyncTest = null;
                if (response != null && response.body() != null) {
                    jsonGetListSyncTest = (JsonGetListSyncTest) response.body();
                }
                // Without a list or a user list, no LiveData is updated.
                if (jsonGetListSyncTest != null && jsonGetListSyncTest.getUser() != null) {
                    HashMap skillTimes = new HashMap();
                    // totalMillis and both maps are created once, outside the user loop, so a later matching
                    // user adds to the sums of an earlier one.
                    long totalMillis = 0;
                    HashMap scoresByKind = new HashMap();
                    Iterator<JsonResultPostSyncTest.User> it = jsonGetListSyncTest.getUser().iterator();
                    while (it.hasNext()) {
                        JsonResultPostSyncTest.User next = it.next();
                        // A user counts only when both the id and the correct count match; when
                        // none do, the LiveData values stay as they were.
                        if (next.getKey_id() != null && next.getKey_id().equals(String.valueOf(uid)) && next.getResult() != null && next.getResult().getCorrect() == correctCount) {
                            MutableLiveData scoreData = detailResultsViewModel.incorrectAnswersLiveData;
                            MutableLiveData totalTimeData = detailResultsViewModel.resultLiveData;
                            MutableLiveData skillTimeData = detailResultsViewModel.mapLiveData;
                            // A matching user without part details sets all three values to null.
                            if (next.getResult() == null || next.getResult().getPartDetails() == null) {
                                skillTimeData.setValue(null);
                                totalTimeData.setValue(null);
                                scoreData.setValue(null);
                            } else {
                                Iterator<PracticeHistoryResultObject.PartDetail> it2 = next.getResult().getPartDetails().iterator();
                                while (it2.hasNext()) {
                                    PracticeHistoryResultObject.PartDetail next2 = it2.next();
                                    totalMillis += next2.getT_ms();
                                    // Parts whose kinds map to the same description add up: 30000
                                    // and 45000 ms give 75000.
                                    String skillDescription = DialogHelper.getSkillDescription((DetailedResultsActivity) obj, next2.getKind());
                                    if (skillTimes.get(skillDescription) == null) {
                                        skillTimes.put(skillDescription, Long.valueOf(next2.getT_ms()));
                                    } else {
                                        skillTimes.put(skillDescription, Long.valueOf(((Long) skillTimes.get(skillDescription)).longValue() + next2.getT_ms()));
                                    }
                                    // A repeated kind keeps the last part's score.
                                    scoresByKind.put(next2.getKind(), next2.getScore());
                                }
                                // Total time as hours:minutes:seconds
                                String format = String.format(Locale.ENGLISH, "%02d:%02d:%02d", new Object[]{Long.valueOf(totalMillis / 3600000), Long.valueOf((totalMillis % 3600000) / 60000), Long.valueOf((totalMillis % 60000) / 1000)});
                                // With totalMillis 3725000 the string gives 1, 2 and 5 as
                                // 01:02:05, and hours past 99 print with more digits.
                                // LiveData.setValue must run on the main thread.
                                skillTimeData.setValue(skillTimes);
                                totalTimeData.setValue(format);
                                scoreData.setValue(scoresByKind);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Type 1 constructor: the activity is kept in the response field.
     */
    public RouteResultCallback(DetailResultsViewModel detailResultsViewModel, int userId, int correct, DetailedResultsActivity detailedResultsActivity) {
        this.type = 1;
        this.activity = detailResultsViewModel;
        this.userId = userId;
        this.correct = correct;
        this.response = detailedResultsActivity;
    }

    /**
     * Type 0 constructor: the given Response is kept for the parse-error toast.
     */
    public RouteResultCallback(RouteEntranceActivity routeEntranceActivity, Response response, int userId, int correct) {
        this.type = 0;
        this.activity = routeEntranceActivity;
        this.response = response;
        this.userId = userId;
        this.correct = correct;
    }
}
