/*
 * Shows the first part of a JLPT test as a pager of per-question child fragments, and tracks that
 * part's answers and score. When the view is created, loadContentWeb reads the stored test JSON.
 * getQuestions then builds the question list, either fresh or from a saved state, fills the
 * per-item choice and correct-answer tables, and replays saved or shown answers. setDataPager
 * builds the pager off the UI thread and attaches it on the UI thread. Child fragments report
 * choices through chooseCallback and resetChooseListener, which adjust score and numberComplete
 * and push text to ResultJLPT; the public delegators do nothing until the adapter exists.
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

/**
 * The host activity must implement OnLoad (see onAttach). setResultJLPT and setReplacePage must be
 * called before answers are replayed or chosen, because those paths call resultJLPT and
 * replacePage directly.
 */
public class JLPTPartTab1 extends BaseFragment {

    @BindView(R.id.layout_content)
    FrameLayout layout_content;
    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;
    @BindColor(R.color.colorPrimary)
    int colorGreen;
    @BindColor(R.color.colorGray_2)
    int colorGray;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.colorTextBlack)
    int colorTextBlack;
    @BindString(R.string.next)
    String next;
    @BindString(R.string.complete)
    String complete;
    @BindString(R.string.question_number)
    String question_number;
    @BindString(R.string.question)
    String questionText;
    @BindString(R.string.correct_answer)
    String correct_answer;
    @BindString(R.string.explain)
    String explainText;
    @BindString(R.string.language)
    String language;

    /**
     * Called with 0 once the last question is answered and no items are left open.
     */
    private ReplacePage replacePage;
    private OnLoad onLoad;
    private ResultJLPT resultJLPT;
    /**
     * Created in setDataPager rather than taken from the layout, then added to layout_content on
     * the UI thread.
     */
    Custom2ViewPager viewPager;
    PagerJLPTAdapter mPageAdapter;
    /**
     * All parts of the loaded test. Element pos supplies this tab's contents, while element 0
     * supplies the max and min scores.
     */
    private List<PartNew> listPartNew = new ArrayList<>();

    //Luu tru
    int posQuestion = -1;
    /**
     * For each question and each of its items, the chosen answer as a 1-based number, or 50 while
     * the item is unanswered; indices match listQuestion.
     */
    private final ArrayList<ArrayList<Integer>> listChooseAnswer1 = new ArrayList<>();
    /**
     * For each question and each of its items, the correct answer as a 1-based number, so it
     * compares directly with listChooseAnswer1.
     */
    private final ArrayList<ArrayList<Integer>> listResultAnswer1 = new ArrayList<>();
    private List<Question> listQuestion = new ArrayList<>();

    /**
     * Items still unanswered. It starts as the sum of every question's correct-answer list size
     * and drops by one on each first answer; reaching 0 on the last question triggers replacePage.
     */
    private int numberComplete = 0;
    /**
     * score is the running total for correct items, using the question's per-item score when
     * present and 1 otherwise. pos indexes listPartNew for this tab's content. posQuesCurrent is
     * the page opened first in show-answer mode.
     */
    private int score = 0, pos, tabPosStart, posQuesCurrent = 0;
    private boolean isContinue, isShowAnswer;
    private String id, kindTest, number_sentence;
    private int level;
    private String accessToken;
    /**
     * Set once the offscreen page limit has been widened to all pages, so the widening happens
     * only once.
     */
    boolean addFragment = false;
    /**
     * Makes sure only the first child load hides the progress bar.
     */
    private boolean loadFinish = false;
    private NumberAnswerListener explainListener;
    private DownloadJLPTFileListener downloadFileListener;
    private WordReviewListener detailWordListener;
    private StringCallback speakerListener, clickDetailListener;
    private GrammarAnalysCallback grammarCallback;

    public void setReplacePage(ReplacePage replacePage) {
        this.replacePage = replacePage;
    }

    public JLPTPartTab1() {
    }

    /**
     * Plain values go into the arguments Bundle, while the listeners are kept only as fields. A
     * fragment recreated by the system through the empty constructor therefore has all of them
     * null.
     */
    public static JLPTPartTab1 newInstance(int pos, boolean isContinue, String kindTest, int level, String id, boolean isShowAnswer, String number_sentence, NumberAnswerListener explainListener,
                                           int tabPosStart, DownloadJLPTFileListener downloadFileListener, WordReviewListener detailWordListener, StringCallback speakerListener,
                                           StringCallback clickDetailListener, GrammarAnalysCallback grammarCallback) {
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        args.putInt("tabPosStart", tabPosStart);
        args.putString("kindTest", kindTest);
        args.putBoolean("isContinue", isContinue);
        args.putInt("LEVEL", level);
        args.putString("id", id);
        args.putBoolean("SHOW_ANSWER", isShowAnswer);
        args.putString("NUMBER_SENTENCE", number_sentence);
        JLPTPartTab1 fragment = new JLPTPartTab1();
        fragment.setArguments(args);
        fragment.setListener(explainListener, downloadFileListener, detailWordListener, speakerListener, clickDetailListener, grammarCallback);
        return fragment;
    }

    private void setListener(NumberAnswerListener explainListener, DownloadJLPTFileListener downloadFileListener, WordReviewListener detailWordListener,
                             StringCallback speakerListener, StringCallback clickDetailListener, GrammarAnalysCallback grammarCallback) {
        this.explainListener = explainListener;
        this.downloadFileListener = downloadFileListener;
        this.detailWordListener = detailWordListener;
        this.speakerListener = speakerListener;
        this.clickDetailListener = clickDetailListener;
        this.grammarCallback = grammarCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default: pos 0, not continuing, no show-answer.
        if (getArguments() != null && getArguments().containsKey("pos")) {
            pos = getArguments().getInt("pos");
            tabPosStart = getArguments().getInt("tabPosStart");
            kindTest = getArguments().getString("kindTest");
            isContinue = getArguments().getBoolean("isContinue");
            level = getArguments().getInt("LEVEL", 0);
            id = getArguments().getString("id");
            isShowAnswer = getArguments().getBoolean("SHOW_ANSWER");
            // number_sentence is read only in show-answer mode, where it picks the starting page.
            if (isShowAnswer) {
                number_sentence = getArguments().getString("NUMBER_SENTENCE");
            }
        }
        // The token read here is later passed to the report dialog.
        checkSigInAndGetAccessToken();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jlptpart1, container, false);
        ButterKnife.bind(this, view);

        // When this tab is not the starting tab (tabPosStart not 0), loading is posted 500 ms
        // later on the main thread; otherwise it runs at once during view creation.
        if (getLifecycleActivity() != null && tabPosStart != 0) {
            if (getLifecycleActivity() != null)
                getLifecycleActivity().runOnUiThread(() -> new Handler().postDelayed(this::loadContentWeb, 500));

        } else {
            loadContentWeb();
        }

        return view;
    }

    private void loadContentWeb() {
        // Loads the whole test as JSON under the key "test_object". Malformed JSON leaves
        // objectJLPTNew null, and then nothing is loaded or reported.
        String resultObjectJLPTNew = QuestionDB.loadDataType("test_object");
        ObjectJLPT objectJLPTNew = null;
        try {
            objectJLPTNew = new Gson().fromJson(resultObjectJLPTNew, ObjectJLPT.class);

        } catch (JsonSyntaxException ignored) {
        }
        if (objectJLPTNew != null) {
            listPartNew = objectJLPTNew.getQuestions().getPartNews();
            PartNew partNew = listPartNew.get(pos);
            List<PartContent> partContents = partNew.getContent();
            // Questions are built only when the first part's trimmed name equals kindTest.
            // Otherwise the pager is never created, but onLoad is still told this position
            // finished.
            if (listPartNew.get(0).getName().trim().equals(kindTest)) {
                getQuestions(partContents);
            }

            if (onLoad != null) {
                onLoad.finished(pos);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host Context that does not implement OnLoad fails with a RuntimeException at attach
        // time.
        if (context instanceof OnLoad) {
            onLoad = (OnLoad) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared here, and loadContentWeb checks it, so a delayed load does not notify a detached
        // host.
        onLoad = null;
    }

    public void setResultJLPT(ResultJLPT resultJLPT) {
        this.resultJLPT = resultJLPT;
    }

    private void getQuestions(List<PartContent> partContents) {
        // In a fresh test, the questions of every content block of this part are concatenated in
        // order. When continuing, the list is replaced by saved JSON under "JLPT_N" + level + "_"
        // + id (level 3 with id "x7" reads "JLPT_N3_x7"), and its chosen answers are replayed
        // below.
        if (!isContinue) {
            for (PartContent partContent : partContents) {
                listQuestion.addAll(partContent.getQuestions());
            }
        } else {
            String jsonString = QuestionDB.loadDataType("JLPT_N" + level + "_" + id);
            JLPTNewStateObject jlptStateObject = new Gson().fromJson(jsonString, JLPTNewStateObject.class);
            Type typeListPart = new TypeToken<List<Question>>() {
            }.getType();
            listQuestion = new Gson().fromJson(jlptStateObject.getListQuestion1(), typeListPart);
        }

        int size = listQuestion.size();

        for (int i = 0; i < listQuestion.size(); i++) {
            ArrayList<Integer> listChooses = new ArrayList<>(0);
            ArrayList<Integer> listResults = new ArrayList<>();

            List<QuestionContent> content = listQuestion.get(i).getContent();
            for (int j = 0; j < content.size(); j++) {
                // 50 is the unanswered marker that chooseCallback tests; real choices are 1-based.
                listChooses.add(50);
                // The model stores correct answers 0-based, so adding 1 matches the 1-based
                // choices; for example, index 2 becomes 3.
                listResults.add(content.get(j).getCorrectAnswer() + 1);
            }
            listChooseAnswer1.add(listChooses);
            listResultAnswer1.add(listResults);
        }

        String[] titleArray = null, contentArray = null;

        if (isShowAnswer) {
            // Saved result text is split with the separators getResultListTab1 writes: "STRING"
            // between sections, and "TITLE" and "CONTENT" between items. It needs at least one
            // "STRING" for array[1] to exist.
            String strings = QuestionDB.loadDataType("answer_tab_1");
            if (strings != null && !strings.isEmpty()) {
                String[] array = strings.split("STRING");
                String titleString = array[0];
                String contentString = array[1];
                titleArray = titleString.split("TITLE");
                contentArray = contentString.split("CONTENT");
            }

            if (number_sentence != null && !number_sentence.isEmpty()) {
                // A value shaped "question.item" picks the opening page: "3.2" gives partNumber 3
                // and posQuesCurrent 2. Zero, unparsable or out-of-range numbers, or any other
                // shape, leave posQuesCurrent at 0.
                String[] sentenceArr = number_sentence.split("\\.");
                if (sentenceArr.length == 2) {
                    int partNumber = 0;
                    try {
                        partNumber = Integer.parseInt(sentenceArr[0].trim());
                    } catch (NumberFormatException ignored) {
                    }
                    if (partNumber != 0) {
                        if (partNumber <= size) posQuesCurrent = partNumber - 1;
                    }
                }
            }
        }

        int numberComplete_ = 0;

        // Counts the open items and, when continuing, replays each saved choice. A choice above 0
        // marks the item answered and adds its points if it equals the 1-based correct answer. It
        // is also copied into listChooseAnswer1 so later changes compare against it.
        for (int i = 0; i < size; i++) {
            Question question = listQuestion.get(i);
            int sizeAnswer = question.getCorrectAnswers().size();
            if (sizeAnswer > numberComplete_) numberComplete_ = sizeAnswer;

            numberComplete += question.getCorrectAnswers().size();

            if (isContinue) {
                List<QuestionContent> content = question.getContent();
                for (int j = 0; j < content.size(); j++) {
                    QuestionContent qctContent = content.get(j);
                    if (qctContent.getChooseAnswer() > 0) {
                        numberComplete--;

                        // Đúng
                        if (qctContent.getChooseAnswer() == listResultAnswer1.get(i).get(j)) {
                            List<Integer> scores = question.getScores();
                            if (scores != null && scores.size() > j) {
                                score += scores.get(j);
                            } else {
                                score++;
                            }
                            resultJLPT.resultPart1(score + "/" + listPartNew.get(0).getMaxScore());
                        }
                        // The detail text is pushed for each replayed answer, or once per question
                        // in a fresh test, so ResultJLPT holds the latest full listing.
                        resultJLPT.getDetailPart1(getResultListTab1());
                        listChooseAnswer1.get(i).set(j, qctContent.getChooseAnswer());
                    }
                }

            } else {
                resultJLPT.getDetailPart1(getResultListTab1());
            }
        }

        // Restore the saved answers shown in the result view
        if (isShowAnswer && titleArray != null) {
            // Each title chunk pairs with the content chunk at the same index. For example, "<div
            // class='number-question'> 1.2 </div><b style='color:rgba(64,192,0)'>3-cat</b>" loses
            // its div prefix. Its first four characters "1.2 " become title, and the tag-stripped
            // remainder "3-cat" gives chooseAnswer 3.
            int index = -1;
            for (String s : titleArray) {
                index++;
                if (!s.trim().isEmpty()) {
                    String titleString = s.replaceAll("<div class='number-question'> ", "");
                    String title = titleString.substring(0, 4);
                    titleString = titleString.replaceAll(title, "").trim();
                    String s1 = contentArray[index];
                    // The correct answer sits between the "(/a)" and "(//a)" markers written by
                    // getResultContentList, in the form "N - text". The number before the dash
                    // becomes rightAnswer.
                    int end = s1.indexOf("(//a)");
                    int start = s1.indexOf("(/a)");
                    String rightContent = s1.substring(start + 4, end).trim();
                    start = rightContent.indexOf("-");
                    int rightAnswer = 0;
                    try {
                        rightAnswer = Integer.parseInt(rightContent.substring(0, start).trim());
                    } catch (NumberFormatException ignore) {
                    }
                    int chooseAnswer = 0;
                    // Only answered items carry a colored <b> tag, so unanswered items keep
                    // chooseAnswer 0.
                    if (titleString.contains("color")) {
                        titleString = titleString.replaceAll("<.*?>", "").trim();
                        start = titleString.indexOf("-");
                        try {
                            chooseAnswer = Integer.parseInt(titleString.substring(0, start));
                        } catch (NumberFormatException ignore) {
                        }
                    }

                    // A title of "1.2" maps to question index 0 and item index 1; ids of 0 or past
                    // the list are skipped. The item receives the user's choice, or the correct
                    // answer when none was made, in both the model and listChooseAnswer1.
                    String[] strings = title.trim().split("\\.");
                    if (strings.length == 2) {
                        int idPart;
                        int idSubPart;
                        try {
                            idPart = Integer.parseInt(strings[0].trim());
                            idSubPart = Integer.parseInt(strings[1].trim());
                        } catch (NumberFormatException ignore) {
                            idPart = 0;
                            idSubPart = 0;
                        }
                        if (idPart != 0) {
                            if (idPart <= size) {
                                if (idSubPart != 0) {
                                    if (idSubPart <= listQuestion.get(idPart - 1).getContent().size()) {
                                        listQuestion.get(idPart - 1).getContent().get(idSubPart - 1).setChooseAnswer(chooseAnswer != 0 ? chooseAnswer : rightAnswer);
                                        listChooseAnswer1.get(idPart - 1).set(idSubPart - 1, chooseAnswer != 0 ? chooseAnswer : rightAnswer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Pager setup runs on a new thread. setDataPager returns early when the fragment has no
        // Context, and it moves view insertion onto the UI thread.
        new Thread(() -> setDataPager(listQuestion)).start();
    }

    private void setDataPager(List<Question> partTabs) {
        if (getContext() == null) return;
        viewPager = new Custom2ViewPager(getContext());
        viewPager.setId(R.id.view_pager);

        List<JLPTPartQuestionFragment> listFragments = new ArrayList<>();

        int sizeQuestion = partTabs.size();

        String kindString = "";
        int kindNumber = 0;
        int position = 0;

        // Null questions are skipped and take no position. kindNumber counts changes of the
        // lower-cased, trimmed kind, and isStart flags the first question of each run. Kinds
        // "Vocab", "vocab", "Grammar" give kindNumber 1, 1, 2 and isStart true, false, true; a
        // question with no kind keeps the previous number with isStart false.
        for (Question tab : partTabs) {
            if (tab != null) {
                boolean isStart = false;

                if (tab.getKind() != null && !tab.getKind().isEmpty()) {
                    String kind = tab.getKind().toLowerCase().trim();
                    if (!kind.equals(kindString)) {
                        kindString = kind;
                        kindNumber++;
                        isStart = true;
                    }
                }

                // Each child gets its question as JSON plus this fragment's callbacks, with word
                // and grammar requests routed through the local wrappers.
                listFragments.add(JLPTPartQuestionFragment.newInstance(position, new Gson().toJson(tab), sizeQuestion, chooseCallback, resetChooseListener, reportListener,
                        isShowAnswer, explainListener, 0, kindNumber, isStart, loadFinishCallback, downloadFileListener, detailWordJLPTListener,
                        speakerListener, clickDetailListener, grammarJLPTCallback));

                position++;
            }
        }

        mPageAdapter = new PagerJLPTAdapter(getChildFragmentManager(), listFragments);
        viewPager.setAdapter(mPageAdapter);

        addFragment = false;
        int sizeFragment = listFragments.size();
        // At first only neighbouring pages are kept; the limit is widened to every page on the
        // first selection or in setTabPosStart.
        viewPager.setOffscreenPageLimit(1);

        if (getLifecycleActivity() != null)
            getLifecycleActivity().runOnUiThread(() -> {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                viewPager.setLayoutParams(params);
                layout_content.addView(viewPager);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }

                    @Override
                    public void onPageSelected(int i) {
                        // The first selection widens the offscreen limit to every page, so all
                        // pages stay alive from then on.
                        if (!addFragment) {
                            addFragment = true;
                            viewPager.setOffscreenPageLimit(sizeFragment - 1);
                        }

                        if (mPageAdapter != null) {
                            mPageAdapter.setPosSelected(i);
                            // Hides the explanation on the previously selected page before the new
                            // page is recorded in posQuestion.
                            if (posQuestion != -1)
                                mPageAdapter.hideExplain(posQuestion);
                        }
                        posQuestion = i;
                    }
                });

                setTabPosStart(sizeFragment);
            });
    }

    /**
     * When posQuesCurrent is above 0, the pager jumps there without animation and the page-change
     * listener does the rest. Otherwise page 0 is marked selected here, because a pager already on
     * page 0 does not report selecting it. A null adapter retries every 100 ms.
     */
    private void setTabPosStart(int sizeFragment) {
        if (mPageAdapter != null) {
            if (posQuesCurrent > 0) {
                viewPager.setCurrentItem(posQuesCurrent, false);
            } else {
                if (!addFragment) {
                    addFragment = true;
                    viewPager.setOffscreenPageLimit(sizeFragment - 1);
                }
                mPageAdapter.setPosSelected(0);
                posQuestion = 0;
            }

        } else {
            new Handler().postDelayed(() -> {
                setTabPosStart(sizeFragment);
            }, 100);
        }
    }

    private void checkSigInAndGetAccessToken() {
        // A token is read only for signed-in users (getSignin not 0). A missing profile, user or
        // token leaves accessToken null, and malformed JSON is only logged.
        if (preferenceHelper.getSignin() != 0) {
            try {
                UserProfile userProfile = new Gson().fromJson(preferenceHelper.getProfile(), UserProfile.class);
                if (userProfile == null || userProfile.getUser() == null) return;
                if (userProfile.getUser().getAccessToken() != null) {
                    this.accessToken = userProfile.getUser().getAccessToken();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Child fragments call this as they finish loading; the flag lets only the first call hide the
     * progress bar.
     */
    private final VoidCallback loadFinishCallback = () -> {
        if (!loadFinish) {
            loadFinish = true;
            pb_loading.setVisibility(View.GONE);
        }
    };

    /**
     * idPart is the question index and idSubPart the item index, both 0-based, while choose is
     * 1-based. The choice is stored at once, but scoring and navigation wait 200 ms. Only this
     * callback adds points; resetChooseListener removes the points of the previous choice.
     */
    private final AnswerChooseListener chooseCallback = new AnswerChooseListener() {
        @Override
        public void execute(int idPart, int idSubPart, int choose, boolean isChange) {
            // The first choice of an item counts as one more answered item. A finish is reported
            // only once this reaches 0 on the last question.
            if (listChooseAnswer1.get(idPart).get(idSubPart) == 50) JLPTPartTab1.this.numberComplete--;
            listQuestion.get(idPart).getContent().get(idSubPart).setChooseAnswer(choose);
            listChooseAnswer1.get(idPart).set(idSubPart, choose);

            // For an item with correct answer 2 and scores [1, 3], choosing 2 for item index 1
            // adds 3; with no scores list it adds 1. When isChange is false the page stays put.
            // Otherwise the last question with nothing left open ends the part through
            // replacePage(0), and any earlier question advances to the next page.
            new Handler().postDelayed(() -> {
                // Đúng
                if (listChooseAnswer1.get(idPart).get(idSubPart).equals(listResultAnswer1.get(idPart).get(idSubPart))) {
                    List<Integer> scores = listQuestion.get(idPart).getScores();
                    if (scores != null && scores.size() > idSubPart) {
                        score += scores.get(idSubPart);
                    } else {
                        score++;
                    }

                    resultJLPT.resultPart1(score + "/" + listPartNew.get(0).getMaxScore());
                }
                resultJLPT.getDetailPart1(getResultListTab1());

                if (!isChange) return;

                int size = listQuestion.size();
                if (numberComplete == 0 && idPart == listQuestion.size() - 1) {
                    replacePage.replacePage(0);
                } else {
                    if (idPart < size - 1)
                        viewPager.setCurrentItem(idPart + 1, true);
                }
            }, 200);
        }
    };

    /**
     * Removes the points earned by the item's current choice, using the same per-item or unit
     * score as chooseCallback. It reads the choice still stored in listChooseAnswer1, so it must
     * run before chooseCallback records a new one. numberComplete is left unchanged.
     */
    private final AnswerChooseListener resetChooseListener = new AnswerChooseListener() {
        @Override
        public void execute(int idPart, int idSubPart, int choose, boolean isChange) {
            // Đúng
            if (listChooseAnswer1.get(idPart).get(idSubPart).equals(listResultAnswer1.get(idPart).get(idSubPart))) {
                List<Integer> scores = listQuestion.get(idPart).getScores();
                if (scores != null && scores.size() > idSubPart) {
                    score -= scores.get(idSubPart);
                } else {
                    score--;
                }

                resultJLPT.resultPart1(score + "/" + listPartNew.get(0).getMaxScore());
            }
        }
    };

    private final PositionClickListener reportListener = (position) -> {
        // Opens the report dialog for a question, passing the token from
        // checkSigInAndGetAccessToken and the signed-in flag.
        ReportDialogFragment fragment = ReportDialogFragment.newInstance(position, accessToken, preferenceHelper.getSignin() > 0, null);
        fragment.show(getChildFragmentManager(), fragment.getTag());
    };

    /**
     * Forwards word lookups with the position scaled by 100, so position 4 becomes key 400;
     * grammar requests below are scaled the same way. Nothing is sent when the host supplied no
     * listener.
     */
    private final WordReviewListener detailWordJLPTListener = (wordKey, pos, isQuestion) -> {
        if (detailWordListener != null) detailWordListener.execute(wordKey, pos * 100, isQuestion);
    };

    private final GrammarAnalysCallback grammarJLPTCallback = (pos, id, content) -> {
        if (grammarCallback != null) {
            grammarCallback.execute(pos * 100, id, content);
        }
    };

    /**
     * Joins titles, contents and explanations with "STRING", the format that getQuestions splits
     * apart when answers are shown.
     */
    private String getResultListTab1() {
        return getResultTitleList() + "STRING" + getResultContentList() + "STRING" + getResultExplainList();
    }

    /**
     * For question 2, item 1, with choice 3 of answers [a, b, c] where c is correct, it writes
     * "<div class='number-question'> 2.1 </div><b style='color:rgba(64,192,0)'>3-c</b>TITLE". A
     * wrong choice uses rgba(240,73,0), and an unanswered item has no <b> part.
     */
    private String getResultTitleList() {
        StringBuilder titleListBuilder = new StringBuilder();
        int idQuestion = 0;
        for (Question question : listQuestion) {
            int idSubQuestion = 0;
            for (QuestionContent content : question.getContent()) {
                idSubQuestion++;
                String s = "<div class='number-question'> " + (idQuestion + 1) + "." + idSubQuestion + " </div>";
                int chooseAnswer = content.getChooseAnswer();
                if (chooseAnswer > 0) {
                    String color = chooseAnswer == content.getCorrectAnswer() + 1 ? "style='color:rgba(64,192,0)'" : "style='color:rgba(240,73,0)'";
                    s += "<b " + color + ">" + chooseAnswer + "-" + content.getAnswers().get(chooseAnswer - 1) + "</b>";
                }
                titleListBuilder.append(s);
                titleListBuilder.append("TITLE");
            }
            idQuestion++;
        }

        return titleListBuilder.toString();
    }

    /**
     * Each item writes its question between ":(/) " and "(//)" and its correct answer as "N -
     * text" between "(/a)" and "(//a)". Then come an optional image and the question's shared
     * audio, image and reading text, each in its own marker pair and repeated for every item of
     * that question. Every item but the first gets an extra leading "<br>", and each ends with
     * "CONTENT".
     */
    private String getResultContentList() {
        StringBuilder contentListBuilder = new StringBuilder();
        int position = 0;
        for (Question question : listQuestion) {
            int idSubQuestion = 0;
            for (QuestionContent content : question.getContent()) {
                contentListBuilder.append((position == 0 && idSubQuestion == 0) ? "" : "<br>");
                contentListBuilder.append("<br>").append(questionText).append(":(/) ").append(content.getQuestion()).append("(//)</br>");

                int rightAnswer = content.getCorrectAnswer();
                contentListBuilder.append(correct_answer).append(":(/a) ").append(rightAnswer + 1).append(" - ").append(content.getAnswers().get(rightAnswer)).append("(//a)");

                if (content.getImage() != null && !content.getImage().isEmpty()) {
                    contentListBuilder.append("</br>image").append(":(/image) ").append(content.getImage().trim()).append("(//image)");
                }

                General general = question.getGeneral();
                if (general != null) {
                    String audio = general.getAudio();
                    if (audio != null && !audio.isEmpty()) {
                        contentListBuilder.append("</br>general_audio").append(":(/au_ge) ").append(audio.trim()).append("(//au_ge)");
                    }
                    String image = general.getImage();
                    if (image != null && !image.isEmpty()) {
                        contentListBuilder.append("</br>general_image").append(":(/im_ge) ").append(image.trim()).append("(//im_ge)");
                    }
                    String txtRead = general.getTxtRead();
                    if (txtRead != null && !txtRead.isEmpty()) {
                        contentListBuilder.append("</br>general_read").append(":(/re_ge) ").append(txtRead.trim()).append("(//re_ge)");
                    }
                }

                contentListBuilder.append("CONTENT");
                idSubQuestion++;
            }
            position++;
        }
        return contentListBuilder.toString();
    }

    /**
     * Writes one entry per item in listQuestion order, each ended by " EXPLAIN ". An explanation
     * equal to the string "null" is written as " NULL ". A closing "</br>" is added only when the
     * text has no "<p>" or "<br>" of its own.
     */
    private String getResultExplainList() {
        StringBuilder explainListBuilder = new StringBuilder();
        for (Question question : listQuestion) {
            for (QuestionContent content : question.getContent()) {
                String explain = GlobalHelper.getExplain(content.getExplainAll(), language);
                if (!explain.equals("null")) {
                    boolean isHasHtml = explain.contains("<p>");
                    if (!isHasHtml) {
                        isHasHtml = explain.contains("<br>");
                    }

                    explainListBuilder.append("<br>").append(explainText).append(":(/e) ").append(explain).append("(//e)").append(isHasHtml ? "" : "</br>");

                } else {
                    explainListBuilder.append(" NULL ");
                }

                explainListBuilder.append(" EXPLAIN ");
            }
        }
        return explainListBuilder.toString();
    }

    /**
     * Serializes the questions, including each item's chosen answer, as a JSON list of Question:
     * the shape getQuestions parses from getListQuestion1 when continuing.
     */
    public String getListQuestion() {
        return new Gson().toJson(listQuestion);
    }

    /**
     * Reads the first part's minimum, so loadContentWeb must already have filled listPartNew.
     */
    public long getMinScore() {
        return listPartNew.get(0).getMinScore();
    }

    /**
     * This and the other adapter delegators do nothing until setDataPager has created the adapter.
     */
    public void replaceFragment() {
        if (mPageAdapter != null) {
            mPageAdapter.replaceFragment();
        }
    }

    public void setDownloaded(int position, String fileName) {
        if (mPageAdapter != null) {
            mPageAdapter.setDownloaded(position, fileName);
        }
    }

    public void setDownloadedError(int position) {
        if (mPageAdapter != null) {
            mPageAdapter.setDownloadedError(position);
        }
    }

    /**
     * Shows the explanation on the selected page; posQuestion -1 means no page has been selected
     * yet.
     */
    public void showExplain() {
        if (posQuestion != -1 && mPageAdapter != null) {
            mPageAdapter.showExplain(posQuestion);
        }
    }

    public void setDetailVocabs(int key, String value, WordJSONObject vocabs) {
        if (mPageAdapter != null) {
            mPageAdapter.setDetailVocabs(key, value, vocabs);
        }
    }

    public void setGrammarAnalyzer(int key, String value) {
        if (mPageAdapter != null) {
            mPageAdapter.setGrammarAnalyzer(key, value);
        }
    }
}
