/*
 * Handles the server reply after a roadmap practice is posted. The body is parsed into
 * DetailRouteJSONObject and cached, then the entry matching idRoute, idDay and idProcess is found
 * and its statuses are copied into PracticeResultActivity's flags. Those flags decide whether
 * reward events are posted, whether an evaluate dialog or a route-complete dialog appears, and
 * which label the continue button gets. When the body is empty, cannot be parsed or has no route,
 * the posted data goes to a cache file and a later sync is requested. Every path ends by clearing
 * the loading state.
 */
package com.belmevex.mytest.activity.practice;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.data.other.ObjectRewardRoadmap;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.route.RouteNextDayObject;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.fragment.route.RouteCompleteDayDialogFragment;
import com.belmevex.mytest.utils.helper.DialogClickListener;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.RouteEvaluateClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import event.RewardRouteItem;
import api.callback.ResponseCallback;
import retrofit2.Response;
import app.storage.CommonUtils;

public final class RouteDetailCallback implements ResponseCallback {

    public final PracticeResultActivity activity;
    public final int idRoute, idDay, idProcess;
    /**
     * Request payload, used only to write fileCachePostRoute.json when the reply cannot be used.
     */
    public final HashMap postData;

    public RouteDetailCallback(PracticeResultActivity activity, int idRoute, int idDay, int idProcess, HashMap postData) {
        this.activity = activity;
        this.idRoute = idRoute;
        this.idDay = idDay;
        this.idProcess = idProcess;
        this.postData = postData;
    }

    @Override
    public void onResponse(Response response) {
        // A null response or body becomes an empty string, which leads to the cache-and-sync-later
        // branch.
        String message = response != null && response.body() != null ? (String) response.body() : "";

        if (!message.isEmpty()) {
            DetailRouteJSONObject json = null;
            // A JsonSyntaxException leaves json null, which is handled the same way as a reply
            // without a route.
            try {
                json = new Gson().fromJson(message, DetailRouteJSONObject.class);
            } catch (JsonSyntaxException e) {
            }
            if (json != null && json.getRoute() != null) {
                // The cache key is route_detail_ followed by the label appendLabel adds from the
                // helper; the raw body is stored under the target roadmap level.
                String key = ResultUtils.appendLabel(activity.appHelper, new StringBuilder("route_detail_"));
                TypePracticeDao.save2(new TypePracticeItem(key, message), activity.appHelper.getTargetRoadmapLevel());
                // isAdShowing here holds the pass-leap flag; later it gives the continue button
                // its update-roadmap label.
                activity.isAdShowing = json.getRoute().isPassLeap();
                //get reward
                if (json.getRoute().isPassLeap()) {
                    int countDays = json.getRoute().getCountDaysReduce();
                    String nextKind = json.getRoute().getNextKind();
                    // Reward carries the number of days cut. A nextKind of test uses the
                    // activity's test label, other kinds use their skill label, and a null
                    // nextKind leaves the kind unset.
                    ObjectRewardRoadmap rewardRoadmap = new ObjectRewardRoadmap(1, 0, countDays);
                    if (nextKind != null) {
                        if (nextKind.equals("test")) {
                            rewardRoadmap.setNextKind(activity.test_2);
                        } else {
                            rewardRoadmap.setNextKind(DialogHelper.getSkillLabel(activity, nextKind));
                        }
                    }
                    EventBus.getDefault().post(new RewardRouteItem(rewardRoadmap));
                }
                DetailRouteJSONObject.RouteDetail routeDetail = json.getRoute().getRouteDetail();
                if (routeDetail != null) {
                    List<DetailRouteJSONObject.RouteItem> listRouteItem = routeDetail.getRoute();
                    // tempDay counts test items and tempPos counts all other items, up to and
                    // including the matched route. For example, items [practice, test, practice]
                    // matched at index 2 give tempPos 2 and tempDay 1.
                    int tempPos = 0;
                    int tempDay = 0;
                    DetailRouteJSONObject.RouteItem nextDayItem = null;
                    DetailRouteJSONObject.Detail nextDay = null;
                    DetailRouteJSONObject.Detail dayComplete = null;
                    DetailRouteJSONObject.Detail currentDay = null;
                    for (int i = 0; i < listRouteItem.size(); i++) {
                        //tinh tong type truoc khi sua
                        if (listRouteItem.get(i).getType() != null && listRouteItem.get(i).getType().equals("test"))
                            tempDay++;
                        else
                            tempPos++;

                        if (listRouteItem.get(i).getIdRoute() == idRoute) {
                            // isRatingShown here holds whether the matched route item is complete.
                            activity.isRatingShown = listRouteItem.get(i).getStatus();
                            //check if day complete
                            if (listRouteItem.get(i).getDetail() != null) {
                                for (DetailRouteJSONObject.Detail detail : listRouteItem.get(i).getDetail()) {
                                    if (detail.getIdDay() == idDay) {
                                        currentDay = detail;
                                        // A completed day is kept as dayComplete and sets
                                        // isLoading; on a test item it is numbered with the count
                                        // of tests seen so far.
                                        if (detail.getStatus()) {
                                            dayComplete = detail;
                                            activity.isLoading = true;
                                            if (listRouteItem.get(i).getType() != null && listRouteItem.get(i).getType().equals("test"))
                                                detail.setNumberTest(tempDay);
                                        }

                                        if (detail.getProcess() != null) {
                                            for (DetailRouteJSONObject.Process process : detail.getProcess()) {
                                                if (process.getIdProcess() == idProcess) {
                                                    // isBannerLoaded takes the status of the process
                                                    // with idProcess and stays unchanged when no process
                                                    // matches.
                                                    activity.isBannerLoaded = process.getStatus();
                                                    break;
                                                }
                                            }
                                        }
                                        // Only the first detail with idDay is used.
                                        break;
                                    }
                                }
                            }

                            if (activity.isRatingShown) {
                                // When the route is complete and another item follows, the next
                                // item's first day becomes nextDay, numbered with the test count,
                                // and the completed item records its non-test position. For the
                                // last item neither value is set.
                                if (i + 1 < listRouteItem.size()) {
                                    if (listRouteItem.get(i + 1).getDetail() != null && !listRouteItem.get(i + 1).getDetail().isEmpty()) {
                                        nextDay = listRouteItem.get(i + 1).getDetail().get(0);
                                        nextDay.setNumberTest(tempDay);
                                    }
                                    listRouteItem.get(i).setTypePos(tempPos);
                                    nextDayItem = listRouteItem.get(i);
                                }
                            }
                            // Stops at the first matching route, so later items never change the
                            // counts.
                            break;
                        }
                    }
                    // Posted whenever route detail exists, even when no route item matched.
                    EventBus.getDefault().post(new RewardRouteItem(RewardRouteItem.RouteType.ROUTE_PRACTICE));
                    // The evaluate dialog needs a completed process and a found day; it uses the
                    // first unfinished process of type evaluate.
                    if (activity.isBannerLoaded && currentDay != null) {
                        //show day complete

                        DetailRouteJSONObject.Process evaluate = null;
                        if (currentDay.getProcess() != null) {
                            for (DetailRouteJSONObject.Process process : currentDay.getProcess()) {
                                if (!process.getStatus() && process.getType().equals("evaluate")) {
                                    evaluate = process;
                                    break;
                                }
                            }
                        }
                        if (evaluate != null && !activity.isFinishing()) {
                            EventBus.getDefault().post(new RewardRouteItem(RewardRouteItem.RouteType.ROUTE_DAY_COMPLETE));
                            int day = currentDay.getDay();
                            String mKind = evaluate.getKind();
                            int mPracticePerDay = evaluate.getPracticePerDay();
                            int mTime = evaluate.getTime();
                            // The start callback has type 5, which execute() sends to
                            // finishIfAllowed; the skip callback has type 6, which starts the
                            // result intent once.
                            PracticeResultCallback onStartClick = new PracticeResultCallback(activity, 5);
                            PracticeResultCallback onCancelClick = new PracticeResultCallback(activity, 6);
                            AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                            View view = activity.getLayoutInflater().inflate(R.layout.dialog_new_day, null);
                            TextView txtDay = (TextView) view.findViewById(R.id.txtDay);
                            TextView txtKind = (TextView) view.findViewById(R.id.txtKind);
                            TextView txtPerDay = (TextView) view.findViewById(R.id.txtPerDay);
                            TextView txtTime = (TextView) view.findViewById(R.id.txtTime);
                            CardView btnDetail = (CardView) view.findViewById(R.id.btnDetail);
                            TextView btnTakeTest = (TextView) view.findViewById(R.id.btnTakeTest);
                            dialog.setView(view);
                            AlertDialog alertDialog = dialog.create();
                            if (alertDialog.getWindow() != null)
                                CommonUtils.setWindowBackgroundColor(alertDialog.getWindow(), 0);

                            btnDetail.setBackgroundResource(R.drawable.shape_btn_new_day_secondary);
                            btnTakeTest.setText(Html.fromHtml("<u>" + activity.getString(R.string.skip) + "</u>"));

                            txtDay.setText(Html.fromHtml("<u>" + String.format(Locale.ENGLISH, activity.getString(R.string.day_number), day) + "</u>"));
                            // The kind number is tempPos, the non-test count up to the matched
                            // route.
                            txtKind.setText(String.format(Locale.ENGLISH, activity.getString(R.string.label_kinds), tempPos) + ": " + DialogHelper.getSkillLabel(activity, mKind));
                            txtPerDay.setText(activity.getString(R.string.number_of_questions) + ": " + String.format(activity.getString(R.string.value_practice_per_day), mPracticePerDay));
                            // The time is divided by 60 using integer division, so 450 shows as 7.
                            txtTime.setText(String.format(activity.getString(R.string.time_today), mTime / 60));
                            btnDetail.setOnClickListener(new RouteEvaluateClickListener(onStartClick, mKind, mTime, mPracticePerDay, alertDialog));
                            btnTakeTest.setOnClickListener(new DialogClickListener(onCancelClick, alertDialog, 1));

                            alertDialog.show();
                        }
                    }

                    // For a completed route, a RouteNextDayObject is saved as JSON in the helper
                    // and the route-complete dialog is shown; an item whose kind is test is not
                    // recorded as the completed item.
                    if (activity.isRatingShown) {
                        RouteNextDayObject routeDay = new RouteNextDayObject();
                        routeDay.setCompleteKind(true);
                        if (nextDayItem != null && nextDayItem.getKind() != null && !nextDayItem.getKind().equals("test")) {
                            routeDay.setRouteItemComplete(nextDayItem);
                        }
                        if (nextDay != null) {
                            routeDay.setDayNext(nextDay);
                        }
                        if (dayComplete != null) {
                            routeDay.setDayComplete(dayComplete);
                        }
                        activity.appHelper.setDataCompleteRoute(new Gson().toJson(routeDay));
                        EventBus.getDefault().post(new RewardRouteItem(RewardRouteItem.RouteType.ROUTE_DAY_COMPLETE));
                        // The positive callback (type 8) starts the result intent once. The
                        // negative callback is set as the enabled listener, so onEnabled(true)
                        // finishes the activity if allowed.
                        PracticeResultCallback positiveCallBack = new PracticeResultCallback(activity, 8);
                        PracticeResultCallback negativeCallBack = new PracticeResultCallback(activity, 9);
                        Bundle args = new Bundle();
                        args.putBoolean("IS_JUST_NOW", true);
                        RouteCompleteDayDialogFragment dialog = new RouteCompleteDayDialogFragment();
                        dialog.setArguments(args);
                        dialog.practiceCallback = positiveCallBack;
                        dialog.enabledListener = negativeCallBack;
                        // The dialog is not shown while the activity is saving state, and an
                        // IllegalStateException from show is swallowed so that the button label
                        // below is still set.
                        try {
                            if (!activity.isSavingState && !dialog.isAdded())
                                dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
                        } catch (IllegalStateException e) {
                        }
                    }

                    // Label priority: pass-leap or a completed route first, then a completed
                    // process on an unfinished day, then a completed process on a finished day,
                    // and resume otherwise.
                    if (activity.isAdShowing || activity.isRatingShown) {
                        activity.btn_continue.setText(activity.get_your_update_roadmap);
                    } else if (activity.isBannerLoaded && !activity.isLoading)
                        activity.btn_continue.setText(activity.back_to_roadmap);
                    else if (activity.isBannerLoaded)
                        activity.btn_continue.setText(activity.next_road_map_day);
                    else
                        activity.btn_continue.setText(activity.resume);
                }
            } else {
                // The route field is missing, so the payload is cached for a later sync instead.
                DialogHelper.writeTextFile(activity, "fileCachePostRoute.json", new Gson().toJson(postData));
                activity.appHelper.setSyncRouteLater(true, false);
            }
        } else {
            DialogHelper.writeTextFile(activity, "fileCachePostRoute.json", new Gson().toJson(postData));
            activity.appHelper.setSyncRouteLater(true, false);
        }
        // Reached on every path, including the cache branches.
        activity.setLoading(false);
    }

}
