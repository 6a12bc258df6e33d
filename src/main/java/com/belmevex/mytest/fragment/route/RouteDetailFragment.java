/*
 * Shows the learner's current roadmap stage. loadRouteDetail reads the saved route JSON, turns it
 * into rows for RouteDetailAdapter and fills the header with the stage's day range, progress and
 * latest evaluation score. History taps go through openPracticeHistory or openProcessHistory.
 * These open PracticeResultActivity or RouteEvaluateActivity at once when the local answer file is
 * usable, and otherwise fetch the questions by id through syncProcessResults. The loading flag set
 * by setLoading blocks repeat taps while a fetch runs, and creating the adapter the first time
 * starts the animateStep chain that can lead to showTutorial.
 */
package com.belmevex.mytest.fragment.route;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.activity.practice.PracticeResultActivity;
import com.belmevex.mytest.activity.route.RouteEvaluateActivity;
import com.belmevex.mytest.adapter.route.RouteDetailAdapter;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.fragment.home.HomeRouteCallback;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;
import com.belmevex.mytest.view.tutorial_view.TutorialArrowPosition;
import com.belmevex.mytest.view.tutorial_view.TutorialShape;
import com.belmevex.mytest.view.tutorial_view.TutorialView;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.callback2.Command;
import app.callback2.ToggleListener;
import dagger.hilt.android.AndroidEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import event.AccountEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class RouteDetailFragment extends RouteDetailHiltBase {

    @BindDrawable(R.drawable.bg_button_green_3) Drawable bg_button_green_3;
    @BindColor(R.color.green_3) int colorGreen_3;
    @BindString(R.string.day_number) String day_number;
    @BindString(R.string.roadmap_migii) String roadmap_migii;
    @BindString(R.string.scores_result) String scores_result;
    @BindString(R.string.scores_result_2) String scores_result_2;
    @BindView(R.id.card_tool_bar) CardView card_tool_bar;
    @BindView(R.id.iv_arrow_right) ImageView iv_arrow_right;
    @BindView(R.id.layout_route_detail) CoordinatorLayout layout_route_detail;
    @BindView(R.id.layout_scroll) NestedScrollView layout_scroll;
    @BindView(R.id.pb_progress_day) ProgressBar pb_progress_day;
    @BindView(R.id.relative_load_history) RelativeLayout relative_load_history;
    @BindView(R.id.rv_roadmap) RecyclerView rv_roadmap;
    @BindView(R.id.tv_day_end) TextView tv_day_end;
    @BindView(R.id.tv_day_evaluate) TextView tv_day_evaluate;
    @BindView(R.id.tv_day_from) TextView tv_day_from;
    @BindView(R.id.tv_score_evaluate) TextView tv_score_evaluate;
    @BindView(R.id.view_line_day) View view_line_day;
    public SwaggerRepository swaggerRepository;
    /**
     * Set only when the host context is a MainActivity and cleared on detach; the result screens
     * and tutorial steps return early when it is null.
     */
    public MainActivity activity;
    public RouteDetailAdapter adapter;
    /**
     * Both listeners are handed to the adapter when it is created; onViewCreated sets a third,
     * separate RouteDetailScrollListener instance on the scroll view.
     */
    public final RouteDetailScrollListener evaluateListener = new RouteDetailScrollListener(this);
    public final RouteDetailScrollListener expandListener = new RouteDetailScrollListener(this);
    public HomeRouteCallback roadmapListener;
    public HomeRouteCallback routeListener;
    public HomeRouteCallback questionListener;
    public ToggleListener loadingDialog;
    public MainActivityCallback2 tutorialHost;
    /**
     * True while a question fetch is running; both history handlers return at once while it is
     * set, so a second tap cannot start a second request.
     */
    public boolean loading = false;
    public boolean attached = false;
    /**
     * Run by loadRouteDetail instead of drawing anything when every route item is already
     * completed; may be null.
     */
    public Command pendingTask;

    public RouteDetailFragment() {
        injected = false;
    }

    // Doc lo trinh da luu, hien thi cac ngay cua chang dang hoc
    public final void loadRouteDetail() {
        // The storage key is the prefix with a preferences-dependent label appended, and the data
        // is looked up under the target roadmap level; malformed JSON leaves data null, so nothing
        // is shown.
        String key = ResultUtils.appendLabel(preferences, new StringBuilder("route_detail_"));
        String json = TypePracticeDao.loadDataJson(preferences.getTargetRoadmapLevel(), key);
        DetailRouteJSONObject data = null;
        try { data = new Gson().fromJson(json, DetailRouteJSONObject.class); } catch (JsonSyntaxException ignored) {}

        if (data == null || data.getRoute() == null || data.getRoute().getRouteDetail() == null) return;
        List<DetailRouteJSONObject.RouteItem> routeDetail = data.getRoute().getRouteDetail().getRoute();
        // An empty or missing route list leaves the screen untouched, with no header text and no
        // adapter.
        if (routeDetail == null || routeDetail.isEmpty()) return;

        // current numbers the non-test stages in order and currentTest counts test stages. The ev*
        // trio holds the latest evaluation day and score seen, and dayCur becomes the first
        // unfinished day.
        int currentTest = 0, current = 0, evCur = 0, evSum = 0, evMax = 0, dayCur = 0;
        // isRouteDone stays true only if every item takes the completed branch; isFirstDetail is
        // shared across items, so only one detail in the whole route becomes the current day.
        boolean isRouteDone = true, isFirstDetail = true;
        ArrayList<DetailRouteJSONObject.Detail> listDetail = new ArrayList<>();

        for (DetailRouteJSONObject.RouteItem r : routeDetail) {
            if (r.getStatus()) {
                // Chang da xong: chi lay ket qua danh gia va danh so thu tu chang
                List<DetailRouteJSONObject.Detail> details = r.getDetail();
                if (details != null && !details.isEmpty()) {
                    int first = 0, last = 0;
                    for (DetailRouteJSONObject.Detail d : details) {
                        for (DetailRouteJSONObject.Process p : d.getProcess()) {
                            // Later matches overwrite earlier ones, so the evaluation of the last
                            // completed item that has one wins until an unfinished item replaces
                            // it.
                            if (p.getType().equals("evaluate") && p.getResult() != null) {
                                evCur = d.getDay();
                                evSum = p.getResult().getSumScore();
                                evMax = p.getResult().getMaxScore();
                            }
                        }
                        if (first == 0 || first > d.getDay()) first = d.getDay();
                        if (last == 0 || last < d.getDay()) last = d.getDay();
                    }
                    // A completed non-test stage gets its ordinal stored as typePos, so numbering
                    // carries on into the unfinished stages; completed items without details are
                    // not counted.
                    if (!"test".equals(r.getType())) {
                        r.setTypePos(++current);
                    } else {
                        ++currentTest;
                    }
                }
                // Completed items never add rows and never clear isRouteDone.
                continue;
            }

            String type = r.getType(), kind = r.getKind();
            // For an unfinished route or bonus stage with a kind, a synthetic route_kind header
            // row is added whose day field carries the stage ordinal, not a day number; after two
            // numbered completed stages it gets 3.
            if (type != null && (type.equals("route") || type.equals("bonus")) && kind != null && !kind.isEmpty()) {
                DetailRouteJSONObject.Detail detail = new DetailRouteJSONObject.Detail();
                detail.setType("route_kind");
                detail.setKind(kind);
                detail.setDay(++current);
                listDetail.add(detail);
            } else if (type != null && type.equals("test")) {
                ++currentTest;
            }

            List<DetailRouteJSONObject.Detail> details = r.getDetail();
            // An unfinished item without details marks the route as not done, but it is skipped
            // and the loop moves on to the next item.
            if (details == null || details.isEmpty()) {
                isRouteDone = false;
                continue;
            }

            int min = 0, max = 0;
            // Gathers the passed days of this item; if the first unfinished day follows in the
            // same item, they are emitted as one route_pass row placed just before that day's row.
            List<DetailRouteJSONObject.DayPass> EPPList = null;
            for (DetailRouteJSONObject.Detail d : details) {
                // Branch order matters: the first unfinished detail becomes the current day,
                // completed details are gathered for the pass row, and later unfinished details
                // are added as plain rows.
                if (isFirstDetail && !d.getStatus()) {
                    if (EPPList != null && !EPPList.isEmpty()) {
                        DetailRouteJSONObject.Detail epDetail = new DetailRouteJSONObject.Detail();
                        epDetail.setType("route_pass");
                        epDetail.setDayPassList(EPPList);
                        listDetail.add(epDetail);
                        EPPList = null;
                    }
                    dayCur = d.getDay();

                    // Lấy thông tin đánh giá trước đó
                    if (type != null && !type.equals("test")) {
                        // Only completed evaluate steps count here, and a pending one is ignored;
                        // a missing result still moves evCur but keeps the previous scores.
                        for (DetailRouteJSONObject.Process p : d.getProcess()) {
                            if (p.getType().equals("evaluate") && p.getStatus()) {
                                evCur = d.getDay();
                                if (p.getResult() != null) {
                                    evSum = p.getResult().getSumScore();
                                    evMax = p.getResult().getMaxScore();
                                }
                            }
                        }
                    }

                    if (type != null) {
                        d.setType(type);
                        // Test days carry the running test count, so the second test item met
                        // gives numberTest 2.
                        if (type.equals("test")) d.setNumberTest(currentTest);
                    }
                    if (kind != null) d.setKind(kind);
                    d.setMinScore(r.getMinScore());
                    listDetail.add(d);
                    isFirstDetail = false;
                } else if (d.getStatus()) {
                    List<DetailRouteJSONObject.Process> processList = d.getProcess();
                    DetailRouteJSONObject.DayPass EPP = null;
                    boolean isDoneEP = false;

                    for (DetailRouteJSONObject.Process p : processList) {
                        switch (p.getType()) {
                            case "practice":
                                // A practice step yields a pass entry scored 100; it is kept only
                                // if the same day has no evaluate step.
                                EPP = new DetailRouteJSONObject.DayPass(d.getDay(), 100, new ArrayList<>(processList));
                                break;
                            case "evaluate":
                                evCur = d.getDay();
                                isDoneEP = true;
                                if (p.getResult() != null) {
                                    evSum = p.getResult().getSumScore();
                                    evMax = p.getResult().getMaxScore();
                                    if (EPPList == null) EPPList = new ArrayList<>();
                                    // Inserting at index 0 keeps the list newest first: days
                                    // passed in the order 4, 5, 6 are stored as 6, 5, 4.
                                    EPPList.add(0, new DetailRouteJSONObject.DayPass(evCur, evSum, new ArrayList<>(processList)));
                                }
                                break;
                        }
                    }
                    if (!isDoneEP && EPP != null) {
                        if (EPPList == null) EPPList = new ArrayList<>();
                        EPPList.add(0, EPP);
                    }
                } else {
                    if (type != null) d.setType(type);
                    if (kind != null) d.setKind(kind);
                    d.setMinScore(r.getMinScore());
                    listDetail.add(d);
                }

                // min and max span all details of this item, completed or not, with 0 meaning
                // unset.
                if (min == 0 || min > d.getDay()) min = d.getDay();
                if (max == 0 || max < d.getDay()) max = d.getDay();
            }

            tv_day_from.setText(String.format(day_number, min));
            tv_day_end.setText(String.valueOf(max));
            boolean isSameDay = min == max;
            view_line_day.setVisibility(isSameDay ? View.GONE : View.VISIBLE);
            iv_arrow_right.setVisibility(isSameDay ? View.GONE : View.VISIBLE);
            tv_day_end.setVisibility(isSameDay ? View.GONE : View.VISIBLE);
            // Progress is the share of the span up to and including the current day: min 5, max 9
            // and dayCur 7 give 3 * 100 / 5 = 60.
            pb_progress_day.setProgress((dayCur - min + 1) * 100 / (max - min + 1));

            isRouteDone = false;
            // Only unfinished items reach this point, so the loop always stops after laying out
            // the first unfinished item that has details.
            if (!r.getStatus()) break;
        }
        // When the whole route is completed, the header and list are left as they were and the
        // pending task runs instead.
        if (isRouteDone) {
            if (pendingTask != null) pendingTask.execute();
            return;
        }

        // With no evaluation day found, the day label shows a placeholder.
        tv_day_evaluate.setText(evCur > 0 ? String.format(day_number, evCur) : "  -");
        tv_score_evaluate.setText(String.format(Locale.ENGLISH, "%d/%d", evSum, evMax));

        if (adapter == null) {
            rv_roadmap.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_roadmap.setHasFixedSize(true);
            // The first load creates the adapter with the rows, current day, listeners and flags,
            // including whether the route_detail tutorial still needs showing; the context cast
            // expects the Hilt fragment wrapper.
            adapter = new RouteDetailAdapter((ViewComponentManager.FragmentContextWrapper) getContext(), listDetail, dayCur, routeListener, roadmapListener, preferences.getLevel(), expandListener, preferences.hasPremium(), tutorialHost, !preferences.isIntroScreenSeen("route_detail"), evMax, evaluateListener);
            rv_roadmap.setAdapter(adapter);
            // The entry animation runs only on the first load.
            animateStep(0);
        } else {
            // Later loads reuse the adapter, swapping its fields and redrawing every row.
            adapter.currentDay = dayCur;
            adapter.items = listDetail;
            adapter.maxScore = evMax;
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Picks the first question of the day that has an id but no saved result in the user's
     * history. For example, if questions 0 and 1 have results and 2 does not, position 2 is passed
     * to startExam.
     */
    public final void notifyQuestionResult(int dayNumber, ArrayList<JSONExamObject.Question> questionList) {
        int positionResult = -1;

        if (questionList != null && !questionList.isEmpty()) {
            // History is looked up under getUserField(1) when a user number is set, otherwise
            // under the device's Android id, and keyed by the day number.
            String id_user = preferences.getUserIdNumber() > 0 ? preferences.getUserField(1) : preferences.getAndroidId();
            ArrayList<JsonResultPostSyncTest.User> userResults = preferences.getHistoryExamV2(id_user, String.valueOf(dayNumber));

            for (int i = 0; i < questionList.size(); ++i) {
                JSONExamObject.Question question = questionList.get(i);

                // Questions with a null id are skipped and can never be chosen.
                if (question.getId()!= null) {
                    boolean found = false;
                    for (JsonResultPostSyncTest.User userResult : userResults) {
                        if (userResult.getResult() != null && userResult.getResult().getId_jlpt() == question.getId()) {
                            found = true;
                            break;
                        }
                    }

                    if (!found) {
                        positionResult = i;
                        break;
                    }
                }
            }
        }


        if (questionListener != null) {
            // When the list is null or empty, or every question already has a result, startExam
            // gets -1 and a null question. The first check short-circuits, so size() is never
            // called on a null list, and nothing happens without a listener.
            if (positionResult >= 0 && positionResult < questionList.size())
                questionListener.startExam(positionResult, dayNumber, questionList.get(positionResult));
            else questionListener.startExam(-1, dayNumber, null);
        }
    }
    // Xu li nut lich su cua practice
    public final void openPracticeHistory(DetailRouteJSONObject.Process process) {
        if (loading) return;
        // A result needs a start time and a non-empty question list; otherwise a toast says it
        // does not exist.
        if (process == null || process.getResult() == null || process.getResult().getTime_start_process() == null || process.getResult().getQuestions() == null || process.getResult().getQuestions().isEmpty()) {
            Toast.makeText(FacebookSdk.getApplicationContext(), this.getString(R.string.result_not_exist), Toast.LENGTH_SHORT).show();
            return;
        }
        // The saved answers are read from a file named after the start timestamp in the practice
        // answer directory.
        String path = preferences.getAnswerPracticeDir(activity);
        long timeStartProcess = process.getResult().getTime_start_process();
        String json = DialogHelper.readFile(activity, path + "/" + timeStartProcess + ".json");

        if (! json.isEmpty()) {
            PracticeJSONObject practiceJsonObject = null;
            try {
                practiceJsonObject = new Gson().fromJson(json, PracticeJSONObject.class);
            } catch (JsonSyntaxException ignored) {}

            // The file is used only if it parses and has a nested question list; an empty read,
            // bad JSON or missing questions fall through to a refetch.
            if (practiceJsonObject != null && practiceJsonObject.getQuestions() != null && practiceJsonObject.getQuestions().getQuestions() != null) {
                setLoading(false);
                startPracticeResult(process);
                return;
            }
        }
        syncProcessResults(process, true);
    }
    // Thi danh gia sẽ call ham HIstory
    public final void openProcessHistory(DetailRouteJSONObject.Process process) {
        if (loading) return;
        if (process == null || process.getResult() == null || process.getResult().getTime_start_process() == null || process.getResult().getQuestions() == null || process.getResult().getQuestions().isEmpty()) {
            Toast.makeText(FacebookSdk.getApplicationContext(), this.getString(R.string.result_not_exist), Toast.LENGTH_SHORT).show();
            return;
        }
        String path = preferences.getAnswerPracticeDir(activity);
        long timeStartProcess = process.getResult().getTime_start_process();
        String json = DialogHelper.readFile(activity, path + "/" + timeStartProcess + ".json");

        // Unlike the practice path, any non-empty file is accepted without parsing it.
        if (! json.isEmpty()) {
            setLoading(false);
            startRouteEvaluate(process);
        } else {
            syncProcessResults(process, false);
        }
    }
    // Tai lai cau hoi tu server roi luu ket qua
    public final void syncProcessResults(DetailRouteJSONObject.Process process, boolean isPractice) {
        String path = preferences.getAnswerPracticeDir(activity);
        // Callers have already checked that the result and its start time are non-null; unboxing a
        // null start time here would throw.
        long timeStartProcess = process.getResult().getTime_start_process();
        // Maps question id to the user's chosen answers; a repeated id keeps its last choices,
        // while questionIds keeps every occurrence.
        HashMap yourChooseMap = new HashMap<>();
        ArrayList<Integer> questionIds = new ArrayList<>();
        boolean hasTrue = false;
        for (DetailRouteJSONObject.Question question : process.getResult().getQuestions()) {
            if (question.getYourChooseList() != null) hasTrue = true;
            questionIds.add(question.getId());
            yourChooseMap.put(question.getId(), question.getYourChooseList());
        }

        // If no question has a choice list there is nothing to show, so no request is sent.
        if (!hasTrue) {
            Toast.makeText(FacebookSdk.getApplicationContext(), this.getString(R.string.result_not_exist), Toast.LENGTH_SHORT).show();
            return;
        }

        // The loading overlay is shown before the request. The callback receives the choices, the
        // answer directory, the file timestamp, the practice-or-evaluate flag and the process.
        setLoading(true);
        new MigiiRepository().getQuestionsByIds(questionIds, new PracticeResultCallback(this, yourChooseMap, path, timeStartProcess, isPractice, process));

    }
    // Hien thi ket qua
    public final void startPracticeResult(DetailRouteJSONObject.Process process) {
        if (activity == null || process == null || process.getResult() == null) return;
        long timeStartPractice = process.getResult().getTime_start_process();
        // A question with no true or false counts adds one to TOTAL and nothing to CORRECT; for
        // example, (2 true, 1 false) and (0, 0) give TOTAL 4 and CORRECT 2.
        int CORRECT = 0, TOTAL = 0;
        if (process.getResult() != null && process.getResult().getQuestions() != null) {
            for (DetailRouteJSONObject.Question result : process.getResult().getQuestions()) {
                if (result.getFalse() + result.getTrue() == 0) ++TOTAL;
                else {
                    TOTAL += result.getFalse() + result.getTrue();
                    CORRECT += result.getTrue();
                }
            }
        }

        // A missing kind becomes an empty string before the DialogHelper lookups for type,
        // position and label.
        String kind = process.getKind() != null ? process.getKind(): "";
        String TYPE = DialogHelper.getTypeName(DialogHelper.convertKind(kind));
        int NUMBER_QUES = 0;
        if (process.getResult() != null && process.getResult().getQuestions() != null) NUMBER_QUES = process.getResult().getQuestions().size();


        int POS = DialogHelper.getKindPosition(activity, kind);
        String NAME = DialogHelper.getSkillLabel(activity, kind);


        long time_end_process = process.getResult().getTime_end_process() != null ? process.getResult().getTime_end_process() : 0;
        // Ten-digit timestamps are read as seconds and scaled to milliseconds, so 1234567890
        // becomes 1234567890000; other lengths pass through, and a missing value stays 0.
        if (String.valueOf(time_end_process).length() == 10) time_end_process *= 1000;

        long time_start_process = process.getResult().getTime_start_process() != null ? process.getResult().getTime_start_process() : 0;
        if (String.valueOf(time_start_process).length() == 10) time_start_process *= 1000;

        Intent i = new Intent(activity, PracticeResultActivity.class);
        i.putExtra("CORRECT", CORRECT);
        i.putExtra("TOTAL", TOTAL);
        i.putExtra("TYPE", DialogHelper.getTypeValue(TYPE));
        i.putExtra("NAME", NAME);
        i.putExtra("KEY", kind);
        i.putExtra("POS", POS);
        i.putExtra("NUMBER_QUES", NUMBER_QUES);
        i.putExtra("IS_HISTORY", true);
        // ID_HISTORY gets the raw start time, the same value that names the saved answer file,
        // while the time extras get the scaled values.
        i.putExtra("ID_HISTORY", timeStartPractice);
        i.putExtra("TIME_END_PRACTICE", time_end_process);
        i.putExtra("TIME_START_PRACTICE", time_start_process);

        startActivity(i);
    }
    // Ket quả bài đánh giá
    public final void startRouteEvaluate(DetailRouteJSONObject.Process process) {
        if (activity == null || process == null || process.getResult() == null) return;
        String kind = process.getKind();
        long historyId = process.getResult().getTime_start_process();
        // The question total comes from maxScore, and the sum score is sent both as the correct
        // count and as the score.
        int questionTotal = process.getResult().getMaxScore();
        int questionCorrect = process.getResult().getSumScore();
        int sumScore = process.getResult().getSumScore();
        Intent i = new Intent(getContext(), RouteEvaluateActivity.class);
        i.putExtra("KIND", kind);
        i.putExtra("IS_HISTORY", true);
        i.putExtra("ID_HISTORY", historyId);
        i.putExtra("QUESTION_CORRECT", questionCorrect);
        i.putExtra("QUESTION_TOTAL", questionTotal);
        i.putExtra("SUM_SCORE", sumScore);

        startActivity(i);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) activity = (MainActivity) context;
        attached = true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_detail, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        attached = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is made visible again on every resume; the tab badge, app bar and splash are
        // reset only when the host is a MainActivity.
        rv_roadmap.setVisibility(View.VISIBLE);
        if (activity != null) {
            activity.updateTabBadge(true);
            activity.resetAppBar();
            activity.setSplashVisible(false);
        }
    }

    @Override
    public void onSigninEvent(AccountEvent accountEvent) {
        super.onSigninEvent(accountEvent);
        // Only premium changes refresh the list, reading the premium flag into the adapter again.
        if (accountEvent.type == AccountEvent.AccountEventType.PREMIUM && adapter != null) {
            adapter.premium = preferences.hasPremium();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(@NonNull View v, Bundle s) {
        super.onViewCreated(v, s);
        // Binding must come before loadRouteDetail, which writes to the bound views.
        ButterKnife.bind(this, v);
        loadRouteDetail();
        relative_load_history.setOnClickListener(new RouteClickListener(this, 0));
        layout_scroll.setOnScrollChangeListener(new RouteDetailScrollListener(this));
    }

    public final void setLoading(boolean isLoading) {
        loading = isLoading;
        relative_load_history.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs the entry animation as numbered steps: 0 fades in the toolbar, 2 reveals the list and 3
     * schedules the tutorial; step 1 does nothing.
     */
    public final void animateStep(int i) {
        switch (i) {
            case 0:
                // An already visible toolbar skips the fade and goes straight to the list step.
                if (card_tool_bar.getVisibility() == View.VISIBLE) animateStep(2);
                else {
                    Animation step_1 = AnimationUtils.loadAnimation(activity, R.anim.anim_fade_in);
                    step_1.setAnimationListener(new StepTwoAnimationListener(this));
                    card_tool_bar.setVisibility(View.VISIBLE);
                    card_tool_bar.startAnimation(step_1);
                }
                break;
            case 1:
                break;
            case 2:
                // Step 3 is queued before the list appears, so the tutorial delay starts alongside
                // the list's layout animation.
                animateStep(3);
                Animation step_2 = AnimationUtils.loadAnimation(activity, R.anim.anim_right_to_left);
                step_2.setAnimationListener(new StepThreeAnimationListener(this));
                rv_roadmap.setVisibility(View.VISIBLE);
                rv_roadmap.scheduleLayoutAnimation();
                break;
            case 3:
                // The tutorial is scheduled only while the route_detail intro is unseen, posted
                // 500 ms later on the current thread's looper.
                if (!preferences.isIntroScreenSeen("route_detail"))
                    new Handler().postDelayed(new RouteDelayedRunnable(this, 2), 500);
        }
    }
    // Hien thi huong dan cho man lo trinh
    public final void showTutorial(int step) {
        switch (step) {
            case 0:
                if (activity == null) {
                    showTutorial(1);
                    return;
                }
                // Step 0 highlights the adapter's tutorial anchor and needs the adapter to exist;
                // without an activity or an anchor it falls back to step 1.
                View anchorView = adapter.tutorialAnchor;
                if (anchorView == null) {
                    showTutorial(1);
                    return;
                }
                // The corner radius is 4 dp converted to pixels, or a fixed 8 when there is no
                // context.
                int radius = getContext() != null ? (int) DialogHelper.dpToPx(4.0F, getContext()) : 8;
                TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(activity);
                builder.anchorView = anchorView;
                builder.shape = TutorialShape.ROUNDED_RECTANGLE;
                builder.animate = true;
                builder.positionListener = new RouteTutorialPositionListener(this, radius, 0);
                builder.contentLayoutRes = R.layout.layout_tutorial;
                builder.body = getString(R.string.tutorial_route_detail);
                builder.arrowPosition = TutorialArrowPosition.LEFT;
                builder.onDismissListener = new RouteTutorialDismissListener(this);
                builder.build().show();
                break;
            case 1:
                // Step 1 sets no anchor view and no dismiss listener, and points its arrow to the
                // bottom right.
                if (activity == null) return;
                radius = getContext() != null ? (int) DialogHelper.dpToPx(4.0F, getContext()) : 8;
                builder = new TutorialView.TutorialBuilder(activity);
                builder.shape = TutorialShape.ROUNDED_RECTANGLE;
                builder.animate = true;
                builder.positionListener = new RouteTutorialPositionListener(this, radius, 1);
                builder.contentLayoutRes = R.layout.layout_tutorial;
                builder.body = getString(R.string.tutorial_route_detail);
                builder.arrowPosition = TutorialArrowPosition.BOTTOM_RIGHT;
                builder.build().show();
        }
    }
}
