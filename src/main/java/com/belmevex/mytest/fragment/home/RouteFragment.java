/*
 * Hosts the route screen by swapping one child fragment into the fragment_route container based on
 * stored preferences. Until the introduction has been shown it shows that. Signed-in users then
 * get a loading fragment or, once local route data exists and no sync is pending, the route map,
 * daily view or entrance view. Everyone else gets the entrance view. Child fragments receive the
 * callbacks defined here, which replace the child again or launch practice, evaluation and JLPT
 * test activities. After every replacement the host's expand callback runs if one was supplied.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindColor;
import butterknife.BindString;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.jlpt.JLPTNewFormTestActivity;
import com.belmevex.mytest.activity.jlpt.JLPTTestActivity;
import com.belmevex.mytest.activity.route.RouteEntranceActivity;
import com.belmevex.mytest.activity.route.RouteEvaluateActivity;
import com.belmevex.mytest.activity.test.PrepareActivity;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.fragment.route.RouteDailyFragment;
import com.belmevex.mytest.fragment.route.RouteDetailFragment;
import com.belmevex.mytest.fragment.route.RouteEntranceFragment;
import com.belmevex.mytest.fragment.route.RouteIntroduceFragment;
import com.belmevex.mytest.fragment.route.RouteLoadDataFragment;
import com.belmevex.mytest.fragment.route.RouteProcessResultDialogFragment;
import com.belmevex.mytest.jlptprepare.model.JlptDB;
import com.belmevex.mytest.listener.EvaluateListener;
import com.belmevex.mytest.listener.ItemRouteDailyProcessListener;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.ScrollCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RouteFragment extends BaseFragment {
    /**
     * isStartActivity blocks a second activity launch from repeated taps until onResume clears it;
     * checkSetData is true only between onAttach and onDetach and gates replacements requested
     * from outside.
     */
    private boolean isStartActivity = false,

                    checkSetData = false;

    @BindColor(R.color.colorBlack)
    int colorBlack;

    @BindString(R.string.request_login_title)
    String request_login_title;
    @BindString(R.string.request_login_content)
    String request_login_content;
    @BindString(R.string.login_now)
    String login_now;

    /**
     * Given to the entrance fragment; opens the entrance activity at most once per resume because
     * the flag stays set until onResume.
     */
    private final VoidCallback startEntranceListener = () -> {
        if (!isStartActivity) {
            isStartActivity = true;
            startActivity(new Intent(getContext(), RouteEntranceActivity.class));
        }
    };

    /**
     * Given to the entrance fragment; swaps the child to the daily view, and unlike
     * trackingListener it does not check checkSetData first.
     */
    private final VoidCallback didStartListener = new VoidCallback() {
        @Override
        public void execute() {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_route, RouteDailyFragment.newInstance(dailyStartListener, testProcessListener, itemRouteDailyProcessListener, scrollListener));
            transaction.commit();
            if (expandListener != null) {
                expandListener.execute();
            }
        }
    };

    /**
     * Host callbacks set only through newInstance/setListener; a fragment built with the empty
     * constructor keeps them null, and only expandListener and tutorialListener are null-checked
     * here.
     */
    private ScrollCallback scrollListener;
    private VoidCallback expandListener, tutorialListener;
    private PositionClickListener lockListener;
    private final PositionClickListener practiceListener = this::startPractice;
    private final EvaluateListener evaluateListener = this::startEvaluate;
    /**
     * Given to the loading fragment; when it fires it picks the child by the same rule as
     * setData's signed-in branch: route map if the map was started for the current level, else
     * daily if the entrance is done, else entrance.
     */
    private final VoidCallback loadFinishListener = new VoidCallback() {
        @Override
        public void execute() {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            fragment = preferenceHelper.isStartRouteMap(preferenceHelper.getLevel()) ? RouteDetailFragment.newInstance(practiceListener, evaluateListener, testListener, lockListener, scrollListener) : (preferenceHelper.isRouteEntrance(preferenceHelper.getLevel()) ? RouteDailyFragment.newInstance(dailyStartListener, testProcessListener, itemRouteDailyProcessListener, scrollListener) : RouteEntranceFragment.newInstance(didStartListener, startEntranceListener, scrollListener));
            transaction.replace(R.id.fragment_route, fragment);
            transaction.commit();
            if (expandListener != null) {
                expandListener.execute();
            }
        }
    };

    /**
     * Runs for onClickEventMain(2); the swap happens only while attached, since the child fragment
     * manager is unavailable otherwise.
     */
    private final VoidCallback trackingListener = () -> {
        if (this.checkSetData) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_route, RouteDailyFragment.newInstance(this.dailyStartListener, this.testProcessListener, this.itemRouteDailyProcessListener, scrollListener));
            transaction.commit();
            if (expandListener != null) {
                expandListener.execute();
            }
        }
    };

    /**
     * Stays true while a result dialog is open; the dialog's dismiss callback clears it, so at
     * most one dialog is shown at a time.
     */
    private boolean isShowResultDialog = false;

    /**
     * Shows the result dialog for one day's item, sized by the stored screen width and passing the
     * optional history id through.
     */
    private final ItemRouteDailyProcessListener itemRouteDailyProcessListener = (int levelType, String kind, @Nullable String idHistory, int keyDay) -> {
        if (!isShowResultDialog) {
            isShowResultDialog = true;
            RouteProcessResultDialogFragment dialog = RouteProcessResultDialogFragment.newInstance(preferenceHelper.getWidthScreen(), levelType, kind, idHistory, keyDay, () -> isShowResultDialog = false);
            dialog.show(getChildFragmentManager(), dialog.getTag());
        }
    };

    /**
     * Records that the route map was started for the current level before swapping, so later
     * setData and loadFinishListener calls choose the detail fragment; the preference is written
     * even when detached, only the swap is gated.
     */
    private final VoidCallback dailyStartListener = () -> {
        if (preferenceHelper != null && !preferenceHelper.isStartRouteMap(preferenceHelper.getLevel())) {
            preferenceHelper.setStartRouteMap(true, preferenceHelper.getLevel());
        }
        if (checkSetData) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            fragment = RouteDetailFragment.newInstance(practiceListener, evaluateListener, this.testListener, lockListener, scrollListener);
            transaction.replace(R.id.fragment_route, this.fragment);
            transaction.commit();
            if (expandListener != null) {
                expandListener.execute();
            }
        }
    };

    /**
     * Reopens a stored test attempt for the day at position; a null, empty or unparsable stored
     * JSON string does nothing.
     */
    private final PositionClickListener testProcessListener = (int position) -> {
        if (preferenceHelper.getDataTestRoute(position) != null && !preferenceHelper.getDataTestRoute(position).isEmpty()) {
            DataJSONObject.Item data = null;
            try {
                data = new Gson().fromJson(preferenceHelper.getDataTestRoute(position), DataJSONObject.Item.class);
            } catch (JsonSyntaxException ignored) {
            }
            if (data != null && !isStartActivity) {
                // && binds tighter than ||, so the test opens when online, or offline for a
                // premium user whose download list holds the level marker, e.g. "(JLPT_N3)" for
                // level 3; otherwise a toast asks to download.
                if (NetworkUtils.isNetworkAvailable(getContext()) || preferenceHelper.isPremium() && preferenceHelper.getDownloadExam().contains("(JLPT_N" + data.getLevel() + ")")) {
                    isStartActivity = true;
                    Map<String, Object> map = new HashMap<>();
                    map.put("history_name", "Exam");
                    // titlePos is zero-based, so level 3 with titlePos 0 logs "N3_Test 1".
                    map.put("history_kind", "N" + data.getLevel() + "_Test " + (data.getTitlePos() + 1));
                    map.put("history_date", new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()));
                    map.put("device_id", preferenceHelper.getAndroidId());

                    String email = preferenceHelper.getEmailUser();
                    trackerWorkevoEvent("click_history", email == null ? "" : email, new Gson().toJson(map), null);

                    Intent intent;
                    // The two test activities read different extra keys, so each branch fills its
                    // own set; the time extra is 0 in both.
                    if (data.isNewTest()) {
                        intent = new Intent(getContext(), JLPTNewFormTestActivity.class);
                        intent.putExtra("new_id", data.getIdJlpt());
                        intent.putExtra("new_time", 0);
                        intent.putExtra("new_title", data.getName());
                        intent.putExtra("new_level", String.valueOf(data.getLevel()));
                        intent.putExtra("Title", data.getTitlePos());
                    } else {
                        intent = new Intent(getContext(), JLPTTestActivity.class);
                        intent.putExtra("Level", "n" + data.getLevel());
                        intent.putExtra("Level_JLPT", data.getLevel());
                        intent.putExtra("Title", data.getTitlePos());
                        intent.putExtra("IdTest", data.getIdJlpt());
                        intent.putExtra("Time", 0);
                    }
                    // These extras are shared by both activities and tie the launch to the stored
                    // attempt's history id.
                    intent.putExtra("IS_HISTORY", true);
                    intent.putExtra("IS_HISTORY_TAB", true);
                    intent.putExtra("ID_HISTORY", data.getIdHistory());
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), getString(R.string.download_continue), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    private final NumberAnswerListener testListener = this::startTest;

    private Fragment fragment;
    private MainActivity activity;
    private DataJSONObject dataObject;

    public RouteFragment() {
        // Required empty public constructor
    }

    /**
     * The listeners are stored as fields rather than arguments, so they exist only on instances
     * created here.
     */
    public static RouteFragment newInstance(ScrollCallback listener, PositionClickListener lockListener, VoidCallback listener1, VoidCallback listener2) {
        RouteFragment f = new RouteFragment();
        f.setListener(listener, lockListener, listener1, listener2);
        return f;
    }

    private void setListener(ScrollCallback listener, PositionClickListener lockListener, VoidCallback listener1, VoidCallback listener2) {
        this.scrollListener = listener;
        this.lockListener = lockListener;
        this.expandListener = listener1;
        this.tutorialListener = listener2;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setData();
    }

    /**
     * Public refresh entry; ignored while detached, when the child fragment manager cannot be
     * used.
     */
    public void setNewData() {
        if (checkSetData) {
            setData();
        }
    }

    /**
     * Chooses and commits the child fragment. Example: intro done, signed in, route data present,
     * no pending sync, map not started but entrance done gives the daily fragment.
     */
    private void setData() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!preferenceHelper.isDidIntroduceScreen("route")) {
            // The intro fragment receives a callback to setData, so the whole choice is
            // re-evaluated when it calls back.
            transaction.replace(R.id.fragment_route, RouteIntroduceFragment.newInstance(() -> setData()));
        } else if (preferenceHelper.getSignin() > 0) {
            // Local "route_detail" data for the level must exist and be non-empty, and neither
            // sync-later flag may be set; otherwise the loading fragment fetches data and then
            // calls loadFinishListener.
            if (TypePracticeDB.checkExistDataType("route_detail", preferenceHelper.getLevel()) && !TypePracticeDB.loadDataType("route_detail", preferenceHelper.getLevel()).isEmpty()
                    && !preferenceHelper.isSyncRouteLater(preferenceHelper.getLevel(), false) && !preferenceHelper.isSyncRouteLater(preferenceHelper.getLevel(), true)) {
                fragment = preferenceHelper.isStartRouteMap(preferenceHelper.getLevel()) ? RouteDetailFragment.newInstance(practiceListener, evaluateListener, testListener, lockListener, scrollListener) : (preferenceHelper.isRouteEntrance(preferenceHelper.getLevel()) ? RouteDailyFragment.newInstance(dailyStartListener, testProcessListener, itemRouteDailyProcessListener, scrollListener) : RouteEntranceFragment.newInstance(didStartListener, startEntranceListener, scrollListener));
                transaction.replace(R.id.fragment_route, fragment);
            } else {
                transaction.replace(R.id.fragment_route, RouteLoadDataFragment.newInstance(loadFinishListener));
            }
        } else {
            // getSignin() of zero or less always shows the entrance view.
            transaction.replace(R.id.fragment_route, RouteEntranceFragment.newInstance(didStartListener, startEntranceListener, scrollListener));
        }
        transaction.commit();
        if (expandListener != null) {
            expandListener.execute();
        }
    }

    /**
     * Reads and parses the asset JSON once and caches it in dataObject; a read or parse failure
     * leaves it null, so the next call tries again and no activity starts.
     */
    private void startPractice(int position) {
        if (dataObject == null) {
            String text = "";
            try {
                text = GlobalHelper.getStringFromAsset(activity, getResources().getString(R.string.data_mytest));
            } catch (IOException ignored) {

            }
            if (!text.isEmpty()) {
                try {
                    dataObject = new Gson().fromJson(text, DataJSONObject.class);
                } catch (JsonSyntaxException e) {
                    dataObject = null;
                }
            } else {
                dataObject = null;
            }
        }
        DataJSONObject.Item data = null;
        if (dataObject != null) {
            data = GlobalHelper.getItemData(dataObject, position, preferenceHelper.getLevel());
        }
        if (data != null && !isStartActivity) {
            isStartActivity = true;
            Intent intent = new Intent(getContext(), PrepareActivity.class);
            intent.putExtra("DATA", new Gson().toJson(data));
            // Positions below 7 give TYPE 1, 7–9 give 2, 10–15 give 3, and 16 or more give 4; e.g.
            // position 12 gives 3.
            intent.putExtra("TYPE", (position >= 7) ? (position < 10) ? 2 : ((position < 16) ? 3 : 4) : 1);
            startActivity(intent);
        }
    }

    /**
     * eventType 1 runs the tutorial callback, 2 shows the daily view, 3 starts the route map; any
     * other value does nothing.
     */
    public void onClickEventMain(int eventType){
        switch (eventType){
            case 1:
                if (tutorialListener != null) {
                    tutorialListener.execute();
                }
                break;
            case 2:
                trackingListener.execute();
                break;
            case 3:
                dailyStartListener.execute();
                break;
        }
    }

    /**
     * Launches the evaluation screen once per resume, with a slide-up entry animation applied
     * through the host activity.
     */
    private void startEvaluate(String level, int number, int numberQues) {
        if (!isStartActivity) {
            isStartActivity = true;
            Intent intent = new Intent(getContext(), RouteEvaluateActivity.class);
            intent.putExtra("KIND", level);
            intent.putExtra("TIME", number);
            intent.putExtra("NUMBER_QUES", numberQues);
            startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
        }
    }

    /**
     * Parses the test JSON into a JlptDB and opens the new-form test activity; malformed JSON
     * shows a loading-error toast.
     */
    private void startTest(String data, int posTest) {
        JlptDB jlptDB = null;
        try {
            jlptDB = new Gson().fromJson(data, JlptDB.class);
        } catch (JsonSyntaxException ignored) {

        }
        if (jlptDB != null) {
            Intent intent = new Intent(getContext(), JLPTNewFormTestActivity.class);
            intent.putExtra("new_id", jlptDB.getId());
            intent.putExtra("new_time", jlptDB.getTime());
            intent.putExtra("new_title", jlptDB.getNameEn());
            intent.putExtra("new_level", jlptDB.getLevel());
            intent.putExtra("Title", posTest);
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), getString(R.string.loadingError), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Forwards only when the last child recorded in fragment is a RouteDetailFragment.
     */
    public void setRoutePractice() {
        if (fragment != null && fragment instanceof RouteDetailFragment) {
            ((RouteDetailFragment)fragment).setRoutePractice();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning to this fragment re-enables activity launches blocked by isStartActivity.
        this.isStartActivity = false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // activity is set only when the host is a MainActivity; otherwise it stays null.
        this.checkSetData = true;
        if (context instanceof MainActivity) {
            this.activity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing checkSetData makes setNewData and the external-event swaps no-ops until
        // reattached.
        this.checkSetData = false;
        activity = null;
    }
}
