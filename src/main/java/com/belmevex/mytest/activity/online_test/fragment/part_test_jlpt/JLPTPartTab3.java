/*
 * Runs one part of a test inside a tab. loadTestData parses a bundled JSON asset into questions,
 * builds per-sub-question answer and correct-answer lists, and counts pending answers. The
 * PracticeCallback fields then record choices and adjust the score. The lambdas forward page,
 * audio and report events to listeners, with this tab's number 2 folded into their codes. onCreate
 * must read the arguments first, because position, testKind and numberSentence steer loading;
 * buildReport and showStartPart work on the loaded questions afterwards.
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

import androidx.activity.h_2;
import androidx.activity.k_2;
import androidx.annotation.NonNull;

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

import ec.PageChangeCallback;

import jc.DimenUtils;

import r2.TaskRunnable;

import r9.PartTabCallback;

import t9.AnswerRunnable;
import t9.StartRunnable;

import ub.FragmentInteractionListener;

import v9.WordSpeakCallback;

import vb.AnswerCallback;
import vb.AudioCallback;
import vb.AudioProgressListener;
import vb.ExamCallback;
import vb.ItemCallback;
import vb.PracticeCallback;
import vb.TimestampCallback;
import vb.VocabStore;

public class JLPTPartTab3 extends BaseFragment {
	@BindView(R.id.layout_content)
	public FrameLayout layout_content;
	@BindView(R.id.pb_loading)
	public ProgressBar pb_loading;
	public PageChangeCallback adapter;
	public static final int DEFAULT_PART = 0;

	public int position;
	/**
	 * Minus one until showStartPart starts the first part and sets it to 0.
	 */
	public int currentPart = -1;
	public String testKind;
	public WordSpeakCallback callback;
	public FragmentInteractionListener interactionListener;
	public Custom2ViewPager viewPager;
	public PartTabCallback partView;
	public List<PartNew> partNews = new ArrayList<>();
	public AnswerCallback partListener;
	public ItemCallback itemListener;
	/**
	 * One inner list per question and one entry per sub-question; 50 marks a sub-question that has
	 * not been answered yet.
	 */
	public final ArrayList<ArrayList<Integer>> userAnswers = new ArrayList<>();
	/**
	 * Holds 1-based correct positions, so an entry compares directly with the click position
	 * stored in userAnswers.
	 */
	public final ArrayList<ArrayList<Integer>> correctAnswers = new ArrayList<>();
	public String numberSentence;
	public String dataAnswer;
	public boolean showAnswer;
	public int tabStartPosition;
	/**
	 * A raw list that holds Question objects, so every read casts.
	 */
	public final ArrayList questions = new ArrayList();
	public int pendingCount = 0;
	public int score = 0;
	/**
	 * A zero-based question index taken from NUMBER_SENTENCE; 0 means open at the first question.
	 */
	public int startIndex = 0;
	public String userId;
	public String userName;
	public boolean restoredState;
	public VocabStore pageListener;
	public boolean loaded = false;
	public ExamCallback scoreListener;
	public AudioCallback textListener;
	public ExamCallback answerListener;
	public final TaskRunnable timerTask = new TaskRunnable(this, 4);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without a "pos" argument, every field keeps its default; the review-only strings are
		// read only when SHOW_ANSWER is true.
		if (getArguments() != null && getArguments().containsKey("pos")) {
			position = getArguments().getInt("pos");
			tabStartPosition = getArguments().getInt("tabPosStart");
			testKind = getArguments().getString("kindTest");
			showAnswer = getArguments().getBoolean("SHOW_ANSWER");
            restoredState = getArguments().getBoolean("isSavedInstanceState");
			if (showAnswer) {
				numberSentence = getArguments().getString("NUMBER_SENTENCE");
				dataAnswer = getArguments().getString("data_answer");
			}
		}
		// For user type 0 the id and name stay null and are passed that way to the report dialog.
		if (preferenceHelper.getUserType() != 0) {
			userId = preferenceHelper.getUserInfo(0);
			userName = preferenceHelper.getUserInfo(3);
		}
	}

	@Override
	public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_jlptpart1, container, false);
		ButterKnife.bind(this, view);

		// When tabStartPosition is 2, data loads right away; otherwise StartRunnable is posted on
		// the UI thread with DEFAULT_PART.
		if (getActivity() == null || tabStartPosition == 2) {
			loadTestData();
		} else {
			if (getActivity() != null)
                getActivity().runOnUiThread(new StartRunnable(this, DEFAULT_PART));
		}
		return view;
	}

	public final PracticeCallback answerCallback = new PracticeCallback() {
		@Override
		public void onAnswerSelected(int questionPos, int answerPos, int clickPosition, boolean canDoNext) {
			// pendingCount starts as the total sub-answer count from loadTestData and drops by one
			// on the first selection of each sub-question.
			if (userAnswers.get(questionPos).get(answerPos) == 50) pendingCount--;
			((Question) questions.get(questionPos)).getContent().get(answerPos).setChooseAnswer(clickPosition);
			// The sentinel check above must come before this overwrite, or a first answer would
			// never lower pendingCount.
			userAnswers.get(questionPos).set(answerPos, clickPosition);
			new Handler().postDelayed(new AnswerRunnable(this, questionPos, answerPos, clickPosition, canDoNext), 200);
		}
	};

	public final PracticeCallback scoreCallback = new PracticeCallback() {
		@Override
		public void onAnswerSelected(int questionPos, int answerPos, int clickPosition, boolean canDoNext) {
			// Only runs the deduction when the stored answer equals the 1-based correct one. The
			// weight comes from the question's scores list, or 1 when there is no entry for it;
			// for example, scores [2,3] at answerPos 1 lowers score by 3.
			if (userAnswers.get(questionPos).get(answerPos).equals(correctAnswers.get(questionPos).get(answerPos))) {
				List<Integer> scores = ((Question) questions.get(questionPos)).getScores();
				if (scores != null && scores.size() > answerPos) {
					score -= scores.get(answerPos);
				} else {
					score--;
				}
				WordSpeakCallback scoreCallback = callback;
				partNews.get(2).getMaxScore();
				scoreCallback.updateScore(null);
			}
		}
	};

	public final AudioProgressListener reportCallback = position -> {
		// The logged-in flag is true for any user type above 0.
		ReportDialogFragment timePickerDialog = ReportDialogFragment.newInstance(position, userId, preferenceHelper.getUserType() > 0, null, userName);
		timePickerDialog.show(getChildFragmentManager(), timePickerDialog.getTag());
	};

	/**
	 * Encodes the tab in the low digits, so isNext 1 is sent as 102.
	 */
	public final VocabStore pageCallback = (isNext, title, canDoNext) -> {
        if (pageListener != null)
            pageListener.onPageChanged(isNext * 100 + 2, title, canDoNext);
    };

	/**
	 * Uses the same encoding, so typeAudio 3 reaches the listener as 302.
	 */
	public final AudioCallback textCallback = (typeAudio, idPlay, idText) -> {
        if (textListener != null)
            textListener.onAudioPlay(typeAudio * 100 + 2, idPlay, idText);
    };

	/**
	 * Null until assigned; both timeCallback and showStartPart index into it.
	 */
	public int[] timestamps;
	/**
	 * Ignores indexes past the array and timestamps earlier than the stored one. Integer division
	 * accepts gaps under 6000 ms: from a stored 10000, 15999 is kept and 16000 is dropped.
	 */
	public final TimestampCallback timeCallback = (questionIndex, timestamp) -> {
		if (questionIndex >= timestamps.length)
            return;

        int diff = timestamp - timestamps[questionIndex];
		if (diff < 0) return;
		if ((diff / 1000) <= 5) {
            timestamps[questionIndex] = timestamp;
        }
	};

	/**
	 * Joins three sections with "STRING": chosen answers, then question text with the correct
	 * answer and media, then explanations. Their items end with TITLE, CONTENT and EXPLAIN
	 * respectively.
	 */
	public final String buildReport() {
		StringBuilder explain = new StringBuilder();
		StringBuilder explainAll = new StringBuilder();
		int i = 0;
		for (Question question : (ArrayList<Question>) questions) {
			int j = 0;
			for (QuestionContent content : question.getContent()) {
				// Labels a sub-question 1-based as question.item, so the third item of the second
				// question reads 2.3.
				String string = "<div class='number-question'> " + (i + 1) + "." + (j + 1) + " </div>";
				int idx = content.getChooseAnswer();
				// chooseAnswer is 1-based, and 0 or below adds no answer. The answer is green when
				// it equals the 0-based correct index plus one; for example, correct 1 and idx 2
				// gives green.
				if (idx > 0 && content.getAnswers().size() > idx - 1) {
					final String colorCorrect = idx == (content.getCorrectAnswer() + 1) ? "style='color:rgba(64,192,0)'" : "style='color:rgba(240,73,0)'";
					string += "<b " + colorCorrect + ">" + idx + "-" + content.getAnswers().get(idx - 1) + "</b>";
				}
				explain.append(string);
				explain.append("TITLE");
				j++;
			}
			i++;
		}
		explainAll.append(explain.toString()).append("STRING");
		explain = new StringBuilder();
		// getString needs an attached fragment; when it is detached, this section stays empty but
		// its separator is still appended.
		if (getActivity() != null && isAdded()) {
			int i_ = 0;
			for (Question question : (ArrayList<Question>) questions) {
				int j_ = 0;
				for (QuestionContent content : question.getContent()) {
					// The first item of the first question gets no leading break.
					explain.append((i_ == 0 && j_ == 0) ? "" : "<br>").append("<br>").append(getString(R.string.question)).append(":(/) ")
							.append(content.getQuestion()).append("(//)</br>");
					int correctPos = content.getCorrectAnswer();
					explain.append(getString(R.string.correct_answer)).append(":(/a) ")
							.append(correctPos + 1).append(" - ").append(content.getAnswers().get(correctPos)).append("(//a)");
					if (content.getImage() != null && !content.getImage().isEmpty()) {
						explain.append("</br>").append("image").append(":(/image) ").append(content.getImage().trim()).append("(//image)");
					}
					General general = question.getGeneral();
					if (general != null) {
						String audio = general.getAudio();
						if (audio != null && !audio.isEmpty()) {
							explain.append("</br>").append("general_audio").append(":(/au_ge) ").append(audio.trim()).append("(//au_ge)");
						}
						String image = general.getImage();
						if (image != null && !image.isEmpty()) {
							explain.append("</br>").append("general_image").append(":(/im_ge) ").append(image.trim()).append("(//im_ge)");
						}
						String txt_read = general.getTxtRead();
						if (txt_read != null && !txt_read.isEmpty()) {
							explain.append("</br>").append("general_read").append(":(/re_ge) ").append(txt_read.trim()).append("(//re_ge)");
						}
					}
					explain.append("CONTENT");
					j_++;
				}
				i_++;
			}
		}
		explainAll.append(explain.toString()).append("STRING");
		explain = new StringBuilder();
		if (getActivity() != null && isAdded()) {
			for (Question question : (ArrayList<Question>) questions) {
				for (QuestionContent content : question.getContent()) {
					String exp = DimenUtils.getTextByLanguage(content.getExplainAll(), getString(R.string.language));
					// Compares with the text "null" and writes a NULL placeholder in its place.
					if (!exp.equals("null")) {
						// Text that already holds paragraph or break tags gets no closing break.
						boolean isImage = exp.contains("<p>") || exp.contains("<br>");
						explain.append("<br>")
								.append(getString(R.string.explain)).append(":(/e) ").append(exp).append("(//e)")
								.append(isImage ? "" : "</br>");
					} else {
						explain.append(" NULL ");
					}
					explain.append(" EXPLAIN ");
				}
			}
		}
		explainAll.append(explain.toString());
		return explainAll.toString();
	}

	/**
	 * Returns without change on a detached fragment or malformed JSON.
	 */
	public final void loadTestData() {
		if (getActivity() == null) return;
		String json = DimenUtils.loadJsonFromAsset(getActivity(), "test_object_exam.json");
		Gson gson = new Gson();
		ObjectJLPT objectJLPT = null;
		try {
			objectJLPT = gson.fromJson(json, ObjectJLPT.class);
		} catch (JsonSyntaxException ignored) {
		}
		if (objectJLPT != null) {
			partNews = objectJLPT.getQuestions().getPartNews();
			// position picks which part's questions are loaded.
			PartNew partNew = objectJLPT.getQuestions().getPartNews().get(position);
			List<PartContent> contents = partNew.getContent();
			// Questions are rebuilt only when part 2's trimmed name equals testKind.
			if (partNews.get(2).getName().trim().equals(testKind)) {
				// Clearing first keeps a repeated load from duplicating entries.
				questions.clear();
				userAnswers.clear();
				correctAnswers.clear();
				pendingCount = 0;

				for (PartContent content : contents) {
					questions.addAll(content.getQuestions());
				}
				int count = questions.size();
				for (int i = 0; i < questions.size(); i++) {
					ArrayList<Integer> uAnswers = new ArrayList<>(0);
					ArrayList<Integer> cAnswers = new ArrayList<>();
					List<QuestionContent> answerContent = ((Question) questions.get(i)).getContent();
					for (int j = 0; j < answerContent.size(); j++) {
						uAnswers.add(50);
						cAnswers.add(answerContent.get(j).getCorrectAnswer() + 1);
					}
					userAnswers.add(uAnswers);
					correctAnswers.add(cAnswers);
				}
				if (showAnswer && numberSentence != null && !numberSentence.isEmpty()) {
					// For "3.2", the split gives ["3","2"], so startIndex becomes 2. A zero,
					// unparsable or out-of-range number leaves startIndex as it was.
					String[] checkIndex = numberSentence.split("\\.");
					if (checkIndex.length == 2) {
						int i = 0;
						try {
							i = Integer.parseInt(checkIndex[0].trim());
						} catch (NumberFormatException ignore) {
						}
						if (i != 0 && i <= count) {
							startIndex = i - 1;
						}
					}
				}
				int maxSizeSec = 0;
				for (int i = 0; i < count; i++) {
					Question question = (Question) questions.get(i);
					if (question.getCorrectAnswers().size() > maxSizeSec) {
						maxSizeSec = question.getCorrectAnswers().size();
					}
					// Adds the size of each question's correct-answer list, which the first
					// selections in answerCallback count down.
					pendingCount = pendingCount + question.getCorrectAnswers().size();
					buildReport();
					// Sends "scoreCount/id", e.g. "3/12"; without scores the item count.
					callback.addQuestionInfo((question.getScores() != null ? question.getScores().size() : question.getContent().size()) + "/" + question.getID());
				}
				new Thread(new h_2(this, 2)).start();
			}
			// Reached whenever parsing succeeded, even when testKind did not match.
			if (interactionListener != null) {
				interactionListener.onPartLoaded(position);
			}
		}
	}

	public final void showStartPart() {
		// With startIndex above 0 the pager jumps there without animation; otherwise the first
		// part starts at its timestamp. Until partView exists, k_2 is posted after 100 ms.
		if (partView != null) {
			if (startIndex > 0) {
				viewPager.setCurrentItem(startIndex, false);
			} else {
				partView.startAt(0, timestamps[0]);
				currentPart = 0;
			}
		} else {
			new Handler().postDelayed(new k_2(this, 6), 100);
		}
	}

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// A host that does not implement the listener fails right away with a RuntimeException.
		if (context instanceof FragmentInteractionListener) {
			interactionListener = (FragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public final void onDetach() {
		super.onDetach();
		// Cleared so that a later loadTestData skips the notification.
		interactionListener = null;
	}
}
