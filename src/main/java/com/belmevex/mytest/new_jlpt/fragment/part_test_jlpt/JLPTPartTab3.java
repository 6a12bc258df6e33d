/*
 * A fragment that shows the third part of a JLPT test (part index 2 of the stored test object) as
 * a pager with one page per question, and tracks the user's answers and score. Loading starts in
 * onCreateView, reads the cached test JSON in loadContentWeb, and builds the question list and
 * answer tables in getQuestions. The pages are then built on a worker thread in setDataPager and
 * attached on the UI thread. Answer callbacks from the pages update the shared answer tables, the
 * running score and the count of unanswered sub-items, and report results through ResultJLPT.
 * getResultListTab3 serialises the answers, and in show-answer mode getQuestions parses that same
 * text format back.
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
 * Holds the per-question answer state for part 3. setResultJLPT and setReplacePage must be called
 * before loading runs, because the answer paths call both listeners without null checks.
 */
public class JLPTPartTab3 extends BaseFragment {
    @BindView(R.id.layout_content)
    FrameLayout layout_content;

    /**
     * Created in code inside setDataPager rather than bound from the layout, and added to
     * layout_content on the UI thread.
     */
    Custom2ViewPager viewPager;

    @BindView(R.id.pb_loading)
    ProgressBar pb_loading;

    /**
     * Stays null until setDataPager builds it, so every public delegate method below does nothing
     * before then.
     */
    PagerJLPTAdapter mPageAdapter;

    private StringCallback speakerListener;
    private StringCallback clickDetailListener;

    private String accessToken;

    private boolean isContinue;
    private boolean isShowAnswer;

    /**
     * Index into the stored parts list whose content is read in loadContentWeb, and the value
     * passed to OnLoad.finished.
     */
    private int pos;
    /**
     * Running score. Each correct sub-item adds its entry from the question's scores list, or 1
     * when that list is missing or too short.
     */
    private int score = 0;
    private int level;
    /**
     * Number of sub-items still unanswered. It starts at the sum of each question's correct-answer
     * count, and each first pick lowers it by one.
     */
    private int numberComplete = 0;
    /**
     * Index of the page currently selected, or -1 until the first selection. showExplain and the
     * page listener use it.
     */
    int posQuestion = -1;
    /**
     * Zero-based page to open first in show-answer mode, taken from number_sentence.
     */
    private int posQuesCurrent = 0;

    private String kindTest;
    private String number_sentence;
    private String id;

    private List<PartNew> listPartNew = new ArrayList<>();
    /**
     * One list per question with one entry per sub-item. The value 50 marks an unanswered
     * sub-item; any other value is a 1-based answer number.
     */
    private final ArrayList<ArrayList<Integer>> listChooseAnswer3 = new ArrayList<>();
    /**
     * Correct answers in the same shape, stored 1-based as getCorrectAnswer() + 1 so they can be
     * compared directly with the choices.
     */
    private final ArrayList<ArrayList<Integer>> listResultAnswer3 = new ArrayList<>();
    private List<Question> listQuestion = new ArrayList<>();

    private NumberAnswerListener explainListener;

    /**
     * Becomes true once the offscreen page limit has been widened to keep all pages alive.
     */
    boolean addFragment = false;
    /**
     * Guards loadFinishCallback so the progress bar is hidden only on the first page that finishes
     * loading.
     */
    private boolean loadFinish = false;

    @BindString(R.string.complete)
    String complete;
    @BindString(R.string.next)
    String next;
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

    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.colorPrimary)
    int colorGreen;
    @BindColor(R.color.colorGray_2)
    int colorGray;
    @BindColor(R.color.colorTextBlack)
    int colorTextBlack;

    /**
     * When this equals 2, the same index this fragment uses for its part, content loads at once;
     * otherwise loading waits one second.
     */
    private int tabPosStart;

    private OnLoad onLoad;

    private DownloadJLPTFileListener downloadFileListener;

    private ReplacePage replacePage;
    private ResultJLPT resultJLPT;

    public void setReplacePage(ReplacePage replacePage) {
        this.replacePage = replacePage;
    }

    /**
     * The primitive and string arguments go in the Bundle. The callbacks are set straight onto
     * fields through setListener, because they cannot be put in a Bundle.
     */
    public static JLPTPartTab3 newInstance(
            int pos, boolean isContinue, String kindTest, int lv,
            String id, boolean isShowAnswer, String number_sentence,
            NumberAnswerListener explainListener, int tabPosStart,
            DownloadJLPTFileListener downloadFileListener,
            WordReviewListener detailWordListener,
            StringCallback speakerListener,
            StringCallback clickDetailListener,
            GrammarAnalysCallback grammarCallback) {
        Bundle args = new Bundle();

        args.putInt("pos", pos);
        args.putInt("tabPosStart", tabPosStart);
        args.putString("kindTest", kindTest);
        args.putBoolean("isContinue", isContinue);
        args.putInt("LEVEL", lv);
        args.putString("id", id);
        args.putBoolean("SHOW_ANSWER", isShowAnswer);
        args.putString("NUMBER_SENTENCE", number_sentence);

        JLPTPartTab3 fragment = new JLPTPartTab3();
        fragment.setArguments(args);
        fragment.setListener(explainListener, downloadFileListener, detailWordListener,
                speakerListener, clickDetailListener, grammarCallback);
        return fragment;
    }

    private void setListener(
            NumberAnswerListener explainListener,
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when "pos" is present, so a fragment created without newInstance
        // keeps the field defaults.
        if (getArguments() != null && getArguments().containsKey("pos")) {
            pos = getArguments().getInt("pos");
            tabPosStart = getArguments().getInt("tabPosStart");
            kindTest = getArguments().getString("kindTest");
            isContinue = getArguments().getBoolean("isContinue");
            level = getArguments().getInt("LEVEL", 0);
            id = getArguments().getString("id");
            isShowAnswer = getArguments().getBoolean("SHOW_ANSWER");
            // number_sentence is needed only to choose the starting page in show-answer mode.
            if (isShowAnswer) {
                number_sentence = getArguments().getString("NUMBER_SENTENCE");
            }
        }
        // The access token is resolved here so that reportListener can pass it to the report
        // dialog later.
        checkSigInAndGetAccessToken();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jlptpart1, container, false);
        ButterKnife.bind(this, view);
        // When there is no activity, or this is the starting tab, content loads synchronously.
        // Other tabs post the load one second later on a main-thread Handler.
        if (getLifecycleActivity() == null || tabPosStart == 2) {
            loadContentWeb();
        } else {
            if (getLifecycleActivity() != null) {
                getLifecycleActivity().runOnUiThread(() -> new Handler().postDelayed(this::loadContentWeb, 1000));
            }
        }
        return view;
    }

    /**
     * A JSON syntax error leaves mObjectJLPT null, and then nothing loads and OnLoad is not
     * notified. When parsing succeeds, OnLoad.finished(pos) is sent even if the part name does not
     * match kindTest.
     */
    private void loadContentWeb() {
        ObjectJLPT mObjectJLPT = null;
        String dataInFile = QuestionDB.loadDataType("test_object");
        try {
            mObjectJLPT = new Gson().fromJson(dataInFile, ObjectJLPT.class);
        } catch (JsonSyntaxException e) {

        }
        if (mObjectJLPT != null) {
            listPartNew = mObjectJLPT.getQuestions().getPartNews();
            List<PartContent> partContents = mObjectJLPT.getQuestions().getPartNews().get(pos).getContent();
            // Questions are built only when the name of part index 2 matches the requested test
            // kind.
            if (listPartNew.get(2).getName().trim().equals(kindTest)) {
                getQuestions(partContents);
            }
            if (onLoad != null) onLoad.finished(pos);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnLoad, or attaching throws a RuntimeException.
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

    public void setResultJLPT(ResultJLPT resultJLPT) {
        this.resultJLPT = resultJLPT;
    }

    /**
     * Builds listQuestion, either fresh from the part content or from saved progress. It then
     * fills the choice and correct-answer tables, restores the score and the unanswered count, and
     * in show-answer mode applies saved choices. Finally it hands the list to setDataPager on a
     * new thread.
     */
    private void getQuestions(List<PartContent> contents) {
        // A fresh start concatenates the questions of every PartContent in order.
        if (!isContinue) {
            for (PartContent content : contents) {
                listQuestion.addAll(content.getQuestions());
            }
        } else {
            // Continuing reads the saved state under a key such as "JLPT_N3_<id>" for level 3, and
            // parses its part-3 JSON as a List<Question> that already carries the chosen answers.
            String data = QuestionDB.loadDataType("JLPT_N" + level + "_" + id);
            JLPTNewStateObject mNewStateJLPT = new Gson().fromJson(data, JLPTNewStateObject.class);
            Type testType = new TypeToken<List<Question>>() {
            }.getType();
            listQuestion = new Gson().fromJson(mNewStateJLPT.getListQuestion3(), testType);
        }
        int length = listQuestion.size();
        for (int i = 0; i < listQuestion.size(); i++) {
            ArrayList<Integer> chooseList = new ArrayList<>(0);
            ArrayList<Integer> resultList = new ArrayList<>();
            List<QuestionContent> contentList = listQuestion.get(i).getContent();
            for (int j = 0; j < contentList.size(); j++) {
                // 50 is the unanswered marker; chooseCallback checks for it to decide whether a
                // pick is the first one.
                chooseList.add(50);
                resultList.add(contentList.get(j).getCorrectAnswer() + 1);
            }
            listChooseAnswer3.add(chooseList);
            listResultAnswer3.add(resultList);
        }

        String[] listTitle = null;
        String[] listContent = null;
        if (isShowAnswer) {
            // saved answers: titles and contents separated by "STRING"
            String data = QuestionDB.loadDataType("answer_tab_3");
            // The saved text has the layout produced by getResultListTab3: titles and contents
            // separated by "STRING", items in them ended by "TITLE" and "CONTENT".
            if (data != null && !data.isEmpty()) {
                String[] listTitleAndContent = data.split("STRING");
                listTitle = listTitleAndContent[0].split("TITLE");
                listContent = listTitleAndContent[1].split("CONTENT");
            }

            // number_sentence has the form "question.child". For "3.2" the part is 3, so
            // posQuesCurrent becomes 2 if at least three questions exist; "0.x" or an unparsable
            // number leaves it at 0.
            if (number_sentence != null && !number_sentence.isEmpty()) {
                String[] posColor = number_sentence.split("\\.");
                if (posColor.length == 2) {
                    int part = 0;
                    try {
                        part = Integer.parseInt(posColor[0].trim());
                    } catch (NumberFormatException ignored) {
                    }
                    if (part != 0 && part <= length) {
                        posQuesCurrent = part - 1;
                    }
                }
            }
        }

        // The score and unanswered count are rebuilt from the saved choices. Each answered
        // sub-item lowers numberComplete, and correct ones add their weight to the score.
        int maxAns = 0;
        for (int k = 0; k < length; k++) {
            Question question = listQuestion.get(k);
            if (question.getCorrectAnswers().size() > maxAns) {
                maxAns = question.getCorrectAnswers().size();
            }
            numberComplete += question.getCorrectAnswers().size();

            if (isContinue) {
                List<QuestionContent> contentList = question.getContent();
                for (int l = 0; l < contentList.size(); l++) {
                    QuestionContent content = contentList.get(l);
                    if (content.getChooseAnswer() > 0) {
                        numberComplete--;
                        if (content.getChooseAnswer() == listResultAnswer3.get(k).get(l)) {
                            List<Integer> scores = question.getScores();
                            if (scores != null && scores.size() > l) {
                                score += scores.get(l);
                            } else {
                                score++;
                            }
                            // The score is shown against the part's maximum, for example "12/60".
                            resultJLPT.resultPart3(score + "/" + listPartNew.get(2).getMaxScore());
                        }
                        resultJLPT.getDetailPart3(getResultListTab3());
                        listChooseAnswer3.get(k).set(l, content.getChooseAnswer());
                    }
                }
            } else {
                // Without saved progress, the detail text is still sent once per question so the
                // result view receives the empty answer state.
                resultJLPT.getDetailPart3(getResultListTab3());
            }
        }

        // Restores choices from the saved text. Each title gives the "q.c" number, the matching
        // content gives the correct answer, and a coloured title gives the user's own answer.
        if (isShowAnswer && listTitle != null) {
            int posTitle = -1;
            for (String title : listTitle) {
                posTitle++;
                if (!title.trim().isEmpty()) {
                    title = title.replaceAll("<div class='number-question'> ", "");
                    // After the prefix is removed, the title starts with the number, for example
                    // "2.3 </div>…", so the first four characters "2.3 " become numberTitle.
                    String numberTitle = title.substring(0, 4);
                    title = title.replaceAll(numberTitle, "").trim();

                    String content = listContent[posTitle];
                    // The text between "(/a)" and "(//a)" is written as "n - answer". For " 2 -
                    // text" this yields 2, the correct answer number.
                    content = content.substring(content.indexOf("(/a)") + 4, content.indexOf("(//a)")).trim();
                    int posAnswer = 0;
                    try {
                        posAnswer = Integer.parseInt(content.substring(0, content.indexOf("-")).trim());
                    } catch (NumberFormatException ignored) {

                    }

                    int colorAns = 0;
                    // Only an answered title carries a colour style. With the tags stripped it
                    // reads like "1-abc", giving the chosen answer 1.
                    if (title.contains("color")) {
                        title = title.replaceAll("<.*?>", "").trim();
                        try {
                            colorAns = Integer.parseInt(title.substring(0, title.indexOf("-")));
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    String[] list_part = numberTitle.trim().split("\\.");
                    if (list_part.length == 2) {
                        int posQuestion = 0;
                        int posChild = 0;
                        try {
                            posQuestion = Integer.parseInt(list_part[0].trim());
                            posChild = Integer.parseInt(list_part[1].trim());
                        } catch (NumberFormatException ignored) {
                        }
                        // Both numbers are 1-based and checked against the question count and the
                        // sub-item count before indexing.
                        if (posQuestion != 0 && posChild != 0 && posQuestion <= length
                                && posChild <= listQuestion.get(posQuestion - 1).getContent().size()) {
                            // The user's answer wins when present. Otherwise the correct answer is
                            // stored as the choice.
                            listQuestion.get(posQuestion - 1).getContent().get(posChild - 1).setChooseAnswer(colorAns != 0 ? colorAns : posAnswer);
                            listChooseAnswer3.get(posQuestion - 1).set(posChild - 1, colorAns != 0 ? colorAns : posAnswer);
                        }
                    }
                }
            }
        }
        // The list is copied to a local variable so the lambda captures a fixed reference.
        List<Question> listQuestions = listQuestion;
        new Thread(() -> setDataPager(listQuestions)).start();
    }

    /**
     * Runs on a worker thread. It builds one page fragment per non-null question and creates the
     * adapter, then attaches the pager and its listener on the UI thread.
     */
    private void setDataPager(List<Question> listQuestions) {
        // The fragment may already be detached by the time this thread runs.
        if (getContext() == null) return;
        int posKind = 0;
        String lastKind = "";

        viewPager = new Custom2ViewPager(getContext());
        viewPager.setId(R.id.view_pager);

        List<JLPTPartQuestionFragment> fragmentArray = new ArrayList<>();
        int length = listQuestions.size();
        for (Question question : listQuestions) {
            if (question == null) continue;
            boolean isFirstKindWord = false;
            // posKind counts runs of the same kind, compared lowercased and trimmed. Kinds A, A,
            // B, A give posKind 1, 1, 2, 3, and only the first question of each run is marked.
            // Questions with an empty kind keep the previous values.
            if (question.getKind() != null && !question.getKind().isEmpty() &&
                    !question.getKind().toLowerCase().trim().equals(lastKind)) {
                isFirstKindWord = true;
                lastKind = question.getKind().toLowerCase().trim();
                posKind++;
            }

            // The page index is fragmentArray.size(), so skipped null questions leave no gap. The
            // 2 passed here identifies this part to the page.
            fragmentArray.add(JLPTPartQuestionFragment.newInstance(
                    fragmentArray.size(),
                    new Gson().toJson(question), length,
                    chooseCallback, resetChooseListener,
                    reportListener, isShowAnswer, explainListener,
                    2, posKind, isFirstKindWord,
                    loadFinishCallback, downloadFileListener,
                    detailWordJLPTListener, speakerListener, clickDetailListener,
                    grammarJLPTCallback));

        }
        mPageAdapter = new PagerJLPTAdapter(getChildFragmentManager(), fragmentArray);
        viewPager.setAdapter(mPageAdapter);
        addFragment = false;
        int totalLoad = fragmentArray.size();
        // The pager starts with one offscreen page and is widened to all pages on the first
        // selection. ViewPager raises values below 1 to 1.
        viewPager.setOffscreenPageLimit(1);

        if (getLifecycleActivity() != null) {
            getLifecycleActivity().runOnUiThread(() -> {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                viewPager.setLayoutParams(params);
                layout_content.addView(viewPager);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    public void onPageSelected(int pos) {
                        if (!addFragment) {
                            addFragment = true;
                            // From here on every other page stays alive, so their choices and
                            // audio state persist across swipes.
                            viewPager.setOffscreenPageLimit(totalLoad - 1);
                        }
                        if (mPageAdapter != null) {
                            mPageAdapter.setPosSelected(pos);
                            mPageAdapter.clearAudio(pos);
                            // The previously selected page's explanation is hidden before the new
                            // index is recorded.
                            if (posQuestion != -1)
                                mPageAdapter.hideExplain(posQuestion);
                        }
                        posQuestion = pos;
                    }

                    public void onPageScrollStateChanged(int state) {
                    }

                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }
                });
                // Runs inside the UI-thread block, after the pager has been added to the layout.
                setTabPosStart(totalLoad);
            });
        }
    }

    /**
     * Opens the starting page. While the adapter is null it retries every 100 ms.
     */
    private void setTabPosStart(int totalLoad) {
        if (mPageAdapter != null) {
            // A non-zero start page is a real page change, so onPageSelected does the selection
            // bookkeeping itself.
            if (posQuesCurrent > 0) {
                viewPager.setCurrentItem(posQuesCurrent, false);
            } else {
                if (!addFragment) {
                    addFragment = true;
                    viewPager.setOffscreenPageLimit(totalLoad - 1);
                }
                mPageAdapter.setPosSelected(0);
                posQuestion = 0;
            }
        } else {
            new Handler().postDelayed(() -> setTabPosStart(totalLoad), 100);
        }
    }

    /**
     * accessToken stays null when the user is not signed in, when the profile lacks a token, or
     * when the profile JSON is malformed.
     */
    private void checkSigInAndGetAccessToken() {
        boolean signin = preferenceHelper.getSignin() != 0;
        if (signin) {
            try {
                UserProfile mUserProfile = new Gson().fromJson(preferenceHelper.getProfile(), UserProfile.class);
                if (mUserProfile != null && mUserProfile.getUser() != null &&
                        mUserProfile.getUser().getAccessToken() != null) {
                    this.accessToken = mUserProfile.getUser().getAccessToken();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    private final AnswerChooseListener chooseCallback = new AnswerChooseListener() {
        @Override
        public void execute(int question, int content, int answer, boolean isLast) {
            // The first pick counts one sub-item as answered; picking again does not count
            // again. resetChooseListener is expected to remove the previous score first.
            if (listChooseAnswer3.get(question).get(content) == 50) numberComplete--;
            listQuestion.get(question).getContent().get(content).setChooseAnswer(answer);
            listChooseAnswer3.get(question).set(content, answer);
            // The score check and navigation run 200 ms after the pick is stored.
            new Handler().postDelayed(() -> {
                if (listChooseAnswer3.get(question).get(content).equals(listResultAnswer3.get(question).get(content))) {
                    List<Integer> scores = listQuestion.get(question).getScores();
                    if (scores != null && scores.size() > content) {
                        score += scores.get(content);
                    } else {
                        score++;
                    }
                    resultJLPT.resultPart3(score + "/" + listPartNew.get(2).getMaxScore());
                }
                resultJLPT.getDetailPart3(getResultListTab3());
                // On the last sub-item of a question, the part is replaced once nothing is left
                // unanswered on the final question. Otherwise the pager moves to the next question
                // when one exists.
                if (isLast) {
                    int num = listQuestion.size();
                    if (numberComplete == 0 && question == listQuestion.size() - 1) {
                        replacePage.replacePage(2);
                    } else {
                        if (question < num - 1) {
                            viewPager.setCurrentItem(question + 1, true);
                        }
                    }
                }
            }, 200);
        }
    };

    /**
     * Sent before a choice changes. If the stored choice was correct, its weight is taken back off
     * the score.
     */
    private final AnswerChooseListener resetChooseListener = new AnswerChooseListener() {
        @Override
        public void execute(int question, int content, int answer, boolean isLast) {
            if (listChooseAnswer3.get(question).get(content).equals(listResultAnswer3.get(question).get(content))) {
                List<Integer> scores = listQuestion.get(question).getScores();
                if (scores != null && scores.size() > content) {
                    score -= scores.get(content);
                } else {
                    score--;
                }
                resultJLPT.resultPart3(score + "/" + listPartNew.get(2).getMaxScore());
            }
        }
    };

    private final PositionClickListener reportListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            ReportDialogFragment dialog = ReportDialogFragment.newInstance(
                    position, accessToken, preferenceHelper.getSignin() > 0, null);
            dialog.show(getChildFragmentManager(), dialog.getTag());
        }
    };

    private WordReviewListener detailWordListener;

    /**
     * Encodes the page index with this part's number in the last two digits, so page 5 becomes 502
     * for the outer listener.
     */
    private final WordReviewListener detailWordJLPTListener = new WordReviewListener() {
        @Override
        public void execute(String sentence, int position, boolean isSpeaker) {
            if (detailWordListener != null)
                detailWordListener.execute(sentence, position * 100 + 2, isSpeaker);
        }
    };

    private GrammarAnalysCallback grammarCallback;

    /**
     * Uses the same position * 100 + 2 encoding as detailWordJLPTListener.
     */
    private final GrammarAnalysCallback grammarJLPTCallback = new GrammarAnalysCallback() {
        @Override
        public void execute(int position, int idJapanese, String btnText) {
            if (grammarCallback != null)
                grammarCallback.execute(position * 100 + 2, idJapanese, btnText);
        }
    };

    /**
     * Serialises every sub-item into three sections joined by "STRING": titles ended by "TITLE",
     * contents ended by "CONTENT", and explanations ended by " EXPLAIN ". All three sections keep
     * the same order, so the nth entry of each belongs to the same sub-item.
     */
    private String getResultListTab3() {
        StringBuilder result = new StringBuilder();
        int number = 0;
        for (Question question : listQuestion) {
            int posChild = 0;
            for (QuestionContent content : question.getContent()) {
                posChild++;
                // Each title starts with a 1-based number such as "2.3", which the show-answer
                // parser reads back.
                result.append("<div class='number-question'> ").append(number + 1).append(".").append(posChild).append(" </div>");
                int posAns = content.getChooseAnswer();
                // An answered sub-item adds its choice as "n-text", in one colour when correct and
                // another when wrong. 0 means unanswered, and the size check keeps the index in
                // range.
                if (posAns > 0 && content.getAnswers().size() > posAns - 1){
                    result.append("<b ").append(posAns == content.getCorrectAnswer() + 1 ?
                                    "style='color:rgba(64,192,0)'" : "style='color:rgba(240,73,0)'")
                            .append(">").append(posAns).append("-").append(content.getAnswers().get(posAns - 1)).append("</b>");
                }
                result.append("TITLE");
            }
            number++;
        }
        result.append("STRING");
        number = 0;
        for (Question question : listQuestion) {
            int posChild = 0;
            for (QuestionContent content : question.getContent()) {
                // Every entry except the very first starts with an extra "<br>".
                result.append(number == 0 && posChild == 0 ? "" : "<br>").append("<br>");

                result.append(questionText).append(":(/)").append(" ").append(content.getQuestion()).append("(//)</br>");
                int correctAns = content.getCorrectAnswer();

                // The correct answer sits between "(/a)" and "(//a)" as "n - text", 1-based, the
                // form that getQuestions parses.
                result.append(correct_answer).append(":(/a)").append(" ").append(correctAns + 1)
                        .append(" - ").append(content.getAnswers().get(correctAns)).append("(//a)");

                if (content.getImage() != null && !content.getImage().isEmpty()) {
                    result.append("</br>image").append(":(/image)").append(" ").append(content.getImage().trim()).append("(//image)");
                }

                General general = question.getGeneral();
                if (general != null) {
                    String generalAudio = general.getAudio();
                    if (generalAudio != null && !generalAudio.isEmpty()) {
                        result.append("</br>general_audio");
                        result.append(":(/au_ge)").append(" ").append(generalAudio.trim()).append("(//au_ge)");
                    }
                    String generalImage = general.getImage();
                    if (generalImage != null && !generalImage.isEmpty()) {
                        result.append("</br>general_image");
                        result.append(":(/im_ge)").append(" ").append(generalImage.trim()).append("(//im_ge)");
                    }
                    String generalRead = general.getTxtRead();
                    if (generalRead != null && !generalRead.isEmpty()) {
                        result.append("</br>general_read");
                        result.append(":(/re_ge)").append(" ").append(generalRead.trim()).append("(//re_ge)");
                    }
                }
                result.append("CONTENT");
                posChild++;
            }
            number++;
        }
        result.append("STRING");
        for (Question question : listQuestion) {
            for (QuestionContent content : question.getContent()) {
                String explain = GlobalHelper.getExplain(content.getExplainAll(), language);
                // An explanation equal to the text "null" is written as " NULL ", so every
                // sub-item still has an entry in this section.
                if (!explain.equals("null")) {
                    boolean isHasHTML = explain.contains("<p>") || explain.contains("<br>");
                    result.append("<br>");
                    result.append(explainText).append(":(/e)").append(" ").append(explain).append("(//e)");
                    result.append(isHasHTML ? "" : "</br>");
                }
                else result.append(" NULL ");
                result.append(" EXPLAIN ");
            }
        }
        return result.toString();
    }

    /**
     * Sent by each page once it has loaded; only the first call hides the progress bar and shows
     * the pager.
     */
    private final VoidCallback loadFinishCallback = () -> {
        if (!loadFinish) {
            loadFinish = true;
            pb_loading.setVisibility(View.GONE);
            viewPager.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Returns the same List<Question> JSON shape that getQuestions reads back from
     * getListQuestion3, including the chosen answers.
     */
    public String getListQuestion() {
        return new Gson().toJson(listQuestion);
    }

    /**
     * Read from part index 2, so it needs listPartNew to have been loaded by loadContentWeb.
     */
    public long getMinScore() {
        return listPartNew.get(2).getMinScore();
    }

    public void replaceFragment() {
        if (mPageAdapter != null) mPageAdapter.replaceFragment();
    }

    public void setDownloaded(int position, String audio) {
        if (mPageAdapter != null) {
            mPageAdapter.setDownloaded(position, audio);
        }
    }

    public void setDownloadedError(int position) {
        if (mPageAdapter != null) {
            mPageAdapter.setDownloadedError(position);
        }
    }

    /**
     * Does nothing until a page has been selected.
     */
    public void showExplain() {
        if (posQuestion != -1) {
            if (mPageAdapter != null)
                mPageAdapter.showExplain(posQuestion);
        }
    }

    public void setDetailVocabs(int position, String word, WordJSONObject wordJSONObject) {
        if (mPageAdapter != null) {
            mPageAdapter.setDetailVocabs(position, word, wordJSONObject);
        }
    }

    public void setGrammarAnalyzer(int posQuestion, String json) {
        if (mPageAdapter != null) {
            mPageAdapter.setGrammarAnalyzer(posQuestion, json);
        }
    }
}
