/*
 * Runs the third part of a JLPT test as a swipeable pager. It reads the stored test from
 * QuestionDB and takes this part's questions, either fresh or from a saved state when continuing,
 * then builds one JLPTPartQuestionFragment page per question. Answer picks come back through
 * chooseCallback and resetChooseListener. These update the shared per-item choice lists, the
 * running score and the count of unanswered items, and report each change to ResultJLPT together
 * with a rebuilt marked-up summary. In answer-review mode, a saved summary in that same format is
 * parsed back to restore each item's choice.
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

import java.util.ArrayList;
import java.util.List;

public class JLPTPartTab3 extends BaseFragment {

    /**
     * Bound in onCreateView; the pager is added to layout_content, and pb_loading stays visible
     * until the first page reports that it has finished loading.
     */
    @BindView(R.id.layout_content) FrameLayout layout_content;
    @BindView(R.id.pb_loading) ProgressBar pb_loading;

    @BindString(R.string.explain)
    String explainText;
    @BindString(R.string.question)
    String questionText;
    @BindString(R.string.complete)
    String complete;
    @BindString(R.string.language)
    String language;
    @BindString(R.string.next) String next;
    @BindString(R.string.question_number) String question_number;
    @BindString(R.string.correct_answer) String correct_answer;

    @BindColor(R.color.colorPrimary)
    int colorGreen;
    @BindColor(R.color.colorTextBlack)
    int colorTextBlack;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.colorGray_2)
    int colorGray;

    /**
     * Lets loadFinishCallback swap the spinner for the pager once, however many pages report that
     * they have finished.
     */
    private boolean loadFinish = false;

    private String kindTest;
    private List<PartNew> listPartNew = new ArrayList<>();

    private boolean isShowAnswer;
    private String number_sentence;
    private String data_answer;
    private String id;
    private int level;
    private boolean isContinue;
    boolean isSavedInstanceState;

    private NumberAnswerListener explainListener;
    /**
     * Index of the page currently shown, or -1 before any page is selected; showExplain does
     * nothing while it is -1.
     */
    int posQuestion = -1;

    Custom2ViewPager viewPager;
    PagerJLPTAdapter mPageAdapter;
    /**
     * One list per question with one entry per sub-question; 50 marks an item not answered yet,
     * any other value is the 1-based answer picked.
     */
    private final ArrayList<ArrayList<Integer>> listChooseAnswer3 = new ArrayList<>();
    /**
     * Correct answer of each sub-question, stored 1-based (getCorrectAnswer() + 1) so it compares
     * directly with the picked values in listChooseAnswer3.
     */
    private final ArrayList<ArrayList<Integer>> listResultAnswer3 = new ArrayList<>();
    private List<Question> listQuestion = new ArrayList<>();
    /**
     * Counts items still unanswered: getQuestions starts it at the total of correct-answer counts
     * and subtracts answered items, and the first pick of an item lowers it; at zero on the last
     * page the part is finished.
     */
    private int numberComplete = 0;
    private int score = 0;
    private int tabPosStart;
    /**
     * Page to open first in review mode, taken from the leading number of number_sentence, so
     * "3.2" opens page index 2.
     */
    private int posQuesCurrent = 0;

    private ResultJLPT resultJLPT;
    private boolean addFragment = false;

    private int pos;

    private StringCallback speakerListener, clickDetailListener;
    private WordReviewListener detailWordListener;
    private DownloadJLPTFileListener downloadFileListener;
    private GrammarAnalysCallback grammarCallback;

    private ReplacePage replacePage;
    private String email, accessToken;

    private OnLoad onLoad;

    public static JLPTPartTab3 newInstance(int pos, boolean isContinue, String kindTest, int LEVEL, String id, boolean showAnswer,
                                           String number_sentence, NumberAnswerListener explainListener, int tabPosStart,
                                           DownloadJLPTFileListener downloadFileListener, WordReviewListener detailWordListener,
                                           StringCallback speakerListener, StringCallback clickDetailListener,
                                           GrammarAnalysCallback grammarCallback, String data_answer, boolean isSavedInstanceState) {
        // Only plain values go into the Bundle; the listeners are handed over by setListener and
        // held in fields.
        Bundle args = new Bundle();

        args.putInt("pos", pos);
        args.putInt("tabPosStart", tabPosStart);
        args.putString("kindTest", kindTest);
        args.putBoolean("isContinue", isContinue);
        args.putBoolean("isSavedInstanceState", isSavedInstanceState);
        args.putInt("LEVEL", LEVEL);
        args.putString("id", id);
        args.putBoolean("SHOW_ANSWER", showAnswer);
        args.putString("NUMBER_SENTENCE", number_sentence);
        args.putString("data_answer", data_answer);

        JLPTPartTab3 fragment = new JLPTPartTab3();
        fragment.setArguments(args);
        fragment.setListener(explainListener, downloadFileListener, detailWordListener, speakerListener, clickDetailListener, grammarCallback);
        return fragment;
    }

    /**
     * Fills accessToken and email for the report dialog, and only when the user is signed in;
     * malformed profile JSON is logged and leaves both null.
     */
    private void checkSigInAndGetAccessToken(){
        if(preferenceHelper.getSignin() != 0) {
            try {
                UserProfile user = new Gson().fromJson(preferenceHelper.getProfile(), UserProfile.class);
                if (user != null && user.getUser()!=null && user.getUser().getAccessToken() != null) {
                    accessToken = user.getUser().getAccessToken();
                    email = user.getUser().getEmail();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the question list and the choice and answer tables, restores progress or review
     * answers, then builds the pager on a new thread. resultJLPT must already be set, because this
     * method reports to it.
     */
    private void getQuestions(List<PartContent> partContent) {
        if (!isContinue) {
            for (PartContent content: partContent){
                listQuestion.addAll(content.getQuestions());
            }
        } else {
            // Continue mode ignores the given sections and reads the saved state stored under a
            // key made from the level and test id, for example "JLPT_N3_" + id.
            String json = QuestionDB.loadDataType("JLPT_N" + level + "_" + id);
            JLPTNewStateObject objectState = new Gson().fromJson(json, JLPTNewStateObject.class);
            listQuestion = new Gson().fromJson(objectState.getListQuestion3(), new TypeToken<List<Question>>() {}.getType());
        }

        int size = listQuestion.size();

        for (int i = 0; i < listQuestion.size(); i++) {
            ArrayList<Integer> listTemp = new ArrayList<>(0);
            ArrayList<Integer> listRes = new ArrayList<>();

            Question question = listQuestion.get(i);
            List<QuestionContent> listContent = question.getContent();

            for (int j = 0; j < listContent.size(); j++) {
                // 50 is the unanswered marker that chooseCallback checks before lowering
                // numberComplete.
                int choose = 50;
                listTemp.add(choose);
                listRes.add(listContent.get(j).getCorrectAnswer() + 1);
            }

            listChooseAnswer3.add(listTemp);
            listResultAnswer3.add(listRes);
        }

        String valuesShowAns[] = null, valuesShowResultAns[] = null;
        if (isShowAnswer) {
            // The saved review text has the same layout that getResultListTab3 produces: titles,
            // "STRING", contents, "STRING", explains. Titles are split on "TITLE" and contents on
            // "CONTENT", so entry k of each describes the same item.
            String answer = QuestionDB.loadDataType("answer_tab_3");
            if (answer != null && !answer.isEmpty()) {
                String[] lis = answer.split("STRING");
                String contentStr = lis[0], resultStr = lis[1];

                valuesShowAns = contentStr.split("TITLE");
                valuesShowResultAns = resultStr.split("CONTENT");
            }

            if (number_sentence != null && !number_sentence.isEmpty()) {
                // number_sentence is "question.sub", so "3.2" gives posOfPart 3; values of 0,
                // above the question count or not a number leave posQuesCurrent at 0.
                String list[] = number_sentence.split("\\.");
                if (list.length == 2) {
                    int posOfPart = 0;
                    try {
                        posOfPart = Integer.parseInt(list[0].trim());
                    } catch (NumberFormatException ignored) {
                    }

                    if (posOfPart != 0 && posOfPart <= size) {
                        posQuesCurrent = posOfPart - 1;
                    }
                }
            }
        }

        // maxSize is only computed here; the loop's work is the unanswered count and, in continue
        // mode, replaying saved answers into score and the choice table.
        int maxSize = 0;
        for (int i = 0; i < size; i++) {
            Question question = listQuestion.get(i);
            if (question.getCorrectAnswers().size() > maxSize) {
                maxSize = question.getCorrectAnswers().size();
            }

            numberComplete += question.getCorrectAnswers().size();

            if (isContinue) {
                List<QuestionContent> listContent = question.getContent();
                for (int j = 0; j < listContent.size(); j++) {
                    QuestionContent content = listContent.get(j);

                    // A saved choice above 0 counts as answered: it lowers the unanswered count,
                    // adds the item's score when it matches the 1-based correct answer (1 point
                    // when no per-item score exists), and is copied into listChooseAnswer3.
                    if (content.getChooseAnswer() > 0) {
                        numberComplete -= 1;

                        if (content.getChooseAnswer() == listResultAnswer3.get(i).get(j)) {
                            List<Integer> scores = question.getScores();
                            if (scores != null && scores.size() > j) {
                                score += scores.get(j);
                            } else {
                                score += 1;
                            }
                            resultJLPT.resultPart3(score + "/" + listPartNew.get(2).getMaxScore(), null);
                        }

                        resultJLPT.getDetailPart3(getResultListTab3(), null);
                        listChooseAnswer3.get(i).set(j, content.getChooseAnswer());
                    }
                }
            } else {
                // Sent once per question, with "<number of scores>/<question ID>" as the second
                // argument; a question without scores sends its number of items.
                resultJLPT.getDetailPart3(getResultListTab3(), (question.getScores() != null ? question.getScores().size() : question.getContent().size()) + "/" + question.getID());
            }
        }

        // Review mode restores each item's choice from the saved summary, so the pages open with
        // the earlier answers marked.
        if (isShowAnswer && valuesShowAns != null) {
            int cou = - 1;
            for (String valuesNumberQues: valuesShowAns) {
                cou++;
                if (valuesNumberQues.trim().isEmpty()) {
                    continue;
                }

                // After the div prefix is removed, an entry such as "1.2 </div><b
                // style='color:...'>3-foo</b>" starts with the four-character number "1.2 ", which
                // is held in numberQuesTemp and cut from the rest.
                String numberQuesStripped = valuesNumberQues.replaceAll("<div class='number-question'> ", "");
                String numberQuesTemp = numberQuesStripped.substring(0, 4);

                String ans = numberQuesStripped.replaceAll(numberQuesTemp, "").trim();
                String txtResult = valuesShowResultAns[cou];
                // The matching content entry holds "...:(/a) 2 - foo(//a)"; the text between the
                // markers is "2 - foo", and the part before "-" gives result = 2, the correct
                // answer.
                String t = txtResult.substring(txtResult.indexOf("(/a)") + 4, txtResult.indexOf("(//a)")).trim();

                int result = 0;
                try {
                    result = Integer.parseInt(t.substring(0, t.indexOf("-")).trim());
                } catch (NumberFormatException ignored) {
                }

                int choose = 0;
                // Only an answered title carries the styled <b> tag; with tags stripped, "3-foo"
                // gives choose = 3. An unanswered item keeps choose at 0 and falls back to the
                // correct answer.
                if (ans.contains("color")) {
                    ans = ans.replaceAll("<.*?>", "").trim();
                    try {
                        choose = Integer.parseInt(ans.substring(0, ans.indexOf("-")));
                    } catch (NumberFormatException ignored) {
                    }
                }

                String[] list = numberQuesTemp.trim().split("\\.");
                if (list.length == 2) {
                    int posOfPart = 0;
                    int posOfSen = 0;
                    try {
                        posOfPart = Integer.parseInt(list[0].trim());
                        posOfSen = Integer.parseInt(list[1].trim());
                    } catch (NumberFormatException ignored) {
                    }

                    // Both numbers are 1-based and are range-checked before use as indexes; an
                    // entry that fails to parse, or falls out of range, is skipped.
                    if (posOfPart != 0 && posOfSen != 0) {
                        if (posOfPart <= size && posOfSen <= listQuestion.get(posOfPart - 1).getContent().size()) {
                            Question ques = listQuestion.get(posOfPart - 1);
                            ques.getContent().get(posOfSen - 1).setChooseAnswer(choose != 0 ? choose : result);
                            if (choose != 0) {
                                listChooseAnswer3.get(posOfPart - 1).set(posOfSen - 1, choose);
                            } else {
                                listChooseAnswer3.get(posOfPart - 1).set(posOfSen - 1, result);
                            }
                        }
                    }
                }
            }
        }

        // The pager and its page fragments are built off the UI thread; setDataPager posts the
        // view work back to the UI thread itself.
        new Thread(() -> setDataPager(listQuestion)).start();
    }

    /**
     * One entry per sub-question, each ended by "CONTENT": question text between "(/)" and "(//)",
     * correct answer as "n - text" between "(/a)" and "(//a)", plus optional image and group
     * audio, image and reading, each in its own markers.
     */
    private String getResultContentList() {
        StringBuilder txtResult = new StringBuilder();
        int i = 0;
        for (Question question : listQuestion) {
            int j = 0;
            List<QuestionContent> listContent = question.getContent();
            for (QuestionContent content : listContent) {
                // Every entry after the very first one starts with an extra "<br>", so entries are
                // spaced apart when shown.
                txtResult.append((i!=0||j!=0)? "<br>" : "");
                txtResult.append("<br>").append(questionText)
                        .append(":(/) ").append(content.getQuestion()).append("(//)").append("</br>");
                int correctPos = content.getCorrectAnswer();
                txtResult.append(correct_answer)
                        .append(":(/a) ").append(correctPos + 1)
                        .append(" - ").append(content.getAnswers().get(correctPos)).append("(//a)");

                if (content.getImage() != null && !content.getImage().isEmpty()){
                    txtResult.append("</br>image").append(":(/image) ").append(content.getImage().trim()).append("(//image)");
                }

                General general = question.getGeneral();
                if (general != null){
                    if (general.getAudio() != null && !general.getAudio().isEmpty()){
                        txtResult.append("</br>general_audio").append(":(/au_ge) ").append(general.getAudio().trim()).append("(//au_ge)");
                    }
                    if (general.getImage() != null && !general.getImage().isEmpty()){
                        txtResult.append("</br>general_image").append(":(/im_ge) ").append(general.getImage().trim()).append("(//im_ge)");
                    }
                    if (general.getTxtRead() != null && !general.getTxtRead().isEmpty()){
                        txtResult.append("</br>general_read").append(":(/re_ge) ").append(general.getTxtRead().trim()).append("(//re_ge)");
                    }
                }

                txtResult.append("CONTENT");
                j++;
            }
            i++;
        }
        return txtResult.toString();
    }

    /**
     * One entry per sub-question, in the same order as the content list, each ended by " EXPLAIN
     * "; an explanation that comes back as the text "null" is written as " NULL ".
     */
    private String getResultExplainList() {
        StringBuilder explainSb = new StringBuilder();
        for (Question question : listQuestion) {
            List<QuestionContent> listContent = question.getContent();
            for (QuestionContent content : listContent) {
                String explain = GlobalHelper.getExplain(content.getExplainAll(), language);

                if (!explain.equals("null")) {
                    // Explanations that already hold paragraph or line tags get no closing
                    // "</br>", so their spacing is not doubled.
                    boolean isHasTagP = explain.contains("<p>")||explain.contains("<br>");
                    explainSb.append("<br>").append(explainText).append(":(/e) ").append(explain).append("(//e)")
                            .append(isHasTagP?"":"</br>");
                } else {
                    explainSb.append(" NULL ");
                }
                explainSb.append(" EXPLAIN ");

            }
        }
        return explainSb.toString();
    }

    /**
     * One entry per sub-question, each ended by "TITLE": a numbered div such as "1.2" and, if an
     * answer is picked, the pick in bold, green when it matches the 1-based correct answer and
     * orange-red otherwise.
     */
    private String getResultTitleList() {
        StringBuilder txtResult = new StringBuilder();

        int i=0;
        for (Question question : listQuestion) {
            List<QuestionContent> listContent = question.getContent();
            int j = 0;
            for (QuestionContent content : listContent) {
                j++;
                String numberQuesStr = "<div class='number-question'> " + (i + 1) + "." + j + " </div>";
                int choose = content.getChooseAnswer();

                if (choose > 0) {
                    // A picked number beyond the answer list gets no bold part, so get(choose - 1)
                    // can never go out of range.
                    if (content.getAnswers().size() > choose - 1) {
                        numberQuesStr += "<b " + (((choose == (content.getCorrectAnswer() + 1)) ? "style='color:rgba(64,192,0)'" : "style='color:rgba(240,73,0)'")) + ">"
                                + choose + "-" + content.getAnswers().get(choose - 1)
                                + "</b>";
                    }
                }
                txtResult.append(numberQuesStr);
                txtResult.append("TITLE");
            }
            i++;
        }
        return txtResult.toString();
    }

    /**
     * The three lists are built from the same loop order, so entry k of each section describes the
     * same item; the review branch of getQuestions depends on this layout.
     */
    private String getResultListTab3() {
        return getResultTitleList() + "STRING" + getResultContentList() + "STRING" + getResultExplainList();
    }

    /**
     * Parses the shared test object and, only when part index 2's name equals kindTest, loads
     * questions from the part at pos. The host's OnLoad is told pos whenever the object parses,
     * and nothing happens when it does not.
     */
    private void loadContentWeb() {
        String json = QuestionDB.loadDataType("test_object");
        ObjectJLPT objectJLPT = null;
        try {
            objectJLPT = new Gson().fromJson(json, ObjectJLPT.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (objectJLPT != null) {
            listPartNew = objectJLPT.getQuestions().getPartNews();
            PartNew part = objectJLPT.getQuestions().getPartNews().get(pos);
            List<PartContent> sections = part.getContent();
            if (listPartNew.get(2).getName().trim().equals(kindTest)) {
                getQuestions(sections);
            }
            if (onLoad != null) {
                onLoad.finished(pos);
            }
        }
    }

    /**
     * Pages call this when their content is ready; only the first call changes visibility.
     */
    private final VoidCallback loadFinishCallback = () -> {
        if (!loadFinish) {
            loadFinish = true;
            pb_loading.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Records a pick, then scores it 200 ms later. Each report to resultJLPT carries
     * "questionID/item/pick", and a correct pick also carries "score/maxScore". A tapped pick then
     * moves on to the next page, or ends the part once nothing is left on the last page.
     */
    private final AnswerChooseListener chooseCallback = new AnswerChooseListener() {
        @Override
        public void execute(int posQues, int pos, int itemPos, boolean isClick) {
            // Decremented on the first pick of a sub-question, before the delayed scoring below.
            if (listChooseAnswer3.get(posQues).get(pos) == 50) numberComplete--;

            listQuestion.get(posQues).getContent().get(pos).setChooseAnswer(itemPos);
            listChooseAnswer3.get(posQues).set(pos, itemPos);

            new Handler().postDelayed(() -> {
                // The check reads listChooseAnswer3 when the delay ends, so it scores whatever
                // choice is stored by then, not necessarily itemPos.
                if (listChooseAnswer3.get(posQues).get(pos).equals(listResultAnswer3.get(posQues).get(pos))) {
                    List<Integer> scores = listQuestion.get(posQues).getScores();
                    if (scores != null && scores.size() > pos) {
                        score += scores.get(pos);
                    } else {
                        score += 1;
                    }
                    resultJLPT.resultPart3(score + "/" + listPartNew.get(2).getMaxScore(), listQuestion.get(posQues).getID() + "/" + pos + "/" + itemPos);
                } else {
                    resultJLPT.resultPart3(null, listQuestion.get(posQues).getID() + "/" + pos + "/" + itemPos);
                }

                resultJLPT.getDetailPart3(getResultListTab3(), null);

                if (isClick) {
                    int size = listQuestion.size();
                    // Ends the part only when every item is answered and the pick came from the
                    // last page; otherwise it moves one page forward, and does nothing on the last
                    // page.
                    if (numberComplete == 0 && posQues == listQuestion.size() - 1) {
                        replacePage.replacePage(2);
                    } else {
                        if (posQues < size - 1) {
                            viewPager.setCurrentItem(posQues + 1, true);
                        }
                    }
                }
            }, 200);
        }
    };

    /**
     * Removes the credit of the item's stored choice when it matches the correct answer (its
     * score, or 1 without one), and reports the new total; it does not change the stored choice
     * itself.
     */
    private final AnswerChooseListener resetChooseListener = new AnswerChooseListener() {
        @Override
        public void execute(int posQues, int pos, int itemPos, boolean isClick) {
            if (listChooseAnswer3.get(posQues).get(pos).equals(listResultAnswer3.get(posQues).get(pos))) {
                List<Integer> scores = listQuestion.get(posQues).getScores();
                if (scores != null && scores.size() > pos) {
                    score -= scores.get(pos);
                } else {
                    score -= 1;
                }
                resultJLPT.resultPart3(score + "/" + listPartNew.get(2).getMaxScore(), null);
            }
        }
    };

    private final PositionClickListener reportListener = new PositionClickListener() {
        @Override
        public void positionClicked(int pos) {
            // The dialog receives the page position, the token and email read in
            // checkSigInAndGetAccessToken, and whether the user is signed in.
            ReportDialogFragment fragment = ReportDialogFragment.newInstance(pos, accessToken, preferenceHelper.getSignin() > 0, null, email);
            fragment.show(getChildFragmentManager(), fragment.getTag());
        }
    };

    private final WordReviewListener detailWordJLPTListener = new WordReviewListener() {
        @Override
        public void execute(String word, int posQues, boolean fromNet) {
            if (detailWordListener != null) {
                // Packs the page and this part into one int: page 5 becomes 502, from which 502 /
                // 100 = 5 and 502 % 100 = 2.
                detailWordListener.execute(word, posQues * 100 + 2, fromNet);
            }
        }
    };

    private final GrammarAnalysCallback grammarJLPTCallback = new GrammarAnalysCallback() {
        @Override
        public void execute(int posQues, int posGramar, String grammar) {
            if (grammarCallback != null) {
                // Uses the same posQues * 100 + 2 encoding as detailWordJLPTListener.
                grammarCallback.execute(posQues * 100 + 2, posGramar, grammar);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The answer-review values are read only when SHOW_ANSWER is set; otherwise
        // number_sentence and data_answer stay null.
        if (getArguments() != null) {
            if (getArguments().containsKey("pos")) {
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
        }

        checkSigInAndGetAccessToken();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jlptpart1, container, false);
        ButterKnife.bind(this, view);

        // If this part is not the starting tab, loading waits 1000 ms on the UI thread; if it is
        // the starting tab, it loads at once.
        if (getLifecycleActivity() != null && tabPosStart != 2) {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> new Handler().postDelayed(this::loadContentWeb, 1000));
            }
        } else {
            loadContentWeb();
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnLoad; any other context makes attaching throw.
        if (context instanceof OnLoad) {
            onLoad = (OnLoad) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that loadContentWeb does not notify a host that is gone.
        onLoad = null;
    }

    /**
     * Reads part index 2 of the loaded test, so it throws IndexOutOfBoundsException if called
     * before loadContentWeb has filled listPartNew.
     */
    public long getMinScore() {
        return listPartNew.get(2).getMinScore();
    }

    /**
     * Returns the questions as a JSON array of Question, including each item's chosen answer, in
     * the form that the continue branch of getQuestions parses.
     */
    public String getListQuestion() {
        return new Gson().toJson(listQuestion);
    }

    /**
     * This and the forwarding methods below do nothing until setDataPager has built the adapter,
     * so results that arrive earlier are dropped.
     */
    public void setDetailVocabs(int posQues, String value, WordJSONObject wordJSONObject) {
        if (mPageAdapter != null) {
            mPageAdapter.setDetailVocabs(posQues, value, wordJSONObject);
        }
    }

    public void setDownloaded(int posQues, String path) {
        if (mPageAdapter != null) {
            mPageAdapter.setDownloaded(posQues, path);
        }
    }

    public void setDownloadedError(int posQues) {
        if (mPageAdapter != null) {
            mPageAdapter.setDownloadedError(posQues);
        }
    }

    public void setGrammarAnalyzer(int posQues, String str) {
        if (mPageAdapter != null) {
            mPageAdapter.setGrammarAnalyzer(posQues, str);
        }
    }

    private void setListener(NumberAnswerListener explainListener, DownloadJLPTFileListener downloadFileListener,
                             WordReviewListener detailWordListener, StringCallback speakerListener,
                             StringCallback clickDetailListener, GrammarAnalysCallback grammarCallback) {
        this.explainListener = explainListener;
        this.downloadFileListener = downloadFileListener;
        this.detailWordListener = detailWordListener;
        this.speakerListener = speakerListener;
        this.clickDetailListener = clickDetailListener;
        this.grammarCallback = grammarCallback;
    }

    public void showExplain() {
        if (posQuestion != -1 && mPageAdapter != null) {
            mPageAdapter.showExplain(posQuestion);
        }
    }

    /**
     * Builds the pager on the calling thread and returns early if the fragment is no longer
     * attached to a context. It adds one page per non-null question, then posts the UI work:
     * attaching the view, registering the page listener and choosing the first page.
     */
    private void setDataPager(final List<Question> listQuestion) {
        if (getContext() == null) {
            return;
        }

        viewPager = new Custom2ViewPager(getContext());
        viewPager.setId(R.id.view_pager);

        List<JLPTPartQuestionFragment> fragmentList = new ArrayList<>();
        int size = listQuestion.size();

        // Passed to every page; 2 is the index of this part, as used with listPartNew and the *100
        // + 2 position encoding.
        int offsetTab = 2;

        int posRelease = 0;
        int posContent = 0;
        String kind = "";

        for (int i = 0; i < size; i++) {
            Question question = listQuestion.get(i);

            if (question != null) {
                boolean isNewKind = false;
                // posContent goes up each time the kind, taken in lower case and trimmed, differs
                // from the kind of the last page that had one; for kinds A, A, B, pages get 1, 1,
                // 2, and only the first page of each run is flagged isNewKind.
                if (question.getKind() != null && !question.getKind().isEmpty() && !question.getKind().toLowerCase().trim().equals(kind)) {
                    posContent++;
                    isNewKind = true;
                    kind = question.getKind().toLowerCase().trim();
                }

                JLPTPartQuestionFragment fragment = JLPTPartQuestionFragment.newInstance(posRelease,
                        new Gson().toJson(question),
                        size,
                        chooseCallback,
                        resetChooseListener, reportListener,
                        isShowAnswer, explainListener, offsetTab, posContent, isNewKind, loadFinishCallback,
                        downloadFileListener, detailWordJLPTListener, speakerListener, clickDetailListener,
                        grammarJLPTCallback, data_answer, isSavedInstanceState);

                fragmentList.add(fragment);

                posRelease++;
            }
        }

        mPageAdapter = new PagerJLPTAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(mPageAdapter);

        // After a rotation while this part's tab was open, the stored index is one past the page,
        // so it reopens the page the user was on.
        if (isSavedInstanceState && preferenceHelper.getOrientationTabIndex() == 2) {
            viewPager.setCurrentItem(preferenceHelper.getOrientationQuesIndex() - 1);
        }

        addFragment = false;
        int finalPosRelease = fragmentList.size();

        if (getLifecycleActivity() != null) {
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
                        if (isSavedInstanceState && preferenceHelper.getOrientationTabIndex() == 2) {
                            // One past the page shown, like the index JLPTPartQuestionFragment
                            // stores for the page the pager builds next; setDataPager takes one off.
                            preferenceHelper.setOrientationQuesIndex(viewPager.getCurrentItem() + 1);
                        }
                        // Each page change marks the new page as selected, calls clearAudio with
                        // the new position, and hides the explanation on the page being left
                        // before posQuestion is updated.
                        if (mPageAdapter != null) {
                            mPageAdapter.setPosSelected(position);
                            mPageAdapter.clearAudio(position);
                            if (posQuestion != -1) {
                                mPageAdapter.hideExplain(posQuestion);
                            }
                        }

                        posQuestion = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                setTabPosStart(finalPosRelease);
            });
        }
    }

    /**
     * Retries every 100 ms until the adapter exists, then opens posQuesCurrent without animation.
     * For page 0 no page change happens, so it marks page 0 as selected here itself.
     */
    private void setTabPosStart(int tabPosition) {
        if (mPageAdapter != null) {
            if (posQuesCurrent > 0) {
                viewPager.setCurrentItem(posQuesCurrent, false);
            } else {
                mPageAdapter.setPosSelected(0);
                posQuestion = 0;
            }
        } else {
            new Handler().postDelayed(() -> setTabPosStart(tabPosition), 100);
        }
    }

    public void replaceFragment() {
        if (mPageAdapter != null) {
            mPageAdapter.replaceFragment();
        }
    }

    /**
     * Needed only when the last item is answered, when chooseCallback calls replacePage(2).
     */
    public void setReplacePage(ReplacePage replacePage) {
        this.replacePage = replacePage;
    }

    /**
     * Must be set before the content loads, because getQuestions and the answer callbacks call
     * resultJLPT without a null check.
     */
    public void setResultJLPT(ResultJLPT resultJLPT) {
        this.resultJLPT = resultJLPT;
    }
}
