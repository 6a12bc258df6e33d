/*
 * Runs a practice session: it gets a question set, builds one page fragment per question in a
 * pager, and tracks time per question, with an optional countdown in test mode. The set comes from
 * a saved "practice" entry, from a history file in history or review mode, or from a network
 * request whose reply arrives through PracticeActionHandler callbacks and loadQuestions. Pages
 * report answers, word taps and grammar requests back through the listener fields. onPageSelected
 * moves currentPosition, currentQuestionId and the time maps together. submitPractice scores the
 * answers held in questions, updates per-kind progress in appHelper, stores the result and opens
 * PracticeResultActivity. Dictionary and grammar lookups run on two worker threads started in
 * onCreate and quit in onDestroy.
 */
package com.belmevex.mytest.activity.practice;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.binding2.AdContainerBinding;
import app.binding2.PracticeBinding;
import app.callback2.EnabledListener;
import app.callback2.FlagListener;
import app.callback2.FlagSelectListener;
import app.callback2.IndexChangeListener;
import app.callback2.SelectListener;
import app.callback2.TripleListener;
import com.belmevex.mytest.R;
import event.HomeSection;
import strings.StringConcat;
import app.tasks.RewardTask;
import views.ViewFinder;

import com.belmevex.mytest.adapter.other.PracticePagerAdapter;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.QuestionItem;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.theory.Theory;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.QuestionItemDb;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.database.GrammarAnalyzerDb;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.SavedInstanceFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;
import com.belmevex.mytest.fragment.practice.exam.QuickSearchView;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.mvvm.model.MaziiRepository;
import com.belmevex.mytest.mvvm.model.PRDownloaderRepository;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.utils.word.GrammarAnalystThread;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.belmevex.mytest.view.dialog.BottomSheetQuitPractice;
import com.belmevex.mytest.view.tutorial_view.TutorialArrowPosition;
import com.belmevex.mytest.view.tutorial_view.TutorialView;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.TextHelpers;

@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class PracticeUpgradeActivity extends PracticeUpgradeInjectorBase implements BannerHeightListener {
    public static final int INITIAL_INDEX = 0;
    /**
     * Created only the first time loadQuestions accepts a set and placed in contentLayout below
     * the app bar; it stays null before that, which is why setLoadingState checks it.
     */
    public Custom2ViewPager viewPager;
    /**
     * Worker thread started in onCreate; tripleListener queues sentences on it when no usable
     * cached analysis exists, and onDestroy removes its pending messages and quits it.
     */
    public GrammarAnalystThread grammarAnalystThread;
    /**
     * Null until loadQuestions accepts a non-empty set; updateEmptyState and updateErrorState test
     * it to choose between the pager and the message. answerListener writes choices into its
     * content items, and submitPractice scores from them.
     */
    public List<PracticeJSONObject.Question> questions;
    public String name;
    /**
     * Practice kind from the intent's KEY extra. It is sent as "kind" by loadOnline and compared
     * with a fixed literal to choose wrong-question practice. When it is non-empty, submitPractice
     * updates per-kind progress.
     */
    public String key;
    /**
     * Skill type from the TYPE extra: 1 to 4 choose the analytics event names and the
     * DataJSONObject list in submitPractice, and only type 4 gives pages navigateHandler.
     */
    public int type;
    /**
     * POS extra; submitPractice uses it as the default progress bucket, and it is passed on to the
     * result screen.
     */
    public int position;
    /**
     * Both counts are reset and recomputed by submitPractice. totalCount sums the size of each
     * question's correct-answer list; correctCount counts content items whose chosen answer
     * matches.
     */
    public int correctCount;
    public int totalCount;
    /**
     * Read only when the user is signed in, otherwise left null; userField0 goes into the
     * wrong-question request.
     */
    public String userField0;
    public String userField3;
    /**
     * NUMBER_QUES extra: the size of the random subset drawn in loadQuestions and the limit sent
     * with both kinds of request.
     */
    public int numberOfQuestions;
    /**
     * When set, questions load from the history file, recordTime does nothing, and submitPractice
     * stores no result.
     */
    public boolean isHistory;
    public boolean isFromRoute;
    /**
     * Review mode: pages show answers, back finishes at once without the quit sheet, and
     * numberSentence may choose the start page.
     */
    public boolean isShowAnswer;
    /**
     * Names the file read in history or review mode: "<historyId>.json" under the answer-practice
     * directory.
     */
    public long historyId;
    /**
     * Id of the selected page's question. It is set in onPageSelected only after the previous
     * question's time is recorded, and startCountdown compares it with the id of each tick.
     */
    public int currentQuestionId;
    public PracticePagerAdapter pagerAdapter;
    /**
     * Read only in review mode, as text split on the first dot, where the part before the dot is
     * the 1-based start page.
     */
    public String numberSentence;
    public SearchHelperThread searchThread;
    public List<Integer> favoriteIds;
    /**
     * Created in loadQuestions. startCountdown does nothing while it is null, and onDestroy clears
     * every callback still pending on it.
     */
    public Handler handler;
    /**
     * Seconds left per question, keyed by the id as text (a null id gives the key "null"). It is
     * filled in loadQuestions, read by onPageSelected, and lowered by one in onResume after a
     * pause.
     */
    public HashMap<String, Integer> questionDurations;
    public PracticeBinding binding;
    public SwaggerRepository swaggerRepository;
    public TheoryDatabase theoryDatabase;
    public MaziiRepository maziiRepository;
    public ProgressBar progressBar;
    public TextSpeaker textSpeaker;
    public TextView emptyText;
    public TextView retryText;
    /**
     * -1 until the first page is selected; onPageSelected skips pausing a previous page while it
     * is -1.
     */
    public int currentPosition = -1;
    /**
     * Lets submitPractice run only once per visit; onResume clears it again.
     */
    public boolean isSubmitted;
    // Set while DictActivity, opened from a word selection, is in front; cleared on resume.
    public boolean isDictOpened;
    // Set by PracticePageChangeListener on a drag past the last unfinished page.
    public boolean isOverScrolling;
    // Height of the bottom bar, measured by LayoutHeightListener once it is laid out.
    public int bottomLayoutHeight;
    /**
     * After the first unchecked page has been scanned for explanations, onPageSelected hides the
     * explain button on later unchecked pages instead of scanning them.
     */
    public boolean explainShown;
    /**
     * enabledListener animates the app bar only while keyboardHeight is above zero.
     */
    public boolean keyboardVisible;
    public int keyboardHeight;
    /**
     * Ids of questions whose last item was answered, each at most once; questions with a null id
     * are left out.
     */
    public final ArrayList<Integer> answeredIds = new ArrayList<>();
    /**
     * Denominator of the page counter; a value of 1 also installs the single-page swipe listener.
     */
    public int questionCount;
    /**
     * Stamped in onCreate when an intent is present and sent to the result screen as
     * TIME_START_PRACTICE.
     */
    public long startTime;
    /**
     * False when landscape practice is turned on; the value is passed to every page fragment.
     */
    public boolean isPortrait = true;
    /**
     * Set by onPause and showTutorial. While it is set, startCountdown schedules nothing; onResume
     * clears it and restarts the countdown in test mode.
     */
    public boolean isPaused;
    /**
     * TEST_MODE extra: enables the per-question countdown and auto-advance after the last item,
     * hides the explain button, and is passed to the question request.
     */
    public boolean isTestMode;
    /**
     * Question id mapped to the millisecond time its page was last selected.
     */
    public final HashMap<Integer, Long> startTimes = new HashMap<>();
    /**
     * Question id mapped to the total milliseconds spent on it, summed by recordTime across visits
     * and copied into each question by submitPractice.
     */
    public final HashMap<Integer, Long> timeTracking = new HashMap<>();
    /**
     * Lets requestSubmit show the permission prompt at most once per activity instance.
     */
    public boolean isPermissionRequested;

    /**
     * Animates the app bar between keyboardHeight and 0 over 200 ms, in the direction given by
     * enabled. A repeated report of the same keyboard state is ignored by the comparison with
     * keyboardVisible.
     */
    public final EnabledListener enabledListener = enabled -> {
        if (keyboardVisible != enabled) {
            keyboardVisible = enabled;
            if (keyboardHeight > 0)
                DialogHelper.animateIntValue(enabled ? keyboardHeight : 0, enabled ? 0 : keyboardHeight, 200, binding.appBar);
        }
    };

    public final FlagListener answerListener = (itemPosition, itemIndex, answerIndex, isLast) -> {
        // Stores the 1-based answer on one item of the question; submitPractice treats 0 as
        // unanswered and compares correctAnswer with chooseAnswer minus one.
        questions.get(itemPosition).getContent().get(itemIndex).setChooseAnswer(answerIndex);
        if (isLast) {
            if (questions.get(itemPosition).getId() != null && !answeredIds.contains(questions.get(itemPosition).getId()))
                answeredIds.add(questions.get(itemPosition).getId());
            // After the last item, the pager advances when auto-next is on or in test mode.
            // Otherwise, if the explain button is showing, the current page's answer is checked.
            if (appHelper.isAutoNextChecked() || isTestMode) this.pageChangeListener.onIndexChange(itemPosition);
            else if (pagerAdapter != null && binding.btnExplain.getVisibility() == View.VISIBLE)
                pagerAdapter.checkAnswer(currentPosition);
        }
    };

    public final IndexChangeListener pageChangeListener = new IndexChangeListener() {
        @Override
        public final void onIndexChange(int index) {
            // The question count is read now and handed to PracticeUpgradeAdvanceTask, which runs
            // 400 ms later on the main looper after the current page's media is paused.
            int size = questions.size();
            pagerAdapter.pauseMedia(currentPosition, false);
            new Handler(Looper.getMainLooper()).postDelayed(new PracticeUpgradeAdvanceTask(PracticeUpgradeActivity.this, size, index), 400L);
        }
    };

    /**
     * Shows a dictionary entry for a tapped word. A cached entry that parses is saved again and
     * shown; a missing or unparsable one goes to lookupWordFallback. The page is index / 1000, so
     * an index of 3005 targets page 3.
     */
    public final FlagSelectListener flagSelectListener = (index, content, isSentence) -> {
        if (WordJsonDao.hasWord(content, appHelper.getLocaleCode())) {
            String json = WordJsonDao.loadDataJson(content, appHelper.getLocaleCode());
            WordJSONObject object = null;
            try {
                object = new Gson().fromJson(json, WordJSONObject.class);
            } catch (JsonSyntaxException ignored) {}
            if (object != null) {
                WordJSONItem item = new WordJSONItem(content, json);
                WordJsonDao.saveItem(item, appHelper.getLocaleCode());
                if (pagerAdapter != null) pagerAdapter.showWord(index / 1000, content, object);
            } else lookupWordFallback(this, index, content);
        } else lookupWordFallback(this, index, content);
    };

    /**
     * Given to page fragments only when type is 4.
     */
    public final PracticeActionHandler navigateHandler = new PracticeActionHandler(this, 3);
    public boolean isImageDialogShowing;
    // Set while the overview dialog is shown, so a second one is not opened over it.
    public boolean isOverviewShowing;
    // Cleared by GrammarSaveCallback once the overview has saved its grammar list.
    public boolean isAnalyzingGrammar;
    // Source named to the premium dialog when a free user taps the note buttons.
    public String upgradeSource = "practice_upgrade";
    // Takes the body of a practice reply from PracticeTaskRunnable.
    public final PracticeActionHandler responseCallback = new PracticeActionHandler(this, 30);
    /**
     * Callback handlers built once per activity; each one's mode number picks its action inside
     * PracticeActionHandler.
     */
    public final PracticeActionHandler nextHandler = new PracticeActionHandler(this, 4);
    public final PracticeActionHandler reloadHandler = new PracticeActionHandler(this, 5);
    public final PracticeActionHandler resumeHandler = new PracticeActionHandler(this, 6);

    /**
     * textSpeaker is created near the end of onCreate, after the pages are built, so it exists
     * only once onCreate has finished.
     */
    public final SelectListener selectListener = (content) -> textSpeaker.speak(getApplicationContext(), content);
    public final PracticeActionHandler keyboardHandler = new PracticeActionHandler(this, 7);

    public final TripleListener tripleListener = (index, id, content) -> {
        // Cache key is the question id joined to the language_2 string with an underscore, for
        // example 12_ followed by that string for question 12.
        String key = id + "_" + getString(R.string.language_2);
        if (GrammarAnalyzerDb.isGrammarAnalyzerSaved(key)) {
            String json = GrammarAnalyzerDb.getGrammarAnalyzer(key);
            // A saved but empty analysis is treated like a missing one and queued again on the
            // worker thread with the content, index and id.
            if (json == null || json.isEmpty()) {
                if (grammarAnalystThread != null) grammarAnalystThread.cacheResult(content, index, id);
            } else {
                // Unlike word lookups, index is passed to showTranslation unchanged, without
                // dividing by 1000.
                if (pagerAdapter != null) pagerAdapter.showTranslation(index, json.trim());
            }
        } else {
            if (grammarAnalystThread != null) grammarAnalystThread.cacheResult(content, index, id);
        }
    };

    public final PracticeActionHandler dismissHandler = new PracticeActionHandler(this, 8);
    public int retryCount = 10;
    /**
     * runExitAnimation sets 0 once it runs past the last view, and runEnterAnimation sets 2.
     */
    public int animationState;
    public boolean isBackDialogShown;
    public final PracticeActionHandler backHandler = new PracticeActionHandler(this, 0);
    /**
     * Shared with quickSearchView and disposed in onDestroy.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Passed to startCountdown as the callback for the question's timer.
     */
    public final PracticeActionHandler timerHandler = new PracticeActionHandler(this, 1);

    public static void showQuitDialog(PracticeUpgradeActivity activity) {
        // In review mode there is nothing to lose, so back closes the screen without asking.
        if (activity.isShowAnswer) {
            activity.finish();
        } else if (!activity.isBackDialogShown && !activity.isFinishing()) {
            activity.isBackDialogShown = true;
            int screenWidth = activity.appHelper.getWidthScreen();
            PracticeActionHandler quitListener = new PracticeActionHandler(activity, 19);
            PracticeActionHandler continueListener = new PracticeActionHandler(activity, 20);
            Bundle bundle = new Bundle();
            // The sheet receives the screen width in its arguments as WIDTH_SCREEN, and handlers
            // with modes 19 and 20 as its cancel and dismiss callbacks.
            bundle.putInt("WIDTH_SCREEN", screenWidth);
            BottomSheetQuitPractice sheet = new BottomSheetQuitPractice();
            sheet.setArguments(bundle);
            sheet.cancelCallback = quitListener;
            sheet.dismissCallback = continueListener;
            if (!sheet.isAdded()) {
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
            }
        }
    }

    // Looks the word up online, or in the offline dictionary when there is no connection
    public static void lookupWordFallback(PracticeUpgradeActivity activity, int index, String word) {
        if (NetworkUtils.isConnected(activity)) {
            // Online lookups are queued on searchThread with the encoded index and locale; results
            // return through its callback, the mode 9 handler set in onCreate.
            activity.searchThread.enqueueSearch(index, word, activity.appHelper.getLocaleCode());
        } else if (DialogHelper.hasDownloadedData(activity.getApplicationContext())) {
            // The dictionary database is opened on first use, kept on the activity for later
            // lookups, and closed in onDestroy.
            if (activity.theoryDatabase == null) {
                activity.theoryDatabase = new TheoryDatabase(activity, DialogHelper.getDictionaryPath(activity));
            }
            TheoryDatabase theoryDatabase = activity.theoryDatabase;
            Theory theory = new Theory();
            try {
                if (theoryDatabase.db == null) {
                    theoryDatabase.db = theoryDatabase.openDatabase();
                }
                SQLiteDatabase database = theoryDatabase.db;
                if (database != null) {
                    // Bound parameter with LIMIT 1, so the loop fills theory from at most one row;
                    // with no match, every field stays null.
                    Cursor cursor = database.rawQuery("SELECT * FROM javi WHERE word = ? LIMIT 1",
                            new String[]{String.valueOf(word)});
                    cursor.moveToFirst();
                    while (!cursor.isAfterLast()) {
                        theory.setWord(cursor.getString(cursor.getColumnIndexOrThrow("word")));
                        theory.setPhonetic(cursor.getString(cursor.getColumnIndexOrThrow("phonetic")));
                        theory.setMean(cursor.getString(cursor.getColumnIndexOrThrow("mean")));
                        theory.setHan(cursor.getString(cursor.getColumnIndexOrThrow("han")));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            } catch (SQLException | IllegalStateException ignored) {}
            String wordText = theory.getWord() == null ? "" : theory.getWord();
            String phonetic = theory.getPhonetic() == null ? "" : theory.getPhonetic();
            String mean;
            if (theory.getMean() == null) {
                mean = "";
            } else {
                mean = theory.getMean();
            }
            ArrayList<WordJSONObject.Mean> means = new ArrayList<>();
            // Only a non-empty meaning produces an entry, so an unknown word shows nothing.
            if (!mean.isEmpty()) {
                try {
                    // The mean column holds a JSON array of objects with "mean" and an optional
                    // "kind", where a null kind becomes "". If parsing fails partway, the meanings
                    // read before the failure are still shown.
                    JSONArray array = new JSONArray(mean);
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            String meanText = jsonObject.getString("mean");
                            String kind = jsonObject.isNull("kind") ? "" : jsonObject.getString("kind");
                            means.add(new WordJSONObject.Mean(meanText, kind));
                        }
                    }
                } catch (JSONException ignored) {}
                ArrayList<WordJSONObject.Datum> data = new ArrayList<>();
                // The offline result is wrapped as a single datum with the stored word and
                // phonetic, keyed by the word that was searched.
                data.add(new WordJSONObject.Datum(true, "", wordText, phonetic, means));
                WordJSONObject object = new WordJSONObject(data, word);
                if (activity.pagerAdapter != null) {
                    // As with cached words, index / 1000 selects the page.
                    activity.pagerAdapter.showWord(index / 1000, word, object);
                }
            }
        }
    }

    /**
     * Formats one field of the countdown; numbers above 9 come back as their plain decimal text.
     */
    public static String padTwoDigits(int number) {
        if (number > 9) {
            return String.valueOf(number);
        }
        return StringConcat.concat(number, "0");
    }

    /**
     * Plays the exit animation on one view, and PageTransitionListener receives the index and the
     * list. An empty list or an index past the end sets animationState to 0 instead.
     */
    public final void runExitAnimation(int index, ArrayList<View> views) {
        if (!views.isEmpty() && index < views.size()) {
            View view = views.get(index);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_load_animation2);
            animation.setAnimationListener(new PageTransitionListener(this, view, index, views));
            view.startAnimation(animation);
            return;
        }
        animationState = 0;
    }

    /**
     * Makes the view visible before its enter animation starts, and PracticeAnimationListener
     * receives the index and the list. Past the end, animationState becomes 2.
     */
    public final void runEnterAnimation(int index, ArrayList<View> views) {
        if (!views.isEmpty() && index < views.size()) {
            View view = views.get(index);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_animation_2);
            animation.setAnimationListener(new PracticeAnimationListener(this, index, views));
            view.setVisibility(View.VISIBLE);
            view.startAnimation(animation);
            return;
        }
        animationState = 2;
    }

    public final void startCountdown(int questionId, PracticeActionHandler doneTimeCallback, int countdown) {
        // Each guard returns before anything is shown or posted: no handler yet because no set is
        // loaded, a questionId other than the selected question's, or a paused screen.
        if (handler == null) return;
        if (questionId != currentQuestionId) return;
        if (isPaused) return;

        binding.timerLayout.setVisibility(View.VISIBLE);
        // Splits seconds into fields. For example, 3725 gives 1 hour, 62 - 60 = 2 minutes and 5
        // seconds.
        int hours = countdown / 3600,
                minutes = countdown / 60 - hours * 60,
                seconds = countdown % 60;
        binding.tvTimer.setText(padTwoDigits(hours)
                + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds));
        // The next tick is RewardTask, posted one second later with the same countdown, question
        // id and callback.
        handler.postDelayed(new RewardTask(this, countdown, questionId, doneTimeCallback), 1000L);
    }

    /**
     * Accepts a question set only if it parses and holds at least one question; otherwise
     * updateEmptyState shows the error. Non-fixed sets are cut to numberOfQuestions random
     * questions. Then per-question durations and one fragment per question are built, the pager is
     * set up, and the start page is selected.
     */
    public final void loadQuestions(String json, boolean isFixedSet) {
        PracticeJSONObject object = null;
        try {
            object = new Gson().fromJson(json, PracticeJSONObject.class);
        } catch (JsonSyntaxException ignored) {
        }

        if (object != null && object.getQuestions() != null && object.getQuestions().getQuestions() != null
                && !object.getQuestions().getQuestions().isEmpty()) {
            // Shows the pager and removes the message and spinner before any page is built.
            setLoadingState(true, false, false);

            questions = object.getQuestions().getQuestions();

            int itemCount = questions.size();
            // A set with fewer questions than requested is used whole and not saved again; a fixed
            // set is saved exactly as received.
            if (!isFixedSet) {
                ArrayList<PracticeJSONObject.Question> newArray = new ArrayList<>();
                // Chosen indices are recorded as "(i)". The brackets stop 1 from matching inside
                // 11: after picks 3 and 11 the text is "(3)(11)", so a later draw of 1 is still
                // accepted.
                StringBuilder id = new StringBuilder();
                if (itemCount >= numberOfQuestions) {
                    // Pick distinct random questions
                    while (newArray.size() < numberOfQuestions) {
                        int random = new Random().nextInt(itemCount);
                        if (!id.toString().contains("(" + random + ")")) {
                            newArray.add(questions.get(random));
                            id.append("(").append(random).append(")");
                        }
                    }
                    object.getQuestions().setQuestions(newArray);
                    questions = newArray;

                    // The chosen subset, in draw order, is saved as "history_data" for the current
                    // level.
                    TypePracticeDao.save2(new TypePracticeItem("history_data", new Gson().toJson(object)), appHelper.getLevel());
                }
            } else TypePracticeDao.save2(new TypePracticeItem("history_data", json),
                    appHelper.getLevel());

            int startIndex = 0;

            // In review mode, numberSentence "3.x" gives start index 2. A zero, unparsable or
            // too-large number, or text that does not split into exactly two parts, starts at page
            // 0.
            if (isShowAnswer) {
                int totalQuestion = questions.size();

                if (numberSentence != null && !numberSentence.isEmpty()) {
                    String[] parts = numberSentence.split("\\.");
                    if (parts.length == 2) {
                        int currentPosition = 0;
                        try {
                            currentPosition = Integer.parseInt(parts[0].trim());
                        } catch (NumberFormatException ignored) {
                        }
                        if (currentPosition == 0 || currentPosition > totalQuestion) {
                            startIndex = 0;
                        } else {
                            startIndex = currentPosition - 1;
                        }
                    }
                }
            }

            List<PracticeJSONObject.Question> list = questions;
            // The handler is bound to the calling thread's looper and is replaced, with the
            // durations map, on every load.
            handler = new Handler();
            questionDurations = new HashMap<>();
            ArrayList<Fragment> fragments = new ArrayList<>();
            int pos = 0;

            for (PracticeJSONObject.Question item : list) {
                // A null entry gets no page and no duration.
                if (item == null) continue;

                // The kind label is lowercased, with null treated as "", before it is mapped to a
                // kind id.
                int kindType = DialogHelper.labelToTypeId((item.getKind() != null ? item.getKind() : "").toLowerCase());
                int questionTime;
                // A question's own time wins. Otherwise the kind sets a default in seconds, such
                // as 480 for kinds 9 and 11, and unknown kinds get 0.
                if (item.getTime() != null) {
                    questionTime = item.getTime();
                } else {
                    switch (kindType) {
                        case 1:
                        case 5:
                            questionTime = 30;
                            break;
                        case 2:
                        case 4:
                        case 21:
                            questionTime = 60;
                            break;
                        case 3:
                            questionTime = 50;
                            break;
                        case 6:
                            questionTime = 36;
                            break;
                        case 7:
                            questionTime = 32;
                            break;
                        case 8:
                            questionTime = 84;
                            break;
                        case 9:
                        case 11:
                            questionTime = 480;
                            break;
                        case 10:
                        case 17:
                            questionTime = 150;
                            break;
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                            questionTime = 600;
                            break;
                        case 16:
                        case 18:
                            questionTime = 110;
                            break;
                        case 19:
                            questionTime = 70;
                            break;
                        case 20:
                            questionTime = 170;
                            break;
                        default:
                            questionTime = 0;
                            break;
                    }
                }

                questionDurations.put("" + item.getId(), questionTime);

                // Kinds 9 and 11 to 14 use PracticeQuestionFragment2, as does kind 15 except at
                // level 5; every other kind uses PracticeQuestionFragment. Both get the text size
                // plus 10 as text and the navigate handler only when type is 4.
                if (kindType != 9 && kindType != 11 && kindType != 12 && kindType != 13 && kindType != 14
                        && (kindType != 15 || appHelper.getLevel() == 5)) {
                    fragments.add(PracticeQuestionFragment.newInstance(isPortrait, pos, new Gson().toJson(item), isShowAnswer,
                            answerListener, String.valueOf(appHelper.getTextSize() + 10), enabledListener, flagSelectListener, selectListener,
                            keyboardHandler, tripleListener, dismissHandler, false, !isTestMode, type == 4 ? navigateHandler : null, nextHandler,
                            pageChangeListener, backHandler));
                } else {
                    fragments.add(PracticeQuestionFragment2.newInstance(isPortrait, pos, new Gson().toJson(item), isShowAnswer,
                            answerListener, String.valueOf(appHelper.getTextSize() + 10), enabledListener, flagSelectListener, selectListener, keyboardHandler,
                            tripleListener, dismissHandler, !isTestMode, type == 4 ? navigateHandler : null, nextHandler, pageChangeListener, backHandler));
                }

                pos++;
            }

            // A new adapter replaces any earlier one on each load.
            pagerAdapter = new PracticePagerAdapter(getSupportFragmentManager(), fragments);

            // The pager is inserted just before the view in front of takeNoteView. It is appended
            // at the end when takeNoteView is first or absent, since the index then drops below
            // zero.
            if (viewPager == null) {
                viewPager = new Custom2ViewPager(getApplicationContext());
                viewPager.setId(R.id.view_pager_2);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.BELOW, binding.appBar.getId());
                viewPager.setLayoutParams(params);

                int pos2 = binding.contentLayout.indexOfChild(binding.takeNoteView) - 1;
                if (pos2 >= 0) binding.contentLayout.addView(viewPager, pos2);
                else binding.contentLayout.addView(viewPager);

                SharedPreferences preferences = appHelper.sharedPreferences;
                // The take-note view follows the "isShowTakeNote" preference, which defaults to
                // shown; without preferences it is hidden.
                binding.takeNoteView.setVisibility((preferences == null ? false : preferences.getBoolean("isShowTakeNote", true))
                        ? View.VISIBLE : View.GONE);
            }

            viewPager.setAdapter(pagerAdapter);
            questionCount = list.size();
            // With a single page there is nothing to swipe to, so PracticeSwipeListener watches
            // touches on the pager.
            if (questionCount == 1) viewPager.setOnTouchListener(new PracticeSwipeListener(this));
            viewPager.setSwipeEnabled(true);
            viewPager.addOnPageChangeListener(new PracticePageChangeListener(this, list));

            // A new pager is already on page 0, so selecting it would not be reported as a change;
            // onPageSelected is called directly. Any other start page goes through setCurrentItem
            // and the registered page-change listener.
            if (startIndex == 0) onPageSelected(0);
            else viewPager.setCurrentItem(startIndex, false);

            if (!isHistory && !isShowAnswer) {
                // The tutorial runs once for fresh practice; it is marked seen before it starts,
                // so a crash during it does not repeat it.
                if (!appHelper.isIntroScreenSeen("practice_upgrade")) {
                    appHelper.setIntroScreenSeen("practice_upgrade");
                    showTutorial(0);
                }
            }
        } else {
            updateEmptyState();
        }
    }

    /**
     * Order matters: the previous page's media is paused and its time recorded before
     * currentQuestionId and currentPosition move to the new page.
     */
    public final void onPageSelected(int index) {
        int previousIndex = currentPosition;
        if (previousIndex != -1) {
            pagerAdapter.pauseMedia(previousIndex, false);
        }
        // Release pages that are two steps away from the selected one
        ArrayList<Fragment> fragments = pagerAdapter.fragments;
        if (fragments != null) {
            int size = fragments.size();
            if (index < size) {
                if (index > 1) {
                    Fragment fragment = fragments.get(index - 2);
                    if (fragment instanceof PracticeQuestionFragment) {
                        ((PracticeQuestionFragment) fragment).onPageHidden();
                    } else if (fragment instanceof PracticeQuestionFragment2) {
                        ((PracticeQuestionFragment2) fragment).onPageHidden();
                    }
                }
                int aheadIndex = index + 2;
                if (aheadIndex < size) {
                    Fragment fragment = fragments.get(aheadIndex);
                    if (fragment instanceof PracticeQuestionFragment) {
                        ((PracticeQuestionFragment) fragment).onPageHidden();
                    } else if (fragment instanceof PracticeQuestionFragment2) {
                        ((PracticeQuestionFragment2) fragment).onPageHidden();
                    }
                }
            }
        }
        ArrayList<Fragment> currentFragments = pagerAdapter.fragments;
        if (currentFragments != null && currentFragments.size() > index) {
            Fragment fragment = currentFragments.get(index);
            if (fragment instanceof PracticeQuestionFragment) {
                ((PracticeQuestionFragment) fragment).onPageShown();
            } else if (fragment instanceof PracticeQuestionFragment2) {
                ((PracticeQuestionFragment2) fragment).onPageShown();
            }
        }
        TextView tvQuestionCount = binding.tvQuestionCount;
        Locale locale = Locale.ENGLISH;
        // The counter shows the 1-based page over questionCount, for example 4/20.
        AppHelpers.setJoinedText(index + 1, "/", questionCount, tvQuestionCount);
        int previousId = currentQuestionId;
        Integer id = questions.get(index).getId();
        // Outside history mode, the previous question's time span is closed and the new question's
        // start time is stamped. On the first selection the previous id is 0, which recordTime
        // ignores.
        if (!isHistory) {
            long currentTimeMillis = System.currentTimeMillis();
            recordTime(previousId, currentTimeMillis);
            startTimes.put(id, currentTimeMillis);
        }
        int newId = currentQuestionId = questions.get(index).getId();
        currentPosition = index;
        // In test mode the countdown restarts from the question's remaining seconds, or from 0
        // when no entry exists.
        if (isTestMode) {
            Integer duration;
            if (questionDurations != null) {
                duration = questionDurations.get(String.valueOf(newId));
            } else {
                duration = 0;
            }
            startCountdown(currentQuestionId, timerHandler, duration != null ? duration : 0);
        }
        boolean isFavorite = false;
        // Linear scan of favoriteIds, which onCreate loads before the first page is selected; the
        // result picks the bookmark icon and its tint.
        for (Integer favoriteId : favoriteIds) {
            if (favoriteId.intValue() == currentQuestionId) {
                isFavorite = true;
                break;
            }
        }
        binding.btnFavorite.setImageDrawable(ContextCompat.getDrawable(this, isFavorite ? R.drawable.iv_bookmark : R.drawable.iv_bookmark_2));
        binding.btnFavorite.setColorFilter(ContextCompat.getColor(this, isFavorite ? R.color.color_iv_bookmark : R.color.color_iv_bookmark_2));
        boolean showAnswer = isShowAnswer;
        // In test mode outside review, Next is shown and explanations stay hidden.
        if (!showAnswer && isTestMode) {
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.btnExplain.setVisibility(View.GONE);
        } else {
            if (!showAnswer) {
                binding.btnNext.setVisibility(View.VISIBLE);
            } else {
                binding.btnNext.setVisibility(View.GONE);
            }
            ArrayList<Fragment> pageFragments = pagerAdapter.fragments;
            boolean isChecked;
            // The page itself says whether its answer is checked; a missing page or another
            // fragment type counts as unchecked.
            if (pageFragments != null && pageFragments.size() > index) {
                Fragment fragment = pageFragments.get(index);
                if (fragment instanceof PracticeQuestionFragment) {
                    isChecked = ((PracticeQuestionFragment) fragment).isAnswerChecked();
                } else if (fragment instanceof PracticeQuestionFragment2) {
                    isChecked = ((PracticeQuestionFragment2) fragment).isAnswerChecked();
                } else {
                    isChecked = false;
                }
            } else {
                isChecked = false;
            }
            // On a checked page the explain button shows, and in review mode the answer is also
            // revealed.
            if (isChecked) {
                explainShown = true;
                binding.btnExplain.setVisibility(View.VISIBLE);
                if (isShowAnswer) {
                    pagerAdapter.showAnswer(index);
                }
            } else {
                if (!explainShown) {
                    // The first unchecked page decides the button by whether any item has an
                    // English explanation; in review mode PracticeUpgradeRunnable is posted 500 ms
                    // later.
                    PracticeJSONObject.Question question = questions.get(index);
                    int size = question.getContent().size();
                    boolean hasExplain = false;
                    for (int i = 0; i < size; i++) {
                        if (question.getContent().get(i).getExplainAll() != null
                                && question.getContent().get(i).getExplainAll().getEn() != null) {
                            hasExplain = true;
                            break;
                        }
                    }
                    binding.btnExplain.setVisibility(hasExplain ? View.VISIBLE : View.GONE);
                    explainShown = true;
                    if (hasExplain && isShowAnswer) {
                        new Handler().postDelayed(new PracticeUpgradeRunnable(this, index, 0), 500L);
                    }
                    return;
                }
                // Later unchecked pages hide the button once explainShown is set.
                binding.btnExplain.setVisibility(View.GONE);
            }
        }
    }

    public final void loadPracticeData() {
        // Wrong-question practice is chosen only when key equals this exact literal. It sends the
        // skill key for type, the user field, the level and the limit; other keys fetch a normal
        // set through loadOnline.
        boolean isWrongPractice = key.equals("luy\u1ec7n t\u1eadp c\u00e2u sai");
        if (isWrongPractice) {
            String typeName = DialogHelper.getSkillKey(type);
            MigiiRepository migiiRepository = new MigiiRepository();
            int level = appHelper.getLevel();
            int limit = numberOfQuestions;
            migiiRepository.getWrongQuestions(typeName, userField0, level, limit, reloadHandler,
                    new PracticeActionCallback(this, migiiRepository, 2));
        } else {
            loadOnline();
        }
    }

    /**
     * Requests the questions of this kind from swaggerRepository; the reply comes back through
     * reloadHandler and the mode-23 handler.
     */
    public final void loadOnline() {
        {
            HashMap<String, Object> hashMap = new HashMap<>();
            // Request parameters: device id, platform, kind (empty when key is null), locale,
            // level, limit and version through TextHelpers.putInts, and the lowercased country
            // code.
            hashMap.put("device_id", appHelper.getAndroidId());
            hashMap.put("platforms", "android");
            hashMap.put("kind", key != null ? key : "");
            hashMap.put("lang", appHelper.getLocaleCode());
            hashMap.put("level", appHelper.getLevel());
            TextHelpers.putInts(numberOfQuestions, hashMap, "limit", 2, "version");
            hashMap.put("country", appHelper.getCountryCode().toLowerCase());
            // isTestMode and the first user field go with the parameters; replies come back
            // through reloadHandler and a mode 23 handler.
            swaggerRepository.getQuestionPractice(isTestMode, hashMap, appHelper.getUserField(0),
                    reloadHandler, new PracticeActionHandler(this, 23));
        }
    }

    // Without a connection the no-connection screen shows.
    public final void loadOffline() {
        updateErrorState();
    }

    // Fetches the practice set again, e.g. after a failed load.
    public final void reloadPractice() {
        // Only the spinner shows while the set is fetched again; the pager and any message are
        // hidden.
        setLoadingState(false, false, true);
        loadPracticeData();
    }

    // A swipe past the last page (or on a single page) submits the practice.
    public final void onSwipeNext() {
        if (!isSubmitted) requestSubmit();
    }

    // After a display option changes, the pages are laid out again.
    public final void reloadDisplay() {
        if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
    }

    public final void requestSubmit() {
        // When a permission prompt is due it is shown once, with a mode 29 handler and action 0,
        // and the submit does not happen here. Later calls do nothing until the prompt's callbacks
        // act.
        if (appHelper.shouldRequestPermission()) {
            if (!isPermissionRequested) {
                isPermissionRequested = true;
                DialogHelper.requestPermission(this, new PracticeActionHandler(this, 29), new PracticeUpgradeAction(this, 0));
            }
        } else {
            submitPractice();
        }
    }

    /**
     * Closes the current question's timer and logs a submit event for fully answered sets. Then it
     * scores every question, updates per-kind progress, stores the answered set, and opens the
     * result screen with the counts, replacing this activity.
     */
    public final void submitPractice() {
        if (isSubmitted) return;
        // The flag is set before any work, so a swipe and a button tap cannot both submit.
        isSubmitted = true;

        recordTime(currentQuestionId, System.currentTimeMillis());
        if (questions != null) {
            // Stays true only while every question has every item answered
            boolean isCompleteAnswer = true;
            for (PracticeJSONObject.Question question : questions) {
                for (PracticeJSONObject.Content item : question.getContent()) {
                    if (item.getChooseAnswer() == 0) {
                        isCompleteAnswer = false;
                        break;
                    }
                }
                if (!isCompleteAnswer) break;
            }

            // The submit event is logged only when every item is answered and the practice did not
            // come from the roadmap. The level goes as "N" plus the number, for example N3, and
            // types other than 1 to 4 log nothing.
            if (isCompleteAnswer && !isFromRoute) {
                Bundle bundle = new Bundle();
                int level = appHelper.getLevel();
                String currentKey = key != null ? key.trim() : "";
                String kind = DialogHelper.convertKey(currentKey);

                bundle.putString("level", "N" + level);
                bundle.putString("kind", DialogHelper.getEventKind(kind));

                switch (type) {
                    case 1:
                        logFirebaseEvent(bundle, "vocab_kind_submit_click");
                        break;
                    case 2:
                        logFirebaseEvent(bundle, "grammar_kind_submit_click");
                        break;
                    case 3:
                        logFirebaseEvent(bundle, "read_kind_submit_click");
                        break;
                    case 4:
                        logFirebaseEvent(bundle, "listen_kind_submit_click");
                        break;
                }
            }
        }

        // Both counts start from zero so that repeated visits do not add up.
        totalCount = 0;
        correctCount = 0;

        if (questions != null) {
            String data = "";
            try {
                // The level data is read from the asset named by a string resource; a read failure
                // or bad JSON leaves it null.
                data = DialogHelper.readAssetFile(this, getString(R.string.json_string));
            } catch (IOException ignore) {
            }

            DataJSONObject object;
            if (!data.isEmpty()) {
                try {
                    object = new Gson().fromJson(data, DataJSONObject.class);
                } catch (JsonSyntaxException e) {
                    object = null;
                }
            } else {
                object = null;
            }
            DataJSONObject.JLPT dataJLPT = null;
            if (object != null) {
                // Levels 1 to 4 map to N1 to N4, and any other level uses N5.
                switch (appHelper.getLevel()) {
                    case 1:
                        dataJLPT = object.getN1();
                        break;
                    case 2:
                        dataJLPT = object.getN2();
                        break;
                    case 3:
                        dataJLPT = object.getN3();
                        break;
                    case 4:
                        dataJLPT = object.getN4();
                        break;
                    default:
                        dataJLPT = object.getN5();
                        break;
                }
            }

            // The skill list is chosen by type; other types leave it null, which skips the
            // kind-to-bucket matching below.
            List<DataJSONObject.Item> listData = null;
            if (type == 1) {
                listData = dataJLPT.getVocabulary();
            } else if (type == 2) {
                listData = dataJLPT.getGrammar();
            } else if (type == 3) {
                listData = dataJLPT.getRead();
            } else if (type == 4) {
                listData = dataJLPT.getListen();
            }

            ArrayList<Integer> arrId = new ArrayList<>();
            boolean isCheckWrongQuestion = false;
            for (PracticeJSONObject.Question question : questions) {
                // The total tracked time goes into each question, or 0 when the question was never
                // timed.
                Long timeTracking = this.timeTracking.get(question.getId());
                question.setTime_tracking(timeTracking != null ? timeTracking : 0L);

                totalCount += question.getCorrectAnswers().size();
                List<PracticeJSONObject.Content> contents = question.getContent();
                int size = contents.size();
                int score = 0, keyType;
                boolean isChoosed = false;
                // Unanswered items are skipped. A right answer adds one to score and a wrong one
                // subtracts one; with correctAnswer 2, chooseAnswer 3 is right.
                for (PracticeJSONObject.Content item : contents) {
                    if (item.getChooseAnswer() == 0) continue;
                    if (item.getCorrectAnswer() == item.getChooseAnswer() - 1) {
                        correctCount++;
                        score++;
                    } else if (item.getCorrectAnswer() != item.getChooseAnswer() - 1)
                        score--;
                    isChoosed = true;
                }

                // A question counts as correct when score / size is above zero. With three items,
                // two right and one wrong gives 1/3 and counts as correct, while one right and one
                // wrong gives 0 and counts as wrong.
                float percentCorrect = (float) score / size;

                if (key != null && !key.isEmpty()) {
                    // position is the default bucket. Wrong-question practice uses the id of the
                    // first list item whose key matches the question's kind, ignoring case, and
                    // whose id is non-zero.
                    keyType = position;

                    if (key.equals("luy\u1ec7n t\u1eadp c\u00e2u sai") && listData != null) {
                        String type = question.getKind() != null ? question.getKind() : "";
                        for (DataJSONObject.Item item : listData) {
                            if (item.getKey() != null && item.getKey().equalsIgnoreCase(type)
                                    && item.getId() != 0) {
                                keyType = item.getId();
                                break;
                            }
                        }
                    }

                    // arrId keeps each bucket that is touched, once.
                    if (!arrId.contains(keyType)) arrId.add(keyType);
                    String idList;
                    // Progress lists are "(id)" strings per bucket and level. A question new to
                    // its bucket, in a lesson not yet complete, is added to the done list and
                    // counted. It then goes into the correct or wrong list, and a correct result
                    // also raises the correct count.
                    if (!appHelper.getListNumberDid(keyType, appHelper.getLevel()).contains("(" + question.getId() + ")")
                            && !appHelper.getLessonComplete(appHelper.getLevel()).contains("(" + keyType + ")")) {
                        // Questions with no answered item change no progress in either branch.
                        if (!isChoosed) continue;
                        idList = appHelper.getListNumberDid(keyType, appHelper.getLevel()) + "(" + question.getId() + ")";
                        appHelper.setListNumberDid(keyType, appHelper.getLevel(), idList);
                        appHelper.setNumberDid(appHelper.getNumberDid(keyType, appHelper.getLevel()) + 1, keyType, appHelper.getLevel());

                        if (percentCorrect > 0.0F) {
                            appHelper.setNumberCorrect(appHelper.getNumberCorrect(keyType, appHelper.getLevel()) + 1, keyType, appHelper.getLevel());
                            idList = appHelper.getAnsweredIds(keyType, appHelper.getLevel(), true) + "(" + question.getId() + ")";
                            appHelper.setAnsweredIds(keyType, appHelper.getLevel(), idList, true);
                        } else {
                            idList = appHelper.getAnsweredIds(keyType, appHelper.getLevel(), false) + "(" + question.getId() + ")";
                            appHelper.setAnsweredIds(keyType, appHelper.getLevel(), idList, false);
                        }
                    } else {
                        // A question already done, or in a completed lesson, changes progress only
                        // when its result flips. Wrong to right moves its id to the correct list
                        // and raises the correct count; right to wrong does the reverse and lowers
                        // it. Otherwise it is skipped.
                        if (!isChoosed) continue;
                        if (percentCorrect > 0.0F) {
                            if (appHelper.getAnsweredIds(keyType, appHelper.getLevel(), false).contains("(" + question.getId() + ")")) {
                                idList = appHelper.getAnsweredIds(keyType, appHelper.getLevel(), false).replace("(" + question.getId() + ")", "");
                                appHelper.setAnsweredIds(keyType, appHelper.getLevel(), idList, false);
                                idList = appHelper.getAnsweredIds(keyType, appHelper.getLevel(), true) + "(" + question.getId() + ")";
                                appHelper.setAnsweredIds(keyType, appHelper.getLevel(), idList, true);
                                appHelper.setNumberCorrect(appHelper.getNumberCorrect(keyType, appHelper.getLevel()) + 1, keyType, appHelper.getLevel());
                            } else {
                                continue;
                            }
                        } else {
                            if (appHelper.getAnsweredIds(keyType, appHelper.getLevel(), true).contains("(" + question.getId() + ")")) {
                                idList = appHelper.getAnsweredIds(keyType, appHelper.getLevel(), true).replace("(" + question.getId() + ")", "");
                                appHelper.setAnsweredIds(keyType, appHelper.getLevel(), idList, true);
                                idList = appHelper.getAnsweredIds(keyType, appHelper.getLevel(), false) + "(" + question.getId() + ")";
                                appHelper.setAnsweredIds(keyType, appHelper.getLevel(), idList, false);
                                appHelper.setNumberCorrect(appHelper.getNumberCorrect(keyType, appHelper.getLevel()) - 1, keyType, appHelper.getLevel());
                            } else {
                                continue;
                            }
                        }
                    }
                    // Reached only when some progress list actually changed.
                    isCheckWrongQuestion = true;
                }
            }

            if (key != null && !key.isEmpty()) {
                // With changes, updateWrongAnswers walks arrId from its first bucket; otherwise a
                // single UPDATE_QUESTION_WRONG event is posted.
                if (isCheckWrongQuestion && !arrId.isEmpty()) updateWrongAnswers(0, arrId);
                else EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.UPDATE_QUESTION_WRONG));
            }
        }

        // Outside history mode, the answered set with its times is stored under
        // "PRACTICE_RESTULT", replacing any earlier entry.
        if (!isHistory && questions != null) {
            PracticeJSONObject.Questions object = new PracticeJSONObject.Questions(0, questions);
            PracticeJSONObject practiceResult = new PracticeJSONObject(object);
            String json = new Gson().toJson(practiceResult);
            if (QuestionItemDb.isQuestionTypeSaved("PRACTICE_RESTULT"))
                QuestionItemDb.update("PRACTICE_RESTULT", json);
            else
                QuestionItemDb.saveQuestion(new QuestionItem("PRACTICE_RESTULT", json));
        }

        appHelper.setNeedRefresh(true);
        Intent resultIntent = new Intent(this, PracticeResultActivity.class);
        resultIntent.putExtra("IS_PRACTICE_FROM_ROUTE", isFromRoute);
        resultIntent.putExtra("CORRECT", correctCount);
        resultIntent.putExtra("TOTAL", totalCount);
        resultIntent.putExtra("TYPE", type);
        resultIntent.putExtra("NAME", name);
        resultIntent.putExtra("KEY", key);
        resultIntent.putExtra("POS", position);
        resultIntent.putExtra("NUMBER_QUES", numberOfQuestions);
        resultIntent.putExtra("TIME_END_PRACTICE", System.currentTimeMillis());
        resultIntent.putExtra("TIME_START_PRACTICE", startTime);
        resultIntent.putExtra("TEST_MODE", isTestMode);
        startActivity(resultIntent);
        // Finishing here means back from the result screen does not return to the answered
        // practice.
        finish();
    }

    public final void updateEmptyState() {
        // Without questions the loading error text shows with its retry button; once a set is
        // loaded, the pager shows instead.
        if (questions == null) {
            setLoadingState(false, true, false);
            if (emptyText != null) emptyText.setText(getString(R.string.loading_error_2));
        } else {
            setLoadingState(true, false, false);
        }
    }

    /**
     * Each flag shows or hides one part. The message and retry views are built on first show and
     * removed and nulled on hide, so the next show builds fresh ones; the spinner works the same
     * way.
     */
    public final void setLoadingState(Boolean needShowViewPager, Boolean needShowMsg, Boolean needShowProgress) {
        if (viewPager != null)
            viewPager.setVisibility(needShowViewPager ? View.VISIBLE : View.GONE);

        // One unit is 4 dp in pixels; at a density of 2 it is 8 px, so the message's left margin
        // becomes 48 px.
        int offset = (int) DialogHelper.dpToPx(4.0F, getApplicationContext());
        if (needShowMsg) {
            if (emptyText == null) {
                emptyText = new TextView(getApplicationContext());
                emptyText.setId(R.id.empty_text);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                params.setMargins(6 * offset, 3 * offset, 12 * offset, 3 * offset);
                emptyText.setLayoutParams(params);
                emptyText.setGravity(Gravity.CENTER_HORIZONTAL);
                emptyText.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.avo));
                emptyText.setTextColor(ContextCompat.getColor(this, R.color.color_text_black_2));

                binding.contentLayout.addView(emptyText);

                retryText = new TextView(getApplicationContext());
                retryText.setId(R.id.retry_text);
                params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.BELOW, emptyText.getId());
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                retryText.setLayoutParams(params);
                retryText.setBackgroundResource(R.drawable.retry_text);
                retryText.setText(getString(R.string.retry_text));
                retryText.setTextColor(getResources().getColor(R.color.color_white_2));
                retryText.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.avo_bold));
                retryText.setPadding(6 * offset, 3 * offset, 6 * offset, 5 * offset / 2);
                binding.contentLayout.addView(retryText);

                // Tapping retry goes to click listener mode 8.
                retryText.setOnClickListener(new PracticeUpgradeClickListener(this, 8));
            }
        } else {
            if (emptyText != null) {
                binding.contentLayout.removeView(emptyText);
                emptyText = null;
            }
            if (retryText != null) {
                binding.contentLayout.removeView(retryText);
                retryText = null;
            }
        }

        if (needShowProgress) {
            if (progressBar == null) {
                progressBar = new ProgressBar(getApplicationContext());

                ViewGroup.MarginLayoutParams params = AppHelpers.relativeParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, RelativeLayout.CENTER_HORIZONTAL);
                // The spinner's top margin adds the action bar height, so it sits below the app
                // bar.
                params.setMargins(0, 9 * offset + appHelper.getActionBarHeight(), 0, 0);
                progressBar.setLayoutParams(params);

                com.github.ybq.android.spinkit.sprite.Sprite spriteProgressBar = new com.github.ybq.android.spinkit.style.DoubleBounce();
                spriteProgressBar.setColor(getResources().getColor(R.color.color_accent));
                progressBar.setIndeterminateDrawable(spriteProgressBar);

                binding.contentLayout.addView(progressBar);
            }
        } else {
            if (progressBar != null) {
                binding.contentLayout.removeView(progressBar);
                progressBar = null;
            }
        }
    }

    public final void updateErrorState() {
        // Like updateEmptyState but with the no-connection text, used when loading offline.
        if (questions == null) {
            setLoadingState(false, true, false);
            if (emptyText != null) emptyText.setText(getString(R.string.no_connect_2));
        } else {
            setLoadingState(true, false, false);
        }
    }

    /**
     * Audio is cached under the app's files directory as index, an underscore, then
     * DialogHelper.getFileName of the path. A cached file is handed to WordLoadTask on the UI
     * thread; otherwise the normalized URL is downloaded and PracticeDownloadListener receives the
     * result.
     */
    public final void downloadFile(int position, int index, String audioPath, String folder) {
        File file = new File(getFilesDir(), folder);
        // If the folder cannot be created, the call returns without loading or downloading.
        if (!file.exists() && !file.mkdirs()) {
            return;
        }
        if (new File(getFilesDir() + "/" + folder + "/" + index + "_" + DialogHelper.getFileName(audioPath)).exists()) {
            runOnUiThread(new WordLoadTask(this, position, audioPath));
            return;
        }
        PRDownloaderRepository.getInstance(getApplicationContext())
                .downloadFile(DialogHelper.normalizeUrl(audioPath), getFilesDir() + "/" + folder,
                        TextHelpers.builderOf(index, "_").append(DialogHelper.getFileName(audioPath)).toString(), null,
                        new PracticeDownloadListener(this, position, audioPath, folder, index));
    }

    public final void showTutorial(int position) {
        // Marks the screen paused and pauses media before any tutorial step, so a test countdown
        // does not run behind it.
        isPaused = true;

        if (pagerAdapter != null) pagerAdapter.pauseMedia(currentPosition, false);
        if (pagerAdapter != null) pagerAdapter.prepareTutorial(currentPosition, position, false);

        int offset = (int) DialogHelper.dpToPx(4.0F, getApplicationContext());
        TutorialArrowPosition arrowPos = TutorialArrowPosition.BOTTOM_RIGHT;

        // Steps 0, 1 and 2 point at the note, saved-note and favorite buttons, and step 3 at the
        // explain button. Step 3 falls through to step 4 when that button is hidden. Other step
        // values show nothing, though the screen is still marked paused.
        switch (position) {
            case 0:
            case 1:
            case 2: {
                TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(this);
                builder.target = position == 0 ? binding.btnNote : position == 1 ? binding.btnSavedNote : binding.btnFavorite;
                builder.dismissOnTouch = true;
                builder.positionListener = new TutorialPositionListener(this, offset, position);
                builder.layoutRes = R.layout.layout_prepare;
                builder.buttonText = getString(R.string.message);
                builder.arrowPosition = arrowPos;
                builder.dismissListener = new TutorialCloseDismissListener(this, position);
                builder.build().show();
                break;
            }
            case 3:
                if (binding.btnExplain.getVisibility() == View.VISIBLE) {
                    TutorialView.TutorialBuilder builder = new TutorialView.TutorialBuilder(this);
                    builder.target = binding.btnExplain;
                    builder.dismissOnTouch = true;
                    builder.positionListener = new TutorialOffsetListener(this, offset);
                    builder.layoutRes = R.layout.layout_prepare;
                    builder.buttonText = getString(R.string.message);
                    builder.arrowPosition = arrowPos;
                    builder.dismissListener = new TutorialCloseDismissListener(this, position);
                    builder.build().show();
                } else showTutorial(4);
                break;
        }
    }

    public final void recordTime(int questionId, long currentTime) {
        // Adds the time since the question was last selected to its running total. Starting at
        // 10,000 ms and recording at 25,000 adds 15,000. Ids of 0 or less, questions never
        // started, and history mode are ignored.
        if (isHistory) return;

        if (questionId > 0) {
            Long startTime = startTimes.get(questionId);
            if (startTime != null) {
                long duration = currentTime - startTime;
                Long tracked = timeTracking.get(questionId);
                long total = tracked != null ? tracked : 0L;
                timeTracking.put(questionId, total + duration);
            }
        }
    }

    /**
     * Posts ADD_DID for the bucket at index, then schedules androidx.activity.t_2 with the list,
     * index and 9 after 300 ms. An index outside the list posts UPDATE_QUESTION_WRONG instead.
     */
    public final void updateWrongAnswers(int index, ArrayList<Integer> list) {
        if (index >= 0 && index < list.size()) {
            if (list.get(index) != null) {
                EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.ADD_DID, list.get(index), true));
            }
            new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.t_2(this, list, index, 9), 300L);
            return;
        }
        EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.UPDATE_QUESTION_WRONG));
    }

    @Override
    public final void setBannerHeight(int height) {
        // Called before binding exists, it does nothing. Otherwise the content keeps the status
        // bar gap on top and gains the banner height at the bottom, when its layout params are
        // FrameLayout's.
        if (binding == null) return;

        if (binding.contentLayout.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams()).setMargins(0, appHelper.getStatusBarHeight(), 0, height);
        }
    }

    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        // After the base handling, the ad container is hidden and the bottom margin returns to 0.
        super.onAdsmobEvent(event);
        if (binding != null) {
            binding.adContainer.rootView.setVisibility(View.GONE);
            setBannerHeight(0);
        }
    }

    /**
     * Makes the status bar transparent and draws the layout under it, then binds every required
     * view. It reads the intent, loads or requests the question set, starts the search and grammar
     * threads, wires the buttons and loads the banner.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        View view = getLayoutInflater().inflate(R.layout.activity_practice_upgrade, null, false);
        int id;
        // Each lookup sets id first, so when a view is missing the break leads to an exception
        // that names that view's resource.
        bind:
        {
            id = R.id.app_bar;
            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(id, view);
            if (appBar == null) break bind;
            id = R.id.btn_back;
            ImageView btnTranslate = (ImageView) ViewFinder.findChildViewById(id, view);
            if (btnTranslate == null) break bind;
            id = R.id.first_linear_layout;
            LinearLayout btnExplain = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (btnExplain == null) break bind;
            id = R.id.second_image_view;
            ImageView btnNote = (ImageView) ViewFinder.findChildViewById(id, view);
            if (btnNote == null) break bind;
            id = R.id.practice_upgrade_view;
            LinearLayout btnSubmit = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (btnSubmit == null) break bind;
            id = R.id.second_linear_layout;
            LinearLayout btnNext = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (btnNext == null) break bind;
            id = R.id.practice_upgrade_view_2;
            LinearLayout btnPrevious = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (btnPrevious == null) break bind;
            id = R.id.practice_upgrade_view_3;
            ImageView btnFloatingNote = (ImageView) ViewFinder.findChildViewById(id, view);
            if (btnFloatingNote == null) break bind;
            id = R.id.practice_upgrade_view_4;
            ImageView btnHighlight = (ImageView) ViewFinder.findChildViewById(id, view);
            if (btnHighlight == null) break bind;
            id = R.id.practice_upgrade_view_5;
            ImageView btnFavorite = (ImageView) ViewFinder.findChildViewById(id, view);
            if (btnFavorite == null) break bind;
            id = R.id.third_image_view;
            ImageView btnSavedNote = (ImageView) ViewFinder.findChildViewById(id, view);
            if (btnSavedNote == null) break bind;
            id = R.id.prepare_test_evaluate_view_4;
            View adView = ViewFinder.findChildViewById(id, view);
            if (adView == null) break bind;
            AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adView);
            id = R.id.content_layout;
            RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(id, view);
            if (contentLayout == null) break bind;
            id = R.id.practice_upgrade_view_6;
            LinearLayout takeNoteView = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (takeNoteView == null) break bind;
            id = R.id.practice_upgrade_view_7;
            LinearLayout timerLayout = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (timerLayout == null) break bind;
            id = R.id.search_view;
            QuickSearchView quickSearchView = (QuickSearchView) ViewFinder.findChildViewById(id, view);
            if (quickSearchView == null) break bind;
            id = R.id.empty_layout;
            RelativeLayout btnToggle = (RelativeLayout) ViewFinder.findChildViewById(id, view);
            if (btnToggle == null) break bind;
            id = R.id.toolBar;
            // The toolbar is only checked for presence; the binding does not keep it.
            if ((Toolbar) ViewFinder.findChildViewById(id, view) == null) break bind;
            id = R.id.practice_upgrade_view_8;
            TextView tvTimer = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvTimer == null) break bind;
            id = R.id.title_text_view;
            TextView tvQuestionCount = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvQuestionCount == null) break bind;

            FrameLayout root = (FrameLayout) view;
            binding = new PracticeBinding(root, appBar, btnTranslate, btnExplain, btnNote, btnSubmit, btnNext,
                    btnPrevious, btnFloatingNote, btnHighlight, btnFavorite, btnSavedNote, adContainer, contentLayout,
                    takeNoteView, timerLayout, quickSearchView, btnToggle, tvTimer, tvQuestionCount);
            setContentView(root);

            // The layout draws under the status bar; the top margin set a few steps later keeps
            // content clear of it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            initBillingClient();

            // User fields are read only for a signed-in user; otherwise they stay null.
            if (appHelper.getSignin() != 0) {
                userField0 = appHelper.getUserField(0);
                userField3 = appHelper.getUserField(3);
            }

            Intent intent = getIntent();
            if (intent != null) {
                isFromRoute = intent.getBooleanExtra("IS_PRACTICE_FROM_ROUTE", false);
                isHistory = intent.getBooleanExtra("IS_HISTORY", false);
                type = intent.getIntExtra("TYPE", 0);
                historyId = intent.getLongExtra("ID_HISTORY", 0L);
                name = intent.getStringExtra("NAME");
                key = intent.getStringExtra("KEY");
                position = intent.getIntExtra("POS", 0);
                numberOfQuestions = intent.getIntExtra("NUMBER_QUES", 0);
                isShowAnswer = intent.getBooleanExtra("IS_SHOW_ANSWER", false);
                isTestMode = intent.getBooleanExtra("TEST_MODE", false);

                // NUMBER_SENTENCE is read only in review mode, where it picks the start page.
                if (isShowAnswer) numberSentence = intent.getStringExtra("NUMBER_SENTENCE");

                startTime = System.currentTimeMillis();
                boolean isLandscape = appHelper.isShowLandscapePractice();
                isPortrait = !isLandscape;

                // Landscape is forced when the setting is on, and isPortrait tells the pages.
                if (isLandscape) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            if (appHelper.getStatusBarHeight() > 0) {
                ((FrameLayout.LayoutParams) binding.contentLayout.getLayoutParams())
                        .setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
            }

            // LayoutHeightListener takes its measurements once the app bar has been laid out.
            binding.appBar.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this));

            binding.btnSubmit.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.color_primary_2), null, null,
                    DialogHelper.dpToPx(30.0F, this)));
            binding.btnPrevious.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(this, R.color.color_primary_2), null, null,
                    DialogHelper.dpToPx(30.0F, this)));

            binding.btnExplain.setBackground(GradientDrawableUtils.createRectDrawable(this, R.color.color_btn_explain, R.color.color_btn_explain_2, 1.0F, 16.0F));
            binding.btnNext.setBackground(GradientDrawableUtils.createRectDrawable(this, R.color.color_btn_explain, R.color.color_btn_explain_2, 1.0F, 16.0F));

            // Loaded before any question set, because onPageSelected reads favoriteIds during
            // loadQuestions.
            favoriteIds = DialogHelper.getFavoriteIds(this);

            if (!isHistory && !isShowAnswer) {
                // A saved "practice" set is used once as a fixed set and then overwritten with an
                // empty entry, so the next visit fetches a new one.
                if (QuestionItemDb.isQuestionTypeSaved("practice") && QuestionItemDb.getQuestionDataJson("practice") != null
                        && !QuestionItemDb.getQuestionDataJson("practice").isEmpty()) {
                    loadQuestions(QuestionItemDb.getQuestionDataJson("practice"), true);
                    QuestionItemDb.saveQuestion(new QuestionItem("practice", ""));
                } else {
                    loadPracticeData();
                }
            } else {
                // History and review read "<historyId>.json" from the answer-practice directory as
                // a fixed set.
                loadQuestions(DialogHelper.readFile(this,
                        StringConcat.builder(appHelper.getAnswerPracticeDir(this), "/").append(historyId).append(".json").toString()), true);
            }

            // Search Thread
            searchThread = new SearchHelperThread(new Handler(), getApplicationContext());
            // Search results come back through the mode 9 handler.
            searchThread.callback = new PracticeActionHandler(this, 9);
            searchThread.start();
            searchThread.getLooper();

            // Translate Thread
            String translation = getString(R.string.language_2);
            grammarAnalystThread = new GrammarAnalystThread(new Handler(), translation);
            // The translation language goes both to the worker and to GrammarSaveCallback.
            grammarAnalystThread.listener = new GrammarSaveCallback(this, translation);
            grammarAnalystThread.start();
            grammarAnalystThread.getLooper();

            binding.btnToggle.setOnClickListener(new PracticeUpgradeClickListener(this, 7));

            // The quick search view gets the speaker listener, handlers with modes 10 and 11, the
            // repository and the shared disposables.
            binding.quickSearchView.setCallbacks(this, selectListener, new PracticeActionHandler(this, 10),
                    new PracticeActionHandler(this, 11), maziiRepository, disposables);
            binding.btnSavedNote.setOnClickListener(new PracticeUpgradeClickListener(this, 9));
            // Back presses go to PracticeUpgradeAction with mode 1.
            registerBackPressAction(new PracticeUpgradeAction(this, 1));

            binding.btnFavorite.setOnClickListener(new PracticeUpgradeClickListener(this, 10));

            // Each button gets PracticeUpgradeClickListener with its own mode number.
            binding.btnExplain.setOnClickListener(new PracticeUpgradeClickListener(this, 0));
            binding.btnTranslate.setOnClickListener(new PracticeUpgradeClickListener(this, 1));
            binding.btnNote.setOnClickListener(new PracticeUpgradeClickListener(this, 2));
            binding.btnHighlight.setOnClickListener(new PracticeUpgradeClickListener(this, 3));

            binding.btnPrevious.setOnClickListener(new PracticeUpgradeClickListener(this, 4));
            binding.btnSubmit.setOnClickListener(new PracticeUpgradeClickListener(this, 5));
            binding.btnNext.setOnClickListener(new PracticeUpgradeClickListener(this, 6));

            int screenWidth = appHelper.getWidthScreen(),
                    screenHeight = appHelper.getHeightScreen();

            // The floating note button receives the screen width and height for its touch
            // handling.
            binding.btnFloatingNote.setOnTouchListener(new FloatingButtonTouchListener(this, screenWidth, screenHeight));

            textSpeaker = new TextSpeaker();

            BannerAdManager bannerManager = new BannerAdManager(this);
            // The ad container is switched to a software layer before the banner loads into it.
            binding.adContainer.rootView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            bannerManager.loadBanner(binding.adContainer.rootView);

            // Mark practice as done for this level
            if (!appHelper.isDoPractice(appHelper.getLevel())) {
                int level = appHelper.getLevel();
                SharedPreferences preferences = appHelper.sharedPreferences;
                if (preferences != null) {
                    preferences.edit().putBoolean("do_practice_" + level, true).apply();
                }
                // The RECOMMEND event is posted only on the first practice at a level, right after
                // the flag is stored.
                EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.RECOMMEND, 0, false));
            }
            return;
        }
        // Reached only through a break above, when a required view is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        // Pending searches are cancelled before the thread quits, and queued grammar messages with
        // code 123 are removed first.
        if (searchThread != null) {
            searchThread.cancelSearch();
            searchThread.quit();
        }
        if (grammarAnalystThread != null) {
            grammarAnalystThread.handler.removeMessages(123);
            grammarAnalystThread.quit();
        }

        if (theoryDatabase != null) theoryDatabase.closeDatabase();

        // Removing every callback on handler drops any countdown tick still waiting.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (disposables != null) disposables.dispose();

        // The JSON cache folder is deleted each time the screen is destroyed.
        DialogHelper.deleteFolder(this, "folder_json_cache");

        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // isPaused stops startCountdown from scheduling more ticks while the screen is hidden.
        isPaused = true;
        if (pagerAdapter != null) pagerAdapter.pauseMedia(currentPosition, false);
    }

    @Override
    public final void onResume() {
        super.onResume();

        int duration = 0;
        // Allows submitting again, and opening the dictionary again, after coming back to this
        // screen.
        isSubmitted = false;
        isDictOpened = false;

        // After a pause, the current question loses one more second and the test countdown
        // restarts from there, so 45 becomes 44. showTutorial called from onCreate also sets
        // isPaused, so the first resume after a tutorial takes this branch too.
        if (isPaused) {
            isPaused = false;
            Integer storedDuration;
            if (questionDurations != null) {
                storedDuration = questionDurations.get(String.valueOf(currentQuestionId));
            } else {
                storedDuration = 0;
            }
            if (storedDuration != null) {
                duration = storedDuration;
            }
            duration--;
            if (questionDurations != null) {
                questionDurations.put(String.valueOf(currentQuestionId), duration);
            }
            if (isTestMode) startCountdown(currentQuestionId, timerHandler, duration);
        }

        // Outside history mode, a screen-view event is logged: the roadmap event when the practice
        // came from the route, otherwise one per type from 1 to 4.
        if (!isHistory) {
            String kindEvent = DialogHelper.convertKey(key != null ? key.trim() : "");
            Bundle bundle = new Bundle();

            bundle.putString("level", "N" + appHelper.getLevel());
            bundle.putString("kind", DialogHelper.getEventKind(kindEvent));

            if (isFromRoute) {
                logFirebaseEvent(bundle, "roadmap_practice_q_scr_view");
            } else {
                switch (type) {
                    case 1:
                        logFirebaseEvent(bundle, "vocab_kind_doing_scr_view");
                        break;
                    case 2:
                        logFirebaseEvent(bundle, "grammar_kind_doing_scr_view");
                        break;
                    case 3:
                        logFirebaseEvent(bundle, "read_kind_doing_scr_view");
                        break;
                    case 4:
                        logFirebaseEvent(bundle, "listen_kind_doing_scr_view");
                        break;
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the framework fragment manager. commitAllowingStateLoss is needed because the state
        // is already being saved.
        FragmentManager fragmentManager = getFragmentManager();
        int defaultState = SavedInstanceFragment.DEFAULT_STATE;
        // Keep the state in a retained fragment instead of the bundle
        SavedInstanceFragment fragment = (SavedInstanceFragment) fragmentManager.findFragmentByTag("SavedInstanceFragment");
        if (fragment == null) {
            fragment = new SavedInstanceFragment();
            fragmentManager.beginTransaction().add(fragment, "SavedInstanceFragment").commitAllowingStateLoss();
        }
        // A copy of the saved state is merged into the retained fragment's bundle, and outState is
        // then emptied so the system bundle carries nothing.
        Bundle copy = (Bundle) outState.clone();
        Bundle savedBundle = fragment.savedBundle;
        if (savedBundle == null) {
            fragment.savedBundle = copy;
        } else {
            savedBundle.putAll(copy);
        }
        outState.clear();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The activity itself consumes no touches; its views handle them.
        return false;
    }
}
