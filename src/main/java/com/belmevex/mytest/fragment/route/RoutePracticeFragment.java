/*
 * Runs a roadmap practice set as a pager of question fragments, either as a timed attempt or, when
 * showAnswer is set, as a review of an answer file saved under a history id. onViewCreated reads
 * the arguments, loads the data and passes it to setupPractice, which builds one child fragment
 * per non-null question, picks the start page and, in attempt mode, starts the timer. showQuestion
 * updates the adapter selection, timing and explanation panel. Time per question is kept in two
 * maps keyed by question id and written into the questions by finishPractice, which saves them to
 * the stored route.
 */
package com.belmevex.mytest.fragment.route;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import app.binding2.MainScreenBinding;
import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.FlagListener;
import app.callback2.FlagSelectListener;
import app.callback2.IndexChangeListener;
import app.callback2.SelectListener;
import app.storage.CommonUtils;
import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.route.RouteAdapter;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;
import com.belmevex.mytest.mvvm.model.MaziiRepository;
import com.belmevex.mytest.mvvm.model.PRDownloaderRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.TextHelpers;
import com.belmevex.mytest.utils.TextNumberHelpers;

@AndroidEntryPoint
public class RoutePracticeFragment extends RouteFragmentHiltBase {

    public TheoryDatabase dbHelper;
    public MainScreenBinding binding;

    /**
     * Questions as read from the data, nulls included; showQuestion indexes it by pager position,
     * and chosen answers and time totals are written into its elements before finishPractice saves
     * it.
     */
    public List<PracticeJSONObject.Question> questions;
    public RouteAdapter pagerAdapter;

    /**
     * True in review mode, from the IS_SHOW_ANSWER argument; it turns off the timer and time
     * tracking and turns on the explanation panel logic in showQuestion.
     */
    public boolean showAnswer;
    public boolean keyboardShown = false;
    /**
     * App bar height in pixels, recorded once by LayoutHeightListener after the first layout;
     * while it is 0 every app bar height animation is skipped.
     */
    public int rootHeight = 0;
    /**
     * Exists only in attempt mode; updateTimer does nothing once it is null, which is how
     * onDestroy stops the one-second re-posting.
     */
    public Handler timerHandler;
    /**
     * -1 until the first question is shown, so showQuestion has no previous page to deselect.
     */
    public int currentPosition = -1;
    /**
     * Starts at 0, which accumulateTime ignores, so the first showQuestion adds no time.
     */
    public int currentQuestionId;

    public boolean pendingFlag = false;
    public int startPosition = 0;
    public boolean explanationShown = false;
    public int retryCount = 0;
    /**
     * Audio download retries left (RouteDownloadListener retries while it is above 0, and each
     * retry uses one). Nothing in the tree sets it, so a failed download is reported at once.
     */
    public int maxRetries;
    public String sentenceNumber;
    /**
     * Seconds formatted by updateTimer; set from the data's time value when an attempt starts.
     */
    public int remainingSeconds = -1;
    public SearchHelperThread wordThread;

    /**
     * Question id to the System.currentTimeMillis value when that question was last entered.
     */
    public final HashMap<Integer, Long> questionStartTimes = new HashMap<>();
    /**
     * Question id to the total milliseconds spent on it, summed over every visit by
     * accumulateTime.
     */
    public final HashMap<Integer, Long> timeTrackings = new HashMap<>();

    public Command doneCallback;
    public Command finishCallback;
    public SelectListener answerSpeakListener;

    public TextSpeaker textSpeaker;

    public MaziiRepository maziiRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Values above 9 are returned as plain decimal text; smaller ones are passed with "0" to
     * CommonUtils.concatWithInt.
     */
    public static String padTwoDigits(int n) {
        return n > 9 ? String.valueOf(n) : CommonUtils.concatWithInt(n, "0");
    }

    /**
     * isExam is stored under IS_SHOW_ANSWER and read back as showAnswer in onViewCreated. Only the
     * Bundle values survive the framework recreating the fragment; the three callbacks are kept in
     * plain fields.
     */
    public static RoutePracticeFragment newInstance(long idHistory, boolean isExam, Command done, Command finish, String numberSentence, SelectListener speakListener) {
        Bundle args = new Bundle();
        args.putBoolean("IS_SHOW_ANSWER", isExam);
        args.putString("NUMBER_SENTENCE", numberSentence);
        args.putLong("ID_HISTORY", idHistory);
        RoutePracticeFragment fragment = new RoutePracticeFragment();
        fragment.setArguments(args);
        fragment.doneCallback = done;
        fragment.finishCallback = finish;
        fragment.answerSpeakListener = speakListener;
        return fragment;
    }

    /**
     * Splits remainingSeconds into hours, minutes and seconds: 3725 gives h = 1, m = 62 - 60 = 2,
     * s = 5. After showing them it posts RouteFragmentTask mode 0 one second later.
     */
    public final void updateTimer() {
        if (timerHandler == null) return;
        int total = remainingSeconds;
        int h = total / 3600;
        int m = total / 60 - h * 60;
        int s = total % 60;
        binding.subtitleTextView.setText(padTwoDigits(h) + ":" + padTwoDigits(m) + ":" + padTwoDigits(s));
        timerHandler.postDelayed(new RouteFragmentTask(this, 0), 1000L);
    }

    public final void setupPractice(PracticeJSONObject data) {
        // Returns before touching the pager when the fragment is detached or the data has no
        // questions, so the screen stays empty.
        if (getActivity() == null || !isAdded() || data == null || data.getQuestions() == null || data.getQuestions().getQuestions() == null || data.getQuestions().getQuestions().isEmpty()) {
            return;
        }
        questions = data.getQuestions().getQuestions();

        // In review mode sentenceNumber picks the first page: it must split on a literal dot into
        // exactly two parts, and the first is a 1-based question number. With "3.2" and 10
        // questions startPosition becomes 2; "0.1", "12.1", "3" or a non-number keep page 0.
        if (showAnswer && sentenceNumber != null && !sentenceNumber.isEmpty()) {
            int totalQuestions = questions.size();
            String[] parts = sentenceNumber.split("\\.");
            if (parts.length == 2) {
                try {
                    int questionNum = Integer.parseInt(parts[0].trim());
                    if (questionNum != 0 && questionNum <= totalQuestions) {
                        startPosition = questionNum - 1;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }

        List<Fragment> childFragments = new ArrayList<>();
        int index = 0;
        // Null questions get no page, and index counts only added pages.
        for (PracticeJSONObject.Question q : questions) {
            if (q != null) {
                String root = q.getKind();
                if (root == null) root = "";
                int categoryId = DialogHelper.labelToTypeId(root);

                Fragment fragment;
                // Kind ids 9 and 11 to 14, and 15 unless the roadmap type is 5, use
                // PracticeQuestionFragment2; every other kind uses PracticeQuestionFragment. Each
                // child gets its question as a Gson JSON string, a font size of the preference
                // plus 10, and the fragment's shared listeners.
                if (categoryId == 9 || categoryId == 11 || categoryId == 12 || categoryId == 13 || categoryId == 14 || (categoryId == 15 && preferences.getRoadmapType() != 5)) {
                    fragment = PracticeQuestionFragment2.newInstance(true, index, new Gson().toJson(q), showAnswer, answerListener, String.valueOf(preferences.getFontSize() + 10),
                            keyboardListener, wordLoadListener, speakListener, null, null, questionCallback, false, null, answerSpeakListener, autoAdvanceListener, nextAction);
                } else {
                    fragment = PracticeQuestionFragment.newInstance(true, index, new Gson().toJson(q), showAnswer, answerListener, String.valueOf(preferences.getFontSize() + 10),
                            keyboardListener, wordLoadListener, speakListener, null, null, questionCallback, false, false, null, answerSpeakListener, autoAdvanceListener, nextAction);
                }

                childFragments.add(fragment);
                index++;
            }
        }

        pagerAdapter = new RouteAdapter(getChildFragmentManager(), childFragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // The listener gets the same questions list that showQuestion indexes.
        binding.viewPager.addOnPageChangeListener(new RoutePagerChangeListener(this, questions));

        // Page 0 is shown by calling showQuestion directly; any other start page is reached by
        // moving the pager, whose change listener was registered just above.
        if (startPosition == 0) {
            showQuestion(0);
        } else {
            binding.viewPager.setCurrentItem(startPosition, false);
        }

        if (showAnswer) {
            binding.secondLinearLayout.setVisibility(View.GONE);
            binding.subtitleTextView.setVisibility(View.GONE);
        } else {
            binding.subtitleTextView.setVisibility(View.VISIBLE);
            binding.secondLinearLayout.setVisibility(View.VISIBLE);
            binding.firstLinearLayout.setVisibility(View.GONE);
            // The no-argument Handler uses the current thread's looper, and remainingSeconds must
            // be set before updateTimer runs.
            timerHandler = new Handler();
            remainingSeconds = data.getQuestions().getTime();
            updateTimer();
        }
    }

    public final void showQuestion(int index) {
        if (getActivity() == null || !isAdded()) return;
        // If the keyboard collapsed the app bar, it is animated back to rootHeight before the new
        // page shows.
        if (keyboardShown && rootHeight > 0) {
            DialogHelper.animateFastReveal(binding.appBarLayout, rootHeight, new RouteFragmentCallbacks(this, 13));
        }

        if (currentPosition != -1)
            pagerAdapter.setSelected(currentPosition, false);
        pagerAdapter.setPosition(index);
        pagerAdapter.notifyPositionChanged(index);
        AppHelpers.setJoinedText(index + 1, "/", questions.size(), binding.titleTextView);

        int qId = questions.get(index).getId();
        // Attempt mode only: the time since the previous question was entered is added to its
        // total, then the new question's start is stored; entering at 10000 and leaving at 25000
        // adds 15000 ms.
        if (!showAnswer) {
            long farFuture = System.currentTimeMillis();
            accumulateTime(currentQuestionId, farFuture);
            questionStartTimes.put(qId, farFuture);
        }
        currentQuestionId = questions.get(index).getId();
        currentPosition = index;

        // The explanation panel logic below applies only in review mode.
        if (!showAnswer) {
            return;
        }

        // An answered page shows the panel and posts RouteFragmentTask mode 2 after 800 ms.
        if (pagerAdapter.isAnswered(index)) {
            explanationShown = true;
            binding.firstLinearLayout.setVisibility(View.VISIBLE);
            Handler timerHandler = new Handler(Looper.getMainLooper());
            timerHandler.postDelayed(new RouteFragmentTask(this, 2), 800L);
            return;
        }
        // On the first unanswered page reached, the panel is shown only when some content item has
        // an English explainAll, and then mode 3 is posted after 800 ms; explanationShown is set
        // either way, and while it stays true unanswered pages hide the panel.
        if (!explanationShown) {
            PracticeJSONObject.Question question = questions.get(index);
            boolean hasExplanation = false;
            for (int i = 0; i < question.getContent().size(); i++) {
                if (question.getContent().get(i).getExplainAll() != null && question.getContent().get(i).getExplainAll().getEn() != null) {
                    hasExplanation = true;
                    break;
                }
            }
            binding.firstLinearLayout.setVisibility(hasExplanation ? View.VISIBLE : View.GONE);
            explanationShown = true;
            if (hasExplanation) {
                Handler timerHandler = new Handler(Looper.getMainLooper());
                timerHandler.postDelayed(new RouteFragmentTask(this, 3), 800L);
            }
            return;
        }
        binding.firstLinearLayout.setVisibility(View.GONE);
    }

    /**
     * Records each question and content index pair already answered; freshTap is true only the
     * first time a pair is reported.
     */
    public final StringBuilder answeredKeys = new StringBuilder();
    public final FlagListener answerListener = new FlagCallback(this) {
        @Override
        public void onFlag(int qIdx, int cIdx, int chosenDisplayOpt, boolean correct) {
            // The chosen option is stored in the shared question so finishPractice saves it with
            // the route.
            questions.get(qIdx).getContent().get(cIdx).setChooseAnswer(chosenDisplayOpt);
            boolean freshTap = !answeredKeys.toString().contains(CommonUtils.concatWithInts(qIdx, cIdx, "(", "-", ")"));
            if (freshTap) {
                TextNumberHelpers.appendPair(qIdx, cIdx, "(", "-", answeredKeys);
                answeredKeys.append(")");
            }
            if (getActivity() != null) {
                // Here this is the FlagCallback, not the fragment; AutoAdvanceRunnable reaches the
                // fragment through its field and runs on the UI thread.
                getActivity().runOnUiThread(new AutoAdvanceRunnable(this, correct, freshTap, qIdx));
            }
        }
    };

    /**
     * Base of answerListener; AutoAdvanceRunnable reaches the fragment through it.
     */
    public abstract static class FlagCallback implements FlagListener {
        public final RoutePracticeFragment fragment;

        public FlagCallback(RoutePracticeFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Base of autoAdvanceListener; PageAdvanceRunnable reaches the fragment through it.
     */
    public abstract static class PageCallback implements IndexChangeListener {
        public final RoutePracticeFragment fragment;

        public PageCallback(RoutePracticeFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Makes the finish event and animation run once; the saving in finishPractice still happens on
     * every call.
     */
    public boolean finishTriggered = false;
    /**
     * Repeated reports of the same state do nothing. When the keyboard shows, the app bar goes
     * from rootHeight to 0, and back when it hides, with 200 as the duration argument; for a
     * height of 168, showing animates 168 to 0.
     */
    public final EnabledListener keyboardListener = state -> {
        if (keyboardShown == state) return;
        keyboardShown = state;
        if (rootHeight > 0) {
            int fromPx = state ? rootHeight : 0;
            int toPx = state ? 0 : rootHeight;
            DialogHelper.animateIntValue(fromPx, toPx, 200, binding.appBarLayout);
        }
    };

    public final void finishPractice() {
        long now = System.currentTimeMillis();
        // Closes the current question's visit and resets its start to now, so a second
        // finishPractice call adds only the time since the first.
        accumulateTime(currentQuestionId, now);
        questionStartTimes.put(currentQuestionId, now);
        if (questions != null) {
            // Questions never visited get 0 as their time tracking.
            for (PracticeJSONObject.Question q : questions) {
                Long nanos = timeTrackings.get(q.getId());
                q.setTime_tracking(nanos != null ? nanos : 0L);
            }
        }
        // The stored route for the target level is re-read and only its questions are replaced, so
        // the rest of what it held is saved back unchanged.
        PracticeJSONObject repo = DialogHelper.readPracticeRoute(getActivity(), preferences.getTargetRoadmapLevel());
        if (repo != null && repo.getQuestions() != null) {
            repo.getQuestions().setQuestions(questions);
            if (getActivity() != null) {
                DialogHelper.savePracticeRoute(getActivity(), repo, preferences.getTargetRoadmapLevel());
            }
        }
        if (finishTriggered) return;
        finishTriggered = true;
        logEvent(null, "roadmap_get_finish_click");
        // With an activity the finish runs through the animation listener; without one
        // finishCallback is called at once, if set.
        if (getActivity() != null) {
            Animation anime = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_load_animation_2);
            anime.setAnimationListener(new RouteAnimationListener(this));
            binding.frameContainer.startAnimation(anime);
        } else if (finishCallback != null) {
            finishCallback.execute();
        }
    }

    /**
     * Set the first time the submit dialog is shown; while it is true handleBack shows no further
     * dialog.
     */
    public boolean permissionRequested = false;

    public final void handleBack() {
        // Review mode, or no activity, leaves through doneCallback. An attempt either asks for
        // confirmation, when that preference is on, or finishes at once.
        if (showAnswer || getActivity() == null) {
            if (doneCallback != null) {
                doneCallback.execute();
            }
        } else {
            if (preferences.isShowDialogSubmitPractice()) {
                if (!permissionRequested) {
                    permissionRequested = true;
                    DialogHelper.showCheckboxDialog(getActivity(), new RouteFragmentCallbacks(this, 5), new RouteFragmentCallbacks(this, 9));
                }
            } else {
                finishPractice();
            }
        }
    }

    /**
     * Tries the local word store for the device language first. A stored entry that parses is
     * saved back and given to the adapter page; qIdx 3004 gives page 3. A parse failure or a
     * missing entry queues a background search on wordThread with the full qIdx.
     */
    public final FlagSelectListener wordLoadListener = (qIdx, wordKey, modeFlag) -> {
        if (WordJsonDao.hasWord(wordKey, preferences.getLanguageDevice())) {
            String jsonText = WordJsonDao.loadDataJson(wordKey, preferences.getLanguageDevice());
            WordJSONObject res = null;
            try {
                res = new Gson().fromJson(jsonText, WordJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }
            if (res != null) {
                WordJsonDao.saveItem(new WordJSONItem(wordKey, jsonText), preferences.getLanguageDevice());
                // the page index is the position divided by 1000
                int pageIndex = qIdx / 1000;
                RouteAdapter adapter = pagerAdapter;
                if (adapter != null) {
                    adapter.setWordResult(pageIndex, wordKey, res);
                }
            } else {
                wordThread.enqueueSearch(qIdx, wordKey, preferences.getLanguageDevice());
            }
        } else {
            wordThread.enqueueSearch(qIdx, wordKey, preferences.getLanguageDevice());
        }
    };

    public int pageLimit = 10;
    /**
     * Passed to every child fragment, as is nextAction below.
     */
    public final RouteFragmentCallbacks questionCallback = new RouteFragmentCallbacks(this, 1);
    public final SelectListener speakListener = word -> {
        if (textSpeaker != null) {
            textSpeaker.speak(getContext(), word);
        }
    };
    /**
     * Deselects the current page, then posts PageAdvanceRunnable with the question count and idx
     * after one second; this here is the PageCallback, through which the runnable reaches the
     * fragment.
     */
    public final IndexChangeListener autoAdvanceListener = new PageCallback(this) {
        @Override
        public void onIndexChange(int idx) {
            int total = questions.size();
            pagerAdapter.setSelected(currentPosition, false);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new PageAdvanceRunnable(this, total, idx), 1000L);
        }
    };
    public final RouteFragmentCallbacks nextAction = new RouteFragmentCallbacks(this, 0);

    /**
     * Audio is kept under the app's files directory in folderName, named with cIdx, "_" and the
     * link's last path segment; cIdx 2 and a link ending in /a.mp3 give 2_a.mp3. An existing file
     * is only reported to the adapter; otherwise the normalized link is downloaded and
     * RouteDownloadListener gets the indexes, link and folder.
     */
    public final void downloadAudio(int qIdx, int cIdx, String link, String folderName) {
        if (getActivity() == null || !isAdded()) return;
        File dir = new File(getActivity().getFilesDir(), folderName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File outFile = new File(getActivity().getFilesDir() + "/" + folderName, cIdx + "_" + DialogHelper.lastPathSegment(link));
        if (outFile.exists()) {
            if (pagerAdapter != null) {
                pagerAdapter.markDownloaded(qIdx, currentPosition, link);
            }
            return;
        }
        PRDownloaderRepository.getInstance(getContext()).downloadFile(DialogHelper.normalizeUrl(link), getActivity().getFilesDir() + "/" + folderName, TextHelpers.builderOf(cIdx, "_").append(DialogHelper.lastPathSegment(link)).toString(), null, new RouteDownloadListener(this, qIdx, link, folderName, cIdx));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before onViewCreated and every listener that reads it.
        binding = MainScreenBinding.inflate(inflater, container);
        return binding.rootLayout;
    }

    @Override
    public final void onDestroy() {
        // Releases the database, pending timer posts, the word search thread and the search view's
        // subscriptions.
        super.onDestroy();
        if (dbHelper != null) {
            dbHelper.closeDatabase();
        }
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        if (wordThread != null) {
            wordThread.cancelSearch();
            wordThread.quit();
        }
        disposables.dispose();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, not just the first.
        logEvent(null, "roadmap_doing_scr_view");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays 0 when there are no arguments.
        long historyId = 0;
        Bundle args = getArguments();
        if (args != null) {
            showAnswer = args.getBoolean("IS_SHOW_ANSWER");
            sentenceNumber = args.getString("NUMBER_SENTENCE");
            historyId = args.getLong("ID_HISTORY");
        }


        textSpeaker = new TextSpeaker();


        if (isAdded()) {
            // Records the app bar height once it has been laid out; the keyboard and reveal
            // animations need it.
            binding.appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));
            binding.firstLinearLayout.setBackground(GradientDrawableUtils.createRectStrokeDrawable(getContext(), preferences.isDarkMode() ? "#253736" : "#E5F7F6", preferences.isDarkMode() ? "#4E5656" : "#E5F7F6", 1f, 16f));
            binding.secondLinearLayout.setBackground(GradientDrawableUtils.createRectStrokeDrawable(getContext(), !preferences.isDarkMode() ? "#E5F7F6" : "#253736", preferences.isDarkMode() ? "#4E5656" : "#E5F7F6", 1f, 16f));
            if (showAnswer) {
                // Review data is the file named after the history id in the answer directory;
                // empty text shows a Data not found toast and malformed JSON a toast with the
                // parser message, and no pages are built in either case.
                String dirAnswerPath = preferences.getAnswerPracticeDir(getActivity());
                String filename = dirAnswerPath + "/" + historyId + ".json";
                String jsonData = DialogHelper.readFileText(getActivity(), filename);
                if (!jsonData.isEmpty()) {
                    try {
                        Gson gson = new Gson();
                        PracticeJSONObject dataExam = gson.fromJson(jsonData, PracticeJSONObject.class);
                        setupPractice(dataExam);
                    } catch (JsonSyntaxException e) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Error = " + e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Data not found", Toast.LENGTH_SHORT).show();
                }
            } else {
                // An attempt loads the stored route for the target roadmap level.
                setupPractice(DialogHelper.readPracticeRoute(getActivity(), preferences.getTargetRoadmapLevel()));
            }
            // Any earlier search thread is stopped before a new one is made with a main-thread
            // Handler and callback mode 12.
            Handler h = new Handler();
            if (wordThread != null) {
                wordThread.cancelSearch();
                wordThread.quit();
            }
            wordThread = new SearchHelperThread(h, getContext());
            wordThread.callback = new RouteFragmentCallbacks(this, 12);
            wordThread.start();
            wordThread.getLooper();
        }
        // The click listeners share one class and differ only by mode id, 0 to 5.
        binding.backImageView.setOnClickListener(new RouteFragmentClickListener(this, 0));
        binding.secondImageView.setOnClickListener(new RouteFragmentClickListener(this, 1));
        binding.firstLinearLayout.setOnClickListener(new RouteFragmentClickListener(this, 2));
        binding.secondLinearLayout.setOnClickListener(new RouteFragmentClickListener(this, 3));
        binding.thirdImageView.setOnClickListener(new RouteFragmentClickListener(this, 4));
        binding.emptyLayout.setOnClickListener(new RouteFragmentClickListener(this, 5));

        // The search view gets the shared disposables, which onDestroy disposes.
        binding.searchView.setCallbacks(
                getActivity(),
                speakListener,
                new RouteFragmentCallbacks(this, 10),
                new RouteFragmentCallbacks(this, 11),
                maziiRepository,
                disposables
        );
    }

    /**
     * Adds currentTime minus the stored start to the question's total. Review mode, ids of 0 or
     * below and questions never entered add nothing; start 10000, now 25000 and a past total of
     * 5000 give 20000.
     */
    public final void accumulateTime(int qId, long currentTime) {
        if (showAnswer) return;
        if (qId > 0) {
            Long start = questionStartTimes.get(qId);
            if (start != null) {
                long diff = currentTime - start;
                Long past = timeTrackings.get(qId);
                long gathered = (past != null) ? past : 0L;
                timeTrackings.put(qId, gathered + diff);
            }
        }
    }
}
