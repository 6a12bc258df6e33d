/*
 * Presents one part of a test as a pager with one page per question. At view creation the part is
 * parsed from JSON that DataStore holds under a per-tab key, and the questions of all its groups
 * are counted. setupQuestions then flattens the questions into QuestionTestFragment pages wired to
 * shared callbacks. Each page selection moves currentPosition and previousPosition, and
 * updateQuestionStates uses them to load nearby pages, release players two pages away and switch
 * playback. The scroll callback in history mode, and the answer callback when its preference is
 * on, move to the next page 800 ms later. The callbacks and the page listener index
 * questionFragments and pagerAdapter, so they rely on setupQuestions having run first.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import action.CheckAction;
import action.RetryAction;

import adapter.QuestionPagerAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import answer.AnswerListener;

import com.belmevex.mytest.fragment.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.explain.VocabQuestionFragment;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.model.my_model.online_test_model.PartContent;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Question;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import download.AudioDownloader;
import download.AudioRequest;

import java.io.File;
import java.util.ArrayList;

import listener.AnswerModel;
import listener.AudioCallback;
import listener.ExamCallback;
import listener.PracticeHandler;
import listener.ProgressListener;
import listener.VocabStore;

import ready.PagerReadyTask;

import stats.AnswerStatsListener;

import storage.DataStore;

import task.FirstPageTask;
import task.HistoryTabTask;
import task.NextQuestionTask;

import util.DimenUtils;

public class JLPTTestThreeFragment extends BaseFragment {
    public static final int ZERO_INDEX = 0;

    /**
     * Tab of the parent pager this part belongs to; it keys both the stored part JSON and each
     * stored question.
     */
    public int tabPosition;
    /**
     * Index of the selected page, seeded from POS_FRAGMENT and replaced on every page selection.
     */
    public int currentPosition = 0;
    /**
     * -1 means no earlier page yet, so updateQuestionStates skips stopping playback on a previous
     * page.
     */
    public int previousPosition = -1;
    /**
     * questionCount is the total over all groups of the part; correctCount comes from the
     * arguments and is only handed on to each page.
     */
    public int questionCount, correctCount;
    public int parentPagerPosition = 0;
    public boolean isHistory;
    public boolean isFromAudioQr;
    /**
     * Set on the first page selection, so the first-page task is posted once.
     */
    public boolean pageStarted = false;

    @BindView(R.id.pb_loading)
    public ProgressBar pb_loading;

    /**
     * Cleared in history mode; the current page's playback is only turned on while this is true.
     */
    public boolean canAnswer = true;
    public boolean isLoaded = false;

    public PartNew partData;
    public ArrayList<QuestionTestFragment> questionFragments;
    public QuestionPagerAdapter pagerAdapter;
    public ProgressListener progressListener;
    public AnswerStatsListener statsListener;
    public AnswerModel choiceProvider;

    public VocabStore vocabListener;
    public ExamCallback audioListener;
    public ExamCallback imageListener;
    public AudioCallback explainListener;

    @BindView(R.id.viewPager)
    public Custom2ViewPager viewPager;

    /**
     * Actions built with this fragment and a fixed code, passed unchanged to every question page.
     */
    public final CheckAction checkRunnable = new CheckAction(this, 10);
    public final NextQuestionTask nextRunnable = new NextQuestionTask(this, 8);
    public int maxCount = 10;
    public final RetryAction retryRunnable = new RetryAction(this, 9);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_j_l_p_t_test_three, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            this.tabPosition = bundle.getInt("POS_TAB");
            this.currentPosition = bundle.getInt("POS_FRAGMENT", 0);
            this.correctCount = bundle.getInt("CORRECT_ANSWER_NUMBER", 0);
            this.parentPagerPosition = bundle.getInt("POS_VIEWPAGER_PARENT", 0);
            this.isHistory = bundle.getBoolean("IS_HISTORY", false);
            this.isFromAudioQr = bundle.getBoolean("IS_FROM_AUDIO_QR_EXAM", false);
            // Skipped when partData is already set, so a recreated view reuses the parsed part
            // instead of reading storage again.
            if (partData == null) {
                String json = DataStore.get("data_test_tab_" + tabPosition);
                try {
                    partData = new Gson().fromJson(json, PartNew.class);
                } catch (JsonSyntaxException e) {
                    partData = null;
                }
            }
            if (partData != null) {
                // Once parsed, the stored copy for this tab is overwritten with an empty string,
                // and partData is what the fragment keeps working from.
                DataStore.put(new QuestionItem("data_test_tab_" + tabPosition, ""));
                this.questionCount = 0;
                // Groups of 3 and 5 questions give questionCount 8.
                for (int i = 0; i < partData.getContent().size(); i++) {
                    this.questionCount += partData.getContent().get(i).getQuestions().size();
                }
                // A history view for a tab other than the parent's current page hands setup to a
                // task run on the UI thread instead of building the pages now.
                if (isHistory && getActivity() != null && (tabPosition != parentPagerPosition)) {
                    getActivity().runOnUiThread(new HistoryTabTask(this, 7));
                } else {
                    setupQuestions();
                }
            }
        }
    }

    public final void setupQuestions() {
        if(getActivity() != null){
            // History pages are read-only, so answering is disabled before any page is built.
            canAnswer = !isHistory;
            questionFragments = new ArrayList<>();
            int questionIndex = ZERO_INDEX;
            // Groups are flattened: questionIndex runs across all groups while i is the group and
            // k the position inside it. With groups of 2 and 3 questions, pages 0 and 1 come from
            // group 0 and pages 2 to 4 from group 1, and k == 0 marks pages 0 and 2 as group
            // starts.
            for (int i = ZERO_INDEX; i < partData.getContent().size(); i++) {
                PartContent partContent = partData.getContent().get(i);
                for (int k = ZERO_INDEX; k < partContent.getQuestions().size(); k++) {
                    Question question = partContent.getQuestions().get(k);
                    // Each question is stored as JSON under data_question_<questionIndex>_<tab>,
                    // for example data_question_2_1 for page 2 of tab 1.
                    DataStore.put(new QuestionItem("data_question_" + questionIndex + "_" + tabPosition, new Gson().toJson(question)));
                    QuestionTestFragment questionFragment =
                            QuestionTestFragment.newInstance(
                                    isFromAudioQr, questionCount, isHistory,
                                    currentPosition, correctCount,
                                    k == ZERO_INDEX, i, questionIndex, tabPosition,
                                    checkRunnable, nextRunnable,
                                    answerCallback, vocabCallback,
                                    audioListener, imageListener,
                                    retryRunnable, scrollCallback,
                                    choiceProvider
                            );
                    questionFragments.add(questionFragment);
                    questionIndex++;
                }
            }
            pagerAdapter = new QuestionPagerAdapter(getChildFragmentManager(), questionFragments);
            // Keeps one page on each side of the current page attached to the pager.
            viewPager.setOffscreenPageLimit(1);
            viewPager.setAdapter(pagerAdapter);
            if (getActivity() != null) {
                // Runs after the adapter is set, so the task finds the pages in place.
                getActivity().runOnUiThread(new PagerReadyTask(this, 2));
            }
        }
    }

    /**
     * Acts only in history mode. The given page's explanation is collapsed, and unless that is the
     * last page the pager moves to the next page 800 ms later on the main thread. Indices outside
     * the page list are ignored.
     */
    public final PracticeHandler scrollCallback = (int currentIndex) -> {
        if (isHistory) {
            if (currentIndex < questionFragments.size() && currentIndex >= 0) {
                QuestionTestFragment questionFragment = questionFragments.get(currentIndex);
                if (questionFragment != null) {
                    questionFragment.collapseExplainIfOpen();
                }
                if (currentIndex < pagerAdapter.getCount() - 1) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // The delayed step checks the view because unbind clears viewPager, and
                        // the view may be gone by the time this runs.
                        if (viewPager != null) {
                            viewPager.setCurrentItem(currentIndex + 1);
                        }
                    }, 800);
                }
            }
        }
    };

    /**
     * Every checked answer is reported with the tab. The pager moves on 800 ms later only if the
     * answer came with an explanation, the auto-next preference is on and it isn't the last page;
     * with 8 pages, absIndex 7 never advances.
     */
    public final AnswerListener answerCallback = (int absIndex, int selectedIndex, int correctIndex, boolean isExplained) -> {
        if (statsListener != null) {
            statsListener.onAnswerChecked(tabPosition, absIndex, selectedIndex, correctIndex);
        }
        if (absIndex < pagerAdapter.getCount() - 1 && isExplained) {
            if (preferenceHelper.isAutoNextChecked()) {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(absIndex + 1);
                    }
                }, 800);
            }
        }
    };

    // The question index and the tab are packed into one id for the listener.
    public final VocabStore vocabCallback = (questionIndex, unformatedWord, isNew) -> {
        if (vocabListener != null) {
            // Tab 2 and question 3 give 302; the tab is the remainder after dividing by 100 only
            // while it stays below 100.
            vocabListener.onVocabClick(questionIndex * 100 + tabPosition, unformatedWord, isNew);
        }
    };

    /**
     * Page listener that shares the fragment's position fields. On each selection it records the
     * previous page, frees players two pages away and refreshes nearby pages. In history mode it
     * also collapses the explanation left behind.
     */
    public final class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            if (!pageStarted) {
                pageStarted = true;
                if (getActivity() != null) {
                    // Posted once for the first selection; the task receives this listener, not
                    // the fragment.
                    getActivity().runOnUiThread(new FirstPageTask(this, 4));
                }
            }
            if (questionFragments != null && !questionFragments.isEmpty()) {
                previousPosition = currentPosition;
                currentPosition = position;
                // Pages two steps away are no longer adjacent, so their players are released.
                if (position > 1) {
                    // Selecting page 5 releases pages 3 and 7, while pages 4 and 6 stay adjacent.
                    QuestionTestFragment prevPrevFrag = questionFragments.get(position - 2);
                    prevPrevFrag.releasePlayer();
                }
                if (position + 2 < questionFragments.size()) {
                    QuestionTestFragment nextNextFrag = questionFragments.get(position + 2);
                    nextNextFrag.releasePlayer();
                }
                // Must follow the position update, since updateQuestionStates reads
                // currentPosition and previousPosition.
                updateQuestionStates(true);
                if (isHistory && previousPosition < questionFragments.size()) {
                    questionFragments.get(previousPosition).collapseExplainIfOpen();
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    /**
     * With isScrolling true, this reports progress and prepares the pages from one before to two
     * after the current one. It stops playback on the previous page and enables it on the current
     * one when answering is allowed. With false, only the current page's playback is switched off.
     */
    public final void updateQuestionStates(boolean isScrolling) {
        if (isScrolling) {
            if (this.progressListener != null) {
                this.progressListener.onProgressChanged(currentPosition, questionCount);
            }
            if (questionFragments != null && !questionFragments.isEmpty()) {
                // Only the current page gets loadIfVisible(true) and its neighbours get false; at
                // page 0 of 10 pages, page 0 gets true and pages 1 and 2 get false.
                if (currentPosition > 0) {
                    QuestionTestFragment prevFrag = questionFragments.get(currentPosition - 1);
                    prevFrag.loadIfVisible(false);
                }
                QuestionTestFragment currentFrag = questionFragments.get(currentPosition);
                currentFrag.loadIfVisible(true);
                if (currentPosition + 1 < questionFragments.size()) {
                    QuestionTestFragment nextFrag = questionFragments.get(currentPosition + 1);
                    nextFrag.loadIfVisible(false);
                }
                if (currentPosition + 2 < questionFragments.size()) {
                    QuestionTestFragment next2Frag = questionFragments.get(currentPosition + 2);
                    next2Frag.loadIfVisible(false);
                }
                // History views toggle the shown page's explanation when the auto-explain
                // preference is on, except in audio QR exams.
                if (isHistory && !this.isFromAudioQr && preferenceHelper.isAutoExplain()) {
                    currentFrag.toggleExplain();
                }
            }
            // Skipped while previousPosition is still -1.
            if (previousPosition >= 0 && questionFragments != null && !questionFragments.isEmpty()) {
                QuestionTestFragment prevFrag = questionFragments.get(previousPosition);
                prevFrag.setPlayback(false);
            }
        }
        if (questionFragments != null && !questionFragments.isEmpty()) {
            QuestionTestFragment currentFrag = questionFragments.get(currentPosition);
            // History mode never enables playback here, because canAnswer is false.
            currentFrag.setPlayback(isScrolling && canAnswer);
        }
    }

    /**
     * An index beyond the page list, or a page without a vocab fragment, leaves the call with no
     * effect.
     */
    public final void showVocabWord(int vocabQuestionIndex, String word, WordJSONObject vocabWord) {
        if (questionFragments != null && vocabQuestionIndex < questionFragments.size()) {
            QuestionTestFragment questionFragment = questionFragments.get(vocabQuestionIndex);
            VocabQuestionFragment vocabFragment = questionFragment.vocabFragment;
            if (vocabFragment != null) {
                vocabFragment.showWord(word, vocabWord);
            }
        }
    }

    public final void restoreCurrentItem() {
        if (pagerAdapter != null) {
            // Position 0 needs no jump because the pager starts there; later positions are set
            // without animation.
            if (currentPosition > 0) {
                viewPager.setCurrentItem(currentPosition, false);
            } else {
                currentPosition = 0;
            }
        } else {
            // With no adapter yet, a task is posted 100 ms later on the calling thread's looper.
            new Handler().postDelayed(new com.applovin.impl.mediation.ads.d_2(this, 5), 100);
        }
    }

    /**
     * Audio is cached at <filesDir>/<level>/<postID>_<name from DimenUtils.getFileName>, so postID
     * 42 at level N3 becomes 42_<name> in the N3 folder. questionIndex picks the page that is told
     * the result.
     */
    public final void downloadAudio(int questionIndex, int position, final int postID, final String urlAudio, final String level) {
        if (getActivity() == null) {
            return;
        }
        final File directoryCache = new File(getActivity().getFilesDir(), level);
        // Creates the level folder so it exists before any download is started into it.
        if (!directoryCache.exists()) {
            directoryCache.mkdirs();
        }

        File file = new File(getActivity().getFilesDir() + "/" + level + "/" + postID + "_" + DimenUtils.getFileName(urlAudio));

        // A cached file is reported ready at once, with no download.
        if (file.exists()) {
            questionFragments.get(questionIndex).onAudioReady(urlAudio);
        } else {
            final String path = getActivity().getFilesDir() + "/" + level;
            final String filename = postID + "_" + DimenUtils.getFileName(urlAudio);

            AudioRequest request = new AudioRequest(urlAudio, path, filename);
            AudioDownloader downloader = new AudioDownloader(request);
            // The download result goes to the same page: on success it is marked ready with the
            // URL, and on failure it gets position, postID and level.
            downloader.start(success -> {
                if (success) {
                    questionFragments.get(questionIndex).onAudioReady(urlAudio);
                } else {
                    questionFragments.get(questionIndex).onAudioFailed(position, postID, level);
                }
            });
        }
    }
}
