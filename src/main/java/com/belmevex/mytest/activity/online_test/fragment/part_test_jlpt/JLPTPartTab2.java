/*
 * Loads one part of a JLPT practice test from a bundled JSON file, flattens its questions, and
 * tracks the user's answers, score and per-page times for a pager of question pages. onCreate
 * reads the part position, test kind and review-mode arguments. onCreateView then either loads at
 * once or posts a TabLoadRunnable. loadTestData fills questions, userChoices and correctIndexes in
 * parallel, starts LoadTestRunnable on a background thread and notifies the host activity. The
 * answer callbacks update these shared lists, the page callbacks forward to outer listeners with a
 * remapped index, and buildReportHtml turns the same lists into a marker-delimited report string.
 */
package com.belmevex.mytest.activity.online_test.fragment.part_test_jlpt;

import com.belmevex.mytest.fragment.BaseFragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.ReportDialogFragment;
import com.belmevex.mytest.model.my_model.online_test_model.TestOnlineJSONObject.General;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.model.my_model.online_test_model.QuestionContent;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import utils.DimenUtils;

import tasks.QuestionListener;

import tabs.PartTabCallback;

import runnables.DelayedScrollRunnable;
import runnables.DelayedSelectRunnable;
import runnables.TabLoadRunnable;

import loader.LoadTestRunnable;

import pager.PageChangeCallback;

import listeners.OnFragmentInteractionListener;

import speech.WordSpeakCallback;

import callbacks.AnswerCallback;
import callbacks.AudioCallback;
import callbacks.AudioProgressListener;
import callbacks.ExamCallback;
import callbacks.OptionCallback;
import callbacks.PracticeCallback;
import callbacks.TimeCallback;
import callbacks.VocabStore;

/**
 * State is held in public fields; several helper objects receive this instance in their
 * constructors and work on it.
 */
public class JLPTPartTab2 extends BaseFragment {

    @BindView(R.id.layout_content)
    public FrameLayout layout_content;
    @BindView(R.id.pb_loading)
    public ProgressBar pb_loading;
    @BindString(R.string.question)
    public String questionText;
    @BindString(R.string.correct_answer)
    public String correct_answer;
    @BindString(R.string.language)
    public String language;
    @BindString(R.string.explain)
    public String explainText;

    /**
     * Read from the arguments; a value of 1 makes onCreateView call loadTestData directly instead
     * of posting TabLoadRunnable.
     */
    public int tabPosStart;

    public WordSpeakCallback scoreCallback;
    public AnswerCallback uiCallback;

    public Custom2ViewPager viewPager;
    public PageChangeCallback contentAdapter;

    public static final int DEFAULT_VALUE = 0;
    public int position;
    public List<PartNew> partNews = new ArrayList<>();
    /**
     * Stays -1 until scrollToStart selects page 0.
     */
    public int currentIndex = -1;

    /**
     * One list per question, one entry per sub-question; each entry starts at 50 and is replaced
     * by the chosen value, so 50 marks an item not yet answered.
     */
    public final ArrayList<ArrayList<Integer>> userChoices = new ArrayList<>();
    /**
     * Parallel to userChoices; holds each sub-question's correct answer plus one, so values
     * compare directly with 1-based choices.
     */
    public final ArrayList<ArrayList<Integer>> correctIndexes = new ArrayList<>();
    /**
     * Flattened Question objects from every content block of the part; the list is raw, so each
     * read casts to Question.
     */
    public ArrayList questions = new ArrayList<>();
    public int totalAnswerCount = 0;
    public int score = 0;
    public String testKind;
    public boolean showAnswer;
    public String numberSentence;
    public String dataAnswer;
    public boolean restoreState;
    /**
     * Page to open first; set from numberSentence in review mode, otherwise 0.
     */
    public int startIndex = 0;
    public String testName;
    public String testCode;

    public PartTabCallback tabController;
    public OptionCallback optionListener;
    public ExamCallback scoreListener;
    public VocabStore answerListener;
    public AudioCallback textListener;
    public ExamCallback resultListener;

    public boolean isLoaded = false;
    public final QuestionListener refreshTask = new QuestionListener(this, 7);
    /**
     * Per-page timestamps in milliseconds, indexed by page id; must be assigned before
     * timeListener or scrollToStart run.
     */
    public int[] answerTimes;

    /**
     * Records a choice in both the QuestionContent and userChoices, then posts
     * DelayedSelectRunnable 200 ms later with the same arguments.
     */
    public final PracticeCallback chooseListener = new PracticeCallback() {
        @Override
        public void onAnswer(int qIdx, int subIdx, int value, boolean start) {
            // Decremented on the first choice of each sub-question. It starts from the sum of
            // correct-answer counts built in loadTestData.
            if (userChoices.get(qIdx).get(subIdx) == 50) totalAnswerCount--;
            List<QuestionContent> contentList = ((Question) questions.get(qIdx)).getContent();
            QuestionContent qc = contentList.get(subIdx);
            qc.setChooseAnswer(value);

            ArrayList<Integer> indexes = userChoices.get(qIdx);
            indexes.set(subIdx, value);

            new Handler().postDelayed(new DelayedSelectRunnable(this, qIdx, subIdx, value, start), 200);
        }
    };

    /**
     * When the stored choice for the sub-question equals its correct index, deducts that item's
     * score from score, falling back to 1 when scores is null or too short, then calls
     * scoreCallback with null. Example: scores [2, 3] with index 1 deducts 3; index 2 deducts 1.
     */
    public final PracticeCallback correctnessListener = new PracticeCallback() {
        @Override
        public void onAnswer(int qIdx, int index, int value, boolean start) {
            List<Question> questionList = questions;
            Question part = questionList.get(qIdx);

            ArrayList<Integer> indexes = userChoices.get(qIdx);
            if (indexes.get(index).equals(correctIndexes.get(qIdx).get(index))) {
                List<Integer> scores = part.getScores();
                int indexScoreCur = 1;
                if (scores != null && scores.size() > index) {
                    indexScoreCur = scores.get(index);
                    score -= indexScoreCur;
                } else {
                    score--;
                }

                partNews.get(1).getMaxScore();
                scoreCallback.onScoreChanged(null);
            }
        }
    };

    /**
     * Shows ReportDialogFragment for a question as a child fragment; the flag passed is whether
     * the preference state is positive.
     */
    public final AudioProgressListener reportListener = new AudioProgressListener() {
        @Override
        public void onReport(int qIndex) {
            final ReportDialogFragment reportDialogFragment = ReportDialogFragment.newInstance(qIndex, testName, preferenceHelper.getState() > 0, null, testCode);
            reportDialogFragment.show(getChildFragmentManager(), reportDialogFragment.getTag());
        }
    };

    /**
     * Forwards a page answer to answerListener with the page mapped to page * 100 + 1, so page 2
     * becomes 201; does nothing while answerListener is null.
     */
    public final VocabStore pageAnswerListener = new VocabStore() {
        @Override
        public void onPageAnswer(int page, String rawResult, boolean start) {
            if (answerListener != null) {
                int index = page * 100 + 1;
                answerListener.onPageAnswer(index, rawResult, start);
            }
        }
    };

    /**
     * Uses the same page * 100 + 1 mapping as pageAnswerListener, for page text sent to
     * textListener.
     */
    public final AudioCallback pageTextListener = new AudioCallback() {
        @Override
        public void onPageText(int page, int idx, String chinese) {
            if (textListener != null) {
                int index = page * 100 + 1;
                textListener.onPageText(index, idx, chinese);
            }
        }
    };

    /**
     * Ignores ids past the end of answerTimes and times earlier than the stored one; otherwise
     * stores the new time only when it is at most 5 whole seconds later. Example: stored 10000 and
     * time 14000 gives 4 s and stores 14000; time 17000 gives 7 s and keeps 10000.
     */
    public final TimeCallback timeListener = new TimeCallback() {
        @Override
        public void onTime(int id, int time) {
            if (id >= answerTimes.length) return;

            if (time >= answerTimes[id]){
                int second = (time - answerTimes[id]) / 1000;
                if (second <= 5) {
                    answerTimes[id] = time;
                }
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when "pos" is present; otherwise the fields keep their defaults.
        if (getArguments() != null && getArguments().containsKey("pos")) {
            position = getArguments().getInt("pos");
            tabPosStart = getArguments().getInt("tabPosStart");
            testKind = getArguments().getString("kindTest");
            showAnswer = getArguments().getBoolean("SHOW_ANSWER");
            restoreState = getArguments().getBoolean("isSavedInstanceState");
            // The review-mode strings are read only when SHOW_ANSWER is true.
            if (showAnswer) {
                numberSentence = getArguments().getString("NUMBER_SENTENCE");
                dataAnswer = getArguments().getString("data_answer");
            }
        }
        // Whenever the stored state is nonzero, test name and code come from preference info slots
        // 0 and 3; both are passed to the report dialog.
        if (preferenceHelper.getState() != 0) {
            testName = preferenceHelper.getInfo(0);
            testCode = preferenceHelper.getInfo(3);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_jlptpart1, container, false);
        ButterKnife.bind(this, root);

        // When tabPosStart is not 1, loading is left to TabLoadRunnable on the UI thread;
        // otherwise, or without an activity, loadTestData runs now and returns at once if there is
        // no activity.
        if (getActivity() != null && tabPosStart != 1) {
            if (getActivity() != null)
                getActivity().runOnUiThread(new TabLoadRunnable(this, 0));
        } else {
            loadTestData();
        }

        return root;
    }

    /**
     * Parses test_object_exam.json with Gson and keeps every part in partNews, but rebuilds
     * question state only for the part at position, and only when its name matches testKind.
     * position must be a valid part index and scoreCallback must be set. fragmentListener gets
     * onPartLoaded whenever parsing succeeds.
     */
    public final void loadTestData() {
        if (getActivity() == null) {
            return;
        }

        String jsonFileString = DimenUtils.readFile(getActivity(), "test_object_exam.json");
        ObjectJLPT objectJLPT = null;
        Gson gson = new Gson();
        try {
            objectJLPT = gson.fromJson(jsonFileString, ObjectJLPT.class);
        } catch (JsonSyntaxException ex) {
            // objectJLPT stays null when the JSON cannot be parsed
        }
        if (objectJLPT != null) {
            partNews = objectJLPT.getQuestions().getPartNews();

            List<PartContent> contents = objectJLPT.getQuestions().getPartNews().get(position).getContent();
            // Questions are gathered only when the trimmed name of the part at position equals
            // testKind. Otherwise they stay empty, yet onPartLoaded below still fires.
            if (partNews.get(position).getName().trim().equals(testKind)) {
                // Cleared first so that a second load replaces the earlier state instead of
                // appending to it.
                questions.clear();
                userChoices.clear();
                correctIndexes.clear();
                totalAnswerCount = 0;

                for (PartContent content : contents) {
                    questions.addAll(content.getQuestions());
                }

                int length = questions.size();
                // Each sub-question gets one placeholder choice and one correct value; for example
                // a correct answer of 0 is stored as 1.
                for (int i = 0; i < questions.size(); i++) {
                    ArrayList<Integer> choices = new ArrayList<>(0);
                    ArrayList<Integer> corrects = new ArrayList<>();

                    List<QuestionContent> contentList = ((Question) questions.get(i)).getContent();
                    for (int j = 0; j < contentList.size(); j++) {
                        choices.add(50);
                        QuestionContent content = contentList.get(j);
                        corrects.add(content.getCorrectAnswer() + 1);
                    }

                    userChoices.add(choices);
                    correctIndexes.add(corrects);
                }

                // In review mode a value such as "3.2" splits into two parts and 3 gives
                // startIndex 2. Zero, a parse failure, a number above the question count, or a
                // split into other than two parts leaves startIndex unchanged.
                if (showAnswer && numberSentence != null && !numberSentence.isEmpty()) {
                    String[] mNumberSentence = numberSentence.split("\\.");
                    int number = 0;
                    if (mNumberSentence.length == 2) {
                        try {
                            number = Integer.parseInt(mNumberSentence[0].trim());
                        } catch (NumberFormatException ignored) {
                        }
                        if (number != DEFAULT_VALUE && number <= length) startIndex = number - 1;
                    }
                }

                int maxAnswerInOnePage = 0;
                for (int i = DEFAULT_VALUE; i < length; i++) {
                    Question question = (Question) questions.get(i);
                    if (question.getCorrectAnswers().size() > maxAnswerInOnePage) {
                        maxAnswerInOnePage = question.getCorrectAnswers().size();
                    }
                    totalAnswerCount += question.getCorrectAnswers().size();

                    buildReportHtml();
                    // Sends the scores size (the item count without scores) and the ID, for
                    // example "3/57". scoreCallback must be set before loading.
                    scoreCallback.onQuestionLoaded((question.getScores() != null ? question.getScores().size() : question.getContent().size()) + "/" + question.getID());
                }

                // The background load starts only after every list above is complete.
                new Thread(new LoadTestRunnable(this, 4)).start();

            }

            if (fragmentListener != null) {
                fragmentListener.onPartLoaded(position);
            }
        }
    }

    /**
     * Without tabController, it tries again by posting DelayedScrollRunnable after 100 ms. With
     * it, a positive startIndex moves viewPager there; otherwise page 0 is reported with
     * answerTimes[0] and becomes currentIndex, so answerTimes must hold at least one entry.
     */
    public final void scrollToStart() {
        if (tabController != null) {
            if (startIndex > 0) {
                viewPager.setCurrentItem(startIndex, false);
            } else {
                tabController.onPageSelected(DEFAULT_VALUE, answerTimes[DEFAULT_VALUE]);
                currentIndex = DEFAULT_VALUE;
            }
        } else {
            new Handler().postDelayed(new DelayedScrollRunnable(this, 0), 100);
        }
    }

    public OnFragmentInteractionListener fragmentListener;
    /**
     * The host must implement OnFragmentInteractionListener; any other context makes attachment
     * fail with a RuntimeException.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            fragmentListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onDetach() {
        // Clearing the listener makes loadTestData skip onPartLoaded after detach.
        super.onDetach();
        fragmentListener = null;
    }

    // Builds the chosen answers, the questions and the explanations, each section closed by "STRING".
    public final String buildReportHtml() {
        StringBuilder quesHtml = new StringBuilder();

        // First section: a "question.sub" number such as "2.1" for each sub-question, followed by
        // the chosen answer when chooseAnswer is positive.
        int quesIndex = 0;
        for (Object q : questions) {
            int childIndex = 0;

            List<QuestionContent> contentList = ((Question) q).getContent();
            for (QuestionContent qc : contentList) {

                String head = "<div class='number-question'> " + (quesIndex + 1) + "." + (childIndex + 1) + " </div>";

                int chooseIndex = qc.getChooseAnswer();
                if (chooseIndex > DEFAULT_VALUE) {
                    // One colour when the 1-based choice equals the correct answer plus one,
                    // another otherwise; the answer text is read at choice minus one, so choice 2
                    // shows answers[1].
                    String optionColor = chooseIndex == qc.getCorrectAnswer() + 1 ?
                            "style='color:rgba(64,192,0)'" : "style='color:rgba(240,73,0)'";
                    head += "<b " + optionColor + ">" + chooseIndex + "-"
                            + qc.getAnswers().get(chooseIndex - 1) + "</b>";
                }

                quesHtml.append(head);
                quesHtml.append("TITLE");
                childIndex++;
            }

            quesIndex++;
        }

        String builder = quesHtml.toString() +
                "STRING";

        StringBuilder item = new StringBuilder();

        // Second section: the question text and correct answer of each sub-question, wrapped in
        // paired markers such as (/a) and (//a); only the very first item has no leading <br>.
        int quesIdx = 0;
        for (Question main : (ArrayList<Question>) questions) {
            int qIdx = 0;
            List<QuestionContent> contents = main.getContent();

            for (QuestionContent content : contents) {
                int correct = content.getCorrectAnswer();

                item.append((quesIdx == 0 && qIdx == 0) ? "" : "<br>")
                        .append("<br>")
                        .append(questionText)
                        .append(":(/) ")
                        .append(content.getQuestion())
                        .append("(//)</br>")
                        .append(correct_answer)
                        .append(":(/a) ")
                        .append(correct + 1).append(" - ")
                        .append(content.getAnswers().get(correct))
                        .append("(//a)");

                String image = content.getImage();
                if (image != null && !image.isEmpty()) {
                        item.append("</br>image")
                            .append(":(/image) ")
                            .append(content.getImage().trim())
                            .append("(//image)");
                }

                // The parent question's audio, image and reading text are appended to every one of
                // its sub-questions, each only when non-null and non-empty.
                General general = main.getGeneral();
                if (general != null) {
                    String audio = general.getAudio();
                    if (audio != null && !audio.isEmpty()) {
                        item.append("</br>general_audio")
                                .append(":(/au_ge) ")
                                .append(audio.trim())
                                .append("(//au_ge)");
                    }

                    image = general.getImage();
                    if (image != null && !image.isEmpty()) {
                        item.append("</br>general_image")
                                .append(":(/im_ge) ")
                                .append(image.trim())
                                .append("(//im_ge)");
                    }

                    String read = general.getTxtRead();
                    if (read != null && !read.isEmpty()) {
                        item.append("</br>general_read")
                                .append(":(/re_ge) ")
                                .append(read.trim())
                                .append("(//re_ge)");
                    }
                }

                item.append("CONTENT");

                qIdx ++;
            }
            quesIdx ++;
        }

        String report = builder +
                item.toString() +
                "STRING";

        // Third section: one explanation per sub-question, picked by language; the string "null"
        // yields " NULL " instead, and each entry ends with " EXPLAIN ".
        builder = report;
        item = new StringBuilder();

        for (Object q : questions) {
            List<QuestionContent> contents = ((Question) q).getContent();
            for (QuestionContent content : contents) {
                String explain = content.getExplainAll();
                explain = DimenUtils.getTextByLanguage(explain, language);

                if (!explain.equals("null")) {
                    // Explanations that already contain <p> or <br> get no trailing </br>.
                    boolean isLine = explain.contains("<p>") || explain.contains("<br>");
                    item.append("<br>")
                            .append(explainText)
                            .append(":(/e) ")
                            .append(explain)
                            .append("(//e)")
                            .append(isLine ? "" : "</br>");
                } else {
                    item.append(" NULL ");
                }
                item.append(" EXPLAIN ");
            }
        }

        // Unlike the first two sections, the explanation section has no closing "STRING".
        return builder + item.toString();
    }
}
