/*
 * Shows one part of a JLPT test as a pager of question pages and keeps that part's chosen answers,
 * score and count of unanswered items. loadContentWeb reads the stored test object. getQuestions
 * then builds the question list, either from the part content or from saved state, and fills the
 * per-item answer tables. In show-answer mode it can also restore choices from a saved answer
 * sheet. setDataPager builds the page fragments on a worker thread and attaches the pager on the
 * UI thread. Page callbacks update the shared tables and score and push a serialized sheet to
 * ResultJLPT, so setResultJLPT and setReplacePage need to be called before loading and answering.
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
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.online_test.adapter.PagerJLPTAdapter;
import com.belmevex.mytest.online_test.fragment.jlpt.JLPTPartQuestionFragment;
import com.belmevex.mytest.new_jlpt.listenner.ResultJLPT;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JLPTPartTab2 extends BaseFragment {

    @BindColor(R.color.colorGray_2)
    int colorGray;
    @BindColor(R.color.colorPrimary)
    int colorGreen;
    @BindColor(R.color.colorTextBlack)
    int colorTextBlack;
    @BindColor(R.color.colorWhite)
    int colorWhite;

    @BindString(R.string.complete)
    String complete;
    @BindString(R.string.correct_answer)
    String correct_answer;
    @BindString(R.string.explain)
    String explainText;
    @BindString(R.string.language)
    String language;
    @BindString(R.string.next)
    String next;

    @BindString(R.string.question)
    String questionText;
    @BindString(R.string.question_number)
    String question_number;

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    /**
     * Not bound from the layout: setDataPager creates this pager in code and adds it to
     * layout_content.
     */
    Custom2ViewPager viewPager;

    private OnLoad onLoad;
    private String kindTest;
    private int pos;
    private int tabPosStart;
    private boolean isContinue;
    private int level;
    private String id;
    private String number_sentence;
    private String data_answer;
    private boolean isShowAnswer;
    /**
     * True when the host is rebuilding after a saved state; it decides whether the page index kept
     * in preferences is restored and updated.
     */
    boolean isSavedInstanceState;
    private ResultJLPT resultJLPT;
    private DownloadJLPTFileListener downloadFileListener;
    private WordReviewListener detailWordListener;
    private StringCallback speakerListener;
    private StringCallback clickDetailListener;
    private GrammarAnalysCallback grammarCallback;
    private NumberAnswerListener explainListener;
    /**
     * Filled from the stored test object; entry 1 supplies this part's name, max score and min
     * score.
     */
    private List<PartNew> listPartNew = new ArrayList<>();
    private ReplacePage replacePage;

    private String accessToken, email;
    PagerJLPTAdapter mPageAdapter;
    /**
     * Index of the page currently selected, or -1 before any page is selected; used to hide the
     * previous page's explanation.
     */
    int posQuestion = -1;
    /**
     * One list per question, one entry per item, holding the 1-based chosen answer; 50 marks an
     * item not yet answered.
     */
    private final ArrayList<ArrayList<Integer>> listChooseAnswer2 = new ArrayList<>();
    /**
     * Same shape as listChooseAnswer2, holding each item's correct answer as a 1-based number.
     */
    private final ArrayList<ArrayList<Integer>> listResultAnswer2 = new ArrayList<>();
    private List<Question> listQuestion = new ArrayList<>();
    /**
     * Despite its name, counts items still unanswered: it starts at the sum of every question's
     * correct-answer count and drops once per first choice, so 0 means every item is answered.
     */
    private int numberComplete = 0;
    private int score = 0;
    /**
     * Zero-based page to open first; set from number_sentence in show-answer mode.
     */
    private int posQuesCurrent = 0;
    private boolean addFragment = false;
    /**
     * Guards loadFinishCallback so the loading indicator is swapped for the pager only once.
     */
    private boolean loadFinish = false;

    public JLPTPartTab2() {
    }

    /**
     * Scalar settings go into the arguments Bundle (tabIndex is stored under "tabPosStart"), while
     * the listeners are kept directly in fields through setListener.
     */
    public static JLPTPartTab2 newInstance(int pos, boolean isContinue, String kindTest, int level, String id, boolean showAnswer, String number_sentence, NumberAnswerListener explainListener, int tabIndex, DownloadJLPTFileListener downloadFileListener, WordReviewListener detailWordListener, StringCallback speakerListener, StringCallback clickDetailListener, GrammarAnalysCallback grammarCallback, String data_answer, boolean isSavedInstanceState) {
        JLPTPartTab2 fragment = new JLPTPartTab2();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putInt("tabPosStart", tabIndex);
        args.putString("kindTest", kindTest);
        args.putBoolean("isContinue", isContinue);
        args.putBoolean("isSavedInstanceState", isSavedInstanceState);
        args.putInt("LEVEL", level);
        args.putString("id", id);
        args.putBoolean("SHOW_ANSWER", showAnswer);
        args.putString("NUMBER_SENTENCE", number_sentence);
        args.putString("data_answer", data_answer);
        fragment.setArguments(args);
        fragment.setListener(explainListener, downloadFileListener, detailWordListener, speakerListener, clickDetailListener, grammarCallback);
        return fragment;
    }

    /**
     * Reads the stored profile only when the sign-in flag is nonzero; on malformed JSON or a
     * missing user, accessToken and email stay null, and reportListener passes them to the dialog
     * as they are.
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
     * Resets all answer tables, the score and the remaining count before rebuilding, so calling it
     * again does not add to earlier totals.
     */
    private void getQuestions(List<PartContent> content) {
        listQuestion.clear();
        listChooseAnswer2.clear();
        listResultAnswer2.clear();
        numberComplete = 0;
        score = 0;
        if (!isContinue) {
            for (PartContent part : content) {
                listQuestion.addAll(part.getQuestions());
            }
        } else {
            // Saved progress is keyed by level and id, e.g. level 3 and id "abc" give the key
            // "JLPT_N3_abc"; the question list is then replaced with the copy decoded from that
            // state.
            String json_question = QuestionDB.loadDataType("JLPT_N" + level + "_" + id);
            JLPTNewStateObject data = new Gson().fromJson(json_question, JLPTNewStateObject.class);
            Type questionSessionType = new TypeToken<List<Question>>(){}.getType();
            listQuestion = new Gson().fromJson(data.getListQuestion2(), questionSessionType);
        }
        // Taken after listQuestion may have been replaced by the saved copy, so it matches the
        // list the loops below read.
        int size = listQuestion.size();

        for (int i = 0; i < listQuestion.size(); i++) {
            ArrayList<Integer> listChooseAnswer = new ArrayList<>(0);
            ArrayList<Integer> listResultAnswer = new ArrayList<>();
            List<QuestionContent> listContent = listQuestion.get(i).getContent();
            for (int j = 0; j < listContent.size(); j++) {
                listChooseAnswer.add(50);
                // Stored correct answers are zero-based, so one is added: a stored 2 becomes
                // answer 3, matching the 1-based numbers that chooseCallback receives.
                listResultAnswer.add(listContent.get(j).getCorrectAnswer() + 1);
            }
            listChooseAnswer2.add(listChooseAnswer);
            listResultAnswer2.add(listResultAnswer);
        }

        String[] listTitleTest2 = null;
        String[] listContentANTest2 = null;

        if (isShowAnswer) {
            // The saved sheet uses the format getResultListTab2 builds: sections joined by
            // "STRING", with titles split on "TITLE" in section 0 and contents split on "CONTENT"
            // in section 1.
            String data = QuestionDB.loadDataType("answer_tab_2");
            if (data != null && !data.isEmpty()) {
                String[] s = data.split("STRING");
                listTitleTest2 = s[0].split("TITLE");
                listContentANTest2 = s[1].split("CONTENT");
            }

            if (number_sentence != null && !number_sentence.isEmpty()) {
                // Expects "question.item", e.g. "4.2" opens page index 3; a zero, unparsable or
                // out-of-range question number leaves posQuesCurrent at 0.
                String[] s = number_sentence.split("\\.");
                if (s.length == 2) {
                    int p = 0;
                    try {
                        p = Integer.parseInt(s[0].trim());
                    } catch (NumberFormatException ignored) {
                    }
                    if (p != 0 && p <= listQuestion.size()) {
                        posQuesCurrent = p - 1;
                    }
                }
            }
        }

        int max_answe = 0;
        for (int i = 0; i < size; i++) {
            Question question = listQuestion.get(i);

            if (question.getCorrectAnswers().size() > max_answe) {
                max_answe = question.getCorrectAnswers().size();
            }

            // Every question adds its number of correct answers to the remaining count; items
            // already answered are subtracted below.
            numberComplete += question.getCorrectAnswers().size();

            // When continuing, each item with a saved choice above 0 lowers the remaining count. A
            // saved choice equal to the correct answer adds that item's score, or 1 when no score
            // is listed for it.
            if (isContinue) {
                List<QuestionContent> listContent = question.getContent();
                for (int j = 0; j < listContent.size(); j++) {
                    QuestionContent qAttach = listContent.get(j);
                    // Check câu đúng sai
                    if (qAttach.getChooseAnswer() > 0) {
                        numberComplete--;
                        if (qAttach.getChooseAnswer() == listResultAnswer2.get(i).get(j)) {
                            List<Integer> scores = question.getScores();
                            if (scores != null && scores.size() > j) {
                                score += scores.get(j);
                            } else {
                                score++;
                            }
                            resultJLPT.resultPart2(score + "/" + listPartNew.get(1).getMaxScore(), null);
                        }

                        resultJLPT.getDetailPart2(getResultListTab2(), null);
                        // Copies the saved choice into the table so that chooseCallback no longer
                        // sees the sentinel 50 and will not count the item as newly answered a
                        // second time.
                        listChooseAnswer2.get(i).set(j, qAttach.getChooseAnswer());
                    }
                }
            } else {
                // A fresh start reports the empty sheet plus each question's score count (its
                // item count when it has no scores) and ID.
                resultJLPT.getDetailPart2(getResultListTab2(), (question.getScores() != null ? question.getScores().size() : question.getContent().size()) + "/" + question.getID());
            }
        }

        // Restore the chosen answers from the saved answer sheet
        if (isShowAnswer && listTitleTest2 != null) {
            // Index into listContentANTest2, kept in step with the titles; it starts at -1 so the
            // first title maps to 0, and blank titles still advance it.
            int posITem = -1;

            for (String s : listTitleTest2) {
                posITem += 1;
                if (!s.trim().isEmpty()) {
                    String str_num_ques = s.replaceAll("<div class='number-question'> ", "");
                    // The first four characters after the prefix hold the item number, e.g. "3.1 "
                    // from "3.1 </div><b ...>"; the rest holds the chosen-answer markup, if any.
                    String tv_number = str_num_ques.substring(0, 4);
                    String result = str_num_ques.replaceAll(tv_number, "").trim();

                    String q_a = listContentANTest2[posITem];
                    // The correct answer sits between "(/a)" and "(//a)" as "n - text", e.g. " 3 -
                    // text" gives win = 3; an unparsable number leaves 0.
                    String q_answer = q_a.substring(q_a.indexOf("(/a)") + 4, q_a.indexOf("(//a)")).trim();
                    int win = 0;
                    try {
                        win = Integer.parseInt(q_answer.substring(0, q_answer.indexOf("-")).trim());
                    } catch (NumberFormatException ignored) {
                    }

                    int win_select = 0;
                    // getResultTitleList writes a colour style only for an answered item, so its
                    // presence means a choice was made; the tags are stripped and the number
                    // before "-" becomes win_select.
                    if (result.contains("color")) {
                        String select = result.replaceAll("<.*?>", "").trim();
                        try {
                            win_select = Integer.parseInt(select.substring(0, select.indexOf("-")));
                        } catch (NumberFormatException ignored) {
                            win_select = 0;
                        }
                    }

                    // "3.1" gives posQues 3 and posContent 1; both are 1-based and must fall
                    // inside the question and item counts before anything is written.
                    String[] posQuesStr = tv_number.trim().split("\\.");

                    if (posQuesStr.length == 2) {
                        int posQues = 0;
                        int posContent = 0;
                        try {
                            posQues = Integer.parseInt(posQuesStr[0].trim());
                            posContent = Integer.parseInt(posQuesStr[1].trim());
                        } catch (NumberFormatException ignored) {
                            posQues = 0;
                            posContent = 0;
                        }
                        if (posQues != 0 && posContent != 0 && posQues <= listQuestion.size() && posContent <= listQuestion.get(posQues - 1).getContent().size()) {
                            // The saved choice is used when one exists; otherwise the correct
                            // answer is recorded as the chosen one, in both the question model and
                            // the table.
                            listQuestion.get(posQues - 1).getContent().get(posContent - 1).setChooseAnswer((win_select != 0) ? win_select : win);
                            listChooseAnswer2.get(posQues - 1).set(posContent - 1, (win_select != 0) ? win_select : win);
                        }
                    }
                }
            }
        }

        // The pager is built off the UI thread; setDataPager posts the view work back to the UI
        // thread itself.
        new Thread(() -> setDataPager(listQuestion)).start();
    }

    /**
     * Builds one record per item, each ending in "CONTENT". It holds the question text between
     * "(/)" and "(//)" and the correct answer between "(/a)" and "(//a)" as "n - text", which
     * getQuestions parses back. Image and general audio, image and reading text are added when
     * present.
     */
    private String getResultContentList() {
        StringBuilder builder = new StringBuilder();

        int i = 0;
        for (Question question : listQuestion) {
            int j = 0;

            for (QuestionContent content : question.getContent()) {
                // Only the very first item of the whole list skips the extra leading "<br>".
                builder.append(i == 0 && j == 0 ? "" : "<br>")
                        .append("<br>")
                        .append(questionText)
                        .append(":(/) ")
                        .append(content.getQuestion())
                        .append("(//)")
                        .append("</br>");

                // Turned 1-based for display, then reduced by one again to index the answer list.
                int correctAnswer = content.getCorrectAnswer() + 1;
                builder.append(correct_answer)
                        .append(":(/a) ")
                        .append(correctAnswer)
                        .append(" - ")
                        .append(content.getAnswers().get(correctAnswer - 1))
                        .append("(//a)");

                if (content.getImage() != null && !content.getImage().isEmpty()) {
                    builder.append("</br>image").append(":(/image) ").append(content.getImage().trim()).append("(//image)");
                }
                General general = question.getGeneral();
                if (general != null) {
                    String audio = general.getAudio();
                    if (audio != null && !audio.isEmpty()) {
                        builder.append("</br>general_audio").append(":(/au_ge) ").append(audio.trim()).append("(//au_ge)");
                    }
                    String image = general.getImage();
                    if (image != null && !image.isEmpty()) {
                        builder.append("</br>general_image").append(":(/im_ge) ").append(image.trim()).append("(//im_ge)");
                    }
                    String txtRead = general.getTxtRead();
                    if (txtRead != null && !txtRead.isEmpty()) {
                        builder.append("</br>general_read").append(":(/re_ge) ").append(txtRead.trim()).append("(//re_ge)");
                    }
                }
                builder.append("CONTENT");
                j++;
            }
            i++;
        }
        return builder.toString();
    }

    /**
     * Builds one record per item, each ending in " EXPLAIN "; an explanation equal to the text
     * "null" is written as " NULL " so the records stay aligned with the items.
     */
    private String getResultExplainList() {
        StringBuilder builder = new StringBuilder();

        for (Question question : listQuestion) {
            for (QuestionContent content : question.getContent()) {
                String explain = GlobalHelper.getExplain(content.getExplainAll(), language);
                boolean isP = !explain.equals("null");
                if (isP) {
                    // isP is reused here: an explanation that already contains paragraph or break
                    // markup gets no closing "</br>".
                    isP = explain.contains("<p>") || explain.contains("<br>");
                    builder.append("<br>")
                            .append(explainText)
                            .append(":(/e) ")
                            .append(explain)
                            .append("(//e)")
                            .append(isP ? "" : "</br>");
                } else {
                    builder.append(" NULL ");
                }
                builder.append(" EXPLAIN ");
            }
        }
        return builder.toString();
    }

    /**
     * Joins the title, content and explanation sections with "STRING"; getQuestions splits a saved
     * sheet on the same marker and reads sections 0 and 1, so the order must stay fixed.
     */
    private String getResultListTab2() {
        StringBuilder builder = new StringBuilder();
        builder.append(getResultTitleList())
                .append("STRING")
                .append(getResultContentList())
                .append("STRING")
                .append(getResultExplainList());
        return builder.toString();
    }

    /**
     * Builds one record per item, each ending in "TITLE", numbered "question.item" from 1. An
     * answered item adds its choice as "n-text" in bold, with one colour when it equals the
     * correct answer plus one and another colour otherwise.
     */
    private String getResultTitleList() {
        StringBuilder builder = new StringBuilder();

        int k = 0;
        for (Question question : listQuestion) {
            int j = 0;
            int numberQuestion = k + 1;
            for (QuestionContent content : question.getContent()) {
                int numberContent = j + 1;
                builder.append("<div class='number-question'> ").append(numberQuestion).append(".").append(numberContent).append(" </div>");
                int isChoose = content.getChooseAnswer();
                if (isChoose > 0) {
                    String color = isChoose == content.getCorrectAnswer() + 1 ? "style='color:rgba(64,192,0)'" : "style='color:rgba(240,73,0)'";
                    builder.append("<b ").append(color).append(">").append(isChoose).append("-")
                            .append(content.getAnswers().get(isChoose - 1)).append("</b>");
                }

                builder.append("TITLE");
                j++;
            }
            k++;
        }

        return builder.toString();
    }

    /**
     * Malformed stored JSON is ignored, and then nothing is built and onLoad is not told.
     * Questions are built only when the name of part entry 1 equals kindTest, although the content
     * comes from entry pos.
     */
    private void loadContentWeb() {
        String objectJSON = QuestionDB.loadDataType("test_object");
        ObjectJLPT objectJLPT = null;
        try {
            objectJLPT = new Gson().fromJson(objectJSON, ObjectJLPT.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (objectJLPT != null) {

            listPartNew = objectJLPT.getQuestions().getPartNews();

            List<PartContent> listContent = objectJLPT.getQuestions().getPartNews().get(pos).getContent();
            if (listPartNew.get(1).getName().trim().equals(kindTest)) {
                getQuestions(listContent);
            }
            if (onLoad != null) {
                onLoad.finished(pos);
            }
        }
    }

    /**
     * Returns without building anything once the fragment has no context. Null questions are
     * skipped, but size still counts them.
     */
    private void setDataPager(List<Question> questionSession) {
        if (getContext() == null) return;
        viewPager = new Custom2ViewPager(getContext());
        viewPager.setId(R.id.view_pager);
        List<JLPTPartQuestionFragment> fragments = new ArrayList<>();

        int index = 0;
        int partPosition = 0;
        String currentKind = "";
        final int size = questionSession.size();
        for (Question question : questionSession) {
            if (question != null) {
                boolean isNewKind = false;
                // partPosition goes up on each change of the lowercased, trimmed kind. For
                // example, kinds "A", "a", "B" give 1, 1, 2, with isNewKind true, false, true;
                // blank kinds never start a new part.
                if (question.getKind() != null && !question.getKind().isEmpty() && !question.getKind()
                        .toLowerCase().trim().equals(currentKind)) {
                    isNewKind = true;
                    currentKind = question.getKind().toLowerCase().trim();
                    partPosition++;
                }
                fragments.add(JLPTPartQuestionFragment.newInstance(index, new Gson().toJson(question), size, chooseCallback
                        , resetChooseListener, reportListener, isShowAnswer, explainListener, 1
                        , partPosition, isNewKind, loadFinishCallback, downloadFileListener, detailWordJLPTListener, speakerListener, clickDetailListener, grammarJLPTCallback, data_answer, isSavedInstanceState));
                index++;
            }
        }

        mPageAdapter = new PagerJLPTAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(mPageAdapter);

        // On recreation, the stored index is one past the page to show, so one is taken off.
        if (isSavedInstanceState && preferenceHelper.getOrientationTabIndex() == 1) {
            viewPager.setCurrentItem(preferenceHelper.getOrientationQuesIndex() - 1);
        }

        int finalIndex3 = fragments.size();
        addFragment = false;

        // All view changes happen on the UI thread; without an activity, the pager is never
        // attached.
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                viewPager.setLayoutParams(params);
                layout_content.addView(viewPager);

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageSelected(int i) {

                        // While rebuilding from a saved state, the selected page is saved as one
                        // past its index, which is the form read back above.
                        if (isSavedInstanceState && preferenceHelper.getOrientationTabIndex() == 1) {
                            int index = viewPager.getCurrentItem();
                            // One past the page shown, like the index JLPTPartQuestionFragment
                            // stores for the page the pager builds next; setDataPager takes one off.
                            preferenceHelper.setOrientationQuesIndex(index + 1);
                        }

                        // Marks the new page as selected and clears audio on it, then hides the
                        // explanation of the page that was selected before; posQuestion is updated
                        // only after this.
                        if (mPageAdapter != null) {
                            mPageAdapter.setPosSelected(i);
                            mPageAdapter.clearAudio(i);
                            if (posQuestion != -1) {
                                mPageAdapter.hideExplain(posQuestion);
                            }
                        }
                        posQuestion = i;
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                });

                setTabPosStart(finalIndex3);
            });
        }
    }

    private void setListener(NumberAnswerListener explainListener, DownloadJLPTFileListener downloadFileListener, WordReviewListener detailWordListener, StringCallback speakerListener, StringCallback clickDetailListener, GrammarAnalysCallback grammarCallback) {
        this.explainListener = explainListener;
        this.downloadFileListener = downloadFileListener;
        this.detailWordListener = detailWordListener;
        this.speakerListener = speakerListener;
        this.clickDetailListener = clickDetailListener;
        this.grammarCallback = grammarCallback;
    }

    /**
     * Opens posQuesCurrent without animation, or marks page 0 as selected. If the adapter does not
     * exist yet, it retries every 100 ms until it does.
     */
    private void setTabPosStart(int size) {
        if (mPageAdapter != null) {
            if (posQuesCurrent > 0) {
                viewPager.setCurrentItem(posQuesCurrent, false);
            } else {
                mPageAdapter.setPosSelected(0);
                posQuestion = 0;
            }
        } else {
            new Handler().postDelayed(() -> setTabPosStart(size), 100);
        }
    }

    /**
     * Serializes the current questions, including the choices recorded on their items, as JSON.
     */
    public String getListQuestion() {
        return new Gson().toJson(listQuestion);
    }

    public long getMinScore() {
        return listPartNew.get(1).getMinScore();
    }

    /**
     * Called by the page fragments once they are loaded; only the first call hides the progress
     * bar and shows the pager.
     */
    private final VoidCallback loadFinishCallback = () -> {
        if (!loadFinish) {
            loadFinish = true;
            pb_loading.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Records the choice at once and counts the item as answered only when its table entry still
     * holds 50. After 200 ms, it compares the table entry, which is by then the latest choice,
     * with the correct answer. A match adds the item's score, or 1.
     */
    private final AnswerChooseListener chooseCallback = (questionPos, contentPos, chooseAnswer, isLastQuestion) -> {
        // The first choice of an item counts as one more completed item.
        if (listChooseAnswer2.get(questionPos).get(contentPos) == 50) numberComplete -= 1;
        listQuestion.get(questionPos).getContent().get(contentPos).setChooseAnswer(chooseAnswer);
        listChooseAnswer2.get(questionPos).set(contentPos, chooseAnswer);
        new Handler().postDelayed(() -> {
            if (listChooseAnswer2.get(questionPos).get(contentPos).equals(listResultAnswer2.get(questionPos).get(contentPos))) {
                List<Integer> scores = listQuestion.get(questionPos).getScores();
                if (scores != null && scores.size() > contentPos) {
                    score += scores.get(contentPos);
                } else {
                    score++;
                }
                // Reports "score/max" and the answered item as "ID/item/choice", e.g. ID 17, item
                // 0, choice 2 give "17/0/2"; a wrong choice sends null in place of the score.
                resultJLPT.resultPart2(score + "/" + listPartNew.get(1).getMaxScore(), listQuestion.get(questionPos).getID() + "/" + contentPos + "/" + chooseAnswer);
            } else {
                resultJLPT.resultPart2(null, listQuestion.get(questionPos).getID() + "/" + contentPos + "/" + chooseAnswer);
            }

            resultJLPT.getDetailPart2(getResultListTab2(), null);

            // On an item marked as last, the part is finished through replacePage(1) once nothing
            // is left unanswered on the final page. Otherwise the pager moves on to the next page,
            // if there is one.
            if (isLastQuestion) {
                int size = listQuestion.size();
                if (numberComplete == 0) {
                    if (questionPos == listQuestion.size() - 1) {
                        replacePage.replacePage(1);
                    } else if (questionPos < (size - 1)) {
                        viewPager.setCurrentItem(questionPos + 1, true);
                    }
                } else {
                    if (questionPos < (size - 1)) {
                        viewPager.setCurrentItem(questionPos + 1, true);
                    }
                }
            }

        }, 200);
    };

    /**
     * Removes the score that the choice currently recorded for the item earned, if it is correct,
     * and reports the lowered score; it does not change the tables or the remaining count.
     */
    private final AnswerChooseListener resetChooseListener = (questionPos, contentPos, choose, isLastQuestion) -> {
        if (listChooseAnswer2.get(questionPos).get(contentPos).equals(listResultAnswer2.get(questionPos).get(contentPos))) {
            List<Integer> scores = listQuestion.get(questionPos).getScores();
            if (scores != null && scores.size() > contentPos) {
                score -= scores.get(contentPos);
            } else {
                score--;
            }
            resultJLPT.resultPart2(score + "/" + listPartNew.get(1).getMaxScore(), null);
        }
    };

    /**
     * Opens the report dialog for the given page with the token, the sign-in flag and the email
     * read at creation.
     */
    private final PositionClickListener reportListener = pos1 -> {
        ReportDialogFragment bottomSheetDialog = ReportDialogFragment.newInstance(pos1, accessToken, preferenceHelper.getSignin() > 0, null, email);
        bottomSheetDialog.show(getChildFragmentManager(), bottomSheetDialog.getTag());
    };

    private final WordReviewListener detailWordJLPTListener = new WordReviewListener() {
        @Override
        public void execute(String word, int posQues, boolean addBookMark) {
            if (detailWordListener != null) {
                // The page index is packed as posQues * 100 + 1 before it is forwarded, e.g. page
                // 3 becomes 301.
                detailWordListener.execute(word, posQues * 100 + 1, addBookMark);
            }
        }
    };

    private final GrammarAnalysCallback grammarJLPTCallback = new GrammarAnalysCallback() {
        @Override
        public void execute(int posQues, int posTab, String word) {
            if (grammarCallback != null) {
                // Packs the page index as posQues * 100 + 1 before forwarding, the same as for
                // word details.
                grammarCallback.execute(posQues * 100 + 1, posTab, word);
            }
        }
    };

    public void replaceFragment() {
        if (mPageAdapter != null) {
            mPageAdapter.replaceFragment();
        }
    }

    /**
     * The host activity has to implement OnLoad, or attaching throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnLoad) {
            onLoad = (OnLoad) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only when "pos" is present; NUMBER_SENTENCE and data_answer are read
        // only in show-answer mode.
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

        ButterKnife.bind(this, rootView);

        // The part at tab index 1, or a fragment with no activity, loads at once; any other part
        // loads 700 ms later on the UI thread.
        if (getLifecycleActivity() == null || tabPosStart == 1) {
            loadContentWeb();
        } else {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> new Handler().postDelayed(this::loadContentWeb, 700));
            }
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        // Dropping the host reference means a later loadContentWeb skips onLoad.finished.
        super.onDetach();
        onLoad = null;
    }

    public void setReplacePage(ReplacePage replacePage) {
        this.replacePage = replacePage;
    }

    /**
     * Like the methods below, it forwards to the adapter and does nothing before the pager has
     * been built.
     */
    public void setDetailVocabs(int positionTab, String word, WordJSONObject wordJSONObject) {
        if (mPageAdapter != null) {
            mPageAdapter.setDetailVocabs(positionTab, word, wordJSONObject);
        }
    }

    public void setDownloaded(int position, String word) {
        if (mPageAdapter != null) {
            mPageAdapter.setDownloaded(position, word);

        }
    }

    public void setDownloadedError(int position) {
        if (mPageAdapter != null) {
            mPageAdapter.setDownloadedError(position);
        }
    }

    public void setGrammarAnalyzer(int position, String word) {
        if (mPageAdapter != null) {
            mPageAdapter.setGrammarAnalyzer(position, word);
        }
    }

    /**
     * Needs to be set before loading, because getQuestions and the answer callbacks call it
     * without a null check.
     */
    public void setResultJLPT(ResultJLPT resultListener) {
        this.resultJLPT = resultListener;
    }

    /**
     * Shows the explanation of the selected page; it does nothing before a page is selected or the
     * adapter exists.
     */
    public void showExplain() {
        if (posQuestion != -1 && mPageAdapter != null) {
            mPageAdapter.showExplain(posQuestion);
        }
    }
}
