/*
 * Hosts the route part of the home screen in one container, R.id.fl_fragment, whose content is
 * replaced by the HomeRouteCallback instances, passAllAction and the dialog actions held in final
 * fields. Route data loads on a background executor when the view is created and on each later
 * resume. Loading ends through hideLoading on the UI thread. Three flags coordinate the callbacks:
 * destroyed stops swaps after state is saved, navigating stops repeat launches until the next
 * resume, and routeDialogShown keeps one route dialog up at a time.
 */
package com.belmevex.mytest.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback2.Command;
import app.callback2.ToggleListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.activity.theory.game.CallbackDispatcher;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.data.other.ObjectRewardRoadmap;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.fragment.route.RouteOptionsDialogFragment;
import com.belmevex.mytest.fragment.route.RoutePassAllFragment;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.belmevex.mytest.utils.AppHelpers;

@AndroidEntryPoint
public class HomeRouteFragment extends HiltInjectedFragmentBase {

    /**
     * Set only when the host is a MainActivity and cleared on detach. onIndex passes it when
     * reading the asset file.
     */
    public MainActivity mainActivity;
    public MainActivityCallback2 exitCallback;
    /**
     * Optional hook run after each container swap by the actions.
     */
    public MainActivityCallback2 completeCallback;
    public MainActivityCallback2 tutorialHost;

    public ToggleListener navigator;

    public BaseEventFragment detailFragment;

    /**
     * Set by a launch, cleared in onResume so launches work again after returning.
     */
    public boolean navigating = false;
    /**
     * True from onSaveInstanceState until the next onCreateView or onResume; swaps check it first.
     */
    public boolean destroyed = false;
    public boolean firstLoad = true;
    public ObjectRewardRoadmap rewardRoadmap;

    /**
     * Each number picks a branch: 7 shows the detail fragment, 8 hides loading, 9 shows the
     * entrance fragment and 10 also shows the detail fragment.
     */
    public final HomeRouteCallback loadDetailAction = new HomeRouteCallback(this, 7);
    public final HomeRouteCallback loadDataAction = new HomeRouteCallback(this, 8);
    public final HomeRouteCallback loadPassAction = new HomeRouteCallback(this, 9);
    public final HomeRouteCallback examAction = new HomeRouteCallback(this, 10);

    public final CallbackDispatcher gameDispatcher = new CallbackDispatcher(5);

    public boolean loadingDone = false;
    /**
     * Gate shared by the confirm and options dialogs. Each dialog sets it before showing, and each
     * dialog's close or dismiss path clears it.
     */
    public boolean routeDialogShown = false;

    /**
     * Types 11 to 14 and 1 have no case of their own. onEnabled on any of them shows the daily
     * fragment, and execute shows the detail fragment.
     */
    public final HomeRouteCallback dailyAction = new HomeRouteCallback(this, 11);

    public final HomeRouteCallback progressAction = new HomeRouteCallback(this, 12);
    public final HomeRouteCallback roadmapAction = new HomeRouteCallback(this, 13);
    public final HomeRouteCallback entranceAction = new HomeRouteCallback(this, 14);
    public final HomeRouteCallback backAction = new HomeRouteCallback(this, 1);

    /**
     * Swaps in the pass-all screen, whose listener opens the options dialog. It then records
     * finish_all_route and notifies completeCallback.
     */
    public final Command passAllAction = new Command() {
        @Override
        public void execute() {
            if (destroyed) return;

            @SuppressLint("CommitTransaction") androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // dialogAction is read when execute runs, after field initialisation, so its later
            // declaration does not leave it null here.
            Command openCallback = dialogAction;

            RoutePassAllFragment passAllFragment = new RoutePassAllFragment();
            passAllFragment.listener = openCallback;
            transaction.replace(R.id.fl_fragment, passAllFragment, null);
            transaction.commitAllowingStateLoss();

            SharedPreferences sharedPreferences = preferences.sharedPreferences;
            if (sharedPreferences != null) {
                AppHelpers.putBoolean(sharedPreferences, "finish_all_route", true);
            }

            if (completeCallback != null) {
                completeCallback.execute();
            }
        }
    };

    public final Command dialogAction = new RouteDialogAction();

    public SwaggerRepository repository;
    public DataJSONObject routeData;

    /**
     * Skips the first onResume, since onViewCreated has already started a load.
     */
    public boolean skipResume = true;

    public HomeRouteFragment() {
        injected = false;
    }

    /**
     * Shows the route options dialog; its step actions reach this fragment through {@link #homeFragment}.
     */
    public final class RouteDialogAction implements Command {
        public final HomeRouteFragment homeFragment = HomeRouteFragment.this;

        @Override
        public void execute() {
            // Same gate as the confirm dialog. Step 1 (dismiss) clears it, and step 0 (close)
            // swaps in the loading fragment.
            if (!routeDialogShown) {
                routeDialogShown = true;
                RouteStepAction closeAction = new RouteStepAction(this, 0);
                RouteStepAction dismissAction = new RouteStepAction(this, 1);

                RouteOptionsDialogFragment dialog = new RouteOptionsDialogFragment();
                dialog.onCloseCallback = closeAction;
                dialog.onDismissCallback = dismissAction;
                dialog.show(getChildFragmentManager(), dialog.getTag());
            }
        }
    }

    /**
     * Each call starts a fresh single-thread executor for RouteFragmentTask step 0. shutdown lets
     * the queued task finish and then ends the thread, so loads from separate calls can overlap.
     */
    public final void loadRouteData() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new RouteFragmentTask(this, 0));
        executor.shutdown();
    }

    /**
     * Posts RouteFragmentTask step 1 to the UI thread, so the background load can call it. Once
     * detached it does nothing.
     */
    public final void hideLoading() {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (!isAdded() || activity == null) return;

        activity.runOnUiThread(new RouteFragmentTask(this, 1));
    }

    /**
     * A valid route reply is stored and the route caches are reset. Loading is hidden in every
     * case, even for empty or unparseable JSON.
     */
    public final void handleRouteResponse(Integer serverId, String json) {
        if (json != null && !json.isEmpty()) {
            DetailRouteJSONObject detailRouteJSONObject = null;
            try {
                detailRouteJSONObject = new Gson().fromJson(json, DetailRouteJSONObject.class);
            } catch (JsonSyntaxException ignore) {
            }
            if (detailRouteJSONObject != null && detailRouteJSONObject.getRoute() != null && detailRouteJSONObject.getRoute().getRouteDetail() != null) {
                // The route's level code (level, goal and days) must be stored first, because
                // save2's key is read back through getTargetRoadmapLevel().
                preferences.setRoadmapProgress(serverId);
                // Stored under route_detail_ plus user field 1, the prefix onResponse deletes on a
                // 404.
                TypePracticeItem typeJapMongDto = new TypePracticeItem("route_detail_" + preferences.getUserField(1), json);
                TypePracticeDao.save2(typeJapMongDto, preferences.getTargetRoadmapLevel());
                preferences.setStartRouteMap(true);
                preferences.setRouteChanged(true);
                preferences.removeCache("route_progress");
                preferences.removeCache("route_daily");
                preferences.removeCache("route_detail");
            }
        }
        hideLoading();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_route_main_fragment, container, false);

        // A new view allows swaps again.
        destroyed = false;
        return view;

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadRouteData();
    }

    @Override
    public final void onResume() {
        super.onResume();
        navigating = false;
        destroyed = false;
        // The first resume only clears the flag; later resumes reload.
        if (skipResume) skipResume = false;
        else loadRouteData();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        mainActivity = null;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        destroyed = true;
    }

    /**
     * Code 1 runs exitCallback, 2 shows the daily fragment through entranceAction, 3 shows the
     * detail fragment through examAction and 4 opens the options dialog. Any other code does
     * nothing.
     */
    public final void dispatchAction(int switchType) {
        switch (switchType) {
            case 1: {
                if (exitCallback != null) {
                    exitCallback.execute();
                }
                break;
            }
            case 2: {
                entranceAction.onEnabled(false);
                break;
            }
            case 3:
                examAction.execute();
                break;
            case 4:
                dialogAction.execute();
                break;
        }
    }

}
