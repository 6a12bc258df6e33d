/*
 * Shows the result of a finished JLPT-style test. It reads the answered question set from a JSON
 * file, numbers every sub-item, and tallies correct answers and weighted scores per skill group,
 * where each group is the skill description of a question's kind. The totals drive the score text,
 * the colour of the percentage badge and, for a fresh result, a bar chart of earlier results of
 * the same exam type. A second pass over the same questions builds the answer cells for the grid,
 * plus the per-kind contents, times and scores that go into the history record. A fresh result is
 * saved under a timestamped file, then sent to the server when the user is signed in or appended
 * to local history otherwise, and the rating counter is adjusted. A history view reads a fixed
 * file and skips the chart, save, sync and rating steps.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import chart.BarGroupView;
import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.practice.QuestionNotCorrectAdapter;
import com.belmevex.mytest.application.App;
import com.belmevex.mytest.data.AnalysisResultObject;
import com.belmevex.mytest.data.DetailResultObject;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice.Answer;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice.Content__1;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice.Content__2;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice.Detail;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.data.sync_v2.PracticeHistoryResultObject.PartDetail;
import com.belmevex.mytest.data.sync_v2.exam.ExamHistoryResultObject;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import event.HomeSection;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Every field below is filled once in onCreate. Ints and longs read from the intent default to 0
 * when the extra is missing.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class ResultSkillTestActivity extends ResultSkillTestBase implements BannerHeightListener {

    /**
     * Fixed name of the question file read for history views. onDestroy deletes it under
     * folder_json_jlpt, so a later history view finds it only if it is written again.
     */
    public static final String JLPT_JSON_FILE = ResultSkillTestActivity.class.getName() + "_JLPT.json";
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.card_answer)
    CardView card_answer;
    @BindView(R.id.tv_time_practice)
    TextView tv_time_practice;
    @BindView(R.id.cv_chart)
    CardView cv_chart;
    @BindView(R.id.viewChart)
    LinearLayoutCompat viewChart;
    @BindView(R.id.view_percent)
    LinearLayoutCompat view_percent;
    @BindView(R.id.rv_question)
    RecyclerView rv_question;
    @BindView(R.id.tv_practice_other_types)
    TextView tv_practice_other_types;
    @BindView(R.id.containerAdView)
    LinearLayout containerAdView;
    @BindView(R.id.relative_content)
    RelativeLayout relative_content;
    /**
     * True when reopening a saved result, which switches the input file and turns off charting,
     * saving, syncing and the rating steps.
     */
    public boolean isHistory = false;
    public Questions questions = null;
    public int examId, level, typeExam, positionTest;
    /**
     * Per-skill-group answer lists from the second pass. They stay null when the questions could
     * not be parsed.
     */
    public ArrayList detailResults;
    /**
     * Millisecond values from the intent. A zero duration is shown as a placeholder instead of a
     * time.
     */
    public long timeStartPractice, timeDidPractice;
    /**
     * JLPT_JSON_FILE for a history view, or "<timestamp>.json" once a fresh result is saved. It
     * stays null for a fresh result whose questions failed to parse.
     */
    public String jsonFileName;
    /**
     * Passed to the grid adapter so that taps on answer cells come back to this activity, using
     * selector 0.
     */
    public final ResultSkillActionListener answerListener = new ResultSkillActionListener(this, 0);

    @Inject
    public SwaggerRepository swaggerRepository3;

    /**
     * Runs the whole result pipeline in one pass: read the intent, load the questions, score,
     * chart, grid, persist, then set up listeners, ads and the popup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_jlpt);
        // Binds the @BindView fields, which every later view access in this method depends on.
        ButterKnife.bind(this);

        card_answer.setBackgroundResource(R.drawable.bg_button_submit);

        final Intent intent = getIntent();
        // With no intent nothing is loaded and the listener, ad and popup setup below is skipped
        // too, so the screen keeps its layout defaults.
        if (intent == null) return;

        isHistory = intent.getBooleanExtra("IS_HISTORY", false);
        examId = intent.getIntExtra("ID_EXAM", 0);
        level = intent.getIntExtra("LEVEL", 0);
        positionTest = intent.getIntExtra("POSITION_TEST", 0);
        typeExam = intent.getIntExtra("TYPE_EXAM", 0);
        timeStartPractice = intent.getLongExtra("TIME_START_PRACTICE", 0);
        timeDidPractice = intent.getLongExtra("TIME_DID_PRACTICE", 0);

        // All three start as the total milliseconds and are reduced separately. Example: 3 725 000
        // ms is 3725 s, which gives seconds 5, minutes 62 % 60 = 2 and hours 1, shown as 1:02:05.
        // 125 000 ms shows 02:05 with no hour field.
        long si = timeDidPractice, mi = si, hi = si;
        if(timeDidPractice != 0) {
            StringBuilder time = new StringBuilder();

            si = TimeUnit.MILLISECONDS.toSeconds(si) % 60;
            mi = TimeUnit.MILLISECONDS.toMinutes(mi) % 60;
            hi = TimeUnit.MILLISECONDS.toHours(hi);

            if (hi > 0) {
                // The hour field is unpadded and appears only when at least one hour has passed.
                time.append("").append(hi).append(":");
            }

            // Minutes are always padded to two digits, so 5 minutes shows as 05.
            time.append(mi < 10 ? "0" + mi : mi).append(":");

            if (si < 10) {
                time.append("0").append(si);
            } else {
                time.append(si);
            }

            tv_time_practice.setText(time.toString());
        } else {
            tv_time_practice.setText("--");
        }

        if (!isHistory) {
            // A fresh result reads the hand-off file and deletes it right after a successful
            // parse, so it is consumed once. On a syntax error the delete is skipped and questions
            // stays null.
            String stringJson = DialogHelper.readJlptFileText(this, "file_name_show_result_jlpt.json");
            if (!stringJson.isEmpty()) {
                try {
                    questions = new Gson().fromJson(stringJson, Questions.class);
                    DialogHelper.deleteFolder(this, "folder_json_jlpt/file_name_show_result_jlpt.json");
                } catch (JsonSyntaxException ignored) {
                }
            }
        } else {
            // A history view reads the fixed file and records its name. The file is left in place
            // here and only removed in onDestroy.
            String stringJson = DialogHelper.readJlptFileText(this, jsonFileName = JLPT_JSON_FILE);
            if (!stringJson.isEmpty()) {
                try {
                    questions = new Gson().fromJson(stringJson, Questions.class);
                } catch (JsonSyntaxException ignored) {
                }
            }
        }

        // Analysis
        final ArrayList<AnalysisResultObject> arrAnalysis = new ArrayList<>();
        // Scoring, the chart, the grid and persistence all need parsed parts. Otherwise only an
        // error toast is shown.
        if (questions != null && questions.getPartNews() != null) {
            // Question
            final ArrayList<Question> questionsClone = new ArrayList<>();
            // The 0-based part index, stored on each sub-item so an answer cell can point back to
            // its part.
            int i_part = 0;
            for (PartNew p : questions.getPartNews()) {
                final ArrayList<Question> questionsCurrent = new ArrayList<>();
                // ix counts questions within a part and restarts at 1 for each part. iy counts
                // sub-items within a question. Example: a part whose first question has two items
                // and whose second has one numbers them 1.1, 1.2 and 2.1.
                int ix = 1, iy = 1;
                List<Question> listQuestion;
                for (PartContent content : p.getContent()) {
                    listQuestion = content.getQuestions();
                    for (Question q : listQuestion) {
                        for (QuestionContent qs : q.getContent()) {
                            qs.setNumber(ix + "." + iy++);
                            qs.setPosPart(i_part);
                            // Each sub-item is given its parent question's kind alongside its
                            // number and part index.
                            qs.setKind(q.getKind());
                        }
                        iy = 1;
                        ix++;
                    }
                    // The question objects themselves are collected, so the numbering set above is
                    // visible through questionsClone and is also written into the JSON copy saved
                    // later.
                    questionsCurrent.addAll(listQuestion);
                }
                questionsClone.addAll(questionsCurrent);
                i_part++;
            }

            // First pass. Questions are grouped by the skill description of their kind. Several
            // kinds can share one description, so a group can hold several ResultObject entries,
            // one per kind.
            for (Question q : questionsClone) {
                String typeLesson = DialogHelper.getSkillDescription(this, q.getKind());

                boolean is_exits = false;
                AnalysisResultObject tab = null;
                for (AnalysisResultObject analysisResultObject : arrAnalysis) {
                    if (analysisResultObject.getTypeLesson().equals(typeLesson)) {
                        is_exits = true;
                        tab = analysisResultObject;
                        break;
                    }
                }
                if (!is_exits) {
                    tab = new AnalysisResultObject();
                    tab.setTypeLesson(typeLesson);
                    arrAnalysis.add(tab);
                }

                // There are three cases: the group already has an entry for this kind, so its
                // counts grow; the group has entries but not for this kind, so one is appended; or
                // the group has no list yet, so one is created.
                if (tab.getResultList() != null && !tab.getResultList().isEmpty()) {
                    List<AnalysisResultObject.ResultObject> arrResult = tab.getResultList();
                    AnalysisResultObject.ResultObject result = null;
                    boolean isExistType = false;

                    for (AnalysisResultObject.ResultObject r : arrResult) {
                        if (r.getType().equals(q.getKind())) {
                            isExistType = true;
                            result = r;
                            break;
                        }
                    }
                    if (isExistType) {
                        int correct = result.getCorrect();
                        int total = result.getTotal();
                        int score_i = 0;
                        int score = 1;

                        for (QuestionContent q1 : q.getContent()) {
                            // Weights are positional: the n-th sub-item takes the n-th entry of
                            // getScores, or 1 when the list is null or too short. Example: scores
                            // [2, 3] with three items give weights 2, 3 and 1.
                            if (q.getScores() != null && q.getScores().size() > score_i) {
                                score = q.getScores().get(score_i);
                            } else {
                                score = 1;
                            }
                            // Counts an item correct only when an answer was chosen (value above
                            // 0) and it equals the correct index plus 1. Each item adds its score to the
                            // group's maximum whether or not it is correct. The other two scoring
                            // loops apply the same rules and must stay in step with this one.
                            if (q1.getChooseAnswer() > 0 && q1.getChooseAnswer() == (q1.getCorrectAnswer() + 1)) {
                                correct++;
                                int tmp = tab.getScore();
                                tab.setScore(tmp + score);
                            }
                            total++;
                            int scoreTotal = tab.getScoreTotal();
                            tab.setScoreTotal(scoreTotal + score);
                            score_i++;
                        }
                        // The count of correct items and the count of all items per kind are
                        // stored unweighted, apart from the group's weighted score.
                        result.setCorrect(correct);
                        result.setTotal(total);
                    } else {
                        int correct = 0;
                        int total = 0;
                        int score_i = 0;
                        int score = 1;
                        for (QuestionContent q1 : q.getContent()) {
                            if (q.getScores() != null && q.getScores().size() > score_i) {
                                score = q.getScores().get(score_i);
                            } else {
                                score = 1;
                            }
                            if (q1.getChooseAnswer() > 0 && q1.getChooseAnswer() == (q1.getCorrectAnswer() + 1)) {
                                correct++;
                                int tmp = tab.getScore();
                                tab.setScore(tmp + score);
                            }
                            total++;
                            int scoreTotal = tab.getScoreTotal();
                            tab.setScoreTotal(scoreTotal + score);
                            score_i++;
                        }
                        // A kind seen for the first time in an existing group gets its own entry
                        // with the counts just computed.
                        arrResult.add(new AnalysisResultObject.ResultObject(q.getKind(), correct, total));
                    }
                } else {
                    ArrayList<AnalysisResultObject.ResultObject> arrResult = new ArrayList<>();
                    int correct = 0;
                    int total = 0;
                    int score_i = 0;
                    int score = 1;
                    for (QuestionContent q1 : q.getContent()) {
                        if (q.getScores() != null && q.getScores().size() > score_i) {
                            score = q.getScores().get(score_i);
                        } else {
                            score = 1;
                        }
                        if (q1.getChooseAnswer() > 0 && q1.getChooseAnswer() == (q1.getCorrectAnswer() + 1)) {
                            correct++;
                            int tmp = tab.getScore();
                            tab.setScore(tmp + score);
                        }
                        total++;
                        int scoreTotal = tab.getScoreTotal();
                        tab.setScoreTotal(scoreTotal + score);
                        score_i++;
                    }
                    arrResult.add(new AnalysisResultObject.ResultObject(q.getKind(), correct, total));
                    // The new list is attached only after its first entry is added, so a group's
                    // list is never left empty.
                    tab.setResultList(arrResult);
                }
            }

            // Sums the weighted scores over all groups. TOTAL_SCORE_MAX includes every item's
            // weight, whether it was answered or not.
            int TOTAL_SCORE = 0, TOTAL_SCORE_MAX = 0;
            for (AnalysisResultObject anal : arrAnalysis) {
                TOTAL_SCORE += anal.getScore();
                TOTAL_SCORE_MAX += anal.getScoreTotal();
            }


            tv_result.setText(getString(R.string.result_your_number, TOTAL_SCORE, TOTAL_SCORE_MAX));

            int percent;
            if (TOTAL_SCORE_MAX == 0) {
                percent = 0;
            } else {
                // Integer division truncates. Example: 37 of 60 gives 3700 / 60 = 61%.
                percent = TOTAL_SCORE * 100 / TOTAL_SCORE_MAX;
            }
            tv_percent.setText(String.format(Locale.ENGLISH, "%d%s", percent, "%"));

            // Below 50% the badge is red, from 50 to 79% amber, and 80% or more green.
            if (percent < 50) {
                view_percent.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.red_50),
                        null, null, DialogHelper.dpToPx(16f, this)));
            } else if (percent < 80) {
                view_percent.setBackground(GradientDrawableUtils.createRectColorDrawable(this, "#F9AA33", 16f));
            } else {
                view_percent.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.green_100),
                        null, null, DialogHelper.dpToPx(16f, this)));
            }

            if (!isHistory) {
                // Chart History
                ArrayList<Integer> chartList = new ArrayList<>();

                String userField;
                // The history key is the signed-in user's field 1, or the device id when the user
                // is not signed in.
                if (appHelper.getSignin() > 0) {
                    userField = appHelper.getUserField(1);
                } else {
                    userField = appHelper.getAndroidId();
                }
                ArrayList<JsonResultPostSyncTest.User> arrHistory = appHelper.getHistoryExamV2(userField, String.valueOf(level));
                for (JsonResultPostSyncTest.User user : arrHistory) {
                    if (user == null || user.getResult() == null || user.getKey_id() == null) {
                        continue;
                    }
                    // At most nine earlier results are taken, in stored order and only those of
                    // the same exam type. The current percent is added as the last bar, so the
                    // chart has at most ten bars.
                    if (chartList.size() >= 9) {
                        break;
                    }
                    if (user.getResult().getTypeTest() == typeExam) {
                        int total = user.getResult().getTotal();
                        int point = user.getResult().getCorrect();
                        // An earlier result is plotted as correct over total in percent. A zero
                        // total plots 0 instead of dividing by zero.
                        chartList.add(total == 0 ? 0 : point * 100 / total);
                    }
                }

                // With no earlier result of this type the chart stays hidden, even though the
                // current percent exists.
                if (!chartList.isEmpty()) {
                    cv_chart.setVisibility(View.VISIBLE);
                    chartList.add(percent);
                    BarGroupView bargroup = new BarGroupView(this, chartList);
                    viewChart.removeAllViews();
                    viewChart.addView(bargroup);
                } else {
                    cv_chart.setVisibility(View.GONE);
                }
            } else {
                cv_chart.setVisibility(View.GONE);
            }

            // Keyed by question kind: the answer contents, the summed tracking time, and the
            // summed score of correct items that go into the history record.
            HashMap<String, ArrayList<Content__2>> contentsList = new HashMap<>();
            HashMap<String, Long> timesList = new HashMap<>();
            HashMap<String, Integer> scoresList = new HashMap<>();

            ArrayList<DetailResultObject> arrDetail = new ArrayList<>();
            // Second pass. It regroups by skill description to build the answer cells, walking the
            // same order as the first pass, so the cells in a group follow exam order.
            for (Question q : questionsClone) {
                String typeLesson = DialogHelper.getSkillDescription(this, q.getKind());

                boolean is_exits = false;
                DetailResultObject tab = null;
                for (DetailResultObject d : arrDetail) {
                    if (d.getTypeLesson().equals(typeLesson)) {
                        is_exits = true;
                        tab = d;
                        break;
                    }
                }
                if (!is_exits) {
                    tab = new DetailResultObject();
                    tab.setTypeLesson(typeLesson);
                    arrDetail.add(tab);
                }

                ArrayList<Answer> answers = new ArrayList<>();
                // A group seen before appends to its existing list. The else branch does the same
                // per-item work but starts a new list and attaches it at the end.
                if (tab.getAnswerList() != null && !tab.getAnswerList().isEmpty()) {
                    List<NumberAnswerObject> arr_number = tab.getAnswerList();
                    List<QuestionContent> contents = q.getContent();
                    List<Integer> scores = q.getScores();
                    String kind = q.getKind();

                    // Lưu score
                    if (!scoresList.containsKey(kind))
                        scoresList.put(kind, 0);

                    for (int i_score = 0; i_score < contents.size(); i_score++) {
                        QuestionContent c = contents.get(i_score);
                        String number = c.getNumber();
                        // Choices are 1-based, with 0 meaning no choice, while correct answers are
                        // 0-based. That is why the correct index is shifted by one both for
                        // comparing and for display.
                        boolean is_do = c.getChooseAnswer() != 0;
                        int your_answers = c.getChooseAnswer();
                        boolean is_correct = c.getChooseAnswer() == (c.getCorrectAnswer() + 1);
                        int answer_correct = (c.getCorrectAnswer() + 1);
                        NumberAnswerObject e = new NumberAnswerObject(number, is_do, your_answers, is_correct, answer_correct);
                        e.setPosPart(c.getPosPart());
                        e.setKind(kind);

                        arr_number.add(e);

                        // The answer code is 1 for a correct choice, -1 when nothing was chosen,
                        // and 0 for a wrong choice. The stored choice is shifted back to 0-based,
                        // so an unanswered item is recorded as "-1".
                        int code = 0;
                        if (c.getChooseAnswer() > 0 && c.getChooseAnswer() == (c.getCorrectAnswer() + 1)) {
                            int score1 = scoresList.get(kind) != null ? scoresList.get(kind) : 0;
                            code = 1;
                            int s = 0;
                            // Here a missing score entry adds 0 instead of the 1 used in the first
                            // pass, so the per-kind sync scores can differ from TOTAL_SCORE.
                            if (q.getScores() != null && i_score < q.getScores().size()) {
                                s = q.getScores().get(i_score);
                            }
                            scoresList.put(kind, score1 + s);
                        } else if (c.getChooseAnswer() - 1 == -1) {
                            code = -1;
                        }

                        String choose = String.valueOf((c.getChooseAnswer() - 1));
                        answers.add(new Answer(choose, code));
                    }
                } else {
                    ArrayList<NumberAnswerObject> arrNumber = new ArrayList<>();
                    List<QuestionContent> contents = q.getContent();
                    List<Integer> scores = q.getScores();
                    String kind = q.getKind();

                    // Lưu score
                    if (!scoresList.containsKey(kind))
                        scoresList.put(kind, 0);

                    for (int i_score = 0; i_score < contents.size(); i_score++) {
                        QuestionContent c = contents.get(i_score);
                        String number = c.getNumber();
                        boolean is_do = c.getChooseAnswer() != 0;
                        int your_answers = c.getChooseAnswer();
                        boolean is_correct = c.getChooseAnswer() == (c.getCorrectAnswer() + 1);
                        int answer_correct = (c.getCorrectAnswer() + 1);
                        NumberAnswerObject e = new NumberAnswerObject(number, is_do, your_answers, is_correct, answer_correct);
                        e.setPosPart(c.getPosPart());
                        e.setKind(kind);

                        arrNumber.add(e);

                        int code = 0;
                        if (c.getChooseAnswer() > 0 && c.getChooseAnswer() == (c.getCorrectAnswer() + 1)) {
                            int score1 = scoresList.get(kind) != null ? scoresList.get(kind) : 0;
                            code = 1;
                            int s = 0;
                            if (q.getScores() != null && i_score < q.getScores().size()) {
                                s = q.getScores().get(i_score);
                            }
                            scoresList.put(kind, score1 + s);
                        } else if (c.getChooseAnswer() - 1 == -1) {
                            code = -1;
                        }

                        String choose = String.valueOf((c.getChooseAnswer() - 1));
                        answers.add(new Answer(choose, code));
                    }
                    tab.setAnswerList(arrNumber);
                }

                // One Content__2 per question, holding its id, its tracking time and the answers
                // of its items, filed under the question's kind.
                Content__2 content = new Content__2(q.getID(), q.getTime_tracking(), answers);

                String result = q.getKind();
                if (contentsList.get(result) == null) {
                    contentsList.put(result, new ArrayList<>());
                }
                Objects.requireNonNull(contentsList.get(result)).add(content);

                // Tracking time is summed per kind. A kind with no earlier entry starts from 0.
                Long oldTime = timesList.get(result) == null ? 0 : timesList.get(result);
                oldTime += q.getTime_tracking();
                timesList.put(result, oldTime);
            }

            // Flattens the group lists in the order groups first appeared, so the grid is ordered
            // by skill group and follows exam order only within each group.
            ArrayList<NumberAnswerObject> arrAnswer = new ArrayList<>();
            for (DetailResultObject deta : arrDetail) {
                if (deta.getAnswerList() != null && !deta.getAnswerList().isEmpty()) {
                    arrAnswer.addAll(deta.getAnswerList());
                }
            }

            detailResults = arrDetail;

            // Five answer cells per row.
            rv_question.setLayoutManager(new GridLayoutManager(getApplicationContext(), 5));
            rv_question.setHasFixedSize(true);

            // Create list question not correct adapter
            QuestionNotCorrectAdapter adapter = new QuestionNotCorrectAdapter(this, arrAnswer, answerListener, true);
            rv_question.setAdapter(adapter);

            // Pass or fail compares the weighted total with the exam's pass score.
            boolean isPass = questions != null && TOTAL_SCORE >= questions.getPassScore();
            if (!isHistory) {
                // Post result and copy question lại file JSON
                long timeStamp = System.currentTimeMillis();
                String f = timeStamp + ".json";
                jsonFileName = f;
                // Any file with the same name is removed before the questions, now carrying their
                // numbering and choices, are written.
                DialogHelper.deleteFolder(this, "folder_json_jlpt/" + f);
                DialogHelper.saveJlptFile(this, new Gson().toJson(questions), f);

                // Keys have the form "<question id>$<item index>" and map to the 0-based choice,
                // so unanswered items map to -1. Example: the second item of question 12 answered
                // with choice 3 becomes 12$1 -> 2.
                HashMap<String, Integer> hashMap = new HashMap<>();
                if (questions != null) {
                    for (PartNew part : questions.getPartNews()) {
                        for (PartContent content : part.getContent()) {
                            for (Question question : content.getQuestions()) {
                                for(int i = 0; i < question.getContent().size(); i++) {
                                    int chooseAns = question.getContent().get(i).getChooseAnswer();
                                    hashMap.put(question.getID() + "$" + i, chooseAns - 1);
                                }
                            }
                        }
                    }
                }

                // The full score falls back to 0 when reading it throws NumberFormatException.
                int full_score = 0;
                try {
                    if(questions != null) {
                        full_score = questions.getScore();
                    }
                } catch (NumberFormatException e) {
                    full_score = 0;
                }

                // typeExam 0, 1, 2 and 3 select the full, mini, NAT and skill test list for the
                // level. Any other value passes an empty name.
                String json = DialogHelper.readFileText(this, typeExam == 0 ? "KEY_FOLDER_FULL_TEST_N" + level + "/list_test_v2.json" :
                        (typeExam == 1 ? "KEY_FOLDER_MINI_TEST_N" + level + "/list_test_v2.json" :
                                (typeExam == 2 ? "KEY_FOLDER_NAT_TEST_N" + level + "/list_test_v2.json" :
                                        (typeExam == 3 ? "KEY_FOLDER_SKILL_TEST_N" + level + "/list_test_v2.json" : ""))));
                ArrayList<JSONExamObject.Question> arrList = null;
                if (!json.isEmpty()) {
                    Type collectionType = new TypeToken<ArrayList<JSONExamObject.Question>>() {
                    }.getType();
                    try {
                        arrList = new Gson().fromJson(json, collectionType);
                    } catch (JsonSyntaxException ignored) {
                    }
                }

                // The exam title is looked up by examId. If it is not found, the 1-based position
                // is used instead: positionTest 2 gives "Test 3".
                String title = null;
                if (arrList != null && !arrList.isEmpty()) {
                    for (JSONExamObject.Question q : arrList) {
                        if (q.getId() == examId) {
                            title = q.getTitle();
                            break;
                        }
                    }
                }
                if (title == null) {
                    title = "Test " + (positionTest + 1);
                }

                ArrayList<PartDetail> arrPart = new ArrayList<>();
                ArrayList<Content__1> arrContent__1 = new ArrayList<>();
                // Builds one Content__1 and one PartDetail per kind, with a missing time or score
                // taken as 0. HashMap iteration order is unspecified, so the record's part order
                // need not match the exam.
                for (String k : contentsList.keySet()) {
                    ArrayList<Content__2> contentList = contentsList.get(k);
                    if (contentList != null) {
                        arrContent__1.add(new Content__1(k, contentList));
                    }

                    Long time = timesList.get(k);
                    Integer score1 = scoresList.get(k);
                    arrPart.add(new PartDetail(k, time != null ? time : 0, score1 != null ? score1 : 0));
                }

                // Detail
                Detail detail = new Detail(arrContent__1);

                // The record holds the weighted total, the exam's full score, the save timestamp,
                // type, ids, the pass flag, the title, both times and the per-kind details.
                ExamHistoryResultObject result = new ExamHistoryResultObject(TOTAL_SCORE, full_score, timeStamp, typeExam, examId, isPass, level, title, positionTest, timeDidPractice, timeStartPractice, arrPart);

                DataSyncPractice dataSync = new DataSyncPractice(level, "test", result, hashMap, examId + "", detail);

                // When signed in, the record is sent to the server as a map built from the sync
                // object's fields. The callback is also given the sync object.
                if (appHelper.getSignin() > 0) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("level", dataSync.getLevel());
                    map.put("sync_type", dataSync.getSyncType());
                    map.put("result", dataSync.getResult());
                    map.put("content", dataSync.getContent());
                    map.put("key_id", dataSync.getKeyId());
                    // Detail
                    map.put("detail", dataSync.getDetail());

                    swaggerRepository3.userSyncExamInsert(map, appHelper.getUserField(0), null, new TestResultCallback(4, ResultSkillTestActivity.this, dataSync));
                } else {
                    // getSignin is not positive here, so the device id is always the key for local
                    // history.
                    String userField;
                    if (appHelper.getSignin() > 0) {
                        userField = appHelper.getUserField(1);
                    } else {
                        userField = appHelper.getAndroidId();
                    }

                    ArrayList<JsonResultPostSyncTest.User> arr = appHelper.getHistoryExamV2(userField, level + "");
                    // The local record is appended to the end of the level's history with -1 in
                    // both numeric slots, and a home-section event is posted after saving.
                    arr.add(new JsonResultPostSyncTest.User(-1, -1, examId + "", result, false));
                    appHelper.setHisExamV2(userField, level + "", arr);

                    org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.SUBMIT_JLPT));
                }


                // Recomputes the same truncated percentage as above, giving 0 when the maximum is
                // 0.
                int percent2 = 0;
                if (TOTAL_SCORE_MAX != 0) {
                    percent2 = TOTAL_SCORE * 100 / TOTAL_SCORE_MAX;
                }
                // Rating
                if (percent2 > 69 && !appHelper.isRating() && !appHelper.isRatingBanner()) {
                    appHelper.setRateAppV2(appHelper.getRateAppV2() - 1);
                }

                // Rate app confirm
                if (!appHelper.isRating() && !appHelper.isRatingBanner() && appHelper.getRateAppV2() <= 0) {
                    appHelper.setRateAppV2(3);
                }
            }
        } else {
            Toast.makeText(this, getString(R.string.an_error_occurred) + " 1", Toast.LENGTH_SHORT).show();
        }

        // Selectors 0, 1 and 2 tell the shared click listener class which control was tapped:
        // other practice types, back, or the answer card.
        tv_practice_other_types.setOnClickListener(new ResultSkillClickListener(this, 0));
        btn_back.setOnClickListener(new ResultSkillClickListener(this, 1));
        card_answer.setOnClickListener(new ResultSkillClickListener(this, 2));

        if (getApplication() != null) {
            SharedPreferences preferences = appHelper.sharedPreferences;
            // The mustShowAds flag is cleared before anything else, so it triggers at most once.
            // The interstitial is shown only to non-premium users who have opened the app more
            // than twice, and the time it was shown is recorded first.
            if (preferences != null && preferences.getBoolean("mustShowAds", false)) {
                appHelper.setMustShowAds(Boolean.FALSE);
                if (!appHelper.hasPremium() && appHelper.getMyCountOpenApp() > 2) {
                    appHelper.setLastTimeShowAdsInter(System.currentTimeMillis());
                    ((App) getApplication()).showInterstitial(this);
                }
            }
        }

        String path_folder = "popup_research";
        StringBuilder pathImage_build = new StringBuilder();
        pathImage_build.append(path_folder).append("_");
        // The key is "popup_research_" plus a label. The popup image loads only when the remote
        // flag is "true", this key has no stored value yet, this is a fresh result and the country
        // code matches.
        String pathImage = ResultUtils.appendLabel(appHelper, pathImage_build);
        if (appHelper.getStringPreference("popup_research").equals("true") &&
                appHelper.getStringPreference(pathImage).isEmpty() && !isHistory && appHelper.getCountryCode().equalsIgnoreCase("us")) {
            com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load("https://cdn.example/uploads/static/27afc5326b4202569a13ef4cdf36c92c.png").skipMemoryCache(true);
            // The image skips the memory cache but is kept in the disk cache.
            requestBuilder = (com.bumptech.glide.RequestBuilder) requestBuilder.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            final com.bumptech.glide.RequestBuilder finalRequestBuilder = requestBuilder;
            // The target receives the preference key along with the loaded image.
            requestBuilder.into(new ResultSkillImageTarget(this, pathImage));
        }

        // Banner inject
        BannerAdManager bannerAdManager = new BannerAdManager(this);
        // The banner container is drawn with a software layer before the banner is loaded into it.
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        bannerAdManager.loadBanner(containerAdView);
    }

    /**
     * Gives the content a bottom margin equal to the banner height so the banner does not cover
     * it. A height of 0 removes the margin.
     */
    @Override
    public final void setBannerHeight(int height) {
        if (relative_content != null && relative_content.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) relative_content.getLayoutParams()).setMargins(0, 0, 0, height);
        }
    }

    /**
     * When ads are removed the banner is hidden and its reserved space is released.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        containerAdView.setVisibility(View.GONE);
        setBannerHeight(0);
    }

    /**
     * Deletes the fixed history file when the activity ends, whatever mode it was opened in.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        DialogHelper.deleteFolder(this, "folder_json_jlpt/" + JLPT_JSON_FILE);
    }
}
