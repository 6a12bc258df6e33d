/*
 * Runnable posted for HomeRouteFragment that either loads the roadmap list or decides which route
 * child fragment to show. Kind 0 requests the roadmap list when a user id is stored and otherwise
 * hides loading. Any other kind reads the host's preferences and reward state to build one route
 * screen (introduce, intro, detail, daily, load-data or entrance) and wires the host's callbacks
 * into it. It then stores the screen as detailFragment, swaps it into container_route and runs
 * completeCallback.
 */
package com.belmevex.mytest.fragment.home;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.storage.CommonUtils;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.data.other.ObjectRewardRoadmap;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.fragment.route.RouteDailyFragment;
import com.belmevex.mytest.fragment.route.RouteDetailFragment;
import com.belmevex.mytest.fragment.route.RouteEntranceFragment;
import com.belmevex.mytest.fragment.route.RouteIntroFragment;
import com.belmevex.mytest.fragment.route.RouteIntroduceFragment;
import com.belmevex.mytest.fragment.route.RouteLoadDataFragment;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

public final class RouteFragmentTask implements Runnable {
    /**
     * 0 loads the roadmap list; any other value chooses and shows a route child fragment.
     */
    public final int kind;
    public final HomeRouteFragment host;

    public RouteFragmentTask(HomeRouteFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                HomeRouteFragment fragment = this.host;
                PreferenceHelper preferences = fragment.preferences;
                // With no preferences the task returns at once, so loading is not hidden either.
                if (preferences == null) return;

                String userId = preferences.getUserField(0);
                // With an empty user id no request is made and only the loader is hidden;
                // otherwise HomeActionHandler kind 5 handles the result with the fragment and user
                // id.
                if (!userId.isEmpty()) {
                    SwaggerRepository repository = fragment.repository;
                    repository.getRoadMapList(userId, null, new HomeActionHandler(5, fragment, userId));
                } else {
                    fragment.hideLoading();
                }
                return;
            }

            default: {
                HomeRouteFragment fragment = this.host;
                // Returns when the host is detached or flagged destroyed, since
                // getChildFragmentManager throws on an unattached fragment.
                if (!fragment.isAdded() || fragment.destroyed) return;

                FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
                BaseEventFragment fragment_route;

                // Leaving showRoute skips the introduce screen; leaving chooseFragment means a fragment is ready
                chooseFragment:
                {
                    showRoute:
                    {
                        // The introduce screen is shown unless it was already seen. For a
                        // signed-in premium user it is also skipped once on first load, which
                        // clears firstLoad, or when stored route detail exists for the target
                        // level, which also marks the screen as seen.
                        if (!fragment.preferences.isIntroScreenSeen("route")) {
                            if (fragment.preferences.getSignin() > 0 && fragment.preferences.hasPremium()) {
                                if (fragment.firstLoad) {
                                    fragment.firstLoad = false;
                                    break showRoute;
                                }
                                if (fragment.preferences.getTargetRoadmapLevel() > 0) {
                                    String detailKey = CommonUtils.concatIntPrefix(fragment.preferences.getUserIdNumber(), "route_detail_");
                                    if (TypePracticeDao.hasItem(fragment.preferences.getTargetRoadmapLevel(), detailKey)) {
                                        fragment.preferences.setIntroScreenSeen("route");
                                        break showRoute;
                                    }
                                }
                            }
                            HomeRouteCallback fragment_introduce_route_listener = new HomeRouteCallback(fragment, 5);
                            RouteIntroduceFragment routeIntroduceFragment = new RouteIntroduceFragment();
                            fragment_route = routeIntroduceFragment;
                            routeIntroduceFragment.onFinishAction = fragment_introduce_route_listener;
                            break chooseFragment;
                        }
                    }

                    // When signed in, a pending reward shows RouteIntroFragment; otherwise the
                    // detail, daily or load-data screen is chosen. When not signed in, the
                    // entrance screen is used.
                    if (fragment.preferences.getSignin() > 0) {
                        ObjectRewardRoadmap rewardRoadmap = fragment.rewardRoadmap;
                        if (rewardRoadmap != null) {
                            int type = rewardRoadmap.getType();
                            int targetDay = fragment.rewardRoadmap.getTargetDay();
                            String topScore = String.valueOf(fragment.rewardRoadmap.getTopScore());
                            // A null next-kind name becomes an empty string, so NAME_NEXT is
                            // always a String.
                            String nextKind = fragment.rewardRoadmap.getNextKind() != null ? fragment.rewardRoadmap.getNextKind() : "";
                            HomeRouteCallback fragment_introduce_route_listener = new HomeRouteCallback(fragment, 6);

                            RouteIntroFragment routeIntroFragment = new RouteIntroFragment();
                            Bundle b = new Bundle();
                            b.putInt("TYPE", type);
                            b.putInt("DAY", targetDay);
                            b.putString("TOP", topScore);
                            b.putString("NAME_NEXT", nextKind);
                            routeIntroFragment.setArguments(b);
                            routeIntroFragment.onFinishAction = fragment_introduce_route_listener;
                            fragment_route = routeIntroFragment;
                        } else {
                            // The detail and daily screens need a target level above 0, stored
                            // non-empty route data for it, and neither sync-later flag set. If any
                            // check fails, control reaches RouteLoadDataFragment.
                            if (fragment.preferences.getTargetRoadmapLevel() > 0) {
                                int userIdNumber = fragment.preferences.getUserIdNumber();
                                String detailKey = CommonUtils.concatIntPrefix(userIdNumber, "route_detail_");
                                if (TypePracticeDao.hasItem(fragment.preferences.getTargetRoadmapLevel(), detailKey)) {
                                    // The same key is used for the existence check and for loading
                                    // the JSON.
                                    String itemsKey = CommonUtils.concatIntPrefix(userIdNumber, "route_detail_");
                                    if (!TypePracticeDao.loadDataJson(fragment.preferences.getTargetRoadmapLevel(), itemsKey).isEmpty()
                                            && !fragment.preferences.isSyncRouteLater(false)
                                            && !fragment.preferences.isSyncRouteLater(true)) {
                                        // Once the route map has been started, RouteDetailFragment
                                        // takes priority over the daily screen.
                                        if (fragment.preferences.isStartRouteMap()) {
                                            RouteDetailFragment routeDetailFragment = new RouteDetailFragment();
                                            routeDetailFragment.routeListener = fragment.progressAction;
                                            routeDetailFragment.roadmapListener = fragment.roadmapAction;
                                            routeDetailFragment.questionListener = fragment.backAction;
                                            routeDetailFragment.tutorialHost = fragment.tutorialHost;
                                            routeDetailFragment.loadingDialog = fragment.navigator;
                                            routeDetailFragment.pendingTask = fragment.passAllAction;
                                            fragment_route = routeDetailFragment;
                                            break chooseFragment;
                                        }
                                        PreferenceHelper preferences = fragment.preferences;
                                        SharedPreferences sharedPreferences = preferences.sharedPreferences;
                                        // The daily screen needs an entrance flag keyed by level
                                        // and user field 1; for example, level 3 and user u1 read
                                        // start_route_entrance_3_u1, and missing SharedPreferences
                                        // counts as false.
                                        if (sharedPreferences != null && sharedPreferences.getBoolean("start_route_entrance_"
                                                + preferences.getLevel() + "_" + preferences.getUserField(1), false)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("OVER_VIEW_FULL", false);

                                            RouteDailyFragment routeDailyFragment = new RouteDailyFragment();
                                            routeDailyFragment.setArguments(bundle);
                                            routeDailyFragment.homeListener = fragment.examAction;
                                            routeDailyFragment.gameController = fragment.gameDispatcher;
                                            routeDailyFragment.homeCallback = fragment.dailyAction;
                                            routeDailyFragment.themeHelper = fragment.navigator;
                                            fragment_route = routeDailyFragment;
                                            break chooseFragment;
                                        }
                                    }
                                }
                            }
                            // Reached whenever a signed-in user has no reward and neither the
                            // detail nor the daily screen was picked.
                            RouteLoadDataFragment fragment_load_data = new RouteLoadDataFragment();
                            fragment_route = fragment_load_data;
                            fragment_load_data.successCallback = fragment.loadDataAction;
                            fragment_load_data.errorCallback = fragment.loadPassAction;
                        }
                    } else {
                        RouteEntranceFragment f = new RouteEntranceFragment();
                        fragment_route = f;
                        f.onFinishAction = fragment.loadDetailAction;
                        f.viewModel = fragment.navigator;
                    }
                }

                // The chosen screen is kept on the host as detailFragment, then replaces whatever
                // currently sits in container_route.
                fragment.detailFragment = fragment_route;
                transaction.replace(R.id.container_route, fragment_route, null);
                // commitAllowingStateLoss lets the swap proceed even after the host's state was
                // saved, at the cost of the change being lost if that state is restored.
                transaction.commitAllowingStateLoss();
                MainActivityCallback2 onShown = fragment.completeCallback;
                // The commit is only scheduled at this point, so completeCallback runs before the
                // new fragment is necessarily attached.
                if (onShown != null) onShown.execute();
                return;
            }
        }
    }
}
