/*
 * Fragment for one tab of a JLPT part test. It parses an exam from a bundled JSON asset and
 * flattens the selected part's questions. For each question it keeps parallel lists of chosen and
 * correct answers, and it can build a marker-delimited text of titles, question contents and
 * explanations. onCreate reads the tab position, test kind and review settings from the arguments;
 * onCreateView then either loads at once or, when tabPosStart is nonzero, hands off to a
 * UiRunnable run on the UI thread. The listener fields update the shared answer lists,
 * answeredCount, score and timestamps as answers are picked and audio advances. onAttach requires
 * the host context to implement FragmentInteractionListener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.WordSpeakCallback;

import com.applovin.impl.fw_2;
import com.applovin.impl.mediation.ads.d_2;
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

import interaction.FragmentInteractionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listener.AnswerCallback;
import com.belmevex.mytest.activity.online_test.fragment.part_test_jlpt.AnswerSelectListener;
import listener.AudioCallback;
import listener.ExamCallback;
import listener.PartListener;
import com.belmevex.mytest.activity.online_test.fragment.part_test_jlpt.ReportListener;
import listener.TimestampCallback;
import listener.VocabStore;

import paging.PageChangeCallback;

import span.WordClickSpan;

import tab.PartTabCallback;

import tasks.LoadRunnable;

import ui.UiRunnable;

import utils.DimenUtils;

public class JLPTPartTab1 extends BaseFragment {
  public VocabStore selectCallback;
  public ExamCallback playerCallback;
  public ExamCallback playerCallbackAlt;
  public AudioCallback answerTimeListener;
  public WordSpeakCallback scoreView;
  public PartListener partListener;
  public FragmentInteractionListener fragmentListener;
  @BindView(R.id.layout_content)
  public FrameLayout layout_content;
  @BindView(R.id.pb_loading)
  public ProgressBar pb_loading;
  public PartTabCallback sectionAdapter;
  public PageChangeCallback adapter;
  public String testId, kindTest, testType;
  public int position;
  public Custom2ViewPager pager;
  public boolean showAnswer, savedState;
  public String numberSentence;
  public String savedAnswers;
  public int tabPosStart;

  /**
   * Indexed like questions; each inner list has one slot per QuestionContent, and 50 marks a slot
   * not yet answered.
   */
  public final ArrayList<ArrayList<Integer>> chosenAnswers = new ArrayList<>();
  /**
   * Same shape as chosenAnswers, holding getCorrectAnswer() + 1 so it is on the same 1-based scale
   * as chosen answers.
   */
  public final ArrayList<ArrayList<Integer>> correctAnswers = new ArrayList<>();
  public final ArrayList<Question> questions = new ArrayList<>();
  public AnswerCallback answerListener;
  /**
   * Stays -1 until restorePosition selects the first page.
   */
  public int currentIndex = -1;

  /**
   * Starts as the total size of every question's correct-answer list and drops by one on the first
   * selection of each slot.
   */
  public int answeredCount = 0;
  public int score = 0;
  /**
   * Zero-based page taken from numberSentence; only a value above 0 makes restorePosition jump
   * there.
   */
  public int startIndex = 0;
  /**
   * Indexed by page; read by restorePosition and raised by timestampListenerImpl.
   */
  public int[] timestamps;
  public List<PartNew> parts = new ArrayList<>();

  public boolean loaded = false;

  public final void loadTestData() {
    // The asset read needs the activity, so a detached fragment loads nothing.
    if (getActivity() == null) {
      return;
    }

    String jsonFileString = DimenUtils.readAsset(getActivity(), "test_object_exam.json");
    ObjectJLPT dataTest = null;

    // Malformed JSON leaves dataTest null, so nothing loads and onTestLoaded is not called.
    try {
      dataTest = (ObjectJLPT) new Gson().fromJson(jsonFileString, ObjectJLPT.class);
    } catch (JsonSyntaxException ignored) {
    }

    if (dataTest != null) {
      parts = dataTest.getQuestions().getPartNews();

      // position must be a valid index into parts, or this throws.
      List<PartContent> content = parts.get(position).getContent();

      // Only the first part's trimmed name is compared with kindTest; on a mismatch the lists stay
      // as they were, but the listener below is still notified.
      if (parts.get(0).getName().trim().equals(kindTest)) {
        // Clearing first keeps a second load from appending duplicate questions and answer slots.
        questions.clear();
        chosenAnswers.clear();
        correctAnswers.clear();
        answeredCount = 0;

        for (PartContent ct : content) {
          questions.addAll(ct.getQuestions());
        }

        int size = questions.size();

        for (int i = 0; i < questions.size(); i++) {
          ArrayList<Integer> chosen = new ArrayList<>(0);
          ArrayList<Integer> correct = new ArrayList<>();

          List<QuestionContent> content1 = questions.get(i).getContent();

          for (int j = 0; j < content1.size(); j++) {
            // 50 is the not-yet-answered sentinel that onAnswerSelected checks before decrementing
            // answeredCount.
            chosen.add(50);
            // Shifts to 1-based: a stored correct answer of 0 becomes 1, matching the chooseAnswer
            // test in buildHtml.
            correct.add(content1.get(j).getCorrectAnswer() + 1);
          }

          chosenAnswers.add(chosen);
          correctAnswers.add(correct);
        }

        if (showAnswer && numberSentence != null && !numberSentence.isEmpty()) {
          // The dot is escaped because split takes a regex. For "3.2" this gives ["3","2"]; only
          // the first number is used, so startIndex becomes 2.
          String[] nums = numberSentence.split("\\.");

          if (nums.length == 2) {
            int st = 0;

            try {
              st = Integer.parseInt(nums[0].trim());
            } catch (NumberFormatException ignored) {
            }

            // A zero, unparsable or too-large number leaves startIndex unchanged; with 10
            // questions, "12.1" is ignored.
            if (st != 0 && st <= size) {
              startIndex = st - 1;
            }
          }
        }

        int maxAnswers = 0;

        for (int i = 0; i < size; i++) {
          Question q = questions.get(i);

          if (q.getCorrectAnswers().size() > maxAnswers) {
            maxAnswers = q.getCorrectAnswers().size();
          }

          answeredCount += q.getCorrectAnswers().size();

          buildHtml();

          // scoreView must be set before loading. The text is the score count, or the content
          // count when scores is null, then "/" and the ID; for example 3 scores and ID 17 give
          // "3/17".
          scoreView.updateText((q.getScores() != null ? q.getScores().size() : q.getContent().size()) + "/" + q.getID());
        }

        new Thread(new fw_2(this, 2)).start();
      }

      // Runs whenever the JSON parsed, whether or not kindTest matched.
      if (fragmentListener != null) {
        fragmentListener.onTestLoaded(position);
      }
    }
  }

  /**
   * If the adapter is not ready yet, this retries after 100 ms through d_2. A startIndex above 0
   * jumps there without animation; otherwise page 0 is selected with timestamps[0], so timestamps
   * must not be empty.
   */
  public final void restorePosition() {
    if (sectionAdapter != null) {
      if (startIndex > 0) {
        pager.setCurrentItem(startIndex, false);
      } else {
        sectionAdapter.setSection(0, timestamps[0]);

        currentIndex = 0;
      }
    } else {
      new Handler().postDelayed(new d_2(this, 3), 100L);
    }
  }

  public final LoadRunnable loadRunnable = new LoadRunnable(this, 4);

  public final AnswerSelectListener answerListenerImpl = new AnswerSelectListener() {
    @Override
    public void onAnswerSelected(int questionIndex, int contentIndex, int newAnswerIndex, boolean isSaved) {
      // Decremented on the first selection of each answer, not on a change to one already chosen.
      if (chosenAnswers.get(questionIndex).get(contentIndex) == 50) answeredCount--;

      // The new index goes into both the model and chosenAnswers, so buildHtml and the score check
      // read the same value.
      QuestionContent questionContent = questions.get(questionIndex).getContent().get(contentIndex);

      questionContent.setChooseAnswer(newAnswerIndex);

      chosenAnswers.get(questionIndex).set(contentIndex, newAnswerIndex);

      // The follow-up runs 200 ms later on the handler of the calling thread's looper.
      new Handler().postDelayed(new WordClickSpan(this, questionIndex, contentIndex,
          newAnswerIndex, isSaved), 200);
    }
  };

  public final AnswerSelectListener scoreListenerImpl =
      (questionIndex, contentIndex, previousAnswer, isSelect) -> {
        // A previously correct answer loses its points
        if (chosenAnswers.get(questionIndex).get(contentIndex).equals(
            correctAnswers.get(questionIndex).get(contentIndex))) {
          // equals compares the boxed values; == would compare Integer references and can fail for
          // values outside the small-value cache.
          List<Integer> scores = questions.get(questionIndex).getScores();

          // With per-slot scores the slot's own points are removed: for scores [2,3] and
          // contentIndex 1, score drops by 3. Without them, score drops by 1.
          if (scores != null && scores.size() > contentIndex) {
            score -= scores.get(contentIndex);
          } else {
            score--;
          }

          parts.get(0).getMaxScore();

          scoreView.onScoreChanged(null);
        }
      };

  public final ReportListener reportListenerImpl = new ReportListener() {
    @Override
    public void onReportClick(final int questionID) {
      // The dialog is told whether store holds any values.
      ReportDialogFragment reportFragment = ReportDialogFragment.newInstance(questionID, testId, store.getCount() > 0, null, testType);

      reportFragment.show(getChildFragmentManager(), reportFragment.getTag());
    }
  };

  /**
   * Returns three sections separated by literal "STRING" markers: titles each ending in "TITLE",
   * contents each ending in "CONTENT", and explanations each ending in " EXPLAIN ".
   */
  public final String buildHtml() {
    StringBuilder html = new StringBuilder();

    int index = 0;

    StringBuilder subTitles = new StringBuilder();

    for (Question part : questions) {
      int possition = 0;

      for (QuestionContent content : part.getContent()) {
        String h = "";

        // Numbers slots as question.content counted from 1, so the second content of the first
        // question is "1.2".
        h += "<div class='number-question'> " + (index + 1) + "." + (possition + 1) + " </div>";

        int i = content.getChooseAnswer();

        // chooseAnswer is 1-based and is shown only when positive. It is colored green when it
        // equals the correct index + 1 and red otherwise, and its text is answers[i - 1].
        if (i > 0) {
          String str = i == content.getCorrectAnswer() + 1 ? "style='color:rgba(64,192,0)'" :
              "style='color:rgba(240,73,0)'";

          h += "<b " + str + ">" + i + "-" + content.getAnswers().get(i - 1) + "</b>";
        }

        subTitles.append(h);

        subTitles.append("TITLE");

        possition++;
      }

      index++;
    }

    html.append(subTitles.toString());

    html.append("STRING");

    StringBuilder subContents = new StringBuilder();

    int questionIndex = 0;
    
    // getString needs an attached fragment; when detached, this section and the explanation
    // section stay empty, but the STRING markers are still appended, so the section count does not
    // change.
    if (getActivity() != null && isAdded()) {
      for (Question question : questions) {
        int contentIndex = 0;
        
        for (QuestionContent content : question.getContent()) {
          // Every entry except the very first gets an extra leading break.
          subContents.append(questionIndex == 0 && contentIndex == 0 ? "" : "<br>");

          subContents.append("<br>");
          
          subContents.append(getString(R.string.question));
          // Each field is wrapped in paired markers such as ":(/) … (//)"; image, au_ge, im_ge and
          // re_ge use the same pattern with their own tag.
          subContents.append(":(/) ");
          subContents.append(content.getQuestion());
          subContents.append("(//)");
          subContents.append("</br>");

          if (content.getImage() != null && !content.getImage().isEmpty()) {
            subContents.append("</br>image");
            subContents.append(":(/image) ");
            subContents.append(content.getImage().trim());
            subContents.append("(//image)");
          }

          // General audio, image and reading text are repeated for every content of the question.
          General general = question.getGeneral();
          if (general != null) {
            if (general.getAudio() != null && !general.getAudio().isEmpty()) {
              subContents.append("</br>general_audio");
              subContents.append(":(/au_ge) ");
              subContents.append(general.getAudio().trim());
              subContents.append("(//au_ge)");
            }

            if (general.getImage() != null && !general.getImage().isEmpty()) {
              subContents.append("</br>general_image");
              subContents.append(":(/im_ge) ");
              subContents.append(general.getImage().trim());
              subContents.append("(//im_ge)");
            }

            if (general.getTxtRead() != null && !general.getTxtRead().isEmpty()) {
              subContents.append("</br>general_read");
              subContents.append(":(/re_ge) ");
              subContents.append(general.getTxtRead().trim());
              subContents.append("(//re_ge)");
            }
          }

          subContents.append("CONTENT");
          
          contentIndex++;
        }
        questionIndex++;
      }
    }

    html.append(subContents.toString());

    html.append("STRING");

    StringBuilder subExplains = new StringBuilder();
    if (getActivity() != null && isAdded()) {
      Iterator<Question> iterator = questions.iterator();
      while (iterator.hasNext()) {
        for (QuestionContent content : iterator.next().getContent()) {
          String explain = DimenUtils.localize(content.getExplainAll(), getString(R.string.language));

          // An explanation that localizes to the text "null" becomes a " NULL " placeholder, which
          // keeps one entry per slot.
          if (!explain.equals("null")) {
            // Explanations that already contain <p> or <br> get no trailing </br>.
            boolean isHtml = explain.contains("<p>") || explain.contains("<br>");

            subExplains.append("<br>");

            subExplains.append(getString(R.string.explain));
            subExplains.append(":(/e) ");
            subExplains.append(explain);
            subExplains.append("(//e)");

            subExplains.append(isHtml ? "" : "</br>");
          } else {
            subExplains.append(" NULL ");
          }

          subExplains.append(" EXPLAIN ");
        }
      }
    }

    html.append(subExplains.toString());

    return html.toString();
  }

  /**
   * Scales the part by 100 before forwarding, so part 2 arrives as 200; with no selectCallback the
   * event is dropped.
   */
  public final VocabStore progressListenerImpl
      = (part, text, flag) -> {
    if (selectCallback != null) {
      selectCallback.onVocabSelected(part * 100, text, flag);
    }
  };

  /**
   * Scales the part by 100 just as the vocab listener does, and drops the event when no audio
   * callback is set.
   */
  public final AudioCallback timeListenerImpl
      = (part, seconds, answerState) -> {
    if (answerTimeListener != null) {
      answerTimeListener.onAudio(part * 100, seconds, answerState);
    }
  };

  public final TimestampCallback timestampListenerImpl = new TimestampCallback() {
    @Override
    public void onTimestamp(int page, int value) {
      // Ignores pages beyond the array and values below the stored one.
      if (page >= timestamps.length) {
        return;
      }

      int i = timestamps[page];

      if (value < i) {
        return;
      }

      // Because of integer division, a gain of up to 5999 is accepted and 6000 or more is
      // rejected: with stored 10000, a value of 15999 is kept but 16000 is not.
      if (!((value - i) / 1000 > 5)) {
        timestamps[page] = value;
      }
    }
  };

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);

    // A host that does not implement the interface fails here, at attach time.
    if (context instanceof FragmentInteractionListener) {
      fragmentListener = (FragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Arguments are read only when "pos" is present; numberSentence and savedAnswers are read only
    // in show-answer mode.
    if (getArguments() != null && getArguments().containsKey("pos")) {
      position = getArguments().getInt("pos");
      tabPosStart = getArguments().getInt("tabPosStart");
      kindTest = getArguments().getString("kindTest");
      showAnswer = getArguments().getBoolean("SHOW_ANSWER");
      savedState = getArguments().getBoolean("isSavedInstanceState");

      if (showAnswer) {
        numberSentence = getArguments().getString("NUMBER_SENTENCE");
        savedAnswers = getArguments().getString("data_answer");
      }
    }

    // testId is store entry 0 and testType is entry 3.
    if (store.getCount() != 0) {
      testId = store.getValue(0);
      testType = store.getValue(3);
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_jlptpart1, container, false);

    // Binding comes first so the views exist before any loading.
    ButterKnife.bind(this, view);

    // A nonzero tabPosStart hands off to a UiRunnable on the UI thread; otherwise the data loads
    // synchronously here.
    if (getActivity() != null && tabPosStart != 0) {
      if (getActivity() != null) {
        getActivity().runOnUiThread(new UiRunnable(this, 3));
      }
    } else {
      loadTestData();
    }

    return view;
  }

  public static final int TAB_INDEX_FIRST = 0;

  @Override
  public void onDetach() {
    super.onDetach();
    
    // Cleared so that a later loadTestData skips the onTestLoaded callback after detach.
    fragmentListener = null;
  }
}
