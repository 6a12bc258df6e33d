/*
 * Shows the daily roadmap. It reads the stored route JSON for the current target level and splits
 * its entries into progress records for finished work and a list of upcoming entries. Both are
 * handed to a RouteDailyAdapter inside a RecyclerView. loadRouteDetail() runs when the view is
 * created and again whenever a ROUTE_PRACTICE event arrives, reusing the same adapter. The host
 * MainActivity is kept from onAttach() to onDetach() and used for the app bar, badge, splash and
 * fade-in animation, while the OVER_VIEW_FULL argument decides whether the first unfinished entry
 * becomes a progress record.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback2.ToggleListener;
import com.belmevex.mytest.R;
import event.RewardRouteItem;

import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.theory.game.CallbackDispatcher;
import com.belmevex.mytest.adapter.route.RouteDailyAdapter;
import com.belmevex.mytest.data.ChartNode;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.route.ItemRouteProcessDailyObject;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.fragment.home.HomeRouteCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class RouteDailyFragment extends BaseEventFragment {

    @BindView(R.id.layout_route_daily)
    RelativeLayout layout_route_daily;
    @BindView(R.id.rv_roadmap)
    RecyclerView rv_roadmap;
    @BindView(R.id.layout_scroll)
    NestedScrollView layout_scroll;

    @BindColor(R.color.color_green_2)
    int colorGreen;

    @BindString(R.string.start_2_2)
    String start_2;
    @BindString(R.string.continues_2)
    String continues;
    @BindString(R.string.roadmap_migii_2)
    String roadmap_migii;

    public HomeRouteCallback homeListener;
    /**
     * gameController and homeCallback reach the adapter only when it is first built, so they must
     * be set before the first loadRouteDetail(); later changes to them are not forwarded.
     */
    public CallbackDispatcher gameController;
    public ToggleListener themeHelper;
    public RouteDailyAdapter adapter;
    public boolean isLoading = false;
    public HomeRouteCallback homeCallback;
    /**
     * This instance, holding the fragment, is the one handed to the adapter.
     */
    public final RouteDailyScrollListener scrollListener = new RouteDailyScrollListener(this);
    public MainActivity mainActivity;
    /**
     * When true, no unfinished entry gets a progress record and every unfinished entry goes to the
     * upcoming list.
     */
    public boolean overViewFull;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a MainActivity host is kept; any other context leaves mainActivity null, and
        // onResume() then skips its calls.
        if (context instanceof MainActivity)
            mainActivity = ((MainActivity) context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_daily, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped here so the fragment holds no activity after detaching; onResume() checks for
        // null before use.
        mainActivity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mainActivity != null) {
            mainActivity.updateTabBadge(false);
            mainActivity.resetAppBar();
            mainActivity.setSplashVisible(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ======== Bind View ======== //
        ButterKnife.bind(this, view);

        // ======== Get Data from Arguments ======== //
        if (getArguments() != null) {
            // Without arguments, overViewFull keeps its current value, which is false for a new
            // fragment.
            overViewFull = getArguments().getBoolean("OVER_VIEW_FULL", false);
        }
        // Must follow the bind call, since loadRouteDetail() uses rv_roadmap.
        loadRouteDetail();
        layout_scroll.setOnScrollChangeListener(new RouteDailyScrollListener(this));
    }

    @Override
    public void onRouteEvent(RewardRouteItem event) {
        super.onRouteEvent(event);
        // Only ROUTE_PRACTICE events trigger a full rebuild from the stored JSON; other types
        // leave the list as it is.
        if (event.type == RewardRouteItem.RouteType.ROUTE_PRACTICE) {
            loadRouteDetail();
        }
    }

    public final void loadRouteDetail() {
        DetailRouteJSONObject detailRouteData = null;
        StringBuilder builder = new StringBuilder("route_detail_");
        // The lookup key is whatever ResultUtils.appendLabel returns for the builder seeded with
        // route_detail_; together with the target roadmap level it selects the stored JSON.
        String idRoute = ResultUtils.appendLabel(preferences, builder);
        String json = TypePracticeDao.loadDataJson(preferences.getTargetRoadmapLevel(), idRoute);
        // Malformed JSON is swallowed and leaves detailRouteData null, and Gson also returns null
        // for null input; either way the check below returns with the shown list unchanged.
        try {
            detailRouteData = new Gson().fromJson(json, DetailRouteJSONObject.class);
        } catch (JsonSyntaxException ignore) {}

        if (detailRouteData == null || detailRouteData.getRoute() == null || detailRouteData.getRoute().getRouteDetail() == null)
            return;

        List<DetailRouteJSONObject.RouteItem> listItemRoute = detailRouteData.getRoute().getRouteDetail().getRoute();
        // A missing or empty route list likewise leaves the adapter with its previous data.
        if (listItemRoute != null && !listItemRoute.isEmpty()) {
            // kindPos and testNumber number route/bonus entries and test entries across all three
            // branches below, so finished, current and upcoming entries share one sequence;
            // scoreTarget lets just one upcoming test be marked, and firstUnfinishedHandled limits
            // the current-entry branch to one entry.
            int kindPos = 0, testNumber = 0;
            boolean scoreTarget = true, firstUnfinishedHandled = false;
            List<ItemRouteProcessDailyObject> listProcess = new ArrayList<>();
            List<DetailRouteJSONObject.RouteItem> shownRouteItems = new ArrayList<>();

            for (int i = 0; i < listItemRoute.size(); i++) {
                DetailRouteJSONObject.RouteItem itemRoute = listItemRoute.get(i);
                // Entries with zero days are skipped before any counting, so they take no kindPos
                // and no test number.
                if (itemRoute.getCountDay() == 0) continue;

                if ("route".equals(itemRoute.getType()) || "bonus".equals(itemRoute.getType())) {
                    // kindPos is 1-based: for entries route, test, bonus it gives the route 1 and
                    // the bonus 2.
                    kindPos++;
                }

                // Finished entries become progress records; route and bonus ones carry completion
                // and evaluation scores, and any other type is handled as a test with jlpt
                // results.
                if (itemRoute.getStatus()) {
                    ItemRouteProcessDailyObject processObj = new ItemRouteProcessDailyObject();
                    processObj.setType(itemRoute.getType());
                    processObj.setStatus(itemRoute.getStatus());
                    if ("route".equals(itemRoute.getType()) || "bonus".equals(itemRoute.getType())) {
                        processObj.setTypePos(kindPos);
                        processObj.setKind(itemRoute.getKind());
                        processObj.setMinScore(itemRoute.getMinScore());
                        processObj.setIdRoute(itemRoute.getIdRoute());
                        List<DetailRouteJSONObject.Detail> detail = itemRoute.getDetail();
                        if (detail != null && !detail.isEmpty()) {
                            int process = 0;
                            // -1 marks that no evaluate result was found; otherwise the last one
                            // met wins.
                            int sumScore = -1;
                            List<ChartNode> listNode = new ArrayList<>();
                            int pos = 0;
                            for (DetailRouteJSONObject.Detail itemDetail : detail) {
                                for (DetailRouteJSONObject.Process itemProcess : itemDetail.getProcess()) {
                                    if (itemProcess.getType().equals("evaluate") && itemProcess.getResult() != null) {
                                        sumScore = itemProcess.getResult().getSumScore();
                                        // pos counts evaluate results across all days of the
                                        // entry, so chart nodes are numbered 1, 2, 3 in the order
                                        // met, independent of the day number stored beside it.
                                        pos++;
                                        int day = itemDetail.getDay();
                                        listNode.add(new ChartNode(pos, day, sumScore));
                                    }
                                }
                                if (itemDetail.getStatus()) {
                                    process++;
                                }
                            }
                            processObj.setScore(sumScore);
                            // Share of finished days as a whole percent, rounded down: 2 of 3 days
                            // gives 200 / 3 = 66. detail is non-empty here, so the divisor is at
                            // least 1.
                            processObj.setProcess((process * 100) / detail.size());

                            if (!listNode.isEmpty()) {
                                // The chart is stored as a JSON string of the nodes and left unset
                                // when the entry has no evaluate result.
                                processObj.setNodeData(new Gson().toJson(listNode));
                            }
                        }

                    } else {
                        List<DetailRouteJSONObject.Detail> detail = itemRoute.getDetail();
                        if (detail != null && !detail.isEmpty()) {
                            for (DetailRouteJSONObject.Detail itemDetail : detail) {
                                for (DetailRouteJSONObject.Process itemProcess : itemDetail.getProcess()) {
                                    // If several jlpt results exist, the last one overwrites every
                                    // field, including its day and idDay.
                                    if (itemProcess.getType().equals("jlpt") && itemProcess.getResult() != null) {
                                        DetailRouteJSONObject.Result result = itemProcess.getResult();
                                        processObj.setScore(result.getSumScore());
                                        processObj.setMaxScore(result.getMaxScore());
                                        processObj.setGrammarScore(result.getGrammarScore());
                                        processObj.setReadScore(result.getReadScore());
                                        processObj.setWordScore(result.getWordScore());
                                        processObj.setListenScore(result.getListenScore());
                                        processObj.setPass(result.getPass());
                                        processObj.setDay(itemDetail.getDay());
                                        processObj.setIdDay(itemDetail.getIdDay());
                                    }
                                }
                            }
                        }
                        // The test number advances even when no jlpt result was found.
                        testNumber++;
                        processObj.setNumberTest(testNumber);
                    }

                    // Inserting at the front reverses the order, so the most recent entry leads
                    // listProcess.
                    listProcess.add(0, processObj);
                } else if (!overViewFull && !firstUnfinishedHandled) {
                    ItemRouteProcessDailyObject processObj = new ItemRouteProcessDailyObject();
                    processObj.setType(itemRoute.getType());
                    processObj.setStatus(itemRoute.getStatus());
                    if (itemRoute.getType().equals("route") || itemRoute.getType().equals("bonus")) {
                        processObj.setTypePos(kindPos);
                        // Unlike the finished case, no minScore and no chart nodes are set for
                        // this entry.
                        processObj.setKind(itemRoute.getKind());
                        processObj.setIdRoute(itemRoute.getIdRoute());

                        List<DetailRouteJSONObject.Detail> detail = itemRoute.getDetail();
                        if (detail != null && !detail.isEmpty()) {
                            int process = 0;
                            int sumScore = -1;
                            for (DetailRouteJSONObject.Detail itemDetail : detail) {
                                for (DetailRouteJSONObject.Process itemProcess : itemDetail.getProcess()) {
                                    if (itemProcess.getType().equals("evaluate") && itemProcess.getResult() != null) {
                                        sumScore = itemProcess.getResult().getSumScore();
                                    }
                                }
                                if (itemDetail.getStatus()) {
                                    process++;
                                }
                            }
                            processObj.setScore(sumScore);
                            processObj.setProcess((process * 100) / detail.size());
                        }
                    } else {
                        List<DetailRouteJSONObject.Detail> detail = itemRoute.getDetail();
                        if (detail != null && !detail.isEmpty()) {
                            for (DetailRouteJSONObject.Detail itemDetail : detail) {
                                for (DetailRouteJSONObject.Process itemProcess : itemDetail.getProcess()) {
                                    if (itemProcess.getType().equals("jlpt") && itemProcess.getResult() != null) {
                                        DetailRouteJSONObject.Result result = itemProcess.getResult();
                                        processObj.setScore(result.getSumScore());
                                        processObj.setMaxScore(result.getMaxScore());
                                        processObj.setGrammarScore(result.getGrammarScore());
                                        processObj.setReadScore(result.getReadScore());
                                        processObj.setWordScore(result.getWordScore());
                                        processObj.setListenScore(result.getListenScore());
                                        processObj.setPass(result.getPass());
                                        processObj.setDay(itemDetail.getDay());
                                        processObj.setIdDay(itemDetail.getIdDay());
                                    }
                                }
                            }
                        }
                        testNumber++;
                        processObj.setNumberTest(testNumber);
                    }

                    listProcess.add(0, processObj);
                    firstUnfinishedHandled = true;
                } else {

                    // Upcoming entries keep their JSON object; dayStart and dayEnd are the days of
                    // the first and last detail, both 0 when there are no details.
                    itemRoute.setDayStart((itemRoute.getDetail() != null && !itemRoute.getDetail().isEmpty()) ? itemRoute.getDetail().get(0).getDay() : 0);
                    itemRoute.setDayEnd((itemRoute.getDetail() != null && !itemRoute.getDetail().isEmpty()) ? itemRoute.getDetail().get(itemRoute.getDetail().size() - 1).getDay() : 0);

                    if (itemRoute.getType().equals("test")) {
                        // Upcoming tests continue the numbering from tests already counted, so
                        // after two finished tests the next one is labeled 3.
                        testNumber += 1;
                        itemRoute.setNumberTest(testNumber);

                        // scoreTarget stays true until one upcoming test is marked, so at most one
                        // test gets the target; finished tests never use it up.
                        if (scoreTarget) {
                            // the first test followed by a bonus item, or the last item, carries the score target
                            if (i + 1 >= 0 && i + 1 < listItemRoute.size() &&
                                    listItemRoute.get(i + 1).getType().equals("bonus")) {
                                // The neighbor checked is the raw next list entry, even one that
                                // the loop will skip for having zero days.
                                itemRoute.setScoreTarget(true);
                                scoreTarget = false;
                            }

                            // A test that is the last raw entry is also marked, provided no
                            // earlier upcoming test was.
                            if (i == listItemRoute.size() - 1) {
                                itemRoute.setScoreTarget(true);
                                scoreTarget = false;
                            }
                        }
                    }

                    shownRouteItems.add(itemRoute);
                }
            }

            // The first load builds the list; later reloads swap the adapter's data and reattach
            // it when the view has been recreated.
            if (adapter == null) {
                rv_roadmap.setLayoutManager(new LinearLayoutManager(getContext()));
                rv_roadmap.setHasFixedSize(true);
                // The 200-pixel bottom padding leaves space below the last row.
                rv_roadmap.setPadding(0, 0, 0, 200);
                // The same flag, true until the route_daily preference reports it as shown, is
                // passed for both animation parameters.
                boolean showAnimation = !preferences.isShown("route_daily");
                // hasProcess tells the adapter whether any progress record exists; the callbacks,
                // animation flags and route day count are fixed at this point.
                adapter = new RouteDailyAdapter(getContext(), shownRouteItems, listProcess, !listProcess.isEmpty(),
                        this.scrollListener, gameController, homeCallback, showAnimation, showAnimation, preferences.getRouteDayCount());
                rv_roadmap.setAdapter(adapter);

                Animation fadeIn = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_fade_in_2);
                rv_roadmap.setVisibility(View.VISIBLE);
                // The fade-in plays only on this first build; reloads update the rows in place.
                rv_roadmap.startAnimation(fadeIn);
            } else {
                // Compared by identity: the layout setup is repeated only for a RecyclerView that
                // is not already showing this adapter.
                if (rv_roadmap.getAdapter() != adapter) {
                    rv_roadmap.setLayoutManager(new LinearLayoutManager(getContext()));
                    rv_roadmap.setHasFixedSize(true);
                    rv_roadmap.setPadding(0, 0, 0, 200);
                    rv_roadmap.setAdapter(adapter);
                    rv_roadmap.setVisibility(View.VISIBLE);
                }
                // The lists are replaced, not merged, and notifyDataSetChanged() redraws every
                // row; the values passed only to the constructor keep their first-build state.
                adapter.listItemRoute = shownRouteItems;
                adapter.listProcess = listProcess;
                adapter.hasProcess = !listProcess.isEmpty();
                adapter.notifyDataSetChanged();
            }
        }
    }
}
