/*
 * Shows the outcome of an online JLPT-style test: it loads the finished test from a saved history
 * file or from the question database, scores it and records the results. On view creation the test
 * is parsed with Gson, kept for the answer button, and passed to analysisData on a background
 * thread. analysisData rebuilds each sub-question's chosen answer from the per-part detail strings
 * and totals correct counts and scores per lesson category and question kind. Back on the UI
 * thread, setupData updates the stored analysis and the per-level recommended-practice list, and
 * setupTvScore sums the scores into kquaTotal and max. For a fresh test, a second UI-thread step
 * queued after that one adds a capped recent-history entry, writes result and answer files and
 * posts EventBus updates.
 */
package com.belmevex.mytest.online_test.fragment.jlpt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.data.AnalysisResultObject;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.model.DataJSONObject.Item;
import com.belmevex.mytest.model.JLPTsMyTestJSONObject;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.new_jlpt.listenner.ReplaceDetailJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.online_test.activity.JLPTOnlineExamActivity;
import com.belmevex.mytest.online_test.model.JLPTTestViewModel;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JlptResultOnlineFragment extends BaseFragment {
    /**
     * Answer button; pressing it calls onReplace(true) on the host through replaceDetailJLPT.
     */
    @BindView(R.id.btnAnswer)
    CardView btnAnswer;
    /**
     * Next button; runs the onClickResult callback when one was supplied.
     */
    @BindView(R.id.btn_next)
    CardView btn_next;

    /**
     * Test id from the arguments; besides keying the saved answers it is parsed with
     * Integer.parseInt when a fresh result is recorded, so that path needs it to be numeric.
     */
    private String id = "";
    private int level;
    /**
     * isHistory marks a result that was already recorded: onCreate asks the view model for it, and
     * setupData and the history step skip their saving. isHistoryTab instead makes onViewCreated
     * read the test from the saved result file numbered idHistoryNumber.
     */
    private boolean isHistory, isHistoryTab;
    private int idHistoryNumber;
    private boolean isPassed;
    /**
     * Score earned and maximum score, recomputed by setupTvScore on the UI thread and then read
     * when the recent-history entry is built.
     */
    private int kquaTotal = 0, max = 0;
    /**
     * titlePos is zero-based and shown as Test titlePos + 1; type 1 or 3 presses the answer button
     * and type 2 presses next once the view is created.
     */
    private int titlePos, type;

    private Questions question;
    private JLPTOnlineExamActivity activity;
    private ReplaceDetailJLPT replaceDetailJLPT;
    /**
     * detail1 to detail3 hold the answer markup for parts 0, 1 and 2, which analysisData parses to
     * restore each chosen answer.
     */
    private String detail1, detail2, detail3, title;
    private VoidCallback onClickResult;


    @BindDrawable(R.drawable.bg_button_green_3)
    Drawable bg_button_green_3;

    @BindString(R.string.data_mytest)
    String data_mytest;
    @BindString(R.string.result_tb2)
    String result_tb2;
    @BindString(R.string.result_tb2_2)
    String result_tb2_2;

    @BindString(R.string.vocabulary_2)
    String vocabulary_2;
    @BindString(R.string.grammar_2)
    String grammar_2;
    @BindString(R.string.read_2)
    String read_2;
    @BindString(R.string.listen_2)
    String listen_2;

    /**
     * Catalogue for the current level, chosen by setupData; getItem reads it, so it must be set
     * before getItem runs.
     */
    private DataJSONObject.JLPT jlptObject;

    /**
     * Packs the arguments into a Bundle. Note the mapping: detail, detail2 and detail3 go under
     * KQUA1 to KQUA3, while tab2, detail5 and detail6 go under DETAIL1 to DETAIL3, which onCreate
     * reads as the per-part answer markup. The callback is held in a field rather than in the
     * Bundle, so a fragment the system recreates through the empty constructor has no listener and
     * the next button then does nothing.
     */
    public static JlptResultOnlineFragment newInstance(String iden, int level, String detail, String detail2, String detail3,
                                                       String tab2, String detail5, String detail6, int titleTestNumber,
                                                       boolean isHis, boolean isHisTab, int idHistoryNumber, String title,
                                                       int type, VoidCallback onClickResult) {
        Bundle args = new Bundle();
        args.putString("ID", iden);
        args.putInt("LEVEL", level);
        args.putInt("TITLE_POS", titleTestNumber);
        args.putBoolean("IS_HISTORY_TAB", isHisTab);
        args.putBoolean("IS_HISTORY", isHis);
        args.putInt("ID_HISTORY", idHistoryNumber);
        args.putInt("TYPE", type);
        args.putString("KQUA1", detail);
        args.putString("KQUA2", detail2);
        args.putString("KQUA3", detail3);
        args.putString("DETAIL1", tab2);
        args.putString("DETAIL2", detail5);
        args.putString("DETAIL3", detail6);
        args.putString("TITLE", title);
        JlptResultOnlineFragment fragment = new JlptResultOnlineFragment();
        fragment.setListener(onClickResult);
        fragment.setArguments(args);
        return fragment;
    }

    private void setListener(VoidCallback onClickResult) {
        this.onClickResult = onClickResult;
    }

    public JlptResultOnlineFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: empty id, level 0, type 0 and both
        // history flags false.
        if (getArguments() != null) {
            id = getArguments().getString("ID");
            level = getArguments().getInt("LEVEL", 0);

            detail1 = getArguments().getString("DETAIL1");
            detail2 = getArguments().getString("DETAIL2");
            detail3 = getArguments().getString("DETAIL3");

            isHistory = getArguments().getBoolean("IS_HISTORY", false);
            isHistoryTab = getArguments().getBoolean("IS_HISTORY_TAB", false);
            idHistoryNumber = getArguments().getInt("ID_HISTORY", 0);
            titlePos = getArguments().getInt("TITLE_POS", 0);
            type = getArguments().getInt("TYPE", 0);
            title = getArguments().getString("TITLE");

            // onAttach runs before onCreate, so activity is already set here when the host is a
            // JLPTOnlineExamActivity.
            if (isHistory) {
                ViewModelProviders.of(activity).get(JLPTTestViewModel.class).getObjectJLPT(id, activity, level, null).observe(this, objectJLPT -> {
                });
            } else {
                // A fresh result bumps the completed-test counter stored under key 1; history
                // views leave it alone.
                preferenceHelper.setDidTestNumber(preferenceHelper.getDidTestNumber(1) + 1, 1);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host implements ReplaceDetailJLPT, so
        // every host must implement it.
        replaceDetailJLPT = (ReplaceDetailJLPT) context;
        if (context instanceof JLPTOnlineExamActivity) {
            activity = (JLPTOnlineExamActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the background analysis and history steps, which check activity for null,
        // stop using the host after detach.
        activity = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_result_test, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the automatic click at the end, since performClick needs the
        // bound buttons.
        ButterKnife.bind(this, view);

        if (isHistoryTab) {
            String result = "";
            if (activity != null) {
                // Reads the result file written under this history number when the entry was first
                // recorded.
                result = GlobalHelper.readData(activity, "Mytest_recently_jlpt/result" + idHistoryNumber + ".json");
            }
            Gson gson = new Gson();
            ObjectJLPT jlpt = gson.fromJson(result, ObjectJLPT.class);

            setupResult(jlpt);
            // Analysis runs off the main thread and posts its own UI work back.
            new Thread(() -> analysisData(jlpt.getQuestions().getPartNews())).start();

        } else {
            // The finished test is kept in QuestionDB under test_object; malformed JSON is ignored
            // and leaves jlpt null, in which case nothing is analysed or recorded.
            String result = QuestionDB.loadDataType("test_object");
            Gson gson = new Gson();
            ObjectJLPT jlpt = null;
            try {
                jlpt = gson.fromJson(result, ObjectJLPT.class);
            } catch (JsonSyntaxException ignored) {
            }

            if (jlpt != null) {
                setupResult(jlpt);
                // Copied to an effectively final local so the lambdas below can capture it.
                ObjectJLPT finalJlpt = jlpt;
                new Thread(() -> {
                    analysisData(finalJlpt.getQuestions().getPartNews());
                    // Read once into a local so a detach between the null check and the use cannot
                    // clear it.
                    JLPTOnlineExamActivity act = activity;
                    if (act != null) {
                        // analysisData has already queued setupData and setupTvScore on the same
                        // main looper, so when this runs kquaTotal and max hold the totals for
                        // this test.
                        act.runOnUiThread(() -> {
                            if (!isHistory) {
                                Type type = new TypeToken<ArrayList<DataJSONObject.Item>>() {
                                }.getType();

                                List<DataJSONObject.Item> interests;
                                // Example: level 3 and titlePos 0 give N3 - Test 1.
                                String title = "N" + level + " - Test " + (titlePos + 1);

                                // Built as JSON text and read back through Gson into an Item;
                                // isNewTest is true for every entry recorded here.
                                String json = "{" +
                                        "\"name\": \"" + title + "\"," +
                                        "\"isPass\": " + isPassed + "," +
                                        "\"isNewTest\": true," +
                                        "\"correct\": " + kquaTotal + "," +
                                        "\"id_jlpt\": \"" + id + "\"," +
                                        "\"level\": " + level + "," +
                                        "\"title_pos\": " + titlePos + "," +
                                        "\"total\": " + max +
                                        "}";

                                Item it = new Gson().fromJson(json, Item.class);

                                // The history string lists used ids as (n) tokens, newest first.
                                String history = preferenceHelper.getHistory("recently_jlpt", 3);
                                // Picks the first free id from 10 upward: with history (11)(10)
                                // the loop tries 10 and 11 and settles on 12.
                                int idHistory = 10;
                                while (history.contains("(" + idHistory + ")")) {
                                    idHistory++;
                                }

                                // The stored list is used only when its row exists and is
                                // non-empty; otherwise an empty row is saved first and the list
                                // starts empty.
                                if (TypePracticeDB.checkExistDataType("recently_jlpt", 3) && !TypePracticeDB.loadDataType("recently_jlpt", 3).isEmpty()) {
                                    interests = new Gson().fromJson(TypePracticeDB.loadDataType("recently_jlpt", 3), type);
                                } else {
                                    interests = new ArrayList<>();
                                    TypePracticeItem typePracticeItem = new TypePracticeItem("recently_jlpt", "");
                                    TypePracticeDB.saveDataType(typePracticeItem, 3);
                                }

                                // Keep at most 19 older entries so the new one makes 20
                                List<DataJSONObject.Item> its = new ArrayList<>();
                                if (!interests.isEmpty()) {
                                    // With 20 or more stored entries only the first 19 are kept,
                                    // so 25 stored entries become 19 plus the new one.
                                    if (interests.size() >= 20) {
                                        int i = 0;
                                        for (DataJSONObject.Item itz : interests) {
                                            i = i + 1;
                                            its.add(itz);
                                            if (i == 19) break;
                                        }
                                    } else {
                                        its.addAll(interests);
                                    }
                                }

                                it.setIdHistory(idHistory);
                                // The new entry goes to the front, matching the newest-first order
                                // of the history string.
                                its.add(0, it);

                                history = "(" + idHistory + ")" + history;
                                preferenceHelper.setHistory(history, "recently_jlpt", 3);
                                String json2 = new Gson().toJson(its);
                                TypePracticeDB.updateDataType("recently_jlpt", json2, 3);

                                // Listeners are told the recent list changed and receive a
                                // recommend-exam update built from the numeric id, the pass flag
                                // and the earned score.
                                EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECENTLY_JLPT));
                                EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECOMMEND_EXAM,
                                        new JLPTsMyTestJSONObject.Question(
                                                Integer.parseInt(id),
                                                "",
                                                -1,
                                                -1,
                                                isPassed ? 1 : -1,
                                                kquaTotal,
                                                0.0,
                                                -1)));

                                // The folder is created first because the files below are written
                                // into it by relative path.
                                File folder = new File(act.getFilesDir(), "Mytest_recently_jlpt");
                                if (!folder.exists()) {
                                    folder.mkdirs();
                                }
                                // Saves the analysed test under the same number used in the
                                // history string, so the history tab can reload it as result plus
                                // that number.
                                GlobalHelper.writeToData(act, "Mytest_recently_jlpt/result" + idHistory + ".json", new Gson().toJson(finalJlpt));

                                // If writing the answer file reports failure it is tried once more
                                // 200 ms later; a second failure is not retried.
                                if (!GlobalHelper.writeToData(act, "Mytest_recently_jlpt/answer" + idHistory + ".json", QuestionDB.loadDataType("JLPT_N" + level + "_" + id))) {
                                    int finalIdHistory = idHistory;
                                    // This Handler is created inside runOnUiThread, so the retry
                                    // also runs on the main thread.
                                    new Handler().postDelayed(() -> {
                                        GlobalHelper.writeToData(act, "Mytest_recently_jlpt" + "/answer" + finalIdHistory + ".json", QuestionDB.loadDataType("JLPT_N" + level + "_" + id));
                                    }, 200);
                                }

                            }
                        });
                    }

                }).start();
            }
        }

        // type 2 presses next, and type 1 or 3 (type - 2 == 1) presses the answer button; any
        // other type leaves both untouched. performClick runs the ButterKnife handler below.
        if (type == 2) {
            btn_next.performClick();
        } else if (type == 1) {
            btnAnswer.performClick();
        } else if (type - 2 == 1) {
            btnAnswer.performClick();
        }
    }

    /**
     * Both buttons share one handler; the action is passed as the callback of a scale animation to
     * 0.96 on the pressed view.
     */
    @OnClick({R.id.btnAnswer, R.id.btn_next})
    void onClick(View view) {
        AnimationHelper.ScaleAnimation(view, () -> {
            switch (view.getId()) {
                // Both branches make the same call, onReplace(true), on the host.
                case R.id.btnAnswer: {
                    // question is set by setupResult; when it is missing the else branch runs.
                    if (question != null && question.getPartNews().size() == 2) {
                        replaceDetailJLPT.onReplace(true);
                    } else {
                        replaceDetailJLPT.onReplace(true);
                    }
                    break;
                }
                case R.id.btn_next:
                    if (onClickResult != null) onClickResult.execute();
                    break;

                default:
                    break;
            }
        }, 0.96f);
    }

    /**
     * Runs on a worker thread. For each part it collects the questions, clears their chosen
     * answers and explanations, then restores chosen answers from that part's detail markup. It
     * then groups all questions by lesson category and, within each category, by question kind,
     * counting correct answers and totals per kind and summing weighted scores per category. The
     * list is handed to setupData and setupTvScore on the UI thread.
     */
    private void analysisData(List<PartNew> partNews) {
        List<Question> questions = new ArrayList<>();
        int indexPart = 0;
        for (PartNew partNew : partNews) {
            List<Question> tmpQues = new ArrayList<>();
            for (PartContent partContent : partNew.getContent()) {
                List<Question> list = partContent.getQuestions();
                for (Question question : list) {
                    for (QuestionContent questionContent : question.getContent()) {
                        // Reset first so sub-questions absent from the markup count as unanswered
                        // (0).
                        questionContent.setChooseAnswer(0);
                        questionContent.setExplainAll(null);
                    }
                }
                tmpQues.addAll(list);
            }

            String detail = "";
            // Question count of this part, the upper bound for the question number read from the
            // markup.
            int index = tmpQues.size();
            // Part 1 uses detail2 and part 2 uses detail3; part 0 and any part after the third
            // fall back to detail1.
            switch (indexPart) {
                case 1:
                    detail = detail2;
                    break;
                case 2:
                    detail = detail3;
                    break;
                default:
                    detail = detail1;
                    break;
            }

            String[] lsDel = {};
            if (detail != null && !detail.equals("")) {
                // Only the text before the first STRING marker is read, and TITLE separates one
                // sub-question's entry from the next. A null or empty detail leaves lsDel empty,
                // so the part keeps every answer at 0.
                String delete = detail.split("STRING")[0];
                lsDel = delete.split("TITLE");
            }

            if (lsDel != null) {
                for (String str : lsDel) {
                    if (str.trim().equals("")) continue;
                    str = str.replaceAll("<div class='number-question'> ", "");
                    // The first four characters are taken as the number label, e.g. 3.2 followed
                    // by a space; replaceAll then removes each match of it, reading the label as a
                    // regex in which the dot matches any character.
                    String title = str.substring(0, 4);
                    str = str.replaceAll(title, "").trim();
                    String result = "";
                    int kquaDung = 0;
                    // An entry counts as answered only when it contains color; tags are stripped
                    // and the number before the first - becomes the chosen answer, e.g. 2-...
                    // gives 2. A failed parse leaves 0.
                    if (str.contains("color")) {
                        result = str.replaceAll("<.*?>", "").trim();
                        try {
                            kquaDung = Integer.parseInt(result.substring(0, result.indexOf("-")));
                        } catch (NumberFormatException ignored) {

                        }
                    }

                    // Title has the form "question.subquestion"
                    String[] ltst = title.trim().split("\\.");
                    // Example: label 3.2 sets sub-question 2 of the third question in this part,
                    // that is content index 1 of question index 2.
                    if (ltst.length == 2) {
                        int test = 0, quesTest = 0;
                        try {
                            test = Integer.parseInt(ltst[0].trim());
                            quesTest = Integer.parseInt(ltst[1].trim());
                        } catch (NumberFormatException ignored) {

                        }
                        // Zero means a parse failed, and numbers above the part's question count
                        // or the question's sub-question count are dropped.
                        if (test != 0 && quesTest != 0) {
                            if (test <= index) {
                                if (quesTest <= tmpQues.get(test - 1).getContent().size()) {
                                    tmpQues.get(test - 1).getContent().get(quesTest - 1).setChooseAnswer(kquaDung);
                                }
                            }
                        }
                    }
                }
            }
            // Questions keep their part order in the combined list.
            questions.addAll(tmpQues);
            indexPart++;
        }

        List<AnalysisResultObject> result = new ArrayList<>();
        for (Question question : questions) {
            // getKindLesson maps the question's kind to the lesson category label that
            // setupTvScore and getItem compare against vocabulary_2, grammar_2, read_2 and
            // listen_2.
            String kind = GlobalHelper.getKindLesson(getContext(), question.getKind());

            boolean isFind = false, isFind2 = false;
            AnalysisResultObject resultObject = null;
            // Linear search for an existing category entry; a new one is appended when none
            // matches.
            for (AnalysisResultObject resultObject1 : result) {
                if (resultObject1.getTypeLesson().equals(kind)) {
                    isFind = true;
                    resultObject = resultObject1;
                    break;
                }
            }
            if (!isFind) {
                resultObject = new AnalysisResultObject();
                resultObject.setTypeLesson(kind);
                result.add(resultObject);
            }

            // Three cases follow: the kind already has a ResultObject and its counts grow, the
            // category has only other kinds and a new ResultObject is appended, or the list is
            // null or empty and a new list is started. Each runs the same counting loop.
            if (resultObject.getResultList() != null) {
                if (!resultObject.getResultList().isEmpty()) {
                    List<AnalysisResultObject.ResultObject> list = resultObject.getResultList();
                    for (AnalysisResultObject.ResultObject obj : list) {
                        if (obj.getType().equals(question.getKind())) {
                            isFind2 = true;

                            int kq = obj.getCorrect();
                            int kqTong = obj.getTotal();
                            List<Integer> scores = question.getScores();
                            int indexScore = 0;
                            for (QuestionContent questionContent : question.getContent()) {
                                // Weight of this sub-question: the score at the same index, or 1
                                // when scores is null or shorter. E.g. scores [2, 3] over three
                                // sub-questions gives weights 2, 3 and 1.
                                int score = scores != null && scores.size() > indexScore ? scores.get(indexScore) : 1;
                                if (questionContent.getChooseAnswer() > 0) {
                                    // Chosen answers are 1-based with 0 meaning none, while
                                    // correctAnswer is 0-based: correctAnswer 2 matches a choice
                                    // of 3.
                                    if (questionContent.getChooseAnswer() == questionContent.getCorrectAnswer() + 1) {
                                        kq++;
                                        resultObject.setScore(resultObject.getScore() + score);
                                    }
                                }
                                // Every sub-question adds to the totals whether answered or not;
                                // correct counts live on the kind entry, while score and
                                // scoreTotal accumulate on the category.
                                kqTong++;
                                resultObject.setScoreTotal(resultObject.getScoreTotal() + score);
                                indexScore++;
                            }
                            obj.setCorrect(kq);
                            obj.setTotal(kqTong);
                            break;
                        }
                    }
                    if (!isFind2) {
                        int kq = 0;
                        int kqTong = 0;
                        List<Integer> scores = question.getScores();
                        int indexScore = 0;
                        for (QuestionContent questionContent : question.getContent()) {
                            int score = scores != null && scores.size() > indexScore ? scores.get(indexScore) : 1;
                            if (questionContent.getChooseAnswer() > 0) {
                                if (questionContent.getChooseAnswer() == questionContent.getCorrectAnswer() + 1) {
                                    kq++;
                                    resultObject.setScore(resultObject.getScore() + score);
                                }
                            }
                            kqTong++;
                            resultObject.setScoreTotal(resultObject.getScoreTotal() + score);
                            indexScore++;
                        }
                        list.add(new AnalysisResultObject.ResultObject(question.getKind(), kq, kqTong));
                    }
                } else {
                    List<AnalysisResultObject.ResultObject> list2 = new ArrayList<>();

                    int kq = 0;
                    int kqTong = 0;
                    List<Integer> scores = question.getScores();
                    int indexScore = 0;
                    for (QuestionContent questionContent : question.getContent()) {
                        int score = scores != null && scores.size() > indexScore ? scores.get(indexScore) : 1;
                        if (questionContent.getChooseAnswer() > 0) {
                            if (questionContent.getChooseAnswer() == questionContent.getCorrectAnswer() + 1) {
                                kq++;
                                resultObject.setScore(resultObject.getScore() + score);
                            }
                        }
                        kqTong++;
                        resultObject.setScoreTotal(resultObject.getScoreTotal() + score);
                        indexScore++;
                    }

                    list2.add(new AnalysisResultObject.ResultObject(question.getKind(), kq, kqTong));

                    resultObject.setResultList(list2);
                }
            } else {
                List<AnalysisResultObject.ResultObject> list2 = new ArrayList<>();

                int kq = 0;
                int kqTong = 0;
                List<Integer> scores = question.getScores();
                int indexScore = 0;
                for (QuestionContent questionContent : question.getContent()) {
                    int score = scores != null && scores.size() > indexScore ? scores.get(indexScore) : 1;
                    if (questionContent.getChooseAnswer() > 0) {
                        if (questionContent.getChooseAnswer() == questionContent.getCorrectAnswer() + 1) {
                            kq++;
                            resultObject.setScore(resultObject.getScore() + score);
                        }
                    }
                    kqTong++;
                    resultObject.setScoreTotal(resultObject.getScoreTotal() + score);
                    indexScore++;
                }

                list2.add(new AnalysisResultObject.ResultObject(question.getKind(), kq, kqTong));

                resultObject.setResultList(list2);
            }
        }

        // Skipped when detached, so nothing is stored and the totals stay unchanged.
        if (activity != null)
            activity.runOnUiThread(() -> {
                setupData(result);
                setupTvScore(result);
            });
    }

    /**
     * Rebuilds kquaTotal and max from zero, so repeated calls do not add up: kquaTotal sums each
     * category's earned score and max each category's total score. tbqua sums the vocabulary and
     * grammar categories, plus reading for levels 4 and 5.
     */
    private void setupTvScore(List<AnalysisResultObject> result) {
        int tbqua = 0;
        kquaTotal = 0;
        max = 0;
        if (level == 4 || level == 5) {
            for (AnalysisResultObject resultObject : result) {
                if (resultObject.getTypeLesson().equals(vocabulary_2) || resultObject.getTypeLesson().equals(grammar_2) || resultObject.getTypeLesson().equals(read_2)) {
                    tbqua += resultObject.getScore();
                }
                kquaTotal += resultObject.getScore();
                max += resultObject.getScoreTotal();
            }
        } else {
            for (AnalysisResultObject resultObject : result) {
                if (resultObject.getTypeLesson().equals(vocabulary_2) || resultObject.getTypeLesson().equals(grammar_2)) {
                    tbqua += resultObject.getScore();
                }
                kquaTotal += resultObject.getScore();
                max += resultObject.getScoreTotal();
            }
        }
    }

    /**
     * Stores the analysis as JSON, then, for fresh results, merges per-kind progress into the
     * recommended-practice list for this level and records each item id in the recommend history.
     */
    private void setupData(List<AnalysisResultObject> result) {
        Gson gson = new Gson();
        String json_result = gson.toJson(result);
        // The analysis is stored even for history views; only the recommendation update below is
        // skipped.
        preferenceHelper.setAnalysisResult(json_result);

        if (isHistory) return;

        DataJSONObject dataJSONObject = null;
        String data = "";
        try {
            if (activity != null) {
                // The asset name comes from the data_mytest string resource; a read failure leaves
                // data empty so no catalogue is parsed.
                data = GlobalHelper.getStringFromAsset(activity, data_mytest);
            }
        } catch (IOException ignored) {
        }

        if (!data.isEmpty()) {
            try {
                dataJSONObject = gson.fromJson(data, DataJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }
        }

        if (dataJSONObject != null) {
            switch (level) {
                case 1:
                    jlptObject = dataJSONObject.getN1();
                    break;
                case 2:
                    jlptObject = dataJSONObject.getN2();
                    break;
                case 3:
                    jlptObject = dataJSONObject.getN3();
                    break;
                case 4:
                    jlptObject = dataJSONObject.getN4();
                    break;
                // Level 5 and any level outside 1 to 5, including the default 0, use the N5
                // catalogue.
                case 5:
                default:
                    jlptObject = dataJSONObject.getN5();
                    break;
            }
        }

        if (jlptObject == null) return;

        List<Item> interests = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (AnalysisResultObject resultObject : result) {
            for (AnalysisResultObject.ResultObject resultObject1 : resultObject.getResultList()) {
                // Kinds without a catalogue item are left out of the recommendations.
                Item item = getItem(resultObject1.getType());
                if (item == null) {
                    continue;
                }
                // progress is the integer percent correct: 7 of 9 gives 700 / 9 = 77.
                String json = "{" +
                        "\"id\": " + item.getId() + "," +
                        "\"key\": \"" + resultObject1.getType() + "\"," +
                        "\"level\": " + level + "," +
                        "\"number_ques\": " + item.getNumberQues() + "," +
                        "\"progress\": " + resultObject1.getCorrect() * 100 / resultObject1.getTotal() + "," +
                        "\"type\": " + item.getType() + "," +
                        "\"correct\": " + resultObject1.getCorrect() + "," +
                        "\"total\": " + resultObject1.getTotal() + "," +
                        "\"name\": \"" + item.getName() + "\"" +
                        "}";

                Item it = new Gson().fromJson(json, Item.class);
                interests.add(it);
                // ids collects the new item ids as (id) tokens for the dedup below.
                ids.append("(").append(item.getId()).append(")");
            }
        }

        Type type = new TypeToken<ArrayList<Item>>() {
        }.getType();
        List<Item> its;
        if (TypePracticeDB.checkExistDataType("recommend_practice", level) && !TypePracticeDB.loadDataType("recommend_practice", level).isEmpty()) {
            its = new Gson().fromJson(TypePracticeDB.loadDataType("recommend_practice", level), type);
        } else {
            its = new ArrayList<>();
            TypePracticeItem typePracticeItem = new TypePracticeItem("recommend_practice", "");
            TypePracticeDB.saveDataType(typePracticeItem, level);
        }

        // Stored items whose id appears in the new batch are dropped, so each id keeps only its
        // latest progress; the parentheses stop (1) from matching inside (12).
        List<Item> temp = new ArrayList<>();
        if (!its.isEmpty()) {
            for (Item item : its) {
                if (!ids.toString().contains("(" + item.getId() + ")")) {
                    temp.add(item);
                }
            }
        }
        temp.addAll(interests);

        int size = temp.size();
        // Sorted by ascending progress, so the weakest practice items come first.
        if (size > 0)
            Collections.sort(temp, (item1, item2) -> Integer.compare(item1.getProgress(), item2.getProgress()));

        // An empty list is stored as an empty string, which the check above treats as no stored
        // list.
        String json = size > 0 ? new Gson().toJson(temp) : "";
        TypePracticeDB.updateDataType("recommend_practice", json, level);

        // Ids not yet in the recommend history are prepended one by one, saving after each
        // addition.
        String history = preferenceHelper.getHistory("recommend_practice", level);
        for (Item item : temp) {
            if (!history.contains("(" + item.getId() + ")")) {
                history = "(" + item.getId() + ")" + history;
                preferenceHelper.setHistory(history, "recommend_practice", level);
            }
        }

        // Listeners are notified only when this level is the one currently selected in
        // preferences.
        if (preferenceHelper.getLevel() == level) {
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.RECOMMEND, -1, true));
        }
    }

    /**
     * Finds the catalogue item whose key matches keyQues, ignoring case and surrounding spaces, in
     * the list for its lesson category, and tags it with type 1 for vocabulary, 2 grammar, 3
     * reading or 4 listening. Returns null for other categories or when no key matches. Reads
     * jlptObject, so it runs only after setupData has set it.
     */
    private Item getItem(String keyQues) {
        Item it = null;
        String kind = GlobalHelper.getKindLesson(getContext(), keyQues);
        int type = 0;
        List<Item> list = null;
        if (kind.equals(vocabulary_2)) {
            type = 1;
            list = jlptObject.getVocabulary();
        } else if (kind.equals(grammar_2)) {
            type = 2;
            list = jlptObject.getGrammar();
        } else if (kind.equals(read_2)) {
            type = 3;
            list = jlptObject.getRead();
        } else if (kind.equals(listen_2)) {
            type = 4;
            list = jlptObject.getListen();
        }

        if (list == null) return null;
        for (Item item : list) {
            if (item.getKey().toLowerCase().trim().equals(keyQues.trim().toLowerCase())) {
                it = item;
                // setType changes the item held in jlptObject itself, and the JSON built from it
                // in setupData carries this type.
                it.setType(type);
                break;
            }
        }

        return it;
    }

    /**
     * Keeps the question set so the answer button handler can check its part count.
     */
    private void setupResult(ObjectJLPT objectJLPT) {
        question = objectJLPT.getQuestions();
    }

}
