/*
 * Shows the result screen of a roadmap evaluation: the correct-answer count, the score and a list
 * with one row per answered item. The screen has two modes. In history mode it reads a saved
 * practice JSON file named by the history id and rebuilds the answer rows from it. In fresh mode
 * it reads the current route practice and totals the answers. It then writes that practice to the
 * history file, stores and syncs a history record, and posts route progress. Finally it switches
 * the fields and arguments to history mode, so a later onViewCreated on this instance reloads the
 * file instead of repeating the writes and posts.
 */
package com.belmevex.mytest.fragment.route;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ResultListener;
import app.callback2.SelectListener;
import app.callback2.TimeListener;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.route.RouteEvaluateCallback;
import com.belmevex.mytest.adapter.other.AnswerChooseAdapter;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.route.RouteResultObject;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice.Answer;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice.Content__1;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice.Content__2;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice.Detail;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.data.sync_v2.PracticeHistoryResultObject;
import com.belmevex.mytest.data.sync_v2.PracticeHistoryResultObject.PartDetail;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import event.HomeSection;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;
import com.belmevex.mytest.utils.AppHelpers;

/**
 * Fields such as preferences and methods such as logEvent are not declared here, so they come from
 * RouteResultEvaluateHiltBase.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class RouteResultEvaluateFragment extends RouteResultEvaluateHiltBase {

    @BindView(R.id.rv_answer)
    RecyclerView rv_answer;

    @BindView(R.id.btn_back)
    ImageView btn_back;

    @BindView(R.id.kv_loading)
    SpinKitView kv_loading;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_kind)
    TextView tv_kind;

    @BindView(R.id.tv_score)
    TextView tv_score;

    @BindView(R.id.tv_correct_number)
    TextView tv_correct_number;

    @BindView(R.id.btn_continue)
    CardView btn_continue;

    @BindView(R.id.tool_bar)
    Toolbar tool_bar;

    @BindString(R.string.test_2)
    String test_2;

    @BindString(R.string.scores_result)
    String scores_result;

    @BindString(R.string.scores_result_2)
    String scores_result_2;

    /**
     * timeStart and timeEnd are copied from the arguments on each onViewCreated. historyId names
     * the history file; after a fresh evaluation it becomes timeStart * 1000.
     */
    public long timeStart, timeEnd, historyId;
    /**
     * Once true, this flag stops onViewCreated from reading IS_HISTORY and ID_HISTORY from the
     * arguments again.
     */
    public boolean isHistory;
    public SelectListener listener;
    /**
     * routeListener gets (-1, -1, -1, -1) when either button is tapped, and the route, day and
     * process ids plus 1 after the route update returns. resultListener gets the totals and the
     * new history id.
     */
    public RouteEvaluateCallback routeListener, resultListener;
    public TimeListener syncListener;
    public String kind;
    /**
     * Drops the row position and hands only the row data to listener, if one is set.
     */
    public final ResultListener answerListener = (position, data) -> {
        if (listener != null) listener.onSelect(data);
    };

    /**
     * Injected by Hilt. Only the fresh-evaluation path uses it, for the practice sync call and the
     * route update call.
     */
    @Inject
    public SwaggerRepository swaggerRepository;

    /**
     * Plain values go into the arguments Bundle. The four callbacks are stored only in fields, so
     * they are absent on an instance built without this method, and every use of them checks for
     * null first.
     */
    public static RouteResultEvaluateFragment newInstance(
            String kind,
            SelectListener listener,
            RouteEvaluateCallback routeListener,
            long timerStart,
            long timerEnd,
            boolean isHistory,
            long historyId,
            int total_right,
            int total_run,
            int score_sum,
            RouteEvaluateCallback resultListener,
            TimeListener syncListener) {
        Bundle args = new Bundle();
        args.putString("KIND", kind);
        args.putLong("TIME_START", timerStart);
        args.putLong("TIME_END", timerEnd);
        args.putBoolean("IS_HISTORY", isHistory);
        args.putLong("ID_HISTORY", historyId);
        args.putInt("QUESTION_CORRECT", total_right);
        args.putInt("QUESTION_TOTAL", total_run);
        args.putInt("SUM_SCORE", score_sum);
        RouteResultEvaluateFragment fragment = new RouteResultEvaluateFragment();
        fragment.setArguments(args);
        fragment.listener = listener;
        fragment.routeListener = routeListener;
        fragment.resultListener = resultListener;
        fragment.syncListener = syncListener;
        return fragment;
    }

    /**
     * Both buttons lead to the same callback once the click animation has run. The -1 values carry
     * no route result, unlike the ids sent after a successful route update.
     */
    @OnClick({R.id.btn_back, R.id.btn_continue})
    public void action(View view) {
        if (view.getId() == R.id.btn_back || view.getId() == R.id.btn_continue)
            AnimationHelper.animateClick(view, () -> {
                if (routeListener != null) routeListener.onResult(-1, -1, -1, -1);
            }, 0.96f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_route_evaluate_result, container, false);
    }

    /**
     * Logs a screen-view event on every resume, with the level prefixed by "N"; for example, level
     * 3 becomes "N3".
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("level", "N" + preferences.getLevel());
        logEvent(bundle, "roadmap_assessment_r_scr_view");
    }

    /**
     * Reads the arguments into the fields, fills the header views, then takes the history branch
     * or the fresh branch. The fresh branch ends by setting isHistory, so any later run on this
     * instance takes the history branch.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            kind = arguments.getString("KIND", "");
            if (!kind.isEmpty()) {
                tv_kind.setText(DialogHelper.getSkillLabel(getContext(), kind));
            }
            timeStart = arguments.getLong("TIME_START");
            timeEnd = arguments.getLong("TIME_END");
            // The check keeps the history mode this instance set at the end of a fresh evaluation.
            // Without it, stale arguments could switch a finished evaluation back to fresh mode.
            if (!isHistory) {
                isHistory = arguments.getBoolean("IS_HISTORY", false);
                historyId = arguments.getLong("ID_HISTORY", 0);
            }
            int total_right = arguments.getInt("QUESTION_CORRECT", 0);
            int total_run = arguments.getInt("QUESTION_TOTAL", 0);
            int score_sum = arguments.getInt("SUM_SCORE", 0);

            // Shown as correct over total, for example "7/10".
            tv_correct_number.setText(String.format(Locale.ENGLISH, "%s/%s", total_right, total_run));
            // The first format string is used for scores above 1. The second is used for 0, 1 or
            // any negative score.
            tv_score.setText(String.format(score_sum > 1 ? scores_result : scores_result_2, score_sum));
        }
        if (getActivity() != null) {
            if (isHistory) {
                btn_continue.setVisibility(View.GONE);
                btn_back.setVisibility(View.VISIBLE);
                String parent = preferences.getAnswerPracticeDir(getActivity());
                // The path is the answer directory plus the history id and ".json", the same path
                // the fresh branch writes to.
                String filePath = parent + "/" + historyId + ".json";
                String strFile = DialogHelper.readFileText(getActivity(), filePath);
                PracticeJSONObject practice = null;
                // Malformed JSON leaves practice null, which sends control to the branch that deletes
                // the file.
                try {
                    Gson gson = new Gson();
                    practice = gson.fromJson(strFile, PracticeJSONObject.class);
                } catch (JsonSyntaxException ignored) {
                }
                // If the file, its questions wrapper or the question list is missing, the else
                // branch at the end deletes the file.
                if (practice != null && practice.getQuestions() != null && practice.getQuestions().getQuestions() != null) {
                    ArrayList<NumberAnswerObject> answers = new ArrayList<>();
                    int count_question = 1;
                    for (PracticeJSONObject.Question question : practice.getQuestions().getQuestions()) {
                        if (question.getContent() == null)
                            continue;

                        int count_answer = 1;
                        for (PracticeJSONObject.Content content : question.getContent()) {
                            // chooseAnswer is 1-based, and 0 means nothing was chosen.
                            // correctAnswer is 0-based. With correctAnswer 2 and chooseAnswer 3,
                            // isRight is true and posRight is 3.
                            boolean isSelect = content.getChooseAnswer() > 0;
                            int pos = content.getChooseAnswer();
                            boolean isRight = content.getCorrectAnswer() == content.getChooseAnswer() - 1;
                            int posRight = content.getCorrectAnswer() + 1;
                            // Labels combine the question number and the item number. The third
                            // item of the second question reads "2.3". Questions skipped for null
                            // content do not advance the question number.
                            NumberAnswerObject numberAnswerObject = new NumberAnswerObject((count_question) + "." + (count_answer++), isSelect, pos, isRight, posRight);
                            numberAnswerObject.setKind(question.getKind());
                            answers.add(numberAnswerObject);
                        }
                        count_question++;
                    }

                    ArrayList<PracticeJSONObject.Question> questions;
                    Type listType = new TypeToken<ArrayList<PracticeJSONObject.Question>>() {
                    }.getType();
                    try {
                        // Serialising the questions and parsing them back acts as a check. If the
                        // parse fails, a toast is shown instead of the list.
                        questions = new Gson().fromJson(new Gson().toJson(practice.getQuestions().getQuestions()), listType);
                    } catch (JsonSyntaxException ignored) {
                        questions = null;
                    }
                    if (questions != null) {
                        TypeToken<List<NumberAnswerObject>> token = new TypeToken<List<NumberAnswerObject>>() {
                        };
                        // The rows are converted to JSON and parsed back, which gives a new list
                        // that the header row is then inserted into.
                        List<NumberAnswerObject> numberAnswers = new Gson().fromJson(AppHelpers.toJson(answers), token.getType());

                        if (numberAnswers != null && !numberAnswers.isEmpty()) {
                            rv_answer.setBackground(
                                    GradientDrawableUtils.createRectDrawable(
                                            getContext(),
                                            R.color.white,
                                            R.color.color_border_divider,
                                            1,
                                            16
                                    )
                            );
                            // Collects each non-empty kind once, in the order it first appears.
                            ArrayList<String> kinds = new ArrayList<>();
                            for (NumberAnswerObject n : numberAnswers) {
                                if (n.getKind() != null && !n.getKind().isEmpty() && !kinds.contains(n.getKind())) {
                                    kinds.add(n.getKind());
                                }
                            }
                            // A header row labelled "kind" goes first. It carries the kind when
                            // every row shares one, and an empty string when rows have mixed
                            // kinds.
                            if (!kinds.isEmpty()) {
                                NumberAnswerObject kindAnswer = new NumberAnswerObject("kind", false, 0, false, 0);
                                kindAnswer.setKind(kinds.size() == 1 ? kinds.get(0) : "");
                                numberAnswers.add(0, kindAnswer);
                            }
                            rv_answer.setLayoutManager(new LinearLayoutManager(getContext()));
                            rv_answer.setHasFixedSize(true);

                            AnswerChooseAdapter answerAdapter;
                            answerAdapter = new AnswerChooseAdapter(
                                    true,
                                    true,
                                    getContext(),
                                    numberAnswers,
                                    answerListener);
                            rv_answer.setAdapter(answerAdapter);
                        }
                    } else if (getContext() != null) {
                        String str = getContext().getString(R.string.please_try_again_later);
                        Toast.makeText(getContext(), str + "..", Toast.LENGTH_SHORT).show();
                    }
                } else if (getActivity() != null) {
                    // deleteFolder is called with the path of the unreadable or empty history
                    // file.
                    DialogHelper.deleteFolder(getActivity(), parent + "/" + historyId + ".json");
                }
            } else if (getContext() != null) {
                // Fresh mode shows the continue button on a blue rectangle with a scaled radius of
                // 30, and hides the back button.
                btn_continue.setVisibility(View.VISIBLE);
                btn_continue.setBackground(GradientDrawableUtils.createDrawable(
                        "RECTANGLE",
                        ContextCompat.getColor(getContext(), R.color.blue_3),
                        null,
                        null,
                        DialogHelper.scaleDimension(30, getContext())));
                btn_back.setVisibility(View.GONE);
                // The practice is read for the target roadmap level. The choices stored in it are
                // what this branch scores and later saves.
                PracticeJSONObject practice = DialogHelper.readPracticeRoute(getActivity(), preferences.getTargetRoadmapLevel());
                if (practice != null && practice.getQuestions() != null && practice.getQuestions().getQuestions() != null &&
                        !practice.getQuestions().getQuestions().isEmpty()) {
                    var arr = practice.getQuestions().getQuestions();

                    // key: "questionId$contentIndex", value: selected answer index
                    var tracking = new HashMap<String, Integer>();
                    var listAnswer = new ArrayList<NumberAnswerObject>();
                    var listQuestion = new ArrayList<RouteResultObject.Question>();

                    // Three maps keyed by question kind: hmContent collects the per-question sync
                    // content, tempHm sums the time tracked, and listScore sums the scores of
                    // correct answers.
                    var hmContent = new HashMap<String, ArrayList<Content__2>>();
                    var tempHm = new HashMap<String, Long>();
                    var listScore = new HashMap<String, Integer>();

                    int count_question = 1;
                    int total_run = 0;
                    int total_right = 0;
                    int total_score = 0;
                    int total_score_max = 0;

                    for (PracticeJSONObject.Question question : arr) {

                        var k = question.getKind();
                        var userSelects = new ArrayList<Integer>();
                        var contents = question.getContent();
                        // Without a score list, correct answers still count toward total_right but
                        // add nothing to either score total.
                        var scores = question.getScores() != null ? question.getScores() : new ArrayList<Integer>();
                        var idQuestion = question.getId();
                        var listAns = new ArrayList<Answer>();
                        int countRight = 0;
                        int countWrong = 0;

                        // Seeds the kind with 0 so the summed score is never null when it is read.
                        if (!listScore.containsKey(k)) {
                            listScore.put(k, 0);
                        }
                        int count_answer = 1;
                        // A null content list adds no items, as in the history branch.
                        for (int i = 0; contents != null && i < contents.size(); i++) {
                            var content = contents.get(i);
                            boolean isSelect = content.getChooseAnswer() > 0;
                            int pos = content.getChooseAnswer();
                            boolean isRight = content.getCorrectAnswer() == content.getChooseAnswer() - 1;
                            int posRight = content.getCorrectAnswer() + 1;
                            NumberAnswerObject numberAnswerObject = new NumberAnswerObject((count_question) + "." + (count_answer++), isSelect, pos, isRight, posRight);
                            numberAnswerObject.setKind(question.getKind());
                            listAnswer.add(numberAnswerObject);

                            int isRightShowDetail = -1;
                            if (content.getCorrectAnswer() == content.getChooseAnswer() - 1) {
                                countRight++;
                                total_right++;
                                // count_answer has already been incremented for this item, so
                                // count_answer - 2 equals i. For i = 0, count_answer is 2 and
                                // index 0 is read. The bounds check skips items that have no
                                // score.
                                if (count_answer - 2 < scores.size())
                                    total_score += scores.get(count_answer - 2);
                                // Uses the same score index i and adds the result to the running
                                // total for this question's kind.
                                int scoreRoute = (listScore.get(k) == null ? 0 : listScore.get(k))
                                        + (question.getScores() != null && i < question.getScores().size() ? question.getScores().get(i) : 0);
                                listScore.put(k, scoreRoute);
                                isRightShowDetail = 1;
                            } else {
                                countWrong++;
                                // The detail flag is 1 for a right answer, 0 for a wrong choice,
                                // and -1 when nothing was chosen (chooseAnswer 0).
                                isRightShowDetail = content.getChooseAnswer() - 1 == -1 ? -1 : 0;
                            }
                            total_run++;
                            // The maximum score adds every item's score whether or not the item
                            // was answered correctly.
                            if (count_answer - 2 < scores.size())
                                total_score_max += scores.get(count_answer - 2);
                            int selectedAnswer = content.getChooseAnswer() - 1;
                            userSelects.add(selectedAnswer);
                            // A repeated question id and index overwrites the earlier entry.
                            tracking.put(String.format(Locale.ENGLISH, "%d$%d", idQuestion, i), selectedAnswer);

                            listAns.add(new Answer(String.valueOf(selectedAnswer), isRightShowDetail));
                        }

                        // Summary for the route update: right and wrong counts, plus the 0-based
                        // selections, where -1 means unanswered.
                        listQuestion.add(new RouteResultObject.Question(
                                question.getId(),
                                countRight,
                                countWrong,
                                userSelects
                        ));

                        count_question++;
                        long time_tracking = question.getTime_tracking();
                        var c = new Content__2(idQuestion, time_tracking, listAns);
                        // Creates the list for a kind on first use, so the requireNonNull below
                        // always finds one.
                        if (hmContent.get(k) == null) hmContent.put(k, new ArrayList<>());
                        Objects.requireNonNull(hmContent.get(k)).add(c);

                        // Adds this question's tracked time to its kind's total, starting from 0.
                        Long timing = tempHm.get(k);
                        if (timing == null) timing = 0L;
                        tempHm.put(k, timing + question.getTime_tracking());
                    }
                    tv_correct_number.setText(String.format(Locale.ENGLISH, "%s/%s", total_right, total_run));
                    // The score line uses the same above-1 threshold as the history path, applied
                    // to the computed total.
                    tv_score.setText(String.format(total_score > 1 ? scores_result : scores_result_2, total_score));

                    // The history id doubles as the file name and the local record id. For
                    // example, timeStart 42 gives 42000.
                    long idHistory = timeStart * 1000L;
                    int currentIdUser = preferences.getLevel();
                    // Judging by its uses, pair.first holds the route id and day id, and
                    // pair.second holds the current day and process id. When pair is null, the
                    // current day is not set and no route update is posted.
                    var pair = preferences.getRouteDetailPosition(true);
                    if (getActivity() != null) {
                        var arr2 = new ArrayList<PartDetail>();
                        var listContent = new ArrayList<Content__1>();
                        // HashMap iteration order is unspecified, so the order of parts and
                        // contents in the payload can vary between runs.
                        for (var key : hmContent.keySet()) {
                            var k = hmContent.get(key);
                            if (k != null) {
                                listContent.add(new Content__1(key, k));
                            }
                            var timing = tempHm.get(key);
                            var score = listScore.get(key);
                            arr2.add(new PartDetail(key, timing != null ? timing : 0,
                                    score != null ? score : 0));
                        }
                        var detail = new Detail(listContent);
                        // The record uses an empty first field and tag kind, the lower-cased kind,
                        // the totals, the question count, the history id, the level and the
                        // current time.
                        var result = new PracticeHistoryResultObject("", kind.toLowerCase(), total_right, total_run, arr.size(),
                                idHistory, currentIdUser, System.currentTimeMillis(), arr2);
                        result.setScoreEvaluate(total_score);
                        result.setTagKind("");
                        result.setTypeHistory(2);
                        if (pair != null) {
                            result.setCurrentDayRoute(pair.second.first);
                        }
                        var data = new DataSyncPractice(currentIdUser, "practice", result, tracking, kind.toLowerCase(), detail);

                        String parent = preferences.getAnswerPracticeDir(getActivity());
                        // Saves the practice, with its choices, to the file the history branch
                        // reads back.
                        DialogHelper.writeTextFile(getActivity(), parent + "/" + idHistory + ".json", new Gson().toJson(practice));

                        // The sync listener hears about the new id as soon as the file is written,
                        // before any network result.
                        if (syncListener != null) syncListener.onTime(idHistory);

                        // History is stored under the user field when logged in, and under the
                        // Android id otherwise.
                        String folder = preferences.isLoggedIn() ? preferences.getUserField(1) : preferences.getAndroidId();
                        var syncObjects = preferences.getHistoryPracticeV2(folder, String.valueOf(currentIdUser));
                        String token = preferences.getUserField(0);
                        // With a token, the record is posted and the callback stores the server's
                        // user entry, or a placeholder with -1 ids if there is none. Without a
                        // token, the placeholder is stored at once. Every path saves the list and
                        // posts the same home-section event.
                        if (!token.isEmpty()) {
                            var body = new HashMap<String, Object>();
                            body.put("level", data.getLevel());
                            body.put("sync_type", data.getSyncType());
                            body.put("result", data.getResult());
                            body.put("content", data.getContent());
                            body.put("key_id", kind.toLowerCase());
                            body.put("detail", data.getDetail());

                            swaggerRepository.userSyncPracticeInsert(body, token, null, object -> {
                                if (object != null && object.getUser() != null) {
                                    syncObjects.add(object.getUser());
                                } else {
                                    syncObjects.add(new JsonResultPostSyncPractice.User(-1, -1,
                                            kind.toLowerCase(), false, result));
                                }
                                preferences.setHisPracticeV2(folder, String.valueOf(currentIdUser), syncObjects);
                                EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.RECENTLY_EVALUATE));
                            });
                        } else {
                            syncObjects.add(new JsonResultPostSyncPractice.User(-1, -1,
                                    kind.toLowerCase(), false, result));
                            preferences.setHisPracticeV2(folder, String.valueOf(currentIdUser), syncObjects);
                            EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.RECENTLY_EVALUATE));
                        }
                    }

                    // Builds the answer list the same way as the history branch, but from the rows
                    // gathered in the loop above.
                    rv_answer.setBackground(
                            GradientDrawableUtils.createRectDrawable(
                                    getContext(),
                                    R.color.white,
                                    R.color.color_border_divider,
                                    1,
                                    16
                            )
                    );
                    ArrayList<String> kinds = new ArrayList<>();
                    for (NumberAnswerObject n : listAnswer) {
                        if (n.getKind() != null && !n.getKind().isEmpty() && !kinds.contains(n.getKind())) {
                            kinds.add(n.getKind());
                        }
                    }
                    if (!kinds.isEmpty()) {
                        NumberAnswerObject kindAnswer = new NumberAnswerObject("kind", false, 0, false, 0);
                        kindAnswer.setKind(kinds.size() == 1 ? kinds.get(0) : "");
                        listAnswer.add(0, kindAnswer);
                    }
                    rv_answer.setLayoutManager(new LinearLayoutManager(getContext()));
                    rv_answer.setHasFixedSize(true);

                    AnswerChooseAdapter answerAdapter;
                    answerAdapter = new AnswerChooseAdapter(
                            true,
                            true,
                            getContext(),
                            listAnswer,
                            answerListener);
                    rv_answer.setAdapter(answerAdapter);

                    // The route update needs the ids from pair, so it is skipped when pair is
                    // null.
                    if (pair != null) {
                        var result2 = new RouteResultObject();
                        result2.setQuestions(listQuestion);
                        result2.setTimeStartProcess(timeStart);
                        result2.setTimeEndProcess(timeEnd);
                        result2.setSumScore(total_score);
                        result2.setMaxScore(total_score_max);

                        int id_route = pair.first.first;
                        int id_day = pair.first.second;
                        int id_process = pair.second.second;
                        var edit_info = new HashMap<String, Object>();
                        edit_info.put("level", preferences.getTargetRoadmapLevel());
                        edit_info.put("id_route", id_route);
                        edit_info.put("id_day", id_day);
                        edit_info.put("id_process", id_process);

                        edit_info.put("result", result2);

                        String token = preferences.getUserField(0);
                        // The loading spinner shows when the request starts and hides in the
                        // response callback, which then reports the ids with status 1.
                        swaggerRepository.postUpdateRoute(edit_info, token,
                                () -> kv_loading.setVisibility(View.VISIBLE),
                                object -> {
                                    kv_loading.setVisibility(View.GONE);
                                    if (routeListener != null)
                                        routeListener.onResult(id_route, id_day, (Integer) edit_info.get("id_process"), 1);
                                });
                    }
                    // Switching to history mode, in both the fields and the arguments, makes later
                    // view creations read the saved file instead of re-scoring, rewriting and
                    // re-posting.
                    isHistory = true;
                    historyId = idHistory;
                    if (getArguments() != null) {
                        getArguments().putBoolean("IS_HISTORY", true);
                        getArguments().putLong("ID_HISTORY", idHistory);
                    }
                    // Reports the computed totals, not the argument values shown earlier, together
                    // with the new history id.
                    if (resultListener != null)
                        resultListener.onResult(total_right, total_run, total_score, idHistory);
                }
            }
        }
    }
}
