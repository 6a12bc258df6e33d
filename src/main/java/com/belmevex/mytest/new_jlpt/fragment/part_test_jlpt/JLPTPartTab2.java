/*
 * Shows the second part of a JLPT test as a pager of question pages and keeps that part's chosen
 * answers, score and result text. loadContentWeb reads stored test JSON. getQuestions turns it
 * into listQuestion plus per-item lists of chosen and correct answers. setDataPager builds the
 * pager on a worker thread and attaches it on the UI thread. The page callbacks chooseCallback and
 * resetChooseListener update score and numberComplete and report through resultJLPT, which is used
 * without a null check and so must be set before questions load. getResultListTab2 writes the
 * "STRING", "TITLE" and "CONTENT" delimited text that getQuestions parses back in show-answer
 * mode.
 */
package com.belmevex.mytest.new_jlpt.fragment.part_test_jlpt;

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
import com.belmevex.mytest.adapter.PagerJLPTAdapter;
import com.belmevex.mytest.database.QuestionDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.fragment.JLPTPartQuestionFragment;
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
import com.belmevex.mytest.new_jlpt.listenner.ResultJLPT;
import com.belmevex.mytest.new_jlpt.model.General;
import com.belmevex.mytest.new_jlpt.model.JLPTNewStateObject;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JLPTPartTab2 extends BaseFragment {

    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    @BindString(R.string.explain)
    String explainText;

    @BindString(R.string.question)
    String questionText;

    @BindString(R.string.language)
    String language;

    @BindString(R.string.question_number)
    String question_number;

    @BindString(R.string.next)
    String next;

    @BindString(R.string.correct_answer)
    String correct_answer;

    @BindString(R.string.complete)
    String complete;

    /**
     * Filled by checkSigInAndGetAccessToken only when the user is signed in and the stored profile
     * parses; otherwise it stays null and is passed as null to the report dialog.
     */
    private String accessToken;
    /**
     * All parts of the loaded test. Index 1 is read as this tab's part for its name, max score and
     * min score.
     */
    private List<PartNew> listPartNew = new ArrayList<>();
    /**
     * Index of the part whose content this tab shows, taken from the "pos" argument.
     */
    private int pos;
    Custom2ViewPager viewPager;
    /**
     * Page currently selected in the pager. -1 means no page has been selected yet, so showExplain
     * does nothing and no previous explanation is hidden.
     */
    int posQuestion = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only when "pos" is present. Otherwise every value keeps its field
        // default, for example kindTest stays null and no questions load.
        if (getArguments() != null && getArguments().containsKey("pos")) {
            this.pos = getArguments().getInt("pos");
            this.tabPosStart = getArguments().getInt("tabPosStart");
            this.kindTest = getArguments().getString("kindTest");
            this.isContinue = getArguments().getBoolean("isContinue");
            this.level = getArguments().getInt("LEVEL", 0);
            this.id = getArguments().getString("id");
            isShowAnswer = getArguments().getBoolean("SHOW_ANSWER");
            if (isShowAnswer) {
                number_sentence = getArguments().getString("NUMBER_SENTENCE");
            }
        }

        // Resolved here so the token is ready before any report dialog can open from a page.
        checkSigInAndGetAccessToken();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jlptpart1, container, false);
        ButterKnife.bind(this, view);

        // When tabPosStart is 1, content loads at once. Otherwise loading is posted to the UI
        // thread 700 ms later. The inner null check repeats the outer one.
        if (getLifecycleActivity() != null && tabPosStart != 1) {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> {
                    new Handler().postDelayed(this::loadContentWeb, 700);
                });
            }
        } else {
            loadContentWeb();
        }

        return view;
    }

    private void loadContentWeb() {
        // The whole test is stored as JSON under "test_object". A parse failure is swallowed and
        // leaves objectJLPT null, which ends loading without calling onLoad.
        String json = QuestionDB.loadDataType("test_object");
        ObjectJLPT objectJLPT = null;
        try {
            objectJLPT = new Gson().fromJson(json, ObjectJLPT.class);
        } catch (JsonSyntaxException ignore) {
        }

        if (objectJLPT == null) return;

        listPartNew = objectJLPT.getQuestions().getPartNews();
        List<PartContent> partContentList = objectJLPT.getQuestions().getPartNews().get(pos).getContent();

        // Questions are built only when part 1's trimmed name equals kindTest. onLoad is still
        // told the part finished either way.
        if (listPartNew.get(1).getName().trim().equals(kindTest)) {
            getQuestions(partContentList);
        }

        if (onLoad != null) {
            onLoad.finished(pos);
        }
    }

    private String kindTest;
    private String id;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnLoad, or attaching throws. The reference is dropped
        // in onDetach so finished() is not sent to a detached host.
        if (context instanceof OnLoad) {
            onLoad = (OnLoad) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        onLoad = null;
    }

    public void setReplacePage(ReplacePage replacePage) {
        this.replacePage = replacePage;
    }

    private OnLoad onLoad;
    private int level;
    private boolean isContinue;

    private ResultJLPT resultJLPT;

    public void setResultJLPT(ResultJLPT resultJLPT) {
        this.resultJLPT = resultJLPT;
    }

    /**
     * One row per question, one entry per item, holding the 1-based chosen answer. 50 marks an
     * item not yet answered.
     */
    private ArrayList<ArrayList<Integer>> listChooseAnswer2 = new ArrayList<>();

    /**
     * Same shape as listChooseAnswer2, holding each item's correct answer as 1-based
     * (getCorrectAnswer() + 1) so it can be compared directly with stored choices.
     */
    private ArrayList<ArrayList<Integer>> listResultAnswer2 = new ArrayList<>();
    private List<Question> listQuestion = new ArrayList<>();
    /**
     * Number of answered slots still missing. getQuestions adds each question's
     * getCorrectAnswers() size and subtracts those already answered. chooseCallback subtracts on
     * an item's first choice, and reaching 0 on the last page ends the part.
     */
    private int numberComplete = 0;
    private ReplacePage replacePage;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.colorTextBlack)
    int colorTextBlack;
    @BindColor(R.color.colorPrimary)
    int colorGreen;
    @BindColor(R.color.colorGray_2)
    int colorGray;

    PagerJLPTAdapter mPageAdapter;

    private boolean isShowAnswer;

    private String number_sentence;

    private NumberAnswerListener explainListener;

    private int tabPosStart;

    private DownloadJLPTFileListener downloadFileListener;

    private WordReviewListener detailWordListener;

    private StringCallback speakerListener;

    private StringCallback clickDetailListener;

    /**
     * Plain values go into the argument bundle and are restored in onCreate. The listeners are set
     * only as fields through setListener, so they are present only on the instance built here.
     */
    public static JLPTPartTab2 newInstance(int pos, boolean isContinue, String kindTest, int level, String id, boolean isShowAnswer, String number_sentence, NumberAnswerListener explainListener
            , int tabPosStart, DownloadJLPTFileListener downloadFileListener, WordReviewListener detailWordListener, StringCallback speakerListener, StringCallback clickDetailListener, GrammarAnalysCallback grammarCallback) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putInt("tabPosStart", tabPosStart);
        bundle.putString("kindTest", kindTest);
        bundle.putBoolean("isContinue", isContinue);
        bundle.putInt("LEVEL", level);
        bundle.putString("id", id);
        bundle.putBoolean("SHOW_ANSWER", isShowAnswer);
        bundle.putString("NUMBER_SENTENCE", number_sentence);

        JLPTPartTab2 tab2 = new JLPTPartTab2();
        tab2.setArguments(bundle);
        tab2.setListener(explainListener, downloadFileListener, detailWordListener, speakerListener, clickDetailListener, grammarCallback);
        return tab2;
    }

    /**
     * Wraps the outer word listener and maps the page position into this part's range. For
     * example, pos 3 is forwarded as 3 * 100 + 1 = 301.
     */
    private WordReviewListener detailWordJLPTListener = (key, pos, isPinned) -> {
        if (detailWordListener != null) {
            detailWordListener.execute(key, (pos * 100) + 1, isPinned);
        }
    };

    private GrammarAnalysCallback grammarCallback;
    /**
     * Applies the same mapping to the part index before forwarding. For example, 2 becomes 201.
     */
    private GrammarAnalysCallback grammarJLPTCallback = (partIndex, numberQuestion, content) -> {
        if (grammarCallback != null) {
            grammarCallback.execute((partIndex * 100) + 1, numberQuestion, content);
        }
    };


    private void setListener(NumberAnswerListener explainListener, DownloadJLPTFileListener downloadFileListener, WordReviewListener detailWordListener, StringCallback speakerListener, StringCallback clickDetailListener, GrammarAnalysCallback grammarCallback) {
        this.explainListener = explainListener;
        this.downloadFileListener = downloadFileListener;
        this.detailWordListener = detailWordListener;
        this.speakerListener = speakerListener;
        this.clickDetailListener = clickDetailListener;
        this.grammarCallback = grammarCallback;
    }

    /**
     * Running score for this part. Each correct item adds its entry from getScores(), or 1 when
     * that list is missing or too short.
     */
    private int score = 0;
    /**
     * Page to open first in show-answer mode, 0-based, taken from number_sentence.
     */
    private int posQuesCurrent = 0;
    /**
     * In show-answer mode, these hold the "CONTENT" and "TITLE" pieces of the stored answer text,
     * which match by index.
     */
    private String[] contentArr = null, titleArr = null;

    private void getQuestions(List<PartContent> partContentList) {
        // A new test flattens every part content's questions in order. A continued test restores
        // the saved question list, which already carries the chosen answers, from the state stored
        // under "JLPT_N" + level + "_" + id.
        if (!isContinue) {
            for (PartContent p : partContentList) {
                listQuestion.addAll(p.getQuestions());
            }

        } else {
            String json = QuestionDB.loadDataType("JLPT_N" + level + "_" + id);
            JLPTNewStateObject item = new Gson().fromJson(json, JLPTNewStateObject.class);
            Type listType = new TypeToken<List<Question>>() {
            }.getType();
            listQuestion = new Gson().fromJson(item.getListQuestion2(), listType);
        }

        int qSize = listQuestion.size();

        // Starts every item as unanswered (50) and records its 1-based correct answer. For
        // example, getCorrectAnswer() 2 is stored as 3.
        for (int i = 0; i < listQuestion.size(); i++) {
            ArrayList<Integer> listChooses = new ArrayList<>(0);
            ArrayList<Integer> listResults = new ArrayList<>();
            List<QuestionContent> content = listQuestion.get(i).getContent();
            for (int j = 0; j < content.size(); j++) {
                listChooses.add(50);
                listResults.add(content.get(j).getCorrectAnswer() + 1);
            }
            listChooseAnswer2.add(listChooses);
            listResultAnswer2.add(listResults);
        }

        if (isShowAnswer) {
            String json = QuestionDB.loadDataType("answer_tab_2");
            if (json != null && !json.isEmpty()) {
                // Stored answer text is split on "STRING". Piece 0 holds the titles and piece 1
                // the contents, in the layout getResultListTab2 writes.
                String[] arr = json.split("STRING");
                titleArr = arr[0].split("TITLE");
                contentArr = arr[1].split("CONTENT");
            }

            if (number_sentence != null && !number_sentence.isEmpty()) {
                // number_sentence such as "3.2" selects question 3, so posQuesCurrent becomes 2.
                // Values that do not parse, are 0, or exceed qSize leave it at 0.
                String[] arr = number_sentence.split("\\.");
                if (arr.length == 2) {
                    int noQ = 0;
                    try {
                        noQ = Integer.parseInt(arr[0].trim());
                    } catch (NumberFormatException ignore) {
                    }
                    if (noQ != 0 && (noQ) <= qSize) {
                        posQuesCurrent = (noQ) - 1;
                    }
                }
            }
        }

        int maxCount = 0;
        for (int i = 0; i < qSize; i++) {
            Question question = listQuestion.get(i);
            if (question.getCorrectAnswers().size() > maxCount) {
                maxCount = question.getCorrectAnswers().size();
            }
            numberComplete += question.getCorrectAnswers().size();
            // For a continued test, each item whose saved choice is above 0 counts as done. It
            // adds to score when it equals the 1-based correct answer, and is copied into
            // listChooseAnswer2 so the pages show it.
            if (isContinue) {

                //set choose answer
                List<QuestionContent> listContent = question.getContent();
                for (int k = 0; k < listContent.size(); k++) {
                    QuestionContent content = listContent.get(k);
                    if (content.getChooseAnswer() > 0) {
                        numberComplete--;
                        if (content.getChooseAnswer() == listResultAnswer2.get(i).get(k)) {
                            List<Integer> scores = question.getScores();
                            if (scores != null && scores.size() > k) {
                                score += scores.get(k);
                            } else {
                                score++;
                            }
                            resultJLPT.resultPart2(score + "/" + listPartNew.get(1).getMaxScore());
                        }
                        resultJLPT.getDetailPart2(getResultListTab2());
                        listChooseAnswer2.get(i).set(k, content.getChooseAnswer());
                    }
                }

            } else {
                // A new test reports the detail text once per question. With no questions, nothing
                // is reported.
                resultJLPT.getDetailPart2(getResultListTab2());
            }
        }

        // Rebuilds the choices from the stored answer text. For the title "<div
        // class='number-question'> 1.2 </div><b style=...>3-abc</b>", the title is "1.2 " and
        // posNumber is 3. If the content holds "(/a) 2 - xyz(//a)", cNumber is 2. Item 2 of
        // question 1 then gets choice 3. Without a colored part, it gets the correct answer 2.
        if (isShowAnswer && titleArr != null) {
            int pos = 0;
            for (String s : titleArr) {
                if (!s.trim().isEmpty()) {
                    String ts = s.replaceAll("<div class='number-question'> ", "");
                    String title = ts.substring(0, 4);
                    String replacePre = ts.replaceAll(title, "").trim();
                    // titleArr and contentArr are walked with the same index because
                    // getResultTitleList and getResultContentList each write one entry per item in
                    // the same order.
                    String cc = contentArr[pos];
                    String c = cc.substring(cc.indexOf("(/a)") + 4, cc.indexOf("(//a)")).trim();
                    int cNumber = 0;
                    try {
                        cNumber = Integer.parseInt(c.substring(0, c.indexOf("-")).trim());
                    } catch (NumberFormatException ignore) {
                    }

                    int posNumber = 0;
                    // a colored title holds the previously chosen answer
                    if (replacePre.contains("color")) {
                        String repHtml = replacePre.replaceAll("<.*?>", "").trim();
                        try {
                            posNumber = Integer.parseInt(repHtml.substring(0, repHtml.indexOf("-")));
                        } catch (NumberFormatException ignore) {
                        }
                    }

                    String[] arr = title.trim().split("\\.");
                    if (arr.length == 2) {
                        int qNum = 0, cNum = 0;
                        try {
                            qNum = Integer.parseInt(arr[0].trim());
                            cNum = Integer.parseInt(arr[1].trim());
                        } catch (NumberFormatException ignore) {
                            qNum = 0;
                            cNum = 0;
                        }

                        // Only 1-based numbers inside the current question list are applied.
                        // Anything that does not parse becomes 0 and is skipped.
                        if (qNum != 0 && cNum != 0 && qNum <= qSize && cNum <= listQuestion.get(qNum - 1).getContent().size()) {
                            listQuestion.get(qNum - 1).getContent().get(cNum - 1).setChooseAnswer(posNumber == 0 ? cNumber : posNumber);
                            listChooseAnswer2.get(qNum - 1).set(cNum - 1, posNumber == 0 ? cNumber : posNumber);
                        }
                    }

                }
                pos++;
            }
        }

        // The pager and its page fragments are built off the UI thread. setDataPager switches back
        // to the UI thread to add the view.
        new Thread(() -> {
            setDataPager(listQuestion);
        }).start();
    }


    private AnswerChooseListener chooseCallback = new AnswerChooseListener() {
        @Override
        public void execute(int posQues, int posContent, int posChoose, boolean isNext) {
            // The first choice of an item, not a changed one, decrements numberComplete. The
            // choice is stored 1-based.
            if (listChooseAnswer2.get(posQues).get(posContent) == 50) numberComplete--;
            listQuestion.get(posQues).getContent().get(posContent).setChooseAnswer(posChoose);
            listChooseAnswer2.get(posQues).set(posContent, posChoose);

            // Scoring and page moves wait 200 ms after the choice is stored, on a Handler for the
            // calling thread's looper.
            new Handler().postDelayed(() -> {
                if (listChooseAnswer2.get(posQues).get(posContent).equals(listResultAnswer2.get(posQues).get(posContent))) {
                    List<Integer> scores = listQuestion.get(posQues).getScores();
                    if (scores != null && scores.size() > posContent) {
                        score += scores.get(posContent);
                    } else {
                        score++;
                    }
                    resultJLPT.resultPart2(score + "/" + listPartNew.get(1).getMaxScore());
                }

                resultJLPT.getDetailPart2(getResultListTab2());

                // When isNext is set and every slot is answered on the last page, the part ends
                // through replacePage(1). Otherwise the pager moves on one page, unless this is
                // already the last page.
                if (isNext) {
                    int qSize = listQuestion.size();
                    if (numberComplete == 0 && posQues == listQuestion.size() - 1) {
                        replacePage.replacePage(1);
                        return;
                    }

                    if (posQues < qSize - 1) {
                        viewPager.setCurrentItem(posQues + 1, true);
                    }
                }
            }, 200);
        }
    };

    private AnswerChooseListener resetChooseListener = new AnswerChooseListener() {
        @Override
        public void execute(int posQues, int posContent, int posChoose, boolean isNext) {
            // Takes back the credit for the choice currently stored when it matches the correct
            // answer. It must therefore run before chooseCallback overwrites that choice, or the
            // wrong answer's credit is removed.
            if (listChooseAnswer2.get(posQues).get(posContent).equals(listResultAnswer2.get(posQues).get(posContent))) {
                List<Integer> scores = listQuestion.get(posQues).getScores();
                if (scores != null && scores.size() > posContent) {
                    score -= scores.get(posContent);
                } else {
                    score--;
                }
                resultJLPT.resultPart2(score + "/" + listPartNew.get(1).getMaxScore());
            }
        }
    };

    /**
     * Records whether the offscreen limit has already been raised from 1 to all pages. It is set
     * by the first page selection or by setTabPosStart.
     */
    boolean addFragment = false;

    private void setDataPager(List<Question> list) {
        Context context = getContext();
        // Without a context, for example after detaching, the pager is not built.
        if (context == null) return;

        viewPager = new Custom2ViewPager(context);
        viewPager.setId(R.id.view_pager);
        List<JLPTPartQuestionFragment> fragments = new ArrayList<>();
        final int qCount = list.size();
        int count = 0;
        int questioningCount = 0;
        String title = "";
        // count goes up each time a question's trimmed, lower-cased kind differs from the previous
        // one, and isTitle marks the first question of each run. For example, kinds "A", "a", "B"
        // give counts 1, 1, 2 and isTitle true, false, true. Null questions are skipped and do not
        // use up a page index.
        for (Question q : list) {
            if (q != null) {

                boolean isTitle;
                if (q.getKind() != null && !q.getKind().isEmpty()
                        && !q.getKind().toLowerCase().trim().equals(title)) {
                    title = q.getKind().toLowerCase().trim();
                    count++;
                    isTitle = true;
                } else {
                    isTitle = false;
                }

                fragments.add(JLPTPartQuestionFragment.newInstance(questioningCount, new Gson().toJson(q), qCount, chooseCallback, resetChooseListener, reportListener
                        , isShowAnswer, explainListener, 1, count, isTitle, loadFinishCallback, downloadFileListener, detailWordJLPTListener, speakerListener, clickDetailListener, grammarJLPTCallback));

                questioningCount++;
            }
        }

        mPageAdapter = new PagerJLPTAdapter(getChildFragmentManager(), fragments);

        viewPager.setAdapter(mPageAdapter);

        addFragment = false;

        final int fragmentCount = fragments.size();

        // Starts with one page kept on each side. It is raised to fragmentCount - 1 once the first
        // page is selected, so every page stays alive after that.
        viewPager.setOffscreenPageLimit(1);

        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                viewPager.setLayoutParams(params);
                layout_content.addView(viewPager);

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        // The offscreen limit is raised only once, on the first selection.
                        if (!addFragment) {
                            addFragment = true;
                            viewPager.setOffscreenPageLimit(fragmentCount - 1);
                        }

                        // The adapter is told which page is selected and clears audio for that
                        // position. The explanation on the page left behind is hidden, using
                        // posQuestion before it is updated below.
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
                    public void onPageScrollStateChanged(int i) {

                    }
                });

                setTabPosStart(fragmentCount);
            });
        }

    }


    /**
     * Retries every 100 ms until the adapter exists. A start page above 0 is opened without
     * animation through setCurrentItem. Page 0 is marked selected directly, and the offscreen
     * limit is raised here.
     */
    private void setTabPosStart(int fragmentCount) {
        if (mPageAdapter != null) {
            if (posQuesCurrent > 0) {
                viewPager.setCurrentItem(posQuesCurrent, false);
            } else {
                if (!addFragment) {
                    addFragment = true;
                    viewPager.setOffscreenPageLimit(fragmentCount - 1);
                }
                mPageAdapter.setPosSelected(0);
                posQuestion = 0;
            }
        } else {
            new Handler().postDelayed(() -> {
                setTabPosStart(fragmentCount);
            }, 100);
        }
    }

    /**
     * Opens a report dialog for the given page. It passes the access token, which may be null, and
     * whether the stored sign-in value is above 0.
     */
    private PositionClickListener reportListener = pos -> {
        ReportDialogFragment dialogFragment = ReportDialogFragment.newInstance(pos, accessToken, preferenceHelper.getSignin() > 0, null);
        dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
    };

    private boolean loadFinish = false;

    /**
     * Pages call this when they finish loading. Only the first call hides the progress bar and
     * shows the pager.
     */
    private VoidCallback loadFinishCallback = () -> {
        if (!loadFinish) {
            loadFinish = true;
            pb_loading.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    };

    private void checkSigInAndGetAccessToken() {
        // Only a nonzero sign-in value triggers the profile lookup. A profile that does not parse
        // is logged and leaves accessToken unchanged.
        if (preferenceHelper.getSignin() != 0) {
            try {
                UserProfile userProfile = new Gson().fromJson(preferenceHelper.getProfile(), UserProfile.class);
                if (userProfile != null && userProfile.getUser() != null && userProfile.getUser().getAccessToken() != null) {
                    accessToken = userProfile.getUser().getAccessToken();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    private String getResultListTab2() {
        // The three sections are joined with "STRING", the delimiter getQuestions splits on in
        // show-answer mode.
        return getResultTitleList() + "STRING" + getResultContentList() + "STRING" + getResultExplainList();
    }

    private String getResultTitleList() {
        StringBuilder builder = new StringBuilder();
        int posQ = 0;
        for (Question item : listQuestion) {
            int posC = 0;
            for (QuestionContent content : item.getContent()) {
                posC++;
                // Each item becomes a numbered header "q.c". An answered item also gets a colored
                // bold "choice-answer text", with one color for a correct choice and another for a
                // wrong one, and each entry ends with "TITLE". For example, question 2, item 1,
                // choice 3 yields "... 2.1 </div><b style=...>3-text</b>TITLE".
                String result = "<div class='number-question'> " + (posQ + 1) + "." + (posC) + " </div>";

                int cAnswer = content.getChooseAnswer();
                if (cAnswer > 0) {
                    String color = (cAnswer == (content.getCorrectAnswer() + 1)) ? "style='color:rgba(64,192,0)'" : "style='color:rgba(240,73,0)'";
                    result += "<b " + color + ">" + cAnswer + "-" + content.getAnswers().get(cAnswer - 1) + "</b>";
                }
                builder.append(result).append("TITLE");
            }
            posQ++;
        }

        return builder.toString();
    }

    private String getResultContentList() {
        StringBuilder builder = new StringBuilder();
        int posQ = 0;
        for (Question item : listQuestion) {
            int posC = 0;
            for (QuestionContent content : item.getContent()) {
                // Every item except the very first starts with an extra "<br>". The correct answer
                // is written 1-based between "(/a)" and "(//a)", which getQuestions reads back as
                // cNumber.
                builder.append((posQ == 0 && posC == 0) ? "" : "<br>")
                        .append("<br>").append(questionText).append(":(/) ").append(content.getQuestion()).append("(//)").append("</br>");

                int correctAnswer = content.getCorrectAnswer();
                builder.append(correct_answer).append(":(/a) ").append(correctAnswer + 1).append(" - ")
                        .append(content.getAnswers().get(correctAnswer)).append("(//a)");

                if (content.getImage() != null && !content.getImage().isEmpty()) {
                    builder.append("</br>image").append(":(/image) ").append((content.getImage().trim())).append("(//image)");
                }

                // The question's shared audio, image and reading text are repeated in the entry of
                // every item of that question, each wrapped in its own markers.
                General general = item.getGeneral();
                if (general != null) {
                    String audio = general.getAudio();
                    if (audio != null && !audio.isEmpty()) {
                        builder.append("</br>general_audio").append(":(/au_ge) ").append((audio.trim())).append("(//au_ge)");
                    }

                    String image = general.getImage();
                    if (image != null && !image.isEmpty()) {
                        builder.append("</br>general_image").append(":(/im_ge) ").append((image.trim())).append("(//im_ge)");
                    }

                    String txtRead = general.getTxtRead();
                    if (txtRead != null && !txtRead.isEmpty()) {
                        builder.append("</br>general_read").append(":(/re_ge) ").append((txtRead.trim())).append("(//re_ge)");
                    }
                }

                builder.append("CONTENT");
                posC++;
            }
            posQ++;
        }

        return builder.toString();
    }

    private String getResultExplainList() {
        StringBuilder builder = new StringBuilder();

        for (Question item : listQuestion) {
            for (QuestionContent content : item.getContent()) {
                // The explanation is taken in the current app language. A result equal to the text
                // "null" is written as " NULL ". Every item ends with " EXPLAIN ", so entries stay
                // aligned by item.
                String explain = GlobalHelper.getExplain(content.getExplainAll(), language);
                boolean isContainNextLine = false;
                if (!explain.equals("null")) {
                    // The closing "</br>" is added only when the explanation has no "<p>" or
                    // "<br>" of its own.
                    if (explain.contains("<p>") || explain.contains("<br>")) {
                        isContainNextLine = true;
                    }
                    builder.append("<br>").append(explainText).append(":(/e) ").append(explain).append("(//e)")
                            .append(!isContainNextLine ? "</br>" : "");
                } else {
                    builder.append(" NULL ");
                }

                builder.append(" EXPLAIN ");
            }
        }
        return builder.toString();
    }

    public String getListQuestion() {
        // Serializes the current questions, including the choices written by setChooseAnswer in
        // the callbacks and in show-answer mode.
        return new Gson().toJson(listQuestion);
    }

    public long getMinScore() {
        // Read from part index 1, like the max score, so it needs loadContentWeb to have filled
        // listPartNew first.
        return listPartNew.get(1).getMinScore();
    }

    public void replaceFragment() {
        // These delegations do nothing until setDataPager has created the adapter. Calls made
        // before then are dropped, not queued.
        if (mPageAdapter != null) {
            mPageAdapter.replaceFragment();
        }
    }

    public void setDownloaded(int pos, String pathFile) {
        if (mPageAdapter != null) {
            mPageAdapter.setDownloaded(pos, pathFile);
        }
    }

    public void setDownloadedError(int pos) {
        if (mPageAdapter != null) {
            mPageAdapter.setDownloadedError(pos);
        }
    }

    public void showExplain() {
        // Acts only after a page has been selected, on the page recorded in posQuestion.
        if (posQuestion != -1 && mPageAdapter != null) {
            mPageAdapter.showExplain(posQuestion);
        }
    }

    public void setDetailVocabs(int p, String word, WordJSONObject detail) {
        if (mPageAdapter != null) {
            mPageAdapter.setDetailVocabs(p, word, detail);
        }
    }

    public void setGrammarAnalyzer(int partIndex, String analyzeData) {
        if (mPageAdapter != null) {
            mPageAdapter.setGrammarAnalyzer(partIndex, analyzeData);
        }
    }

}
