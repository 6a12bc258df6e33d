/*
 * One handler class serves several route screens, with kind choosing the role and with target and
 * data cast to whatever that role expects. As an index listener it opens a process history on a
 * detail fragment. As a command it handles the day picker (any kind but 4 or 5), the pass-all
 * screen's buttons (4) and a level choice (5). As a response callback it handles a route reset
 * (0), the road-map history list (1) and the road-map detail (any other kind). The history step
 * chains into the detail step by sending a new request answered by a kind 2 handler that carries
 * the matched history entry.
 */
package com.belmevex.mytest.fragment.route;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.route.RouteEntranceCallback;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.route.RoadMapHistory;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.fragment.home.HomeRouteCallback;
import com.belmevex.mytest.fragment.home.RouteStepAction;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.IndexChangeListener;
import retrofit2.Response;

public final class RouteCallbackHandler implements ResponseCallback, IndexChangeListener, Command {
    /**
     * execute and onResponse read this differently, so kind 0 means the day picker in execute but
     * the route reset in onResponse.
     */
    public final int kind;
    /**
     * Cast to the fragment type the chosen branch expects; a kind paired with the wrong target
     * type throws ClassCastException.
     */
    public final Fragment target;
    /**
     * Payload for the branch: a process list, a clicked View, a PreferenceHelper, a String for
     * getRoadMapDetail or onResult, or a RoadMapHistory.
     */
    public final Object data;

    public RouteCallbackHandler(Fragment target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onIndexChange(int i) {
        RouteDetailFragment detailFragment = (RouteDetailFragment) this.target;
        ArrayList processes = (ArrayList) this.data;
        if (((DetailRouteJSONObject.Process) processes.get(i)).getType() == null || !((DetailRouteJSONObject.Process) processes.get(i)).getType().equals("practice")) {
            if (((DetailRouteJSONObject.Process) processes.get(i)).getType() == null || !((DetailRouteJSONObject.Process) processes.get(i)).getType().equals("evaluate")) {
                return;
            }
            detailFragment.openProcessHistory((DetailRouteJSONObject.Process) processes.get(i));
            return;
        }
        detailFragment.openPracticeHistory((DetailRouteJSONObject.Process) processes.get(i));
    }

    @Override
    public void execute() {
        switch (this.kind) {
            default:
                // Every path in this branch returns, so control never falls through into case 4.
                RouteTargetDayFragment targetDayFragment = (RouteTargetDayFragment) this.target;
                View view = (View) this.data;
                // Each day label maps to its day count. Tapping the day already selected is
                // ignored.
                switch (view.getId()) {
                    case R.id.btn_continue:
                        // Confirm the chosen day only when it differs from the current one
                        int day = targetDayFragment.selectedDay;
                        // A selectedDay of 0 counts as no choice. With recommendedDay 60, picking
                        // 90 forwards 90, while picking 60 forwards nothing. A null routeActivity
                        // also drops the choice.
                        if (day != 0 && day != targetDayFragment.recommendedDay) {
                            com.belmevex.mytest.activity.route.RouteEntranceCallback entranceCallback = targetDayFragment.routeActivity;
                            if (entranceCallback != null) {
                                entranceCallback.onIndexChange(day);
                            }
                        }
                        return;
                    case R.id.tv_day_120 /* 2131364207 */:
                        if (targetDayFragment.selectedDay != 120) {
                            targetDayFragment.selectDay(120);
                            return;
                        }
                        return;
                    case R.id.tv_day_180 /* 2131364208 */:
                        if (targetDayFragment.selectedDay != 180) {
                            targetDayFragment.selectDay(180);
                            return;
                        }
                        return;
                    // Ids not matched here are tried against the nested switches in turn; an id
                    // matching none of them returns without action.
                    default:
                        switch (view.getId()) {
                            case R.id.tv_day_30 /* 2131364211 */:
                                if (targetDayFragment.selectedDay != 30) {
                                    targetDayFragment.selectDay(30);
                                    return;
                                }
                                return;
                            default:
                                switch (view.getId()) {
                                    case R.id.tv_day_60 /* 2131364214 */:
                                        if (targetDayFragment.selectedDay != 60) {
                                            targetDayFragment.selectDay(60);
                                            return;
                                        }
                                        return;
                                    case R.id.tv_day_90 /* 2131364215 */:
                                        if (targetDayFragment.selectedDay != 90) {
                                            targetDayFragment.selectDay(90);
                                            return;
                                        }
                                        return;
                                    default:
                                        return;
                                }
                        }
                }
            case 4:
                // The first prompt switches the main activity to practice tab 1 and the replay
                // view runs the listener; any other id is ignored, and each step is skipped when
                // its target is null.
                RoutePassAllFragment routePassAllFragment = (RoutePassAllFragment) this.target;
                int id = ((View) this.data).getId();
                if (id == R.id.relako_tvPrompt1) {
                    MainActivity mainActivity = routePassAllFragment.activity;
                    if (mainActivity != null) {
                        mainActivity.showPracticeTab(1);
                        return;
                    }
                    return;
                } else if (id != R.id.tv_replay) {
                    return;
                } else {
                    Command command = routePassAllFragment.listener;
                    if (command != null) {
                        command.execute();
                        return;
                    }
                    return;
                }
            case 5:
                LevelResetListener levelResetListener = (LevelResetListener) this.target;
                // The chosen string is reported with the listener's stored index, and the dialog
                // is dismissed even when no callback is set.
                HomeRouteCallback homeRouteCallback = levelResetListener.callback;
                if (homeRouteCallback != null) {
                    homeRouteCallback.onResult(levelResetListener.index, (String) this.data);
                }
                levelResetListener.dismiss();
                return;
        }
    }

    @Override
    public void onResponse(Response response) {
        switch (this.kind) {
            case 0:
                RouteOptionsDialogFragment optionsDialogFragment = (RouteOptionsDialogFragment) this.target;
                // The loading state is undone before the result is checked, so the dialog becomes
                // cancellable and usable again after both success and failure.
                optionsDialogFragment.setCancelable(true);
                optionsDialogFragment.isLoading = false;
                optionsDialogFragment.progressBar.setVisibility(View.GONE);
                optionsDialogFragment.nextButton.setVisibility(View.VISIBLE);
                optionsDialogFragment.backButton.setVisibility(View.VISIBLE);
                // Only HTTP 200 counts as success: the target road map is set to 0 and both start
                // flags are cleared before the close callback runs and the dialog closes. A null
                // response or any other code shows a toast chosen by network availability.
                if (response != null && response.code() == 200) {
                    PreferenceHelper preferenceHelper = (PreferenceHelper) this.data;
                    preferenceHelper.setTargetRoadmap(0);
                    Boolean bool = Boolean.FALSE;
                    preferenceHelper.setStartRouteMap(bool);
                    preferenceHelper.setStartRouteEntrance(bool);
                    RouteStepAction routeStepAction = optionsDialogFragment.onCloseCallback;
                    if (routeStepAction != null) {
                        routeStepAction.execute();
                    }
                    optionsDialogFragment.dismiss();
                    return;
                } else if (NetworkUtils.isNetworkAvailable(optionsDialogFragment.getContext())) {
                    Toast.makeText(optionsDialogFragment.getContext(), optionsDialogFragment.getString(R.string.loading_error_2), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(optionsDialogFragment.getContext(), optionsDialogFragment.getString(R.string.route_error_network), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                RouteLoadDataFragment routeLoadDataFragment = (RouteLoadDataFragment) this.target;
                // A missing or empty history list is a failure. A 404 retries through a mode 1
                // RouteDelayedRunnable after two seconds; anything else shows an error view chosen
                // by network availability.
                if (response == null || response.body() == null || ((ArrayList) response.body()).isEmpty()) {
                    if (response != null && response.code() == 404) {
                        new Handler(Looper.getMainLooper()).postDelayed(new RouteDelayedRunnable(routeLoadDataFragment, 1), 2000L);
                        return;
                    } else if (NetworkUtils.isNetworkAvailable(routeLoadDataFragment.activity)) {
                        routeLoadDataFragment.showErrorMessage();
                        return;
                    } else {
                        routeLoadDataFragment.showNetworkError();
                        return;
                    }
                }
                // Find the history entry whose level starts with the selected level digit
                RoadMapHistory level;
                Iterator it = ((ArrayList) response.body()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        level = null;
                        break;
                    }
                    level = (RoadMapHistory) it.next();
                    if (level != null && level.getLevel() != null) {
                        // Levels are compared by magnitude and first digit only. Level -23 becomes
                        // "23", giving "2", which matches a preference level of 2.
                        String valueOf = String.valueOf(Math.abs(level.getLevel().intValue()));
                        if (!valueOf.isEmpty() && String.valueOf(valueOf.charAt(0)).equals(String.valueOf(routeLoadDataFragment.preferences.getLevel()))) {
                            break;
                        }
                    }
                }
                // A match requests the detail for that level. The kind 2 handler receives the
                // matched entry so the detail response can read its level.
                if (level != null && level.getLevel() != null) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("level", level.getLevel());
                    routeLoadDataFragment.swaggerRepository.getRoadMapDetail(hashMap, (String) this.data, null, new RouteCallbackHandler(routeLoadDataFragment, level, 2));
                    return;
                } else if (response.code() == 200) {
                    new Handler(Looper.getMainLooper()).postDelayed(new RouteDelayedRunnable(routeLoadDataFragment, 0), 2000L);
                    return;
                } else {
                    if (routeLoadDataFragment.isAdded() && routeLoadDataFragment.getContext() != null) {
                        Toast.makeText(routeLoadDataFragment.getContext(), "Error " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                    if (NetworkUtils.isNetworkAvailable(routeLoadDataFragment.activity)) {
                        routeLoadDataFragment.showErrorMessage();
                        return;
                    } else {
                        routeLoadDataFragment.showNetworkError();
                        return;
                    }
                }
            default:
                RouteLoadDataFragment routeLoadDataFragment2 = (RouteLoadDataFragment) this.target;
                DetailRouteJSONObject routeObject = null;
                // A null response or body becomes an empty string, so a missing body always ends
                // in the toast below carrying the requested level.
                String str = (response == null || response.body() == null) ? "" : (String) response.body();
                Integer level2 = ((RoadMapHistory) this.data).getLevel();
                if (str == null || str.isEmpty()) {
                    if (routeLoadDataFragment2.getContext() != null) {
                        Toast.makeText(routeLoadDataFragment2.getContext(), routeLoadDataFragment2.getContext().getString(R.string.route_toast_error_load_intro) + " .Code " + level2, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                try {
                    Gson gson = new Gson();
                    routeObject = gson.fromJson(str, DetailRouteJSONObject.class);
                } catch (JsonSyntaxException e) {
                    if (routeLoadDataFragment2.getContext() != null) {
                        Toast.makeText(routeLoadDataFragment2.getContext(), "Load fail route_2" + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        if (NetworkUtils.isNetworkAvailable(routeLoadDataFragment2.activity)) {
                            routeLoadDataFragment2.showErrorMessage();
                            return;
                        } else {
                            routeLoadDataFragment2.showNetworkError();
                            return;
                        }
                    }
                }
                // Nothing is stored unless the body parses down to a non-null route detail.
                if (routeObject == null || routeObject.getRoute() == null || routeObject.getRoute().getRouteDetail() == null) {
                    if (routeLoadDataFragment2.getContext() != null) {
                        Toast.makeText(routeLoadDataFragment2.getContext(), routeLoadDataFragment2.getContext().getString(R.string.route_toast_error_load_intro) + " .Error " + level2, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                // On success, progress is set to the requested level and the raw JSON is cached
                // under a key built from "route_detail_" and the preferences at the target level.
                // Both start flags are then set and three intro screens are marked seen.
                routeLoadDataFragment2.preferences.setRoadmapProgress(level2);
                StringBuilder sb = new StringBuilder("route_detail_");
                String key = ResultUtils.appendLabel(routeLoadDataFragment2.preferences, sb);
                TypePracticeDao.save2(new TypePracticeItem(key, str), routeLoadDataFragment2.preferences.getTargetRoadmapLevel());
                routeLoadDataFragment2.preferences.setStartRouteMap(Boolean.TRUE);
                routeLoadDataFragment2.preferences.setStartRouteEntrance(Boolean.TRUE);
                routeLoadDataFragment2.preferences.setIntroScreenSeen("route_progress");
                routeLoadDataFragment2.preferences.setIntroScreenSeen("route_daily");
                routeLoadDataFragment2.preferences.setIntroScreenSeen("route_detail");
                // With an activity, the zoom-in animation is prepared now and handed to
                // RouteAnimationStarter after two seconds. successCallback runs immediately only
                // when there is no activity.
                MainActivity mainActivity = routeLoadDataFragment2.activity;
                if (mainActivity != null) {
                    Animation loadAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.zoom_in);
                    loadAnimation.setAnimationListener(new RouteLoadDataAnimationListener(routeLoadDataFragment2));
                    new Handler(Looper.getMainLooper()).postDelayed(new RouteAnimationStarter(routeLoadDataFragment2, loadAnimation, 0), 2000L);
                    return;
                }
                HomeRouteCallback homeRouteCallback = routeLoadDataFragment2.successCallback;
                if (homeRouteCallback != null) {
                    homeRouteCallback.execute();
                    return;
                }
                return;
        }
    }
}
