package com.belmevex.mytest.practice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.practice.LevelActivity;
import com.belmevex.mytest.activity.practice.PracticeAnswerActivity;
import com.belmevex.mytest.activity.practice.PracticeResultActivity;
import com.belmevex.mytest.activity.practice.TipsPrepareActivity;
import com.belmevex.mytest.activity.practice.WordReviewActivity;
import com.belmevex.mytest.fragment.review.QuestionReviewFragment;
import com.belmevex.mytest.view.dialog.BottomSheetQuitPractice;
import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment;
import com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.PrepareTestActivity;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PracticeTypeActivity;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PrepareActivity;

import com.belmevex.mytest.WebPage;
import com.belmevex.mytest.data.PracticeJSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.belmevex.mytest.AppDriver.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Skill practice as a user taps it: a skill card on the home tab opens the topics of the skill
 * (PracticeTypeActivity) with the premium topics locked, a free topic opens the options before a set
 * (PrepareActivity), offline topics stay shut, and the question player loads its set from the
 * stand-in server. The setup follows FirstRunTest: the app's start with the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticeJobsTest {

    /** The kinds of the first two N5 vocabulary topics, as the server's bank and the practice index name them. */
    private static final String KANJI = "Cách đọc kanji", PARAPHRASE = "Thay đổi cách nói";

    /** The app's start up to MainActivity, through the first run when the session has none. */
    private MainActivity main() throws Exception {
        dalvik();
        online(true);
        return toMain(R.id.rd_english, false);
    }

    /** Home tab, vocabulary card: the topics of the skill. */
    private PracticeTypeActivity vocabularyTopics() throws Exception {
        main();
        click(R.id.card_vocab);
        assertTrue("showing " + current.getClass().getName(), current instanceof PracticeTypeActivity);
        layout();
        return (PracticeTypeActivity) current;
    }

    /** Taps the card of topic row {@code index} and returns the screen the app asked for, unopened. */
    private Intent tapTopic(int index) {
        RecyclerView list = current.findViewById(R.id.rv_topic);
        View row = row(list, index).itemView;
        tap(row.findViewById(R.id.item_view));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void skillCardOpensTheTopicsOfTheSkillWithPremiumTopicsLocked() throws Exception {
        vocabularyTopics();
        // TYPE 1 is vocabulary; its topics are the N5 vocabulary entries of the practice index.
        assertEquals(1, current.getIntent().getIntExtra("TYPE", 0));
        RecyclerView list = current.findViewById(R.id.rv_topic);
        // The two vocabulary topics, then the wrong-answer practice the view model appends.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView first = list.getChildAt(0).findViewById(R.id.tv_topic);
        assertTrue(first.getText().toString(), first.getText().toString().endsWith("Kanji reading"));
        // Topic 1 is free, topic 2 premium: only the premium one shows its lock to an unpaid user.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_lock).getVisibility());
    }

    /**
     * The topics' percent done counts each topic's questions once: turned, the screen keeps its
     * view model and shows the same percent (a set of three of the first topic done).
     */
    @Test
    public void topicsShowTheSamePercentDoneAfterARotation() throws Exception {
        result();
        // The topics the home's card opens, on a controller that can turn them.
        ActivityController<PracticeTypeActivity> topics = Robolectric.buildActivity(PracticeTypeActivity.class, vocabularyTopics().getIntent()).setup();
        String done = topics.get().binding.tvPercent.getText().toString();
        assertFalse(done, done.startsWith("0%"));
        topics.recreate();
        settle(1000);
        assertEquals(done, topics.get().binding.tvPercent.getText().toString());
    }

    @Test
    public void freeTopicOpensPrepareWithTheTopic() throws Exception {
        vocabularyTopics();
        Intent next = tapTopic(0);
        assertNotNull("no screen started", next);
        assertEquals(PrepareActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("DATA"), next.getStringExtra("DATA").contains("\"key\":\"" + KANJI + "\""));
        assertEquals(1, next.getIntExtra("TYPE", 0));
        // The screen opens on the topic the user tapped.
        launch(next);
        assertEquals("Kanji reading", ((PrepareActivity) current).binding.tvTitle.getText().toString());
    }

    @Test
    public void offlineTopicDoesNotOpenWithoutPremiumDownload() throws Exception {
        vocabularyTopics();
        // Offline, only a topic a premium user downloaded opens; an unpaid user is told to check
        // the connection and stays on the list.
        online(false);
        assertNull(tapTopic(0));
        assertEquals(current.getString(R.string.check_cnn), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the player on a set of the first vocabulary topic, as PrepareActionHandler starts it. */
    private PracticeUpgradeActivity player(int questions) throws Exception {
        return player(KANJI, "Kanji reading", 1, questions);
    }

    private PracticeUpgradeActivity player(String key, String name, int pos, int questions) throws Exception {
        return player(key, name, pos, questions, false);
    }

    private PracticeUpgradeActivity player(String key, String name, int pos, int questions, boolean testMode) throws Exception {
        main();
        // The intent PrepareActionHandler builds when the user starts a set of the first topic.
        Intent intent = new Intent(current, PracticeUpgradeActivity.class);
        intent.putExtra("IS_PRACTICE_FROM_ROUTE", false);
        intent.putExtra("TYPE", 1);
        intent.putExtra("NAME", name);
        intent.putExtra("KEY", key);
        intent.putExtra("POS", pos);
        intent.putExtra("NUMBER_QUES", questions);
        intent.putExtra("TEST_MODE", testMode);
        PracticeUpgradeActivity player = (PracticeUpgradeActivity) launch(intent);
        // The set comes from the server on another thread.
        for (int i = 0; i < 50 && player.pagerAdapter == null; i++) {
            Thread.sleep(100);
            settle(100);
        }
        settle(1000);
        assertSame(player, current);
        return player;
    }

    /** Taps an answer of the page's first item on its question page, whose script reports it to the app. */
    private void choose(PracticeUpgradeActivity player, int page, int answer) throws Exception {
        try (WebPage web = questionPage(player, page)) {
            web.tap("[data-id='1." + answer + "']").deliver();
        }
        settle(1000);
    }

    /** The question page the app built (off the main thread) and loaded into the page's WebView. */
    private WebPage questionPage(PracticeUpgradeActivity player, int page) throws Exception {
        return loaded(((PracticeQuestionFragment) player.pagerAdapter.fragments.get(page)).binding.webView);
    }

    /** The page the app loaded into {@code view}, once it has loaded one. */
    private static WebPage loaded(android.webkit.WebView view) throws Exception {
        for (int i = 0; i < 100 && shadowOf(view).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return WebPage.open(view);
    }

    /** The 1-based number of the right answer of the page's first item. */
    private int right(PracticeUpgradeActivity player, int page) {
        return ((PracticeQuestionFragment) player.pagerAdapter.fragments.get(page)).question.getContent().get(0).getCorrectAnswer() + 1;
    }

    @Test
    public void playerLoadsTheSetOfTheTopicFromTheServer() throws Exception {
        player(5);
        // The server's N5 bank holds 13 kanji reading questions; the set takes the 5 asked for.
        ViewPager pager = ((View) current.findViewById(R.id.content_layout)).findViewById(R.id.view_pager_2);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("1/5", ((TextView) current.findViewById(R.id.title_text_view)).getText().toString());
    }

    @Test
    public void choiceFromThePageIsKeptAndGradedThenTheNextQuestionShows() throws Exception {
        PracticeUpgradeActivity player = player(5);
        int right = right(player, 0);
        int wrong = right % 4 + 1;
        choose(player, 0, wrong);
        PracticeQuestionFragment first = (PracticeQuestionFragment) player.pagerAdapter.fragments.get(0);
        assertEquals(wrong, first.question.getContent().get(0).getChooseAnswer());
        // Graded on the page: the right answer is marked true, then the wrong pick false.
        String marked = shadowOf(first.binding.webView).getLastEvaluatedJavascript();
        assertTrue(marked, marked.contains("data-id=\"1." + wrong + "\"") && marked.contains("question-answer-false"));
        assertEquals(1, player.viewPager.getCurrentItem());
        assertEquals("2/5", ((TextView) current.findViewById(R.id.title_text_view)).getText().toString());
    }

    /**
     * The question page as the app builds it: the question's text and one span an answer; in test
     * mode a tap sets the pick apart from the other answers, graded a wrong pick is drawn apart from
     * the right answer (a tapped word's lookup: DictNotesJobsTest).
     */
    @Test
    public void questionPageShowsItsAnswersAndMarksTheChoice() throws Exception {
        PracticeUpgradeActivity player = player(KANJI, "Kanji reading", 1, 3, true);
        PracticeJSONObject.Content item = ((PracticeQuestionFragment) player.pagerAdapter.fragments.get(0)).question.getContent().get(0);
        try (WebPage page = questionPage(player, 0)) {
            String text = (String) page.eval("document.body.innerText");
            assertTrue(text, text.contains(item.getQuestion()) && text.contains(item.getAnswers().get(3)));
            assertEquals(item.getAnswers().size(), ((Number) page.eval("document.querySelectorAll('span.questionMulti').length")).intValue());
            page.tap("[data-id='1.2']").deliver();
            settle(1000);
            page.sync();
            assertFalse(drawn(page, "1.2").equals(drawn(page, "1.1")));
            assertEquals(drawn(page, "1.1"), drawn(page, "1.3"));
        }
        PracticeUpgradeActivity graded = player(3);
        int right = right(graded, 0);
        try (WebPage page = questionPage(graded, 0)) {
            page.tap("[data-id='1." + (right % 4 + 1) + "']").deliver();
            settle(1000);
            page.sync();
            assertFalse(drawn(page, "1." + right).equals(drawn(page, "1." + (right % 4 + 1))));
        }
    }

    /** How the page draws an answer: its box's and its number's computed colours. */
    private static String drawn(WebPage page, String id) throws Exception {
        return (String) page.eval("(() => { const s = document.querySelector(\"[data-id='" + id + "']\"), c = getComputedStyle(s),"
            + " n = getComputedStyle(s.querySelector('[data-id=answer]')); return [c.backgroundColor, c.borderColor, n.backgroundColor].join(); })()");
    }

    @Test
    public void finishingTheSetOpensTheResultWithTheScore() throws Exception {
        result();
        assertEquals(2, current.getIntent().getIntExtra("CORRECT", -1));
        assertEquals(3, current.getIntent().getIntExtra("TOTAL", -1));
    }

    @Test
    public void resultShowsTheSetsTimeInMinutesAndSeconds() throws Exception {
        // A minute and more on the set: the label reads the minutes, then the seconds past them.
        PracticeResultActivity result = result(60);
        String time = ((TextView) result.findViewById(R.id.tv_time_practice)).getText().toString();
        assertTrue(time, time.matches("1:[0-5]\\d"));
    }

    @Test
    public void lockedTopicOpensPrepareWithThePremiumOfferForAnUnpaidUser() throws Exception {
        vocabularyTopics();
        Intent next = tapTopic(1);
        assertNotNull("no screen started", next);
        assertEquals(PrepareActivity.class.getName(), next.getComponent().getClassName());
        launch(next);
        settle(3000);
        PrepareActivity prepare = (PrepareActivity) current;
        assertFalse(prepare.appHelper.hasPremium());
        // The server keeps the premium set from an unpaid user (406): Prepare offers premium
        // instead of the set, and nothing is unlocked.
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull("no premium offer", offer);
        assertTrue(offer.isShowing());
        assertNotNull("not the premium offer", offer.findViewById(R.id.layout_content));
        assertEquals(View.GONE, prepare.binding.scrollView.getVisibility());
        assertFalse(prepare.appHelper.hasPremium());
    }

    /**
     * Answers a set of three, the second wrong. The user was already asked about notifications on
     * an earlier set: the set goes straight to its result.
     */
    private PracticeResultActivity result() throws Exception {
        return result(0);
    }

    /** As {@link #result()}, the set begun {@code seconds} earlier (the player times it by the wall clock, which the host can't advance). */
    private PracticeResultActivity result(long seconds) throws Exception {
        PracticeUpgradeActivity player = player(3);
        player.startTime -= TimeUnit.SECONDS.toMillis(seconds);
        player.appHelper.sharedPreferences.edit().putBoolean("request_permission", false).commit();
        choose(player, 0, right(player, 0));
        choose(player, 1, right(player, 1) % 4 + 1);
        choose(player, 2, right(player, 2));
        assertTrue("showing " + current.getClass().getName(), current instanceof PracticeResultActivity);
        assertTrue(player.isFinishing());
        return (PracticeResultActivity) current;
    }

    @Test
    public void continueOnTheResultStartsANewSetOfTheSameTopic() throws Exception {
        PracticeResultActivity result = result();
        // Continue starts the player on another set of the same topic and size, and leaves the result.
        tap(result.findViewById(R.id.btn_continue));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no set started", next);
        assertEquals(PracticeUpgradeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(KANJI, next.getStringExtra("KEY"));
        assertEquals(3, next.getIntExtra("NUMBER_QUES", 0));
        assertFalse(next.getBooleanExtra("IS_HISTORY", true));
        assertTrue(result.isFinishing());
    }

    @Test
    public void goOnTheNotificationPromptOpensTheResult() throws Exception {
        PracticeUpgradeActivity player = player(2);
        // A user not yet asked about notifications (the preferences outlive a test).
        player.appHelper.sharedPreferences.edit().putBoolean("request_permission", true).commit();
        choose(player, 0, right(player, 0));
        choose(player, 1, right(player, 1) % 4 + 1);
        // The first set asks about notifications before its result; the player stays meanwhile.
        assertSame(player, current);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.btn_go).performClick();
        settle(1000);
        assertTrue("showing " + current.getClass().getName(), current instanceof PracticeResultActivity);
        assertEquals(1, current.getIntent().getIntExtra("CORRECT", -1));
        assertEquals(2, current.getIntent().getIntExtra("TOTAL", -1));
    }

    @Test
    public void answersOfTheResultListAllWrongAndRightAnswersApart() throws Exception {
        result();
        click(R.id.result_online_test_view);
        assertTrue("showing " + current.getClass().getName(), current instanceof PracticeAnswerActivity);
        // One list a tab (all, wrong, right), each headed by the set's kind row.
        int[] rows = new int[3];
        for (Fragment f : ((PracticeAnswerActivity) current).getSupportFragmentManager().getFragments()) {
            RecyclerView list = f.getView().findViewById(R.id.rv_answer);
            rows[f.getArguments().getInt("TYPE")] = list.getAdapter().getItemCount() - 1;
        }
        assertArrayEquals(new int[]{3, 1, 2}, rows);
    }

    @Test
    public void backInThePlayerAsksFirstAndLeaveClosesItWithoutAResult() throws Exception {
        PracticeUpgradeActivity player = player(3);
        player.getOnBackPressedDispatcher().onBackPressed();
        settle(500);
        BottomSheetQuitPractice sheet = (BottomSheetQuitPractice) player.getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof BottomSheetQuitPractice).findFirst().orElse(null);
        assertNotNull("no quit sheet", sheet);
        assertFalse(player.isFinishing());
        sheet.getView().findViewById(R.id.tv_leave).performClick();
        settle(1000);
        assertTrue(player.isFinishing());
        assertSame(player, current);
    }

    @Test
    public void testModeCountsEachQuestionsTimeDown() throws Exception {
        PracticeUpgradeActivity player = player(KANJI, "Kanji reading", 1, 3, true);
        assertEquals(View.VISIBLE, player.binding.timerLayout.getVisibility());
        int left = seconds(player.binding.tvTimer);
        // Each question of the bank has 60 seconds; the clock counts them down by the second.
        assertTrue(player.binding.tvTimer.getText().toString(), left > 0 && left <= 60);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(left - 5, seconds(player.binding.tvTimer));
    }

    @Test
    public void untimedPracticeShowsNoTimerAfterAPause() throws Exception {
        PracticeUpgradeActivity player = player(3);
        // The user leaves the app and comes back: a practice out of test mode stays untimed.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(player);
        settle(1000);
        assertFalse("timer shown: " + player.binding.tvTimer.getText(), player.binding.timerLayout.getVisibility() == View.VISIBLE);
    }

    private static int seconds(TextView timer) {
        String[] hms = timer.getText().toString().split(":");
        return Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
    }

    @Test
    public void tipsOfTheTopicOpenFromPrepare() throws Exception {
        vocabularyTopics();
        launch(tapTopic(0));
        settle(1000);
        // The topic's options (with its tips) show once its set has loaded from the server.
        PrepareActivity prepare = (PrepareActivity) current;
        for (int i = 0; i < 50 && prepare.binding.scrollView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            settle(100);
        }
        tap(prepare.binding.layoutTips);
        settle(3000);
        assertTrue("showing " + current.getClass().getName(), current instanceof TipsPrepareActivity);
        assertTrue(current.getIntent().getStringExtra("KIND"), KANJI.equalsIgnoreCase(current.getIntent().getStringExtra("KIND")));
        // The kind's own tip, then the two general vocabulary tips.
        assertEquals(3, ((TipsPrepareActivity) current).tips.size());
    }

    @Test
    public void levelPickerSetsTheLevelTheUserTaps() throws Exception {
        MainActivity main = main();
        main.binding.ivNavigate.performClick();
        settle(3000);
        assertTrue("showing " + current.getClass().getName(), current instanceof LevelActivity);
        click(R.id.btn_n3);
        assertEquals(3, main.appHelper.getLevel());
        assertTrue(current.isFinishing());
    }

    @Test
    public void starredQuestionIsListedInTheHomesQuestionReview() throws Exception {
        PracticeUpgradeActivity player = player(3);
        tap(player.binding.btnFavorite);
        settle(1000);
        // Back on the home tab, the saved-questions card opens the review on its question list.
        mainController.get().findViewById(R.id.btn_start_question).performClick();
        settle(3000);
        assertTrue("showing " + current.getClass().getName(), current instanceof WordReviewActivity);
        WordReviewActivity reviews = (WordReviewActivity) current;
        // Without the dictionary data the review first fetches it (the download sheet's button).
        reviews.getSupportFragmentManager().findFragmentById(R.id.contentView).getView().findViewById(R.id.btnRetry).performClick();
        Fragment review = null;
        for (int i = 0; i < 20 && !(review instanceof QuestionReviewFragment); i++) {
            Thread.sleep(300);
            settle(500);
            review = reviews.getSupportFragmentManager().findFragmentById(R.id.contentView);
        }
        assertTrue(String.valueOf(review), review instanceof QuestionReviewFragment);
        RecyclerView list = review.getView().findViewById(R.id.rv_question);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** From the start, the stand-in server's member account made premium, then signed in from the Settings tab. */
    private MainActivity premiumMain() throws Exception {
        MainActivity main = main();
        assertTrue(stubs.server.StandInServer.grantPremium("member@stand-in.test", 30));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_setting);
        settle(1000);
        click(R.id.btn_signin);
        Activity signin = current;
        ((EditText) signin.findViewById(R.id.et_email)).setText("member@stand-in.test");
        ((EditText) signin.findViewById(R.id.et_password)).setText("secret12");
        ((CheckBox) signin.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_signin);
        for (int i = 0; i < 30 && !signin.isFinishing(); i++) {
            Thread.sleep(100);
            settle(100);
        }
        assertTrue("still signing in", signin.isFinishing());
        return main;
    }

    @Test
    public void premiumAccountGetsThePremiumSet() throws Exception {
        MainActivity main = premiumMain();
        try {
            vocabularyTopics();
            launch(tapTopic(1));
            settle(3000);
            // The server hands the premium set to the premium account: no offer, the set's options show.
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue("premium offered", offer == null || !offer.isShowing() || offer.findViewById(R.id.layout_content) == null);
            assertEquals(View.VISIBLE, ((PrepareActivity) current).binding.scrollView.getVisibility());
        } finally {
            // The session outlives the test: the next ones start signed out.
            main.appHelper.setSignin(0);
            main.appHelper.saveJsonProfileUser("");
        }
    }

    /** Taps answer {@code first} of the first question and {@code second} of the second on the split page's answers, once loaded. */
    private static void pick(android.webkit.WebView answers, int first, int second) throws Exception {
        try (WebPage page = loaded(answers)) {
            page.tap("[data-id='1." + first + "']").deliver();
            settle(1000);
            page.tap("[data-id='2." + second + "']").deliver();
            settle(1000);
        }
    }

    /**
     * The server's N5 medium passage (two questions) opens on the split page, its passage over its
     * questions: from the reading topics (premium) through Prepare's start to the player, and in
     * the grammar-reading part of N5 Full test 2. A tap on an answer of each question is kept.
     */
    @Test
    public void mediumPassageOpensOnTheSplitPageFromThePracticeListAndTheExam() throws Exception {
        MainActivity main = premiumMain();
        try {
            // The level picker on N5 (an earlier test may have picked another); the system hands
            // its result to the home, which shows the level's topics. Then the reading card.
            MainActivity home = main();
            home.binding.ivNavigate.performClick();
            settle(3000);
            Activity picker = current;
            click(R.id.btn_n5);
            shadowOf(home).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            settle(1000);
            current = mainController.get();
            click(R.id.card_read);
            layout();
            String topic = ((TextView) ((RecyclerView) current.findViewById(R.id.rv_topic)).getChildAt(1).findViewById(R.id.tv_topic)).getText().toString();
            assertTrue(topic, topic.endsWith("Medium reading"));
            launch(tapTopic(1));
            settle(3000);
            tap(((PrepareActivity) current).binding.btnStart);
            settle(3000);
            PracticeUpgradeActivity player = (PracticeUpgradeActivity) current;
            for (int i = 0; i < 50 && player.pagerAdapter == null; i++) {
                Thread.sleep(100);
                settle(100);
            }
            PracticeQuestionFragment2 practice = (PracticeQuestionFragment2) player.pagerAdapter.fragments.get(0);
            assertEquals(1098, practice.question.getId().intValue());
            pick(practice.binding.answerWebView, 2, 3);
            assertEquals(2, practice.question.getContent().get(0).getChooseAnswer());
            assertEquals(3, practice.question.getContent().get(1).getChooseAnswer());

            // The intent ListTestCallback builds for the level's second full test.
            launch(new Intent(current, PrepareTestActivity.class).putExtra("ID_EXAM", 102).putExtra("LEVEL", 5).putExtra("TIME", 90)
                .putExtra("SCORE_PASS", 80).putExtra("POSITION_TEST", 1).putExtra("TYPE_EXAM", 0).putExtra("TITLE_EXAM", "N5 Full test 2"));
            settle(3000);
            // Start shows once the test has loaded.
            for (int i = 0; i < 50 && !current.findViewById(R.id.btn_start).isShown(); i++) {
                Thread.sleep(100);
                settle(100);
            }
            click(R.id.btn_start, 1000);
            JLPTTestActivity test = (JLPTTestActivity) current;
            ((com.google.android.material.tabs.TabLayout) test.findViewById(R.id.exam_tab_layout)).getTabAt(1).select();
            settle(1000);
            // Swiped on to the part's fifth question.
            ((ViewPager) test.pagerAdapter.getFragment(1).getView().findViewById(R.id.view_pager_4)).setCurrentItem(4);
            settle(1000);
            ExamQuestionSplitFragment exam = fragment(test.getSupportFragmentManager(), ExamQuestionSplitFragment.class);
            assertEquals(1098, exam.question.getId().intValue());
            pick(exam.binding.answerWebView, 4, 1);
            // Kept in the test's answers, which its result grades.
            com.belmevex.mytest.model.my_model.online_test_model.Question kept = test.questions.getPartNews().get(1).getContent().get(2).getQuestions().get(0);
            assertEquals(4, kept.getContent().get(0).getChooseAnswer());
            assertEquals(1, kept.getContent().get(1).getChooseAnswer());
        } finally {
            main.appHelper.setSignin(0);
            main.appHelper.saveJsonProfileUser("");
        }
    }
}
