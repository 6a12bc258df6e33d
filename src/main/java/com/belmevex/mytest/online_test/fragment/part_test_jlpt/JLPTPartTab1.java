/*
 * Shows the first part of a JLPT test as a pager of per-question fragments and tracks the score
 * and answers for it. onCreateView calls loadContentWeb, which reads the stored test from
 * QuestionDB and passes the part's content to getQuestions. getQuestions builds the question list
 * from scratch, from saved progress, or with answers restored for review, then starts setDataPager
 * on a background thread, which attaches the pager on the UI thread. Answer callbacks from the
 * question fragments update the parallel choice and correct-answer lists, the running score and
 * the unanswered count, and report through ResultJLPT. setResultJLPT must be called before
 * questions load, because resultJLPT is used there and in the callbacks without a null check.
 */
package com.belmevex.mytest.online_test.fragment.part_test_jlpt;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.fragment.ReportDialogFragment;
import com.belmevex.mytest.jlptprepare.listener.OnLoad;
import com.belmevex.mytest.listener.AnswerChooseListener;
import com.belmevex.mytest.listener.DownloadJLPTFileListener;
import com.belmevex.mytest.listener.GrammarAnalysCallback;
import com.belmevex.mytest.listener.NumberAnswerListener;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.listener.WordReviewListener;
import com.belmevex.mytest.model.UserProfile;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.new_jlpt.listenner.ReplacePage;
import com.belmevex.mytest.new_jlpt.model.General;
import com.belmevex.mytest.new_jlpt.model.JLPTNewStateObject;
import com.belmevex.mytest.online_test.adapter.PagerJLPTAdapter;
import com.belmevex.mytest.online_test.fragment.jlpt.JLPTPartQuestionFragment;
import com.belmevex.mytest.new_jlpt.listenner.ResultJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.online_test.model.PartContent;
import com.belmevex.mytest.online_test.model.PartNew;
import com.belmevex.mytest.online_test.model.Question;
import com.belmevex.mytest.online_test.model.QuestionContent;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JLPTPartTab1 extends BaseFragment {

    /**
     * Holds, for each question and each of its content items, the chosen answer number (1-based);
     * 50 marks an item with no answer yet, as set in getQuestions.
     */
    private final ArrayList<ArrayList<Integer>> listChooseAnswer1 = new ArrayList<>();
    /**
     * Has the same shape as listChooseAnswer1 and holds each item's correct answer plus one, so
     * the two lists compare directly, e.g. a correct index of 2 is stored as 3.
     */
    private final ArrayList<ArrayList<Integer>> listResultAnswer1 = new ArrayList<>();
    /**
     * Called by a question fragment when an answer is picked; the model and the choice list are
     * updated at once, while scoring, reporting and page moves wait 200 ms on a Handler.
     */
    private final AnswerChooseListener chooseCallback = new AnswerChooseListener() {
        @Override
        public void execute(int questionPos, int contentPos, int choiceAnswer, boolean autoNext) {
            // Only the first answer to an item lowers the unanswered count; changing an answer
            // already given leaves numberComplete as it is.
            if (listChooseAnswer1.get(questionPos).get(contentPos) == 50) numberComplete--;
            Question question = listQuestion.get(questionPos);
            question.getContent().get(contentPos).setChooseAnswer(choiceAnswer);
            listChooseAnswer1.get(questionPos).set(contentPos, choiceAnswer);
            new Handler().postDelayed(() -> {
                // Compares the boxed Integers with equals, not ==, so values outside the small
                // Integer cache still match.
                if (listChooseAnswer1.get(questionPos).get(contentPos).equals(listResultAnswer1.get(questionPos).get(contentPos))) {
                    List<Integer> scores = listQuestion.get(questionPos).getScores();
                    // Uses the item's weight from getScores when the list is long enough for
                    // contentPos, otherwise counts one point; e.g. scores [2, 3] and contentPos 1
                    // add 3.
                    if (scores != null && scores.size() > contentPos)
                        score += scores.get(contentPos);
                    else score++;
                    // Sends the score as "score/maxScore" and the answer as
                    // "questionId/contentPos/choice"; a wrong answer sends a null score with the
                    // same answer string.
                    resultJLPT.resultPart1(score + "/" + listPartNew.get(0).getMaxScore(), listQuestion.get(questionPos).getID() + "/" + contentPos + "/" + choiceAnswer);
                } else {
                    resultJLPT.resultPart1(null, listQuestion.get(questionPos).getID() + "/" + contentPos + "/" + choiceAnswer);
                }
                // Rebuilds the whole result string (titles, contents, explanations) on every
                // answer so the listener always gets the current state.
                resultJLPT.getDetailPart1(getResultListTab1(), null);

                if (autoNext) {
                    int size = listQuestion.size();
                    // Leaves the page only when every item is answered and the last question was
                    // the one just answered; otherwise it moves to the next question, and on the
                    // last page it stays put.
                    if (numberComplete == 0 && questionPos == listQuestion.size() - 1) {
                        replacePage.replacePage(0);
                    } else if (questionPos < size - 1) {
                        viewPager.setCurrentItem(questionPos + 1, true);
                    }
                }
            }, 200);
        }
    };
    /**
     * Takes back the points for an item when its stored choice is correct, using the same weight
     * rule as chooseCallback; it changes neither the stored choice nor numberComplete.
     */
    private final AnswerChooseListener resetChooseListener = new AnswerChooseListener() {
        @Override
        public void execute(int questionPos, int contentPos, int choiceAnswer, boolean autoNext) {
            if (listChooseAnswer1.get(questionPos).get(contentPos).equals(listResultAnswer1.get(questionPos).get(contentPos))) {
                List<Integer> scores = listQuestion.get(questionPos).getScores();
                if (scores != null && scores.size() > contentPos)
                    score -= scores.get(contentPos);
                else score--;
                // The answer detail is null here because only the score changes.
                resultJLPT.resultPart1(score + "/" + listPartNew.get(0).getMaxScore(), null);
            }
        }
    };
    /**
     * Opens the report dialog for a question, passing the token and email found by
     * checkSigInAndGetAccessToken; both are null when the user isn't signed in or the profile
     * didn't parse.
     */
    private final PositionClickListener reportListener = new PositionClickListener() {
        @Override
        public void positionClicked(int pos) {
            ReportDialogFragment dialogFragment = ReportDialogFragment.newInstance(pos, accessToken, preferenceHelper.getSignin() > 0, null, email);
            dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
        }
    };
    /**
     * Forwards word lookups with the position multiplied by 100, e.g. position 3 becomes 300, and
     * does nothing if no listener was set.
     */
    private final WordReviewListener detailWordJLPTListener = new WordReviewListener() {
        @Override
        public void execute(String data, int pos, boolean isReview) {
            if (detailWordListener != null)
                detailWordListener.execute(data, pos * 100, isReview);
        }
    };
    /**
     * Forwards grammar lookups with the question id multiplied by 100, keeping contentPos and the
     * key as they are.
     */
    private final GrammarAnalysCallback grammarJLPTCallback = new GrammarAnalysCallback() {
        @Override
        public void execute(int queId, int contentPos, String keyGrammar) {
            if (grammarCallback != null)
                grammarCallback.execute(queId * 100, contentPos, keyGrammar);
        }
    };
    @BindColor(R.color.colorPrimary)
    int colorGreen;
    @BindColor(R.color.colorGray_2)
    int colorGray;
    @BindColor(R.color.colorTextBlack)
    int colorTextBlack;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindString(R.string.complete)
    String complete;
    @BindString(R.string.next)
    String next;
    @BindString(R.string.correct_answer)
    String correct_answer;
    @BindString(R.string.explain)
    String explainText;
    /**
     * Label put before each question text in getResultContentList.
     */
    @BindString(R.string.question)
    String questionText;
    @BindString(R.string.question_number)
    String question_number;
    /**
     * Language code passed to GlobalHelper.getExplain to pick the explanation text.
     */
    @BindString(R.string.language)
    String language;
    private List<PartNew> listPartNew = new ArrayList<>();
    private ReplacePage replacePage;
    /**
     * score is the sum of points for correct answers; numberComplete counts items still
     * unanswered, which chooseCallback uses to decide the end of the part.
     */
    private int pos, numberComplete = 0, score = 0;
    private String id;
    /**
     * posQuesCurrent is the 0-based question to open first, set from number_sentence in
     * answer-review mode.
     */
    private int level, posQuesCurrent = 0;
    private boolean isContinue, addFragment = false, loadFinish = false;
    private boolean isShowAnswer;
    boolean isSavedInstanceState;
    private String number_sentence;
    private String data_answer;
    private String kindTest;
    private OnLoad onLoad;
    private int tabPosStart;
    private NumberAnswerListener explainListener;
    private DownloadJLPTFileListener downloadFileListener;
    private WordReviewListener detailWordListener;
    private StringCallback speakerListener;
    private StringCallback clickDetailListener;
    private GrammarAnalysCallback grammarCallback;
    /**
     * Index of the page currently selected, or -1 before any page is selected; showExplain and the
     * page listener rely on it.
     */
    int posQuestion = -1;

    @BindView(R.id.layout_content)
    FrameLayout layout_content;

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    /**
     * Each question fragment may call this; the loadFinish flag hides the progress bar only the
     * first time.
     */
    private final VoidCallback loadFinishCallback = () -> {
        if (!loadFinish) {
            loadFinish = true;
            pb_loading.setVisibility(View.GONE);
        }

    };

    PagerJLPTAdapter mPageAdapter;
    Custom2ViewPager viewPager;

    private List<Question> listQuestion = new ArrayList<>();
    private ResultJLPT resultJLPT;
    private String accessToken;
    private String email;

    /**
     * Reads the access token and email from the saved profile JSON when the user is signed in; on
     * malformed JSON the stack trace is printed and both stay null.
     */
    private void checkSigInAndGetAccessToken() {
        if (preferenceHelper.getSignin() != 0) {
            try {
                UserProfile userProfile = new Gson().fromJson(preferenceHelper.getProfile(), UserProfile.class);
                if (userProfile != null && userProfile.getUser() != null && userProfile.getUser().getAccessToken() != null) {
                    accessToken = userProfile.getUser().getAccessToken();
                    email = userProfile.getUser().getEmail();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds listQuestion and the two answer lists, sets the unanswered count and score, restores
     * chosen answers where needed, then starts the pager build on a new thread.
     */
    private void getQuestions(List<PartContent> partContentList) {
        // A new test takes every question of every PartContent in order; a continued test ignores
        // partContentList and reads saved questions instead.
        if (!isContinue)
            for (PartContent partContent : partContentList)
                listQuestion.addAll(partContent.getQuestions());
        else {
            // Saved progress is keyed by level and id, e.g. level 3 and id "12" give "JLPT_N3_12";
            // the question list is a JSON string inside the saved state object.
            String jlptDataComplete = QuestionDB.loadDataType("JLPT_N" + level + "_" + id);
            JLPTNewStateObject jlptNewStateObject = new Gson().fromJson(jlptDataComplete, JLPTNewStateObject.class);
            Type typeOjectQuestion = new TypeToken<List<Question>>() {
            }.getType();
            listQuestion = new Gson().fromJson(jlptNewStateObject.getListQuestion1(), typeOjectQuestion);
        }
        int numQuestion = listQuestion.size();

        for (int i = 0; i < listQuestion.size(); i++) {
            ArrayList<Integer> listItemAnswer = new ArrayList<>(0);
            ArrayList<Integer> listResultAnswer = new ArrayList<>();
            List<QuestionContent> listContent = listQuestion.get(i).getContent();
            // One entry per content item, so both lists have the same shape as the questions'
            // content lists.
            for (int j = 0; j < listContent.size(); j++) {
                listItemAnswer.add(50);
                listResultAnswer.add(listContent.get(j).getCorrectAnswer() + 1);
            }
            listChooseAnswer1.add(listItemAnswer);
            listResultAnswer1.add(listResultAnswer);
        }

        String[] listTitleChoose = null;

        if (isShowAnswer) {
            String dataAnswerTab1 = QuestionDB.loadDataType("answer_tab_1");
            if (dataAnswerTab1 != null && !dataAnswerTab1.isEmpty()) {
                // Reads the format built by getResultListTab1: the first "STRING" segment holds
                // the title entries, split on "TITLE".
                String[] array = dataAnswerTab1.split("STRING");
                listTitleChoose = array[0].split("TITLE");
                array[1].split("CONTENT");
            }
            if (number_sentence != null && !number_sentence.isEmpty()) {
                // number_sentence looks like "question.item"; e.g. "4.2" opens question index 3. A
                // value without exactly one dot, a non-number or a question past the end leaves
                // posQuesCurrent at 0.
                String[] arrayContentPos = number_sentence.split("\\.");
                if (arrayContentPos.length == 2) {
                    int questionPos = 0;
                    try {
                        questionPos = Integer.parseInt(arrayContentPos[0].trim());
                    } catch (NumberFormatException ignored) {
                    }

                    if (questionPos != 0 && questionPos <= numQuestion)
                        posQuesCurrent = questionPos - 1;
                }
            }
        }

        int numberCorrectQuestion = 0;
        for (int i = 0; i < numQuestion; i++) {
            Question question = listQuestion.get(i);

            if (question.getCorrectAnswers().size() > numberCorrectQuestion)
                numberCorrectQuestion = question.getCorrectAnswers().size();

            // Starts the unanswered count at the total number of items; a continued test then
            // subtracts items that already have an answer.
            numberComplete += question.getCorrectAnswers().size();
            if (isContinue) {

                List<QuestionContent> list = question.getContent();
                for (int j = 0; j < list.size(); j++) {
                    QuestionContent questionContent = list.get(j);
                    // A saved choice of 0 or less means unanswered; answered items are scored with
                    // the same weight rule as chooseCallback and copied into listChooseAnswer1.
                    if (questionContent.getChooseAnswer() > 0) {
                        numberComplete--;
                        if (questionContent.getChooseAnswer() == listResultAnswer1.get(i).get(j)) {
                            List<Integer> scores = question.getScores();
                            if (scores != null && scores.size() > j)
                                score += scores.get(j);
                            else score++;
                            resultJLPT.resultPart1(score + "/" + listPartNew.get(0).getMaxScore(), null);
                        }
                        resultJLPT.getDetailPart1(getResultListTab1(), null);
                        listChooseAnswer1.get(i).set(j, questionContent.getChooseAnswer());
                    }
                }
            } else {
                // For a new test, each question is reported with "itemCount/questionId", where the
                // count comes from the scores list when present and from the content list
                // otherwise.
                resultJLPT.getDetailPart1(getResultListTab1(), (question.getScores() != null ? question.getScores().size() : question.getContent().size()) + "/" + question.getID());
            }
        }

        if (isShowAnswer && listTitleChoose != null) {
            for (String s : listTitleChoose) {
                if (!s.trim().isEmpty()) {
                    // Each title entry comes from getResultTitleList; after the div prefix is
                    // removed, its first four characters hold the number, e.g. "1.2 ", which is
                    // then cut from the string.
                    s = s.replaceAll("<div class='number-question'> ", "");
                    String temp = s.substring(0, 4);
                    s = s.replaceAll(temp, "");
                    s = s.trim();
                    int answerChoose = 0;
                    // Only answered titles carry a color style; stripping the tags leaves
                    // "choice-answerText", e.g. "2-text" gives choice 2, while unanswered titles
                    // restore choice 0.
                    if (s.contains("color")) {
                        String answerTemp = s.replaceAll("<.*?>", "").trim();
                        try {
                            answerChoose = Integer.parseInt(answerTemp.substring(0, answerTemp.indexOf("-")));
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    String[] arrayContentPos = temp.trim().split("\\.");
                    if (arrayContentPos.length == 2) {
                        int questionPos = 0, contentPos = 0;
                        try {
                            questionPos = Integer.parseInt(arrayContentPos[0].trim());
                            contentPos = Integer.parseInt(arrayContentPos[1].trim());
                        } catch (NumberFormatException ignored) {
                        }

                        // Restores the choice only when both 1-based numbers are non-zero and
                        // inside the question list and that question's content list.
                        if (questionPos != 0 && contentPos != 0 && questionPos <= numQuestion && contentPos <= listQuestion.get(questionPos - 1).getContent().size()) {
                            listQuestion.get(questionPos - 1).getContent().get(contentPos - 1).setChooseAnswer(answerChoose);
                            listChooseAnswer1.get(questionPos - 1).set(contentPos - 1, answerChoose);
                        }
                    }
                }
            }
        }

        // Runs off the UI thread; setDataPager moves the view work back to the UI thread itself.
        new Thread(() -> setDataPager(listQuestion)).start();
    }

    /**
     * Writes one block per content item, each field framed as "label:(/tag) value(//tag)", and
     * ends every block with "CONTENT"; only the very first block lacks a leading "<br>".
     */
    private String getResultContentList() {
        StringBuilder result = new StringBuilder();
        int i = 0;
        for (Question question : listQuestion) {
            int j = 0;
            List<QuestionContent> listContent = question.getContent();
            for (QuestionContent content : listContent) {
                result.append(i == 0 && j == 0 ? "" : "<br>").append("<br>").append(questionText).append(":(/").append("").append(") ").append(content.getQuestion()).append("(//").append("").append(")").append("</br>");
                if (content.getImage() != null && !content.getImage().isEmpty()) {
                    result.append("</br>").append("image").append(":(/").append("image").append(") ").append(content.getImage().trim()).append("(//").append("image").append(")");
                }

                // The question's shared audio, image and reading text are repeated in the block of
                // each of its items.
                General general = question.getGeneral();
                if (general != null) {
                    if (general.getAudio() != null && !general.getAudio().isEmpty())
                        result.append("</br>").append("general_audio").append(":(/").append("au_ge")
                                .append(") ").append(general.getAudio().trim())
                                .append("(//").append("au_ge").append(")");

                    if (general.getImage() != null && !general.getImage().isEmpty())
                        result.append("</br>").append("general_image").append(":(/").append("im_ge")
                                .append(") ").append(general.getImage().trim())
                                .append("(//").append("im_ge").append(")");

                    if (general.getTxtRead() != null && !general.getTxtRead().isEmpty())
                        result.append("</br>").append("general_read").append(":(/").append("re_ge")
                                .append(") ").append(general.getTxtRead().trim())
                                .append("(//").append("re_ge").append(")");
                }

                result.append("CONTENT");
                j++;
            }
            i++;
        }
        return result.toString();
    }

    /**
     * Writes one entry per content item, ending each with " EXPLAIN ", so entries line up with the
     * "CONTENT" blocks; an explanation that comes back as the string "null" is written as " NULL
     * ".
     */
    private String getResultExplainList() {
        StringBuilder result = new StringBuilder();
        for (Question question : listQuestion) {
            List<QuestionContent> listContent = question.getContent();
            for (QuestionContent content : listContent) {
                String expLang = GlobalHelper.getExplain(content.getExplainAll(), language);
                if (!expLang.equals("null")) {
                    // The closing "</br>" is added only when the explanation has no paragraph or
                    // break tags of its own.
                    boolean isLine = expLang.contains("<p>") || expLang.contains("<br>");
                    result.append("<br>")
                            .append(explainText).append(":(/").append("e").append(") ").append(expLang).append("(//").append("e").append(")")
                            .append(isLine ? "" : "</br>");
                } else
                    result.append(" NULL ");
                result.append(" EXPLAIN ");
            }
        }
        return result.toString();
    }

    /**
     * Writes one "TITLE"-ended entry per content item with its 1-based number, e.g. the third item
     * of the second question is "2.3"; answered items add the choice and its answer text in bold.
     */
    private String getResultTitleList() {
        StringBuilder result = new StringBuilder();
        int i = 0;
        for (Question question : listQuestion) {
            int j = 0;
            List<QuestionContent> listContent = question.getContent();
            for (QuestionContent content : listContent) {
                j++;
                String str = "<div class='number-question'> " + (i + 1) + "." + j + " </div>";
                int choose = content.getChooseAnswer();
                if (choose > 0) {
                    String classCss;
                    // Green when the choice equals the correct index plus one, red otherwise; e.g.
                    // correct index 0 and choice 1 is green.
                    if (choose == content.getCorrectAnswer() + 1) {
                        classCss = "style='color:rgba(64,192,0)'";
                    } else {
                        classCss = "style='color:rgba(240,73,0)'";
                    }
                    str += "<b " + classCss + ">" + choose + "-" + content.getAnswers().get(choose - 1) + "</b>";
                }

                result.append(str).append("TITLE");
            }
            i++;
        }
        return result.toString();
    }

    /**
     * Parses the stored "test_object"; if it is missing or malformed nothing loads and onLoad is
     * not called.
     */
    private void loadContentWeb() {
        String test_object = QuestionDB.loadDataType("test_object");
        ObjectJLPT objectJLPT = null;
        try {
            objectJLPT = new Gson().fromJson(test_object, ObjectJLPT.class);
        } catch (JsonSyntaxException ignored) {
        }

        if (objectJLPT != null) {
            listPartNew = objectJLPT.getQuestions().getPartNews();
            List<PartContent> partContentList = listPartNew.get(pos).getContent();
            // Questions are built only when the first part's trimmed name equals kindTest, even
            // though the content comes from the part at pos; onLoad.finished still runs when the
            // names differ.
            if (listPartNew.get(0).getName().trim().equals(kindTest)) {
                getQuestions(partContentList);
            }

            if (onLoad != null)
                onLoad.finished(pos);
        }
    }

    /**
     * Only values that fit in a Bundle go into the arguments; the listeners are stored on the
     * instance, so an instance recreated from its arguments alone has them null.
     */
    public static JLPTPartTab1 newInstance(int position,
                                           boolean isContinue,
                                           String kindTest,
                                           int level,
                                           String id,
                                           boolean isShowAnswer,
                                           String numberSentence,
                                           NumberAnswerListener explainListener,
                                           int tabPosStart,
                                           DownloadJLPTFileListener downloadFileListener,
                                           WordReviewListener detailWordListener,
                                           StringCallback speakerListener,
                                           StringCallback clickDetailListener,
                                           GrammarAnalysCallback grammarCallback,
                                           String data_answer,
                                           boolean isSavedInstanceState) {
        Bundle args = new Bundle();
        args.putInt("pos", position);
        args.putInt("tabPosStart", tabPosStart);
        args.putString("kindTest", kindTest);
        args.putBoolean("isContinue", isContinue);
        args.putBoolean("isSavedInstanceState", isSavedInstanceState);
        args.putInt("LEVEL", level);
        args.putString("id", id);
        args.putBoolean("SHOW_ANSWER", isShowAnswer);
        args.putString("NUMBER_SENTENCE", numberSentence);
        args.putString("data_answer", data_answer);
        JLPTPartTab1 fragment = new JLPTPartTab1();
        fragment.setArguments(args);
        fragment.setListener(
                explainListener,
                downloadFileListener,
                detailWordListener,
                speakerListener,
                clickDetailListener,
                grammarCallback
        );
        return fragment;
    }

    /**
     * Builds one question fragment per non-null question and attaches the pager; it returns early
     * when the fragment has no context.
     */
    private void setDataPager(final List<Question> listQuestion) {
        Context mContext;
        if (getContext() != null)
            mContext = getContext();
        else return;
        viewPager = new Custom2ViewPager(mContext);
        viewPager.setId(R.id.view_pager);
        List<JLPTPartQuestionFragment> fragments = new ArrayList<>();
        String kind = "";
        int countKind = 0, questionAsId = 0, number = listQuestion.size();
        for (Question question : listQuestion) {
            if (question != null) {
                boolean isKind = false;
                // Tracks groups of questions by kind, compared lower-case and trimmed; e.g. kinds
                // "A", "a", "B" give countKind 1, 1, 2 and isKind true, false, true, and an empty
                // kind stays in the current group.
                if (question.getKind() != null
                        && !question.getKind().isEmpty()
                        && !question.getKind().toLowerCase().trim().equals(kind)) {
                    kind = question.getKind().toLowerCase().trim();
                    countKind++;
                    isKind = true;
                }
                // Each page gets its own JSON copy of the question and its index among non-null
                // questions.
                fragments.add(JLPTPartQuestionFragment.newInstance(
                        questionAsId,
                        new Gson().toJson(question),
                        number,
                        chooseCallback,
                        resetChooseListener,
                        reportListener,
                        isShowAnswer,
                        explainListener,
                        0,
                        countKind, isKind,
                        loadFinishCallback,
                        downloadFileListener,
                        detailWordJLPTListener,
                        speakerListener,
                        clickDetailListener,
                        grammarJLPTCallback,
                        data_answer,
                        isSavedInstanceState));
                questionAsId++;
            }
        }
        mPageAdapter = new PagerJLPTAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(mPageAdapter);
        // The stored index is one past the page, so one is taken off here.
        if (isSavedInstanceState && preferenceHelper.getOrientationTabIndex() == 0) {
            viewPager.setCurrentItem(preferenceHelper.getOrientationQuesIndex() - 1);
        }
        addFragment = false;
        int tabPositionFinal = fragments.size();

        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                viewPager.setLayoutParams(layoutParams);
                layout_content.addView(viewPager);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (isSavedInstanceState && preferenceHelper.getOrientationTabIndex() == 0) {
                            // One past the page shown, like the index JLPTPartQuestionFragment
                            // stores for the page the pager builds next; setDataPager takes one off.
                            preferenceHelper.setOrientationQuesIndex(viewPager.getCurrentItem() + 1);
                        }

                        // Hides the explanation on the page left behind before recording the new
                        // page.
                        if (mPageAdapter != null) {
                            mPageAdapter.setPosSelected(position);
                            if (posQuestion != -1)
                                mPageAdapter.hideExplain(posQuestion);
                        }
                        posQuestion = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // Runs after the pager is attached, so the starting page is set on a pager that is
                // already shown.
                setTabPosStart(tabPositionFinal);
            });
    }

    /**
     * Stores the host's callbacks; the question fragments receive them from setDataPager, and the
     * word and grammar ones are wrapped by this class's own listeners first.
     */
    private void setListener(NumberAnswerListener explainListener,
                             DownloadJLPTFileListener downloadFileListener,
                             WordReviewListener detailWordListener,
                             StringCallback speakerListener,
                             StringCallback clickDetailListener,
                             GrammarAnalysCallback grammarCallback) {
        this.explainListener = explainListener;
        this.downloadFileListener = downloadFileListener;
        this.detailWordListener = detailWordListener;
        this.speakerListener = speakerListener;
        this.clickDetailListener = clickDetailListener;
        this.grammarCallback = grammarCallback;
    }

    /**
     * Retries every 100 ms until the adapter exists; the count argument is passed along but not
     * read.
     */
    private void setTabPosStart(int count) {
        if (mPageAdapter != null) {
            // Jumping to a later page fires onPageSelected, which records the selection; page 0 is
            // already current and would not fire it, so it is selected by hand.
            if (getPosQuesCurrent() > 0)
                viewPager.setCurrentItem(getPosQuesCurrent(), false);
            else {
                mPageAdapter.setPosSelected(0);
                posQuestion = 0;
            }
        } else
            new Handler().postDelayed(() -> setTabPosStart(count), 100);
    }

    private int getPosQuesCurrent() {
        return posQuesCurrent;
    }

    /**
     * Serializes listQuestion with each item's chosen answer, in the same JSON shape getQuestions
     * reads back for a continued test.
     */
    public String getListQuestion() {
        return new Gson().toJson(listQuestion);
    }

    /**
     * Joins the title, content and explanation lists with "STRING"; getQuestions splits the same
     * format when restoring answers from "answer_tab_1".
     */
    private String getResultListTab1() {
        return getResultTitleList() + "STRING" + getResultContentList() + "STRING" + getResultExplainList();
    }

    /**
     * Reads the first part, so listPartNew must be loaded first; on an empty list this throws
     * IndexOutOfBoundsException.
     */
    public long getMinScore() {
        return listPartNew.get(0).getMinScore();
    }

    public void setReplacePage(ReplacePage replacePage) {
        this.replacePage = replacePage;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnLoad; any other host makes the fragment throw a
        // RuntimeException on attach.
        if (context instanceof OnLoad) {
            onLoad = (OnLoad) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when "pos" is present; number_sentence and data_answer are read
        // only in answer-review mode.
        if (getArguments() != null && getArguments().containsKey("pos")) {
            pos = getArguments().getInt("pos");
            tabPosStart = getArguments().getInt("tabPosStart");
            kindTest = getArguments().getString("kindTest");
            isContinue = getArguments().getBoolean("isContinue");
            level = getArguments().getInt("LEVEL", 0);
            id = getArguments().getString("id");
            isShowAnswer = getArguments().getBoolean("SHOW_ANSWER");
            isSavedInstanceState = getArguments().getBoolean("isSavedInstanceState");
            if (isShowAnswer) {
                number_sentence = getArguments().getString("NUMBER_SENTENCE");
                data_answer = getArguments().getString("data_answer");
            }
        }

        checkSigInAndGetAccessToken();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_jlptpart1, container, false);
        // Binding must happen before loadContentWeb, since the pager goes into layout_content and
        // the load callback hides pb_loading.
        ButterKnife.bind(this, rootView);
        // When the part doesn't start on the first tab, loading waits 500 ms; otherwise it runs
        // right away during view creation.
        if (getLifecycleActivity() != null && tabPosStart != 0) {
            getLifecycleActivity().runOnUiThread(() -> new Handler().postDelayed(this::loadContentWeb, 500));
        } else {
            loadContentWeb();
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so loadContentWeb stops reporting after detach.
        onLoad = null;
    }

    /**
     * This and the setters below pass data to the adapter and do nothing until setDataPager has
     * created it.
     */
    public void replaceFragment() {
        if (mPageAdapter != null)
            mPageAdapter.replaceFragment();
    }

    public void setDetailVocabs(int pos, String word, WordJSONObject wordJSONObjectArr) {
        if (mPageAdapter != null)
            mPageAdapter.setDetailVocabs(pos, word, wordJSONObjectArr);
    }

    public void setDownloaded(int pos, String path) {
        if (mPageAdapter != null)
            mPageAdapter.setDownloaded(pos, path);
    }

    public void setDownloadedError(int pos) {
        if (mPageAdapter != null)
            mPageAdapter.setDownloadedError(pos);
    }

    public void setGrammarAnalyzer(int pos, String text) {
        if (mPageAdapter != null)
            mPageAdapter.setGrammarAnalyzer(pos, text);
    }

    public void setResultJLPT(ResultJLPT resultJLPT) {
        this.resultJLPT = resultJLPT;
    }

    /**
     * Does nothing until a page has been selected and the adapter exists.
     */
    public void showExplain() {
        if (posQuestion != -1 && mPageAdapter != null)
            mPageAdapter.showExplain(posQuestion);
    }

}
