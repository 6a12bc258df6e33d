/*
 * Builds a per-lesson-type score summary for a finished JLPT test and shows it in a RecyclerView.
 * onViewCreated binds rv_result and parses the bundled test_object_exam.json asset into an
 * ObjectJLPT. It also parses the optional "data_answer" argument into a HistoryOnlineTest.Event,
 * whose answer map is keyed by question ID. Every part's questions are flattened into one list and
 * grouped into AnalysisResultObject entries by the name from DimenUtils.getTypeLessonName, with
 * one ResultObject per raw question kind inside each group. The finished list goes to an
 * AnalysisResultAdapter together with the listener field, so listener must be assigned before the
 * view is created.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belmevex.mytest.fragment.BaseFragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.AnalysisResultAdapter;
import com.belmevex.mytest.data.AnalysisResultObject;
import com.belmevex.mytest.data.AnalysisResultObject.ResultObject;
import com.belmevex.mytest.model.my_model.online_test_model.HistoryOnlineTest;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jc.DimenUtils;

import vb.AudioProgressListener;

public class DetailResultJLPT2Fragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onViewCreated through DetailResultJLPT2Fragment_ViewBinding,
     * and set back to null by its unbind, so it is null before binding and after unbinding.
     */
    @BindView(com.belmevex.mytest.R.id.rv_result)
    @SuppressLint("NonConstantResourceId")
    public RecyclerView rv_result;

    /**
     * Passed to AnalysisResultAdapter when the list is built; assigning it after onViewCreated
     * does not reach the adapter already created.
     */
    public AudioProgressListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflates here; rv_result is still unbound when this returns, because binding and
        // data loading wait for onViewCreated.
        View view = inflater.inflate(R.layout.fragment_detail_result_j_l_p_t2, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before rv_result is used at the end of this method; findRequiredView in the
        // binding throws if the layout lacks R.id.rv_result.
        ButterKnife.bind(this, view);

        // The questions always come from the bundled asset; only the chosen answers come from the
        // arguments.
        String json = DimenUtils.loadJSONFromAsset(getActivity(), "test_object_exam.json");
        ObjectJLPT objectJLPT = null;
        try {
            // If parsing throws JsonSyntaxException, objectJLPT stays null and the list is never set up.
            objectJLPT = new Gson().fromJson(json, ObjectJLPT.class);
        } catch (JsonSyntaxException e) {
        }
        HistoryOnlineTest.Event clickEvent;
        // Stays null when there are no arguments, when "data_answer" is missing or empty, or when
        // it fails to parse; every question then scores as unanswered, so score stays 0 while
        // scoreTotal still grows.
        Map<Integer, List<Integer>> chooseAnswers = null;
        if (getArguments() != null) {
            String json2 = getArguments().getString("data_answer");
            if (json2 != null && !json2.isEmpty()) {
                try {
                    // The answer map goes from question ID to chosen option indexes, one per sub
                    // question in content order; e.g. {12: [2, -1]} picks option 2 for the first
                    // sub question of question 12, and a negative entry counts as no answer.
                    clickEvent = new Gson().fromJson(json2, HistoryOnlineTest.Event.class);
                    chooseAnswers = clickEvent.getAnswer();
                } catch (JsonSyntaxException ignored) {
                }
            }
        }
        if (objectJLPT != null) {
            if (objectJLPT.getQuestions() != null) {
                List<PartNew> partNews = objectJLPT.getQuestions().getPartNews();
                // getTypeLessonName and the list setup both need the context, so nothing is built
                // while the fragment is detached.
                if (getContext() != null && isAdded() && partNews != null) {
                    ArrayList<AnalysisResultObject> result = new ArrayList<>();
                    List<QuestionContent> questionContents;
                    List<ResultObject> resultObjects;
                    ArrayList<Question> allQuestions = new ArrayList<>();

                    // Flattens parts, then their content blocks, into one list in asset order;
                    // that order fixes the order of groups and of ResultObjects within each group.
                    for (PartNew partNew : partNews) {
                        ArrayList<Question> aq = new ArrayList<>();
                        for (PartContent partContent : partNew.getContent()) {
                            aq.addAll(partContent.getQuestions());
                        }
                        allQuestions.addAll(aq);
                    }
                    // Group the questions by lesson type and add up correct answers and scores
                    for (Question question : allQuestions) {
                        // Questions whose ID is absent from the map keep a null list and score
                        // nothing.
                        List<Integer> chooseAnswerList = null;
                        if (chooseAnswers != null && chooseAnswers.get(question.getID()) != null) {
                            chooseAnswerList = chooseAnswers.get(question.getID());
                        }
                        boolean containResult = false;
                        // Groups are keyed by the display name, so two raw kinds with the same
                        // name share one AnalysisResultObject but still get separate ResultObjects
                        // below.
                        String kind = DimenUtils.getTypeLessonName(getContext(), question.getKind());

                        AnalysisResultObject aResult = null;
                        // Linear search over the groups built so far; reusing the first match
                        // keeps each name at most once in result.
                        for (AnalysisResultObject analysisResultObject : result) {
                            if (analysisResultObject.getTypeLesson().equals(kind)) {
                                containResult = true;
                                aResult = analysisResultObject;
                                break;
                            }
                        }
                        if (!containResult) {
                            aResult = new AnalysisResultObject();
                            aResult.setTypeLesson(kind);
                            result.add(aResult);
                        }

                        // A missing or empty result list marks the group's first question, so a
                        // fresh list is started; later questions of the group take the else
                        // branch.
                        if (aResult.getResultList() == null || aResult.getResultList().isEmpty()) {
                            resultObjects = new ArrayList<>();
                            questionContents = question.getContent();
                            List<Integer> scores = question.getScores();
                            int scoreRight = 0;
                            int max = 0, posCurrent = 0;
                            for (QuestionContent questionContent : questionContents) {
                                int numberScore;
                                // Each sub question's weight is the getScores entry at the same
                                // index; missing entries or a null list weigh 1. Example: scores
                                // [2, 3] with three sub questions gives weights 2, 3, 1, so
                                // scoreTotal grows by 6.
                                if (scores != null && scores.size() > posCurrent) {
                                    numberScore = scores.get(posCurrent);
                                } else {
                                    numberScore = 1;
                                }
                                int posUser = -1;
                                if (chooseAnswerList != null && chooseAnswerList.size() > posCurrent && chooseAnswerList.get(posCurrent) != null) {
                                    posUser = chooseAnswerList.get(posCurrent);
                                }
                                // A hit needs a non-negative choice equal to getCorrectAnswer, so
                                // both must use the same index form; with correct answer 2 and
                                // choice 2, scoreRight goes up by 1 and score by that sub
                                // question's weight.
                                if (posUser >= 0 && questionContent.getCorrectAnswer() == posUser) {
                                    scoreRight++;
                                    aResult.setScore(aResult.getScore() + numberScore);
                                }
                                // max counts sub questions without weights, while scoreTotal sums
                                // weights; the ResultObject keeps the plain counts and the group
                                // keeps the weighted sums.
                                max++;
                                aResult.setScoreTotal(aResult.getScoreTotal() + numberScore);
                                posCurrent++;
                            }
                            // Three sub questions with two right give ResultObject(kind, 2, 3).
                            resultObjects.add(new ResultObject(question.getKind(), scoreRight, max));
                            aResult.setResultList(resultObjects);
                        } else {
                            // Adds this question's figures to the ResultObject whose getType
                            // equals the raw kind, or appends a new one; the group's weighted
                            // score and scoreTotal grow in either case.
                            resultObjects = aResult.getResultList();
                            boolean containObj = false;
                            for (ResultObject resultObject : resultObjects) {
                                if (!resultObject.getType().equals(question.getKind())) {
                                    continue;
                                }
                                containObj = true;

                                // Continues from the stored counts: after questions with 3 and 2
                                // sub questions, answered 2 and 1 right, the entry reads correct
                                // 3, total 5.
                                int scoreRight = resultObject.getCorrect();
                                int scoreTotal = resultObject.getTotal();

                                questionContents = question.getContent();
                                List<Integer> scores = question.getScores();
                                int posCurrent = 0;
                                int numberScore;
                                for (QuestionContent questionContent : questionContents) {
                                    if (scores != null && scores.size() > posCurrent) {
                                        numberScore = scores.get(posCurrent);
                                    } else {
                                        numberScore = 1;
                                    }
                                    int posUser = -1;
                                    if (chooseAnswerList != null && chooseAnswerList.size() > posCurrent && chooseAnswerList.get(posCurrent) != null) {
                                        posUser = chooseAnswerList.get(posCurrent);
                                    }
                                    if (posUser >= 0 && questionContent.getCorrectAnswer() == posUser) {
                                        scoreRight++;
                                        aResult.setScore(aResult.getScore() + numberScore);

                                    }
                                    scoreTotal++;
                                    aResult.setScoreTotal(aResult.getScoreTotal() + numberScore);
                                    posCurrent++;
                                }
                                resultObject.setCorrect(scoreRight);
                                resultObject.setTotal(scoreTotal);
                                // Stops at the first matching kind, so one question updates only
                                // one ResultObject.
                                break;
                            }
                            // No entry yet for this raw kind: scores as in the first-question
                            // branch and appends to the list getResultList returned, without
                            // calling setResultList again.
                            if (!containObj) {
                                questionContents = question.getContent();
                                List<Integer> scores = question.getScores();
                                int scoreRight = 0;
                                int max = 0, posCurrent = 0;

                                for (QuestionContent questionContent : questionContents) {
                                    int numberScore;
                                    if (scores != null && scores.size() > posCurrent) {
                                        numberScore = scores.get(posCurrent);
                                    } else {
                                        numberScore = 1;
                                    }
                                    int posUser = -1;
                                    if (chooseAnswerList != null && chooseAnswerList.size() > posCurrent && chooseAnswerList.get(posCurrent) != null) {
                                        posUser = chooseAnswerList.get(posCurrent);
                                    }
                                    if (posUser >= 0 && questionContent.getCorrectAnswer() == posUser) {
                                        scoreRight++;
                                        aResult.setScore(aResult.getScore() + numberScore);
                                    }
                                    max++;
                                    aResult.setScoreTotal(aResult.getScoreTotal() + numberScore);
                                    posCurrent++;
                                }
                                resultObjects.add(new ResultObject(question.getKind(), scoreRight, max));
                            }

                        }

                    }
                    // Reached only when the asset, its questions and parts are present and the
                    // fragment is attached; otherwise the RecyclerView gets no adapter and stays
                    // empty.
                    rv_result.setLayoutManager(new LinearLayoutManager(getContext()));
                    rv_result.setHasFixedSize(true);
                    AnalysisResultAdapter adapter = new AnalysisResultAdapter(getContext(), result, listener);
                    rv_result.setAdapter(adapter);

                }
            }
        }
    }
}
