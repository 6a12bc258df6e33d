/*
 * Handles the server's reply after an evaluation result is sent. It restores the continue button
 * and parses the body as a DetailRouteJSONObject. If that yields no route, it saves the request
 * parameters to a file and flags the route for a later sync. Otherwise it may post a reward when
 * isPassLeap is true, caches the raw body, and posts a practice event. It then walks the route
 * list for the item with routeId and its day with dayId. When that item is complete, it saves a
 * RouteNextDayObject to preferences, posts a day-complete event and shows
 * RouteCompleteDayDialogFragment.
 */
package com.belmevex.mytest.fragment.route;

import android.os.Bundle;
import android.view.View;

import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.data.other.ObjectRewardRoadmap;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.route.RouteNextDayObject;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import event.RewardRouteItem;
import api.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class RouteEvaluateResponseCallback implements ResponseCallback {
    /**
     * Route and day the evaluation was for, matched against getIdRoute and getIdDay.
     */
    public final int dayId;
    /**
     * Request parameters, written out as JSON when the reply has no usable route.
     */
    public final HashMap cacheParams;
    public final RouteResultEvaluateFragment fragment;
    public final int routeId;

    public RouteEvaluateResponseCallback(RouteResultEvaluateFragment routeResultEvaluateFragment, int routeId, int dayId, HashMap hashMap) {
        this.fragment = routeResultEvaluateFragment;
        this.routeId = routeId;
        this.dayId = dayId;
        this.cacheParams = hashMap;
    }

    @Override
    public final void onResponse(Response response) {
        RouteResultEvaluateFragment routeResultEvaluateFragment = this.fragment;
        // Undoes the waiting state that RouteResultEvaluateCallback kind 0 set, whatever the
        // outcome.
        routeResultEvaluateFragment.kv_loading.setVisibility(View.GONE);
        routeResultEvaluateFragment.btn_continue.setVisibility(View.VISIBLE);
        // A null response or body becomes an empty string; that, like malformed JSON, leaves
        // detailRoute null.
        String body = (String) ((response == null || response.body() == null) ? "" : response.body());
        DetailRouteJSONObject detailRoute;
        if (!body.isEmpty()) {
            try {
                detailRoute = new Gson().fromJson(body, DetailRouteJSONObject.class);
            } catch (JsonSyntaxException unused) {
                detailRoute = null;
            }
        } else {
            detailRoute = null;
        }
        // An empty body, malformed JSON or a reply with no route all end here and return before
        // any event is posted.
        if (detailRoute == null || detailRoute.getRoute() == null) {
            // Keep the request so it can be sent again later
            if (routeResultEvaluateFragment.getActivity() != null) {
                DialogHelper.writeTextFile(routeResultEvaluateFragment.getActivity(), "fileCachePostRoute.json", new Gson().toJson(this.cacheParams));
                routeResultEvaluateFragment.preferences.setSyncRouteLater(Boolean.TRUE, true);
                return;
            }
            // With no activity, the loading view's context is used to keep the request.
            DialogHelper.writeTextFile(routeResultEvaluateFragment.kv_loading.getContext(), "fileCachePostRoute.json", new Gson().toJson(this.cacheParams));
            routeResultEvaluateFragment.preferences.setSyncRouteLater(Boolean.TRUE, true);
            return;
        }
        if (detailRoute.getRoute().isPassLeap()) {
            // Built from 1, 0 and getCountDaysReduce().
            ObjectRewardRoadmap objectRewardRoadmap = new ObjectRewardRoadmap(1, 0, detailRoute.getRoute().getCountDaysReduce());
            String nextKind = detailRoute.getRoute().getNextKind();
            // "test" is labelled with the fragment's test_2 string and other kinds with
            // DialogHelper.getSkillLabel; without a kind or a context, no label is set.
            if (nextKind != null && routeResultEvaluateFragment.getContext() != null) {
                String skillLabel = nextKind.equals("test") ? routeResultEvaluateFragment.test_2 : DialogHelper.getSkillLabel(routeResultEvaluateFragment.getContext(), nextKind);
                objectRewardRoadmap.setNextKind(skillLabel);
            }
            EventBus.getDefault().post(new RewardRouteItem(objectRewardRoadmap));
        }
        // The raw body is stored under "route_detail_" plus getUserField(1), for the target
        // roadmap level, as the route loaders store it.
        TypePracticeDao.save2(new TypePracticeItem("route_detail_" + routeResultEvaluateFragment.preferences.getUserField(1), body), routeResultEvaluateFragment.preferences.getTargetRoadmapLevel());
        // Posted on every reply that has a route, before the completion checks below.
        EventBus.getDefault().post(new RewardRouteItem(RewardRouteItem.RouteType.ROUTE_PRACTICE));
        DetailRouteJSONObject.RouteDetail routeDetail = detailRoute.getRoute().getRouteDetail();
        // Without route details the method ends here and no dialog is shown.
        if (routeDetail != null) {
            List<DetailRouteJSONObject.RouteItem> route = routeDetail.getRoute();
            boolean isComplete = false;
            int i = 0;
            int nonTestCount = 0;
            int testCount = 0;
            DetailRouteJSONObject.RouteItem routeItem = null;
            DetailRouteJSONObject.Detail dayNext = null;
            DetailRouteJSONObject.Detail dayComplete = null;
            // Walks the items in order, counting test and non-test items up to and including the
            // one with routeId, then stops. A null type counts as non-test. Example: [non-test,
            // test, non-test] with routeId on the last item ends with nonTestCount 2 and testCount
            // 1. If no item matches, isComplete stays false.
            while (i < route.size()) {
                DetailRouteJSONObject.RouteItem currentItem = route.get(i);
                if (currentItem.getType() == null || !currentItem.getType().equals("test")) {
                    nonTestCount++;
                } else {
                    testCount++;
                }
                if (currentItem.getIdRoute() == this.routeId) {
                    // The item's own status decides completion; the matched day only sets
                    // dayComplete.
                    isComplete = currentItem.getStatus();
                    if (currentItem.getDetail() != null) {
                        Iterator<DetailRouteJSONObject.Detail> it = currentItem.getDetail().iterator();
                        while (it.hasNext()) {
                            DetailRouteJSONObject.Detail next = it.next();
                            if (next.getIdDay() == this.dayId) {
                                // Only a finished day counts as completed
                                if (next.getStatus()) {
                                    if (currentItem.getType() != null && currentItem.getType().equals("test")) {
                                        // For a test item the day gets the number of test items so
                                        // far, this one included.
                                        next.setNumberTest(testCount);
                                    }
                                    dayComplete = next;
                                }
                                break;
                            }
                        }
                    }
                    // Only when a next item exists; for the last item, routeItem and dayNext stay
                    // null, yet isComplete still leads to the dialog.
                    if (isComplete && (i + 1) < route.size()) {
                        if (route.get(i + 1).getDetail() == null || route.get(i + 1).getDetail().isEmpty()) {
                            dayNext = null;
                        } else {
                            // The next item's first day becomes the next day and gets the same
                            // testCount.
                            dayNext = route.get(i + 1).getDetail().get(0);
                            dayNext.setNumberTest(testCount);
                        }
                        // typePos is the count of non-test items so far, this one included.
                        currentItem.setTypePos(nonTestCount);
                        routeItem = currentItem;
                    }
                    break;
                }
                i++;
            }
            if (isComplete) {
                RouteNextDayObject routeNextDayObject = new RouteNextDayObject();
                routeNextDayObject.setCompleteKind(true);
                // The completed item is stored only when its kind is not "test".
                if (routeItem != null && !routeItem.getKind().equals("test")) {
                    routeNextDayObject.setRouteItemComplete(routeItem);
                }
                if (dayNext != null) {
                    routeNextDayObject.setDayNext(dayNext);
                }
                if (dayComplete != null) {
                    routeNextDayObject.setDayComplete(dayComplete);
                }
                // Stored as JSON in preferences before the event is posted and the dialog shown.
                routeResultEvaluateFragment.preferences.setDataCompleteRoute(new Gson().toJson(routeNextDayObject));
                EventBus.getDefault().post(new RewardRouteItem(RewardRouteItem.RouteType.ROUTE_DAY_COMPLETE));
                // Kind 2 makes both the dialog's enabled callback and execute forward to the
                // fragment's routeListener.
                RouteResultEvaluateCallback routeResultEvaluateCallback = new RouteResultEvaluateCallback(routeResultEvaluateFragment, 2);
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_JUST_NOW", true);
                RouteCompleteDayDialogFragment routeCompleteDayDialogFragment = new RouteCompleteDayDialogFragment();
                routeCompleteDayDialogFragment.setArguments(bundle);
                routeCompleteDayDialogFragment.practiceCallback = null;
                routeCompleteDayDialogFragment.enabledListener = routeResultEvaluateCallback;
                try {
                    // show can throw IllegalStateException, for example after the fragment manager
                    // has saved its state; the dialog is then skipped.
                    if (!routeCompleteDayDialogFragment.isAdded()) {
                        routeCompleteDayDialogFragment.show(routeResultEvaluateFragment.getChildFragmentManager(), routeCompleteDayDialogFragment.getTag());
                    }
                } catch (IllegalStateException unused2) {
                }
            }
        }
    }
}
