/*
 * Shows a stored practice test as a pager of question pages, for review or for answering again.
 * onViewCreated reads the question JSON from the arguments and builds one page fragment for each
 * non-null question, using a split layout for some kinds. It also gives every page the same
 * listeners, so answers, word lookups, speech, audio downloads and app-bar visibility all report
 * back here. Each page change goes through showQuestion, which updates the header, progress bar,
 * audio and explain button. Answers are saved to SharedPreferences and counted, and submitTest
 * then confirms, fades out through exitWithAnimation, or hands off to the submit callback.
 */
package com.belmevex.mytest.fragment.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.belmevex.mytest.utils.AppHelpers;
import androidx.cardview.widget.CardView;
import androidx.emoji2.text.r;
import androidx.fragment.app.Fragment;

import action.BackPressAction;
import action.TextSizeSelectedListener;

import adapter.QuestionPagerAdapter;

import com.belmevex.mytest.fragment.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.impl.sdk.ad.e_2;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.history.QuestionHistoryActivity;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import data.SoundPlayer;
import data.WordCacheUtils;

import download.DownloadRequest;
import download.FileDownloader;

import helper.ClickAnimation;
import helper.PriceFormatter;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listener.AnswerListener;
import listener.DismissCallback;
import listener.PaymentResultCallback;
import listener.TtsListener;
import listener.WordLookupListener;

import observer.AppBarLayoutObserver;
import observer.AudioDownloadObserver;
import observer.QuestionPageChangeListener;

import report.ReportHandler;

import result.SubmitHandler;

import runner.AudioDownloadHandler;

import task.AutoNextCheckListener;
import task.ExplainClickTask;
import task.HighlightCheckListener;
import task.ReportClickTask;
import task.SettingClickTask;
import task.SwipeModeCheckListener;
import task.WordResultTask;

import worker.WordLookupThread;

public class QuestionHistoryMainFragment extends BaseFragment {

    public final static int NONE_VALUE = 0;

    /**
     * showAnswer comes from IS_SHOW_ANSWER; when true, the history label and explain logic are
     * active and submitTest goes straight to submitCallback. explainShown records that the explain
     * button's visibility has already been worked out from content.
     */
    public boolean showAnswer, explainShown = false;
    /**
     * Pixel height of 60dp, set in onViewCreated when a context exists; action uses it as the
     * start height when collapsing layout_setting.
     */
    public int settingOffset;
    public QuestionPagerAdapter pagerAdapter;
    public String listQuestionJson, numberSentence;
    /**
     * settingState 1 means the settings panel is open; action sets it to 2 or 0 when closing it.
     * questionId holds the id of the question on the current page and is set in showQuestion.
     */
    public int settingState = 0, questionId;
    public boolean settingVisible = false;
    /**
     * Stays 0 until the app bar is measured; while it is 0, the visibility listener and
     * showQuestion skip their height animations.
     */
    public int appBarHeight = 0;
    /**
     * Holds the strings "10" through "30", 21 entries; the stored text size index picks one, e.g.
     * index 4 gives "14".
     */
    public ArrayList sizeOptions;
    /**
     * -1 until showQuestion first runs; updatePage is called only once this holds a real page.
     */
    public int currentIndex = -1;
    public boolean layoutReady = false;
    /**
     * The page opened first; it is taken from numberSentence in review mode and otherwise stays 0.
     */
    public int startIndex = 0;
    public DismissCallback submitCallback;
    public TtsListener speakListener;
    public TtsListener reportListener;
    public DismissCallback exitCallback;
    public QuestionHistoryActivity activity;
    /**
     * Counts distinct content items whose first answer was correct; auto-submit fires when it
     * reaches the total item count.
     */
    public int correctCount = 0;
    public SoundPlayer soundPlayer;
    public TextSpeaker textSpeaker;
    public WordLookupThread workerThread;


    @BindView(R.id.app_bar)
    public AppBarLayout app_bar;
    @BindView(R.id.bg_setting)
    public View bg_setting;
    @BindView(R.id.pb_progress)
    public ProgressBar pb_progress;
    @BindView(R.id.sp_size)
    public CustomSpinner sp_size;
    @BindView(R.id.tv_question)
    public TextView tv_question;
    @BindView(R.id.tv_history)
    public TextView tv_history;
    @BindView(R.id.btn_explain)
    public TextView btn_explain;
    @BindView(R.id.btn_submit)
    public TextView btn_submit;
    @BindView(R.id.layout_setting)
    public CardView layout_setting;
    @BindView(R.id.layout_evaluate)
    public FrameLayout layout_evaluate;
    @BindView(R.id.view_pager)
    public Custom2ViewPager view_pager;
    public List<PracticeJSONObject.Question> questions = new ArrayList<>();
    /**
     * Holds one "(page-content)" token for each item answered at least once, e.g. "(0-1)(2-0)";
     * the parentheses keep "(1-2)" from matching inside "(11-2)".
     */
    public final StringBuilder answeredKeys = new StringBuilder();

    /** Shows or hides the app bar with an animated height change */
    public final PaymentResultCallback settingVisibilityListener = visible -> {
        // Acts only on a change, so repeated calls with the same flag never restart the animation.
        if (settingVisible != visible) {
            settingVisible = visible;
            if (appBarHeight > 0) {
                PriceFormatter.animateHeight(app_bar, visible ? appBarHeight : 0, visible ? 0 : appBarHeight, 200);
            }
        }
    };
    /**
     * Called by a page with its page index, content index, chosen answer and whether it was
     * correct.
     */
    public final AnswerListener answerListener = (page, contentIndex, answerIndex, isCorrect) -> {

        // Save the user's answer for this question and persist the history
        ((PracticeJSONObject.Content) questions.get(page).getContent().get(contentIndex)).setChooseAnswer(answerIndex);
        // The whole question list is written again after every answer, so the stored history
        // always holds the latest choice for each item, not only the first.
        String json = new Gson().toJson(questions);
        SharedPreferences preferences = settings.preferences;
        if (preferences != null) {
            AppHelpers.putString("jsonQuestionHistory", preferences, json);
        }

        // True only when this item has no token yet, so the token is recorded once and later
        // answers to the same item never count.
        boolean firstAnswer = !answeredKeys.toString().contains("(" + page + "-" + contentIndex + ")");
        if (!firstAnswer) firstAnswer = false;
        else {
            answeredKeys.append("(").append(page).append("-").append(contentIndex).append(")");
            firstAnswer = true;
        }
        // Only a first answer that is correct counts; answering item (2-0) wrongly and then
        // correctly adds nothing.
        if (isCorrect && firstAnswer) {
            correctCount++;
            Log.d("check_number_correct", correctCount + "");
            // Totals the content items of all non-null questions, e.g. 2, 1 and 4 items give 7, so
            // the seventh correct first answer triggers submission.
            int totalItems = 0;
            for (PracticeJSONObject.Question q : questions) {
                if (q != null && q.getContent() != null) totalItems += q.getContent().size();
            }
            if (correctCount == totalItems) {
                // All questions answered correctly — auto-submit
                pagerAdapter.updatePage(currentIndex, true);
                submitTest();
            }else {
                // Not all correct — smart auto-advance
                if (page < questions.size() - 1) {
                    // Next question exists -> slide to it
                    view_pager.setCurrentItem(page + 1, true);
                } else {
                    // Last page: find first non-correct question to navigate to,
                    // otherwise auto-submit
                    if (pagerAdapter != null) {
                        // On the last page, finds the first page whose flag is false (audioStarted
                        // for single pages, completed for split pages); pages of any other type
                        // count as done.
                        int firstNonCorrect = -1;
                        if (pagerAdapter.fragments != null) {
                            for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
                                Fragment fragment = pagerAdapter.fragments.get(i);
                                boolean isCorrect1 = true;
                                if (fragment instanceof QuestionHistoryFragment) {
                                    isCorrect1 = ((QuestionHistoryFragment) fragment).audioStarted;
                                } else if (fragment instanceof QuestionHistorySplitFragment) {
                                    isCorrect1 = ((QuestionHistorySplitFragment) fragment).completed;
                                }
                                if (!isCorrect1) {
                                    firstNonCorrect = i;
                                    break;
                                }
                            }
                        }
                        // Jumps back to that page if one was found; otherwise the test is
                        // submitted.
                        if (firstNonCorrect > -1) {
                            // Move to first non-correct question
                            view_pager.setCurrentItem(firstNonCorrect, true);
                        } else {
                            // All pages correct — submit
                            pagerAdapter.updatePage(currentIndex, true);
                            submitTest();
                        }
                    } else {
                        submitTest();
                    }
                }
            }
        }
    };
    /**
     * exiting makes exitWithAnimation run once; submitting stops the confirm dialog from opening
     * again while a submit is pending.
     */
    public boolean exiting = false,
            submitting = false;
    /**
     * Uses the cached entry for the word and language when it parses as a WordJSONObject, saves it
     * again and shows it on the pager. Otherwise, including on a parse failure, the lookup goes to
     * the worker thread.
     */
    public final WordLookupListener wordLookupListener = (type, wordKana, isTts) -> {
        if (WordCacheUtils.contains(wordKana, settings.getLanguage())) {
            String json = WordCacheUtils.get(wordKana, settings.getLanguage());
            WordJSONObject wordJSON = null;
            try {
                wordJSON = (WordJSONObject) new Gson().fromJson(json, WordJSONObject.class);
            } catch (JsonSyntaxException e) { }
            if (wordJSON != null){
                WordCacheUtils.save(new WordJSONItem(wordKana, json), settings.getLanguage());
                // Integer division, so 3000 gives 3 and any value below 1000 gives 0.
                int duration = type / 1000;
                if (pagerAdapter != null) {
                    pagerAdapter.showWord(duration, wordKana, wordJSON);
                }
            } else {
                workerThread.lookup(wordKana, type, settings.getLanguage());
            }
        } else {
            workerThread.lookup(wordKana, type, settings.getLanguage());
        }
    };
    /**
     * Does nothing until onViewCreated has created textSpeaker.
     */
    public final TtsListener ttsListener = text -> {
        if (textSpeaker != null) {
            textSpeaker.speak(getContext(), text);
        }
    };
    /**
     * One handler instance is given to every page as its downloadHandler.
     */
    public final AudioDownloadHandler pendingRunnable = new AudioDownloadHandler(this, 10);

    /**
     * Only the three plain values go into the arguments bundle and are read back in onViewCreated;
     * the callbacks are assigned directly to fields.
     */
    public static QuestionHistoryMainFragment newInstance(String listQuestionJson,
                                                          boolean showAnswer,
                                                          SubmitHandler submitCallback,
                                                          QuestionHistoryActivity.ShowResultTask exitCallback,
                                                          String numberSentence,
                                                          e_2 speakListener,
                                                          ReportHandler reportListener) {
        QuestionHistoryMainFragment fragment = new QuestionHistoryMainFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_SHOW_ANSWER", showAnswer);
        args.putString("NUMBER_SENTENCE", numberSentence);
        args.putString("LIST_QUESTION_PRACTICE", listQuestionJson);
        fragment.setArguments(args);
        fragment.submitCallback = submitCallback;
        fragment.exitCallback = exitCallback;
        fragment.speakListener = speakListener;
        fragment.reportListener = reportListener;
        return fragment;
    }

    public int defaultSpacing = 10;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity is set only when the host is QuestionHistoryActivity; showQuestion, submitTest
        // and downloadAudioFile check it for null.
        if (context instanceof QuestionHistoryActivity) {
            activity = (QuestionHistoryActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_history_main, container, false);
    }

    /**
     * Any of these clicks first closes an open settings panel, then runs the action for the
     * clicked view.
     */
    @OnClick({R.id.btn_back, R.id.btn_explain, R.id.btn_report, R.id.btn_submit, R.id.iv_setting})
    public void action(View view) {
        if (settingState == 1) {
            // A click on the settings icon while the panel is open leaves state 2; any other click
            // leaves 0.
            settingState = view.getId() == R.id.iv_setting ? 2 : 0;
            PriceFormatter.animateHeight(layout_setting, settingOffset, 0, 200);
            bg_setting.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.btn_back:
                ClickAnimation.play(view, new BackPressAction(this, 8), 0.96f);
                break;
            case R.id.btn_explain:
                ClickAnimation.play(view, new ExplainClickTask(this, 10), 0.96f);
                break;
            case R.id.btn_report:
                // Updates the current page with the true flag before the report task runs.
                if (currentIndex != -1) {
                    pagerAdapter.updatePage(currentIndex, true);
                }
                ClickAnimation.play(view, new ReportClickTask(this, 11), 0.96f);
                break;
            case R.id.btn_submit:
                // Submit runs at once, without the press animation the other buttons use.
                submitTest();
                break;
            case R.id.iv_setting:
                ClickAnimation.play(view, new SettingClickTask(this, 8), 0.96f);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before any use of the annotated views below.
        ButterKnife.bind(this, view);
        // prepare arguments and load lists
        Bundle bundle = getArguments();
        textSpeaker = new TextSpeaker();
        if (bundle != null) {
            showAnswer = bundle.getBoolean("IS_SHOW_ANSWER");
            numberSentence = bundle.getString("NUMBER_SENTENCE");
            listQuestionJson = bundle.getString("LIST_QUESTION_PRACTICE");
        }
        // an empty list JSON gives an empty question list
        if (listQuestionJson.isEmpty()) {
            Log.d("check_json_list", " null");
            questions = new ArrayList<>();
        } else {
            Log.d("check_json_list", listQuestionJson);
            // The type token gives Gson the generic ArrayList of Question type; malformed JSON
            // gives an empty list instead of an exception.
            Type type = new QuestionListTypeToken().getType();
            try {
                questions = (List<PracticeJSONObject.Question>) new Gson().fromJson(listQuestionJson, type);
            } catch (JsonSyntaxException e) {
                questions = new ArrayList<>();
            }
        }
        if (getContext() != null) settingOffset = (int) PriceFormatter.dpToPx(getContext(), 60.0f);

        // Gson returns null for the JSON literal null, and then the whole setup below is skipped.
        if (questions != null) {
            // measure the app bar once it is laid out
            app_bar.getViewTreeObserver().addOnGlobalLayoutListener(new AppBarLayoutObserver(this));
            sizeOptions = new ArrayList<>();
            for (int i = 10; i <= 30; i++) {
                sizeOptions.add(String.valueOf(i));
            }
            sp_size.setItems(sizeOptions);
            // The same stored index later picks each page's SIZE string, so it must fall within 0
            // to 20.
            sp_size.setSelectedIndex(settings.getTextSizeIndex());

            sp_size.setOnSpinnerItemSelectedListener(new TextSizeSelectedListener(this, 7));

            // set up pages
            ArrayList<Fragment> listFragments = new ArrayList<>();
            if (questions != null) {
                final int questionSize = questions.size();
                // compute startIndex if numberSentence provided and showAnswer
                if (showAnswer && numberSentence != null && !numberSentence.isEmpty()) {
                    String[] parts = numberSentence.split("\\.");
                    if (parts.length == 2) {
                        int num = 0;
                        try {
                            num = Integer.parseInt(parts[0].trim());
                        } catch (NumberFormatException ignored) {
                        }
                        if (num != 0 && num <= questionSize) {
                            startIndex = num - 1;
                        }
                    }
                }
                // k counts only the pages actually added, so CURRENT_QUES is the page's position
                // in the pager.
                int k = 0;
                for (PracticeJSONObject.Question question : questions) {
                    if (question == null) continue;
                    int type = PriceFormatter.getKindType(question.getKind() != null ? question.getKind() : "");
                    // Kinds mapped to 9 and 11 to 14 always get a split page; 15 gets a split page
                    // unless the level is 5; all other kinds get a single page.
                    if (type != 9 && type != 11 && type != 12 && type != 13 && type != 14
                            && (type != 15 || settings.getLevel() == 5)) {
                        // single question page
                        Bundle fragmentArgs = new Bundle();
                        // Each page gets its own JSON copy of the question along with the text
                        // size, position and mode, while all pages share this fragment's listeners
                        // and download handler.
                        fragmentArgs.putString("JSON_DATA", new Gson().toJson(question));
                        fragmentArgs.putString("SIZE", (String) sizeOptions.get(settings.getTextSizeIndex()));
                        fragmentArgs.putInt("CURRENT_QUES", k);
                        fragmentArgs.putBoolean("IS_SHOW_ANSWER", showAnswer);
                        QuestionHistoryFragment fragment = new QuestionHistoryFragment();
                        fragment.setArguments(fragmentArgs);
                        fragment.answerListener = answerListener;
                        fragment.visibilityListener = settingVisibilityListener;
                        fragment.wordLookupListener = wordLookupListener;
                        fragment.ttsListener = ttsListener;
                        fragment.speakListener = speakListener;
                        fragment.optionalListener = null;
                        fragment.downloadHandler = pendingRunnable;
                        fragment.reportListener = reportListener;
                        listFragments.add(fragment);
                    } else {
                        // split layout page
                        Bundle fragmentArgs = new Bundle();
                        fragmentArgs.putString("JSON_DATA", new Gson().toJson(question));
                        fragmentArgs.putString("SIZE", (String) sizeOptions.get(settings.getTextSizeIndex()));
                        fragmentArgs.putInt("CURRENT_QUES", k);
                        fragmentArgs.putBoolean("IS_SHOW_ANSWER", showAnswer);
                        QuestionHistorySplitFragment fragment = new QuestionHistorySplitFragment();
                        fragment.setArguments(fragmentArgs);
                        fragment.answerListener = answerListener;
                        fragment.visibilityListener = settingVisibilityListener;
                        fragment.wordLookupListener = wordLookupListener;
                        fragment.ttsListener = ttsListener;
                        fragment.speakListener = speakListener;
                        fragment.optionalListener = null;
                        fragment.downloadHandler = pendingRunnable;
                        fragment.reportListener = reportListener;
                        listFragments.add(fragment);
                    }
                    k++;
                }
            }

            // The child fragment manager ties the page fragments to this fragment's lifecycle.
            pagerAdapter = new QuestionPagerAdapter(getChildFragmentManager(), listFragments);
            view_pager.setAdapter(pagerAdapter);
            view_pager.addOnPageChangeListener(new QuestionPageChangeListener(this, questions));

            // The pager starts on page 0 and reports no selection for it, so page 0 is shown
            // directly; an empty list shows nothing.
            if (startIndex == 0) {
                // trigger initial selection immediately so top UI updates
                if (!questions.isEmpty()) showQuestion(0);
            } else {
                // set current item without smooth scroll
                view_pager.setCurrentItem(startIndex, false);
            }

            btn_explain.setVisibility(View.VISIBLE);
            btn_explain.setText(Html.fromHtml("<u>" + activity.getString(R.string.explain) + "</u>"));
            btn_submit.setVisibility(View.GONE);
            btn_submit.setText(Html.fromHtml("<u>" + activity.getString(R.string.submit) + "</u>"));
            // The history label shows only in review mode.
            if (showAnswer) {
                tv_history.setVisibility(View.VISIBLE);
            } else {
                tv_history.setVisibility(View.GONE);
            }

            // create and start worker while fragment alive
            Handler mainHandler = new Handler();
            workerThread = new WordLookupThread(mainHandler, getContext());
            workerThread.resultListener = new WordResultTask(this, 15);
            workerThread.start();
            workerThread.getLooper();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the sound player, then clears pending word lookups before stopping the worker
        // thread.
        if (soundPlayer != null) {
            soundPlayer.release();
        }
        if (workerThread != null) {
            workerThread.clearQueue();
            workerThread.quit();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference makes showQuestion, submitTest and downloadAudioFile return early
        // after detach.
        activity = null;
    }

    /**
     * Updates the header, progress, audio and explain button for the given page.
     */
    public final void showQuestion(int page) {
        // Returns at once when the fragment is detached or not added, so the pager and views are
        // touched only while attached.
        if (activity == null || !isAdded()) return;

        // Restore the app bar if it was collapsed
        if (settingVisible && appBarHeight > 0) {
            // When the flag is set and the bar has been measured, the bar grows back to its
            // measured height.
            PriceFormatter.expandHeight(app_bar, appBarHeight, new AutoNextCheckListener(this, 11));
        }
        if (currentIndex != -1) {
            // The page being left is updated with the false flag before currentIndex moves.
            pagerAdapter.updatePage(currentIndex, false);
        }
        // Release MediaPlayers from off-screen fragments to prevent memory leaks
        if (pagerAdapter.fragments != null) {
            int totalPages = pagerAdapter.getCount();
            // For page 5 of 10, players are released on pages 3 and 7 while pages 4 to 6 keep
            // theirs. On pages 0 and 1 nothing is released on the left.
            if (page < totalPages) {
                // Release fragments that are two pages away
                if (page > 1) {
                    Fragment farLeft = pagerAdapter.fragments.get(page - 2);
                    if (farLeft instanceof QuestionHistoryFragment) {
                        QuestionHistoryFragment f = (QuestionHistoryFragment) farLeft;
                        if (f.audioPlayer != null) { f.resetAudio(); f.audioPlayer.release(); f.audioPlayer = null; }
                    } else if (farLeft instanceof QuestionHistorySplitFragment) {
                        QuestionHistorySplitFragment f = (QuestionHistorySplitFragment) farLeft;
                        if (f.mediaPlayer != null) { f.resetAudio(); f.mediaPlayer.release(); f.mediaPlayer = null; }
                    }
                }
                if (page + 2 < totalPages) {
                    Fragment farRight = pagerAdapter.fragments.get(page + 2);
                    if (farRight instanceof QuestionHistoryFragment) {
                        QuestionHistoryFragment f = (QuestionHistoryFragment) farRight;
                        if (f.audioPlayer != null) { f.resetAudio(); f.audioPlayer.release(); f.audioPlayer = null; }
                    } else if (farRight instanceof QuestionHistorySplitFragment) {
                        QuestionHistorySplitFragment f = (QuestionHistorySplitFragment) farRight;
                        if (f.mediaPlayer != null) { f.resetAudio(); f.mediaPlayer.release(); f.mediaPlayer = null; }
                    }
                }
            }
        }
        // Auto-play audio on current page
        if (pagerAdapter.fragments != null && pagerAdapter.fragments.size() > page) {
            Fragment fragment = pagerAdapter.fragments.get(page);
            if (fragment instanceof QuestionHistoryFragment) {
                QuestionHistoryFragment frag = (QuestionHistoryFragment) fragment;
                if (!frag.audioPlaying) {
                    if (frag.audioReady) {
                        if (frag.audioPlayer == null) {
                            if (frag.audioUrl != null && !frag.audioUrl.isEmpty()) {
                                frag.autoPlay = true;
                                frag.playAudio(frag.audioUrl);
                            }
                        } else {
                            frag.togglePlayback();
                        }
                    } else {
                        frag.autoPlay = true;
                    }
                }
            } else if (fragment instanceof QuestionHistorySplitFragment) {
                QuestionHistorySplitFragment frag = (QuestionHistorySplitFragment) fragment;
                if (!frag.isAudioPlaying) {
                    if (frag.audioPrepared) {
                        if (frag.mediaPlayer == null) {
                            if (frag.nextAudioUrl != null && !frag.nextAudioUrl.isEmpty()) {
                                frag.autoPlayAudio = true;
                                frag.prepareAudio(frag.nextAudioUrl);
                            }
                        } else {
                            frag.togglePlayback();
                        }
                    } else {
                        frag.autoPlayAudio = true;
                    }
                }
            }
        }
        tv_question.setText(String.format(Locale.ENGLISH, activity.getString(R.string.question_number), (page + 1)));
        // Integer percent of pages reached, e.g. page index 2 of 8 gives 3*100/8 = 37.
        int numberProgress = (page + 1) * 100 / questions.size();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            r.c(pb_progress, numberProgress);
        } else {
            pb_progress.setProgress(numberProgress);
        }
        questionId = questions.get(page).getId();
        currentIndex = page;
        // Show explain button if the visible fragment has explain content
        if (showAnswer) {
            boolean hasExplain = false;
            if (pagerAdapter.fragments != null && pagerAdapter.fragments.size() > page) {
                Fragment f = pagerAdapter.fragments.get(page);
                if (f instanceof QuestionHistoryFragment) {
                    hasExplain = ((QuestionHistoryFragment) f).hasExplainText;
                } else if (f instanceof QuestionHistorySplitFragment) {
                    hasExplain = ((QuestionHistorySplitFragment) f).hasAnswer;
                }
            }
            if (hasExplain) {
                explainShown = true;
                btn_explain.setVisibility(View.VISIBLE);
            } else if (!explainShown) {
                PracticeJSONObject.Question q = questions.get(page);
                boolean hasAnyExplain = false;
                for (int j = 0; j < q.getContent().size(); j++) {
                    if (((PracticeJSONObject.Content) q.getContent().get(j)).getExplainAll() != null) {
                        hasAnyExplain = true;
                        break;
                    }
                }
                btn_explain.setVisibility(hasAnyExplain ? View.VISIBLE : View.GONE);
                explainShown = true;
            } else {
                btn_explain.setVisibility(View.GONE);
            }
        }
    }

    public final void submitTest() {
        // In answer mode with confirmation enabled, the dialog opens only once; without
        // confirmation the view fades out. Review mode, or no activity, calls submitCallback.
        if (!showAnswer && activity != null) {
            if (settings.isConfirmBeforeSubmit()) {
                if (!submitting) {
                    submitting = true;
                    PriceFormatter.showConfirmDialog(activity, new SwipeModeCheckListener(this, 9), new HighlightCheckListener(this, 11));
                }
            } else {
                exitWithAnimation();
            }
        } else {
            if (submitCallback != null) submitCallback.execute();
        }
    }

    public final void exitWithAnimation() {
        // Guards against starting the fade twice; exitCallback runs when the fade ends, or at once
        // when there is no activity.
        if (exiting) return;
        exiting = true;
        if (activity != null) {
            Animation exitAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_out_2);
            exitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Animation complete, execute callback
                    if (exitCallback != null) exitCallback.execute();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            layout_evaluate.startAnimation(exitAnim);
        } else {
            // Activity null, execute immediately
            if (exitCallback != null) exitCallback.execute();
        }
    }

    /**
     * Downloads a single audio file in background, then notifies adapter when done.
     */
    public final void downloadAudioFile(int pageIndex, int questionId, String audioUrl, String historyTestDir) {
        if (activity == null) return;

        File dir = new File(activity.getFilesDir(), historyTestDir);
        // Creates the folder so the downloader's destination exists.
        if (!dir.exists()) dir.mkdirs();

        File file = new File(activity.getFilesDir() + "/" + historyTestDir + "/" + questionId + "_" + PriceFormatter.getFileName(audioUrl));
        // If the file is already there, the adapter is told right away and nothing is downloaded.
        if (file.exists()) {
            // Already downloaded, notify adapter
            if (pagerAdapter != null) {
                pagerAdapter.onAudioDownloaded(pageIndex, audioUrl);
            }
            return;
        }

        String urlFile = PriceFormatter.getDownloadUrl(audioUrl);
        String destFolder = activity.getFilesDir() + "/" + historyTestDir;
        String destFile = questionId + "_" + PriceFormatter.getFileName(audioUrl);

        DownloadRequest dlRequest = new DownloadRequest(urlFile, destFolder, destFile);
        FileDownloader downloader = new FileDownloader(dlRequest);
        // The observer carries the page, URL, folder and question id for reporting when the
        // download finishes.
        downloader.start(new AudioDownloadObserver(this, pageIndex, audioUrl, historyTestDir, questionId));
    }
}
