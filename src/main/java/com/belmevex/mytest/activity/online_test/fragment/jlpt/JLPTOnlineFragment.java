/*
 * Runs the three-part JLPT online test screen: a pager whose tabs are part fragments, plus the
 * shared callbacks those tabs use. onCreate reads the test id, level and answer-review options
 * from the arguments, and onCreateView starts observing the test data from JLPTTestViewModel.
 * PartPagerAdapter builds each part tab once, caches it in partTab1..partTab3 and hands it the
 * fragment's listeners. Answers, word lookups, cached content and downloaded audio all come back
 * through those listeners, are decoded into a tab and a question position, and are pushed into
 * that tab's QuestionAdapter. onDestroy stops the audio cache and download queue, and onDetach
 * drops the activity reference.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.JLPTOnlineExamActivity;
import com.belmevex.mytest.activity.online_test.fragment.part_test_jlpt.JLPTPartTab1;
import com.belmevex.mytest.activity.online_test.fragment.part_test_jlpt.JLPTPartTab2;
import com.belmevex.mytest.activity.online_test.fragment.part_test_jlpt.JLPTPartTab3;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.model.my_model.online_test_model.JLPTTestViewModel;
import com.belmevex.mytest.model.my_model.online_test_model.PartNew;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.view.viewpager.CustomTabLayout;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.gson.Gson;

import java.io.File;

import action.PlayAction;

import adapter.QuestionAdapter;

import com.belmevex.mytest.fragment.BaseFragment;

import cache.AudioCache;
import cache.ContentCache;
import com.belmevex.mytest.database.WordJSONDB;

import callback.WordSpeakCallback;

import download.AudioDownloader;
import download.AudioRequest;

import listener.AnswerCallback;
import listener.AudioCallback;
import listener.ExamCallback;
import listener.VocabStore;

import navigation.PageChangeCallback;

import observer.AheadAction;

import utils.DimenUtils;

import worker.DownloadQueue;
import worker.ErrorCallback;

/**
 * The host must implement WordSpeakCallback, and the view model is looked up through the activity
 * field, so in practice the host is a JLPTOnlineExamActivity.
 */
public class JLPTOnlineFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    public CustomViewPager viewPager;
    @BindView(R.id.tab_layout)
    public CustomTabLayout tab_layout;
    @BindString(R.string.language)
    public String language;

    /**
     * Filled from the "ID" argument in onCreate; it stays empty when no arguments were given.
     */
    public String testId = "";
    public int level;
    public boolean showAnswer;
    public String sentenceNumber = "";
    /**
     * Tab index passed in as tabStart by newInstance; in review mode only the tab with this index
     * gets the sentence number.
     */
    public int tabPos;
    public String dataAnswer;
    public boolean save;
    /**
     * Selects which stored part answer answerListener echoes back, whatever part the latest answer
     * came from.
     */
    public int currentTab = 0;

    public JLPTOnlineExamActivity activity;
    public Questions questions;

    /**
     * Starts as a do-nothing listener so tabs never see null; onAttach replaces it with the host.
     */
    public WordSpeakCallback activityListener = new NoOpWordSpeakListener();
    /**
     * Set by newInstance rather than stored in the arguments bundle, so a fragment the system
     * recreates from its arguments starts without it.
     */
    public ExamCallback answerCallback;
    public ExamCallback saveCallback;
    public com.belmevex.mytest.utils.text_speak.TextSpeaker textSpeaker;

    public JLPTPartTab1 partTab1;
    public JLPTPartTab2 partTab2;
    public JLPTPartTab3 partTab3;

    public ErrorCallback errorCallback;
    public AudioCache audioCache;
    public DownloadQueue downloadQueue;

    /**
     * Latest answer text per part, indexed by the part number passed to answerListener (0, 1, 2).
     */
    public String answerPart1;
    public String answerPart2;
    public String answerPart3;

    public static final int START_INDEX = 0;
    public int maxItems = 10;

    /**
     * Moves to the next part only when one exists. With 3 parts, position 1 goes to 2, but
     * position 2 stays because 3 > 3 is false.
     */
    public final PageChangeCallback pageChangeListener = new PageChangeCallback() {
        @Override
        public void onNextPage(int position) {
            if (questions != null) {
                if (questions.getPartNews().size() > position + 1) {
                    viewPager.setCurrentItem(position + 1);
                }
            }
        }
    };

    public final AnswerCallback answerListener = new AnswerCallback() {
        @Override
        public void onAnswer(int part, String content) {
            // Part numbers other than 0 to 2 store nothing but still trigger the echo below.
            switch (part) {
                case 0:
                    answerPart1 = content;
                    break;
                case 1:
                    answerPart2 = content;
                    break;
                case 2:
                    answerPart3 = content;
                    break;
            }

            // A null or empty stored answer is sent as "", so answerCallback always gets a
            // non-null string.
            switch (currentTab) {
                case 0:
                    if (answerPart1 != null && !answerPart1.isEmpty()) {
                        answerCallback.onText(answerPart1);
                    } else {
                        answerCallback.onText("");
                    }
                    break;
                case 1:
                    if (answerPart2 != null && !answerPart2.isEmpty()) {
                        answerCallback.onText(answerPart2);
                    } else {
                        answerCallback.onText("");
                    }
                    break;
                case 2:
                    if (answerPart3 != null && !answerPart3.isEmpty()) {
                        answerCallback.onText(answerPart3);
                    } else {
                        answerCallback.onText("");
                    }
                    break;
            }
        }
    };

    /**
     * Looks the word up in the local store under the cache key first and only queues a download
     * when it is absent or its stored text doesn't parse as WordJSONObject.
     */
    public final VocabStore wordLoadListener = new VocabStore() {
        @Override
        public void loadWord(int index, String word, boolean isFalse) {
            // Example index 300001: the tab is 300001 % 10 = 1 and the position is 300001 / 100000
            // = 3, so the word goes to question 3 of the second tab.
            if (WordJSONDB.checkExistDataWord(word, preferenceHelper.getWordCacheKey())) {
                String result = WordJSONDB.loadDataWord(word, preferenceHelper.getWordCacheKey());

                WordJSONObject wordJSONObject = null;
                try {
                    wordJSONObject = (WordJSONObject) new Gson().fromJson(result, WordJSONObject.class);
                } catch (com.google.gson.JsonSyntaxException ignored) {
                }
                if (wordJSONObject != null) {
                    // Writes the parsed entry back under the same cache key before handing it to
                    // the adapter.
                    WordJSONDB.saveDataWord(new WordJSONItem(word, result), preferenceHelper.getWordCacheKey());
                    // the last digit of the index is the tab, the part from 100000 up is the question position
                    int tabPos = index % 10;
                    int position = index / 100000;
                    switch (tabPos) {
                        case 0:
                            if (partTab1 != null) {
                                QuestionAdapter adapter = partTab1.adapter;
                                if (adapter != null) {
                                    adapter.setWord(position, word, wordJSONObject);
                                }
                            }
                            break;
                        case 1:
                            if (partTab2 != null) {
                                QuestionAdapter adapter = partTab2.adapter;
                                if (adapter != null) {
                                    adapter.setWord(position, word, wordJSONObject);
                                }
                            }
                            break;
                        case 2:
                            if (partTab3 != null) {
                                QuestionAdapter adapter = partTab3.adapter;
                                if (adapter != null) {
                                    adapter.setWord(position, word, wordJSONObject);
                                }
                            }
                            break;
                    }
                } else {
                    // The same index is passed on, so the download result can be routed back to
                    // the same tab and position.
                    downloadQueue.downloadWord(word, index, preferenceHelper.getWordCacheKey());
                }
            } else {
                downloadQueue.downloadWord(word, index, preferenceHelper.getWordCacheKey());
            }
        }
    };

    /**
     * Does nothing until onCreateView has created textSpeaker.
     */
    public final ExamCallback speakListener = new ExamCallback() {
        @Override
        public void onText(String text) {
            if (textSpeaker != null) {
                textSpeaker.speak(getContext(), text);
            }
        }
    };

    public final AudioCallback audioListener = new AudioCallback() {
        @Override
        public void loadContent(int i, int lessonId, String audio) {
            String result = null;
            if (ContentCache.contains(lessonId + "_" + language)) {
                result = ContentCache.get(lessonId + "_" + language);
            }
            if (result != null && !result.isEmpty()) {
                // the last digit of the index is the tab, the part from 100 up is the question position
                int tabPos = i % 10;
                // Example i = 502: the tab is 502 % 10 = 2 and the position is 502 / 100 = 5, so
                // question 5 of the third tab gets the trimmed content.
                int position = i / 100;
                switch (tabPos) {
                    case 0:
                        if (partTab1 != null) {
                            String content = result.trim();
                            QuestionAdapter adapter = partTab1.adapter;
                            if (adapter != null) {
                                adapter.setContent(position, content);
                            }
                        }
                        break;
                    case 1:
                        if (partTab2 != null) {
                            String content = result.trim();
                            QuestionAdapter adapter = partTab2.adapter;
                            if (adapter != null) {
                                adapter.setContent(position, content);
                            }
                        }
                        break;
                    case 2:
                        if (partTab3 != null) {
                            String content = result.trim();
                            QuestionAdapter adapter = partTab3.adapter;
                            if (adapter != null) {
                                adapter.setContent(position, content);
                            }
                        }
                        break;
                }
            } else {
                if (errorCallback != null) {
                    errorCallback.fetch(audio, i, lessonId);
                }
            }
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException when the host doesn't implement WordSpeakCallback.
        activityListener = (WordSpeakCallback) context;
        if (context instanceof JLPTOnlineExamActivity) {
            activity = (JLPTOnlineExamActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            testId = getArguments().getString("ID", "");
            level = getArguments().getInt("LEVEL", 0);
            showAnswer = getArguments().getBoolean("SHOW_ANSWER", false);
            save = getArguments().getBoolean("SAVE", false);

            // The sentence number, tab position and answer data are read only in review mode;
            // otherwise they keep their defaults.
            if (showAnswer) {
                sentenceNumber = getArguments().getString("NUMBER");
                tabPos = getArguments().getInt("TAB_POS");
                dataAnswer = getArguments().getString("data_answer");
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jlptmain_online_test, container, false);

        ButterKnife.bind(this, view);

        // Created per view, so speakListener speaks only after this point.
        textSpeaker = new com.belmevex.mytest.utils.text_speak.TextSpeaker();

        // The view model is scoped to the activity set in onAttach, so it outlives this fragment
        // and is shared with the host.
        JLPTTestViewModel viewModel = ViewModelProviders.of(activity).get(JLPTTestViewModel.class);
        viewModel.getObjectJLPT(testId, activity, level, null).observe(getViewLifecycleOwner(), new AheadAction(this, 4));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // cancelAll runs before quit so that queued downloads are dropped before the queue stops.
        if (audioCache != null) {
            audioCache.release();
        }
        if (downloadQueue != null) {
            downloadQueue.cancelAll();
            downloadQueue.quit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that downloadAudio returns early instead of using a detached activity.
        activity = null;
    }

    /**
     * Reads questions on every call, so it must only be attached to the pager after the test data
     * has arrived.
     */
    public final class PartPagerAdapter extends FragmentStatePagerAdapter {

        public final PageChangeCallback pageChangeListener;
        public final int tabStart;

        public PartPagerAdapter(FragmentManager fm, PageChangeCallback pageChangeListener, int tabStart) {
            // With this behaviour only the visible part tab reaches the resumed state; the others
            // stay started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pageChangeListener = pageChangeListener;
            this.tabStart = tabStart;
        }

        @Override
        public Fragment getItem(int position) {
            // The default branch handles position 0 and any position other than 1 or 2, and it
            // always returns the first tab.
            switch (position) {
                default:
                    // Each tab is built once and then reused, so its arguments and listeners are
                    // fixed at first creation; only the page-change and activity listeners are
                    // reassigned on every call.
                    if (partTab1 == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", 0);
                        bundle.putInt("tabPosStart", tabStart);
                        bundle.putString("kindTest", ((PartNew) questions.getPartNews().get(0)).getName());
                        bundle.putBoolean("isSavedInstanceState", save);
                        bundle.putBoolean("SHOW_ANSWER", showAnswer);
                        // Only the tab whose index equals tabPos gets the sentence number to open
                        // at; the others get "".
                        bundle.putString("NUMBER_SENTENCE", (showAnswer && tabPos == 0) ? sentenceNumber : "");
                        bundle.putString("data_answer", showAnswer ? dataAnswer : "");
                        JLPTPartTab1 tab = new JLPTPartTab1();
                        tab.setArguments(bundle);
                        tab.answerListener = answerListener;
                        tab.retryListener = retryListener;
                        tab.wordLoadListener = wordLoadListener;
                        tab.speakListener = speakListener;
                        tab.saveCallback = saveCallback;
                        tab.audioListener = audioListener;
                        partTab1 = tab;
                    }
                    partTab1.pageChangeListener = pageChangeListener;
                    partTab1.activityListener = activityListener;
                    return partTab1;
                case 1:
                    if (partTab2 == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", position);
                        bundle.putInt("tabPosStart", tabStart);
                        bundle.putString("kindTest", ((PartNew) questions.getPartNews().get(1)).getName());
                        bundle.putBoolean("isSavedInstanceState", save);
                        bundle.putBoolean("SHOW_ANSWER", showAnswer);
                        bundle.putString("NUMBER_SENTENCE", (showAnswer && tabPos == 1) ? sentenceNumber : "");
                        bundle.putString("data_answer", showAnswer ? dataAnswer : "");
                        JLPTPartTab2 tab = new JLPTPartTab2();
                        tab.setArguments(bundle);
                        tab.answerListener = answerListener;
                        tab.retryListener = retryListener;
                        tab.wordLoadListener = wordLoadListener;
                        tab.speakListener = speakListener;
                        tab.saveCallback = saveCallback;
                        tab.audioListener = audioListener;
                        partTab2 = tab;
                    }
                    partTab2.pageChangeListener = pageChangeListener;
                    partTab2.activityListener = activityListener;
                    return partTab2;
                case 2:
                    if (partTab3 == null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("pos", position);
                        bundle.putInt("tabPosStart", tabStart);
                        bundle.putString("kindTest", ((PartNew) questions.getPartNews().get(2)).getName());
                        bundle.putBoolean("isSavedInstanceState", save);
                        bundle.putBoolean("SHOW_ANSWER", showAnswer);
                        bundle.putString("NUMBER_SENTENCE", (showAnswer && tabPos == 2) ? sentenceNumber : "");
                        bundle.putString("data_answer", showAnswer ? dataAnswer : "");
                        JLPTPartTab3 tab = new JLPTPartTab3();
                        tab.setArguments(bundle);
                        tab.answerListener = answerListener;
                        tab.retryListener = retryListener;
                        tab.wordLoadListener = wordLoadListener;
                        tab.speakListener = speakListener;
                        tab.saveCallback = saveCallback;
                        tab.audioListener = audioListener;
                        partTab3 = tab;
                    }
                    partTab3.pageChangeListener = pageChangeListener;
                    partTab3.activityListener = activityListener;
                    return partTab3;
            }
        }

        @Override
        public int getCount() {
            // The page count equals the number of parts in the loaded test, and getItem serves at
            // most three distinct tabs.
            return questions.getPartNews().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return ((PartNew) questions.getPartNews().get(position)).getName();
        }
    }

    public static JLPTOnlineFragment newInstance(String testId,
                                                 int level,
                                                 boolean showAnswer,
                                                 String sentenceNumber,
                                                 int tabStart,
                                                 ExamCallback ls,
                                                 ExamCallback saveCallback,
                                                 String dataAnswer,
                                                 boolean save) {
        Bundle args = new Bundle();
        args.putString("ID", testId);
        args.putInt("LEVEL", level);
        args.putBoolean("SHOW_ANSWER", showAnswer);
        // tabStart is stored under "TAB_POS" and comes back as tabPos in onCreate.
        args.putString("NUMBER", sentenceNumber);
        args.putString("data_answer", dataAnswer);
        args.putInt("TAB_POS", tabStart);
        args.putBoolean("SAVE", save);

        JLPTOnlineFragment fragment = new JLPTOnlineFragment();
        fragment.setArguments(args);
        fragment.answerCallback = ls;
        fragment.saveCallback = saveCallback;

        return fragment;
    }

    /**
     * Declared after the methods but still initialised during construction, before getItem can
     * hand it to a tab.
     */
    public final PlayAction retryListener = new PlayAction(this, 7);

    /**
     * Serves audio from the app's files directory when already downloaded; otherwise it starts a
     * download and passes its coordinates to AudioDownloadCallback.
     */
    public void downloadAudio(int position, int tabPos, int lessonId, String url, String folder) {
        if (activity == null) {
            return;
        }
        File folderFile = new File(activity.getFilesDir(), folder);
        // mkdirs creates any missing parent folders, so the download target directory exists
        // before a download starts.
        if (!folderFile.exists()) {
            folderFile.mkdirs();
        }

        // The file name is lessonId, an underscore, then DimenUtils.getFileName(url). For lessonId
        // 12 and folder "audio", it is looked for under filesDir/audio/ as 12_ followed by that
        // name.
        if (new File(activity.getFilesDir() + "/" + folder + "/" + lessonId + "_" + DimenUtils.getFileName(url)).exists()) {
            switch (tabPos) {
                case 0:
                    if (partTab1 != null) {
                        QuestionAdapter adapter = partTab1.adapter;
                        if (adapter != null) {
                            // The adapter gets the URL rather than the file path; the tab and
                            // position select the question to update.
                            adapter.setAudio(position, url);
                        }
                    }
                    break;
                case 1:
                    if (partTab2 != null) {
                        QuestionAdapter adapter = partTab2.adapter;
                        if (adapter != null) {
                            adapter.setAudio(position, url);
                        }
                    }
                    break;
                case 2:
                    if (partTab3 != null) {
                        QuestionAdapter adapter = partTab3.adapter;
                        if (adapter != null) {
                            adapter.setAudio(position, url);
                        }
                    }
                    break;
            }
        } else {
            // The same folder and file name as the existence check, so a finished download is
            // found by the next call.
            AudioRequest request = new AudioRequest(url, activity.getFilesDir() + "/" + folder, lessonId + "_" + DimenUtils.getFileName(url));
            new AudioDownloader(request).start(new com.belmevex.mytest.activity.online_test.fragment.jlpt.AudioDownloadCallback(this, tabPos, position, url, folder, lessonId));
        }
    }
}
