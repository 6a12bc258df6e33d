/*
 * Turns events from the home route screen into fragment swaps, activity launches and flag changes
 * on one HomeRouteFragment. The int given at construction picks the branch in execute() and
 * onEnabled(). onResult, onIndex, onIndexChange, startExam, startEvaluate and onResponse ignore
 * it. Every path reads or writes the fragment's public state, mainly routeDialogShown, navigating
 * and destroyed. Each content swap replaces whatever sits in the single R.id.fl_fragment
 * container. The launches in startEvaluate, onIndexChange and onIndex set navigating first, so a
 * second tap before the next onResume does nothing.
 */
package com.belmevex.mytest.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.IndexChangeListener;
import app.callback2.IndexListener;
import app.callback2.ResultListener;
import app.callback2.ToggleListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.PrepareTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.route.RouteEntranceActivity;
import com.belmevex.mytest.activity.route.RouteEvaluateActivity;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.fragment.route.RouteConfirmDialogFragment;
import com.belmevex.mytest.fragment.route.RouteDailyFragment;
import com.belmevex.mytest.fragment.route.RouteDetailFragment;
import com.belmevex.mytest.fragment.route.RouteEntranceFragment;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PrepareActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import api.callback.ResponseCallback;
import retrofit2.Response;

/**
 * Shared callback of the route screen; {@code type} selects what execute() and onEnabled() do.
 */
public final class HomeRouteCallback implements ResultListener, Command, ResponseCallback, EnabledListener, IndexChangeListener, IndexListener {

    /**
     * Branch selector. The fragment builds instances with 1 and 7 to 14, and onResult builds one
     * with 3. Any value without its own case falls to the default branch.
     */
    public final int type;
    /**
     * The fragment every method reads and mutates.
     */
    public final HomeRouteFragment fragment;

    public HomeRouteCallback(HomeRouteFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /**
     * The confirm dialog is shown at most once at a time. routeDialogShown is set before showing,
     * and the type-3 instance passed as close callback clears it again. Results that arrive while
     * the flag is set are dropped. Confirming runs RouteLoadDataAction, which swaps in the loading
     * fragment.
     */
    @Override
    public void onResult(int idRoute, String kind) {
        HomeRouteFragment homeRouteFragment = fragment;
        if (!homeRouteFragment.routeDialogShown) {
            homeRouteFragment.routeDialogShown = true;

            RouteLoadDataAction loadActionDataFragment = new RouteLoadDataAction(homeRouteFragment);
            HomeRouteCallback loadActionData = new HomeRouteCallback(homeRouteFragment, 3);

            Bundle bundle = new Bundle();
            bundle.putInt("ID_ROUTE", idRoute);
            bundle.putString("KIND", kind);

            RouteConfirmDialogFragment routeFragment = new RouteConfirmDialogFragment();
            routeFragment.setArguments(bundle);
            routeFragment.onConfirmCallback = loadActionDataFragment;
            routeFragment.onCloseCallback = loadActionData;
            routeFragment.show(homeRouteFragment.getChildFragmentManager(), routeFragment.getTag());
        }
    }

    /**
     * Type 6 drops the pending reward and forwards to entranceAction, a type-14 instance, so the
     * call lands in the default branch. Every other type shows the daily fragment with
     * OVER_VIEW_FULL equal to isEnabled, its listeners wired to the fragment's shared actions.
     */
    @Override
    public void onEnabled(boolean isEnabled) {
        switch (type) {
            case 6:
                fragment.rewardRoadmap = null;
                fragment.entranceAction.onEnabled(isEnabled);
                break;
            default: {
                // No swap once onSaveInstanceState has set destroyed. The flag is reset by
                // onCreateView or onResume.
                if (!fragment.destroyed) {
                    @SuppressLint("CommitTransaction") androidx.fragment.app.FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();

                    ToggleListener OpenCloseShopAction = fragment.navigator;

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("OVER_VIEW_FULL", isEnabled);

                    RouteDailyFragment dailyFragment = new RouteDailyFragment();
                    dailyFragment.setArguments(bundle);
                    dailyFragment.homeListener = fragment.examAction;
                    dailyFragment.gameController = fragment.gameDispatcher;
                    dailyFragment.homeCallback = fragment.dailyAction;
                    dailyFragment.themeHelper = OpenCloseShopAction;

                    transaction.replace(R.id.fl_fragment, dailyFragment, null);
                    transaction.commitAllowingStateLoss();

                    // completeCallback runs right after the commit is queued.
                    // commitAllowingStateLoss is asynchronous, so the daily fragment may not be on
                    // screen yet.
                    if (fragment.completeCallback != null) {
                        fragment.completeCallback.execute();
                    }
                }
            }
        }
    }

    /**
     * Launches the prepare-test activity for one exam. A null question or a negative stage only
     * shows an error toast. A null id, time or pass score is sent as -1, so time null with pass
     * score 60 sends TIME -1 and SCORE_PASS 60.
     */
    public void startExam(int stage, int title, JSONExamObject.Question it) {
        Fragment homeRouteFragment = fragment;
        if (it == null || stage < 0) {
            if (homeRouteFragment.getActivity() != null)
                Toast.makeText(homeRouteFragment.getActivity(), homeRouteFragment.getString(R.string.caution_SV_error), Toast.LENGTH_SHORT).show();
        } else {
            if (homeRouteFragment.getActivity() != null) {
                Intent intent = new Intent(homeRouteFragment.getActivity(), PrepareTestActivity.class);
                intent.putExtra("ID_EXAM", it.getId() != null ? it.getId() : -1);
                intent.putExtra("LEVEL", title);
                intent.putExtra("TIME", it.getTime() != null ? it.getTime() : -1);
                intent.putExtra("SCORE_PASS", it.getPassScore() != null ? it.getPassScore() : -1);
                intent.putExtra("POSITION_TEST", stage);
                intent.putExtra("TYPE_EXAM", 0);
                intent.putExtra("TITLE_EXAM", it.getTitle());
                intent.putExtra("IS_PRACTICE_FROM_ROUTE", true);

                homeRouteFragment.getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Opens the evaluation activity with kind, time and question count. navigating blocks a second
     * launch until onResume clears it, and nothing happens while the fragment has no activity.
     */
    public void startEvaluate(int time, int questionCount, String kind) {
        HomeRouteFragment homeRouteFragment = fragment;
        if (!homeRouteFragment.navigating) {
            if (homeRouteFragment.getActivity() != null) {
                homeRouteFragment.navigating = true;
                Intent intent = new Intent(homeRouteFragment.getActivity(), RouteEvaluateActivity.class);
                intent.putExtra("KIND", kind);
                intent.putExtra("TIME", time);
                intent.putExtra("NUMBER_QUES", questionCount);
                homeRouteFragment.startActivity(intent);
            }
        }
    }

    /**
     * Opens the route entrance activity with TARGET_POINT set to index, under the same navigating
     * guard as startEvaluate.
     */
    @Override
    public void onIndexChange(int index) {
        HomeRouteFragment homeRouteFragment = fragment;
        if (!homeRouteFragment.navigating) {
            if (homeRouteFragment.getActivity() != null) {
                homeRouteFragment.navigating = true;
                Intent openLessonRoadmap = new Intent(new Intent(homeRouteFragment.getActivity(), RouteEntranceActivity.class));
                openLessonRoadmap.putExtra("TARGET_POINT", index);
                homeRouteFragment.startActivity(openLessonRoadmap);
            }
        }
    }

    /**
     * Type 2 clears loadingDone and 3 reopens the dialog gate. Type 5 reloads route data, 8
     * (loadDataAction) hides loading and 9 (loadPassAction) shows the entrance fragment. Every
     * other type, such as 7 (loadDetailAction) and 10 (examAction), shows the route detail
     * fragment.
     */
    @Override
    public void execute() {
        switch (type) {
            case 2:
                fragment.loadingDone = false;
                break;
            case 3:
                fragment.routeDialogShown = false;
                break;
            case 5:
                fragment.loadRouteData();
                break;
            case 8:
                fragment.hideLoading();
                break;
            case 9: {
                HomeRouteFragment homeRouteFragment = fragment;
                // This case also needs isAdded(), because getChildFragmentManager() throws on a
                // fragment not attached to a host.
                if (!homeRouteFragment.destroyed && homeRouteFragment.isAdded()) {
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();
                    ToggleListener navigateOpenCloseShopAction = fragment.navigator;
                    RouteEntranceFragment entranceFrag = new RouteEntranceFragment();
                    // Finishing the entrance flow runs loadDetailAction, a type-7 instance, which
                    // comes back through the default branch and shows the detail fragment.
                    entranceFrag.onFinishAction = fragment.loadDetailAction;
                    entranceFrag.viewModel = navigateOpenCloseShopAction;
                    fragmentTransaction.replace(R.id.fl_fragment, entranceFrag, null);
                    fragmentTransaction.commitAllowingStateLoss();
                }
                break;
            }
            default: {
                HomeRouteFragment homeRouteFragment = fragment;
                PreferenceHelper preferences = homeRouteFragment.preferences;
                // The route map is marked as started only once. With null preferences the flag is
                // skipped, but the swap still happens.
                if (preferences != null && !preferences.isStartRouteMap()) {
                    homeRouteFragment.preferences.setStartRouteMap(Boolean.TRUE);
                }
                if (!homeRouteFragment.destroyed) {
                    @SuppressLint("CommitTransaction") androidx.fragment.app.FragmentTransaction transaction = homeRouteFragment.getChildFragmentManager().beginTransaction();

                    ToggleListener OpenCloseShopAction = homeRouteFragment.navigator;

                    RouteDetailFragment detailFragment = new RouteDetailFragment();
                    detailFragment.routeListener = fragment.progressAction;
                    detailFragment.roadmapListener = fragment.roadmapAction;
                    detailFragment.questionListener = fragment.backAction;
                    detailFragment.tutorialHost = fragment.tutorialHost;
                    detailFragment.loadingDialog = OpenCloseShopAction;
                    detailFragment.pendingTask = fragment.passAllAction;
                    // Kept on the fragment so the detail screen now shown is reachable from it.
                    homeRouteFragment.detailFragment = detailFragment;

                    transaction.replace(R.id.fl_fragment, detailFragment, null);
                    transaction.commitAllowingStateLoss();

                    if (homeRouteFragment.completeCallback != null) {
                        homeRouteFragment.completeCallback.execute();
                    }
                }
                break;
            }
        }
    }

    /**
     * Opens the practice prepare activity for the item that matches idRoute at the user's target
     * roadmap level. On first use, route data is parsed from the asset file and cached in
     * routeData. A read error, an empty file or bad JSON leaves routeData null, so the next call
     * tries again. TYPE groups route ids: below 7 is 1, 7 to 9 is 2, 10 to 15 is 3, 16 and up is
     * 4. For example, idRoute 12 sends 3.
     */
    @Override
    public void onIndex(int idRoute) {
        HomeRouteFragment homeRouteFragment = fragment;
        DataJSONObject data = homeRouteFragment.routeData;
        DataJSONObject.Item dataSnd = null;

        if (data == null) {
            String dataSnd01 = "";
            try {
                String dataStr = DialogHelper.readAssetFile(homeRouteFragment.mainActivity, homeRouteFragment.getResources().getString(R.string.route_data_file_name));
                dataSnd01 = dataStr;
            } catch (IOException ignore) {
            }
            // An empty string stands for both an IOException and an empty file, and skips parsing.
            if (!dataSnd01.isEmpty()) {
                try {
                    data = new Gson().fromJson(dataSnd01, DataJSONObject.class);
                    homeRouteFragment.routeData = data;
                } catch (JsonSyntaxException e) {
                    homeRouteFragment.routeData = null;
                }
            } else {
                homeRouteFragment.routeData = null;
            }
        }
        if (data != null) {
            dataSnd = DialogHelper.findItem(data, idRoute, homeRouteFragment.preferences.getTargetRoadmapLevel());
        }
        // No launch when the id has no matching item or a launch is already pending.
        if (dataSnd != null && !homeRouteFragment.navigating) {
            if (homeRouteFragment.getActivity() != null) {
                homeRouteFragment.navigating = true;

                Intent intent = new Intent(homeRouteFragment.getActivity(), PrepareActivity.class);
                // The item travels as JSON text in a string extra.
                intent.putExtra("DATA", new Gson().toJson(dataSnd));
                intent.putExtra("TYPE", idRoute < 7 ? 1 : idRoute < 10 ? 2 : idRoute < 16 ? 3 : 4);
                intent.putExtra("IS_PRACTICE_FROM_ROUTE", true);
                homeRouteFragment.startActivity(intent);
            }
        }
    }

    /**
     * A 404 means the server has no route, so the cached route_detail_ entry for the current level
     * is deleted and loading is hidden. A 200 with a body goes to handleRouteResponse, which hides
     * loading itself. Any other outcome, including a null response, only hides loading.
     */
    @Override
    public void onResponse(Response response) {
        HomeRouteFragment homeRouteFragment = fragment;
        if (response != null && response.code() == 404) {
            String key = ResultUtils.appendLabel(homeRouteFragment.preferences, new StringBuilder("route_detail_"));
            if (TypePracticeDao.hasItem(homeRouteFragment.preferences.getTargetRoadmapLevel(), key)) {
                String prefixKey = ResultUtils.appendLabel(homeRouteFragment.preferences, new StringBuilder("route_detail_"));
                TypePracticeDao.delete(homeRouteFragment.preferences.getTargetRoadmapLevel(), prefixKey);
            }
            homeRouteFragment.hideLoading();
        } else if (response != null && response.body() != null && response.code() == 200) {
            String json = (String) response.body();
            homeRouteFragment.handleRouteResponse(homeRouteFragment.preferences.getUserIdNumber(), json);
        } else {
            homeRouteFragment.hideLoading();
        }
    }
}
