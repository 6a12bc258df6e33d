package com.belmevex.mytest.exam;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.belmevex.mytest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exam jobs and the online tests, as a user taps them from the app's start:
 * the first run to MainActivity (as FirstRunTest does), then the Exam tab and the home tab.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExamJobsTest {

    @org.junit.Before
    public void freshProcess() {
        freshTaskThreads();
    }

    /** The app keeps its preferences in a static session: the next test class starts from a fresh install. */
    @org.junit.AfterClass
    public static void freshInstall() {
        com.belmevex.mytest.utils.other.AppSession.instance = null;
    }

    /** Idles the main looper until the server's answer has been handled (at most 5 s). */
    private void await(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** From the launcher through the first run to MainActivity. */
    private MainActivity main() throws Exception {
        dalvik();
        online(true);
        return toMain(R.id.rd_english, false);
    }

    /** Opens the Exam tab and returns its list of levels. */
    private RecyclerView examTab(MainActivity main) throws Exception {
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        nav.setSelectedItemId(R.id.action_exam);
        settle(1000);
        ViewPager pager = main.findViewById(R.id.view_pager);
        Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals("ExamHomeFragment", shown.getClass().getSimpleName());
        RecyclerView list = shown.getView().findViewById(R.id.rv_tests);
        layout();
        return list;
    }

    @Test
    public void a_levelTapWithoutAccountAsksToSignIn() throws Exception {
        RecyclerView list = examTab(main());
        // Row 1 is the first JLPT level (N5). The list of a level needs an account (the user's
        // access token); the sign-in stand-in answers not signed in, so the tap asks to sign in.
        tap(row(list, 1).itemView);
        settle(3000);
        assertEquals("MainActivity", current.getClass().getSimpleName());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("sign-in dialog", dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_done));
    }

    /** From the start, the list of N5 full tests with the intent ExamHomeCallbacks.onIndex builds for the N5 row. */
    private RecyclerView listN5() throws Exception {
        main();
        Intent intent = new Intent(current, com.belmevex.mytest.activity.jlpt.new_exam.ListTestActivity.class);
        intent.putExtra("LEVEL_EXAM", 5);
        intent.putExtra("TYPE_EXAM", 0);
        launch(intent);
        settle(3000);
        RecyclerView tests = current.findViewById(R.id.rv_test);
        await(() -> tests.getAdapter() != null);
        return tests;
    }

    @Test
    public void b1_listTestShowsTheTestsOfALevel() throws Exception {
        RecyclerView tests = listN5();
        // The stand-in server holds three N5 full tests (stubs/server/data/exams.json).
        assertNotNull(tests.getAdapter());
        assertEquals(3, tests.getAdapter().getItemCount());
    }

    @Test
    public void b2a_partTimeOutMovesOnAndTheLastSubmits() throws Exception {
        main();
        startTest(101, 90, 80, 0, "N5 Full test 1");
        com.google.android.material.tabs.TabLayout tabs = current.findViewById(R.id.exam_tab_layout);
        android.widget.TextView timer = current.findViewById(R.id.exam_timer_text);
        // When the vocabulary part's 20 minutes run out, the test moves to the next part, whose
        // own 40 minutes start.
        ShadowLooper.idleMainLooper(20 * 60 + 2, TimeUnit.SECONDS);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertTrue("timer " + timer.getText(), timer.getText().toString().startsWith("39:5"));
        // Then grammar-reading's 40, and when listening's 30 run out the test submits itself.
        ShadowLooper.idleMainLooper(40 * 60 + 2, TimeUnit.SECONDS);
        assertEquals(2, tabs.getSelectedTabPosition());
        ShadowLooper.idleMainLooper(30 * 60 + 2, TimeUnit.SECONDS);
        settle(3000);
        assertEquals("ResultTestActivity", current.getClass().getSimpleName());
        // Nothing was answered: no point of the trial's 6.
        assertEquals("0/6", ((android.widget.TextView) current.findViewById(R.id.tvScoreTotal)).getText().toString());
    }

    /** From the start, the first N5 full test with its first question answered right (choice 3 of 1). */
    private void firstFullTestAnswered() throws Exception {
        main();
        startTest(101, 90, 80, 0, "N5 Full test 1");
        tapFirstQuestionAnswer("1.3");
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    }

    @Test
    public void b2e_overviewSheetListsTheAnswersSoFar() throws Exception {
        firstFullTestAnswered();
        // The overview icon opens a sheet with a page a group of the test's questions; each page
        // reads its group from the file the sheet wrote.
        click(R.id.exam_setting, 2000);
        com.belmevex.mytest.view.dialog.BsOverViewExamFragment sheet = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager().getFragments())
            if (f instanceof com.belmevex.mytest.view.dialog.BsOverViewExamFragment) sheet = (com.belmevex.mytest.view.dialog.BsOverViewExamFragment) f;
        assertNotNull("overview sheet", sheet);
        java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(sheet.getChildFragmentManager().getFragments());
        RecyclerView answers = null;
        while (!todo.isEmpty() && answers == null) {
            Fragment f = todo.poll();
            if (f instanceof com.belmevex.mytest.fragment.AnswerJLPTFragment && f.getView() != null) answers = f.getView().findViewById(R.id.rv_answer);
            else if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        assertNotNull("answer list", answers);
        // One page a skill (vocabulary, grammar, reading, listening); the vocabulary page's "all"
        // list holds a header and the question for each of its two kinds.
        assertEquals(4, ((ViewPager) sheet.getView().findViewById(R.id.viewPager)).getAdapter().getCount());
        assertNotNull("answers read from the sheet's file", answers.getAdapter());
        assertEquals(4, answers.getAdapter().getItemCount());
    }

    /** Prepares the first N5 full test again and taps its second button (continue / last result). */
    private static void continueFirstFullTest(String screen) throws Exception {
        prepare(101, 90, 80, 0, "N5 Full test 1");
        android.view.View second = current.findViewById(R.id.btn_continue);
        assertTrue(second.isShown());
        tap(second);
        // The saved test is read off the main thread: wait for the screen it opens.
        for (int i = 0; i < 100 && !screen.equals(current.getClass().getSimpleName()); i++) {
            Thread.sleep(100);
            settle(200);
        }
        assertEquals(screen, current.getClass().getSimpleName());
    }

    @Test
    public void b2b_leftTestIsSavedAndContinues() throws Exception {
        firstFullTestAnswered();
        // Back asks whether to leave; leaving keeps the test to continue later (written when the
        // screen stops, as the system stops a finishing screen).
        ((androidx.activity.ComponentActivity) current).getOnBackPressedDispatcher().onBackPressed();
        android.app.Dialog quit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        quit.findViewById(R.id.btn_quit).performClick();
        settle(1000);
        android.app.Activity left = current;
        assertTrue(left.isFinishing());
        ((com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestActivity) left).onStop();
        // The test's preparation now offers to continue it, and continuing restores the answer.
        continueFirstFullTest("JLPTTestActivity");
        assertEquals(3, ((com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestActivity) current).questions
            .getPartNews().get(0).getContent().get(0).getQuestions().get(0).getContent().get(0).getChooseAnswer());
    }

    @Test
    public void b2c_preparationShowsTheLastResult() throws Exception {
        main();
        startTest(101, 90, 80, 0, "N5 Full test 1");
        answerFirstAndSubmit("1.3");
        // Back on the test's preparation, the result kept in the history is offered; it reopens.
        continueFirstFullTest("ResultTestActivity");
        assertEquals("1/6", ((android.widget.TextView) current.findViewById(R.id.tvScoreTotal)).getText().toString());
    }

    @Test
    public void b3_testsFromTheThirdAreLockedForAnUnpaidUser() throws Exception {
        RecyclerView tests = listN5();
        // The billing stand-in answers unpaid: tests 1 and 2 are free (as trials), test 3 is locked.
        RecyclerView.ViewHolder third = row(tests, 2);
        assertTrue(third.itemView.findViewById(R.id.iv_lock).isShown());
        tap(third.itemView.findViewById(R.id.card_parent));
        settle(2000);
        // The tap asks to buy premium and opens no test.
        assertEquals("ListTestActivity", current.getClass().getSimpleName());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.layout_content));
    }

    @Test
    public void b5_listDownloadsATestPaperAndShowsIt() throws Exception {
        RecyclerView tests = listN5();
        // The first test's paper icon downloads its PDF from the server into the app's files.
        android.app.Activity list = current;
        java.io.File paper = new java.io.File(list.getFilesDir(), "101_en.pdf");
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(row(tests, 0).itemView.findViewById(R.id.iv_pdf));
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before);
        assertTrue(paper.exists());
        assertTrue(new String(java.nio.file.Files.readAllBytes(paper.toPath()), "ISO-8859-1").startsWith("%PDF"));
        // Then it asks what to do with it: its first option explains paper exams, the other (index
        // 0) opens the paper viewer on that file.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnDiscard).performClick();
        settle(2000);
        assertEquals("DetailViewPdfActivity", current.getClass().getSimpleName());
        com.belmevex.mytest.activity.qr_exam.DetailViewPdfActivity viewer =
            (com.belmevex.mytest.activity.qr_exam.DetailViewPdfActivity) current;
        assertEquals(paper, viewer.pdfFile);
        assertEquals("Paper 1", ((android.widget.TextView) current.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null
            || !org.robolectric.shadows.ShadowToast.getTextOfLatestToast().equals("File not found!"));
    }

    /** The WebView of the first question page the test shows. */
    private static android.webkit.WebView firstQuestionPage() {
        java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(
            ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.poll();
            if (f instanceof com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment) {
                return ((com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment) f).binding.webView;
            }
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** Taps a choice of the first question on its page, once the app loaded it; the page's script reports it to the app. */
    private static void tapFirstQuestionAnswer(String choice) throws Exception {
        android.webkit.WebView web = firstQuestionPage();
        assertNotNull("question page", web);
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        try (com.belmevex.mytest.WebPage page = com.belmevex.mytest.WebPage.open(web)) {
            page.tap("[data-id='" + choice + "']").deliver();
        }
    }

    /** Opens PrepareTestActivity with the extras ListTestCallback builds for an N5 test. */
    private static void prepare(int id, int minutes, int pass, int type, String title) throws Exception {
        Intent intent = new Intent(current, com.belmevex.mytest.activity.jlpt.new_exam.PrepareTestActivity.class);
        intent.putExtra("ID_EXAM", id);
        intent.putExtra("LEVEL", 5);
        intent.putExtra("TIME", minutes);
        intent.putExtra("SCORE_PASS", pass);
        intent.putExtra("POSITION_TEST", 0);
        intent.putExtra("TYPE_EXAM", type);
        intent.putExtra("TITLE_EXAM", title);
        launch(intent);
        settle(3000);
        assertEquals("PrepareTestActivity", current.getClass().getSimpleName());
    }

    /** Prepares the test, taps Start and opens the test. */
    private static void startTest(int id, int minutes, int pass, int type, String title) throws Exception {
        prepare(id, minutes, pass, type, title);
        assertTrue(current.findViewById(R.id.btn_start).isShown());
        tap(current.findViewById(R.id.btn_start));
        for (int i = 0; i < 50 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("JLPTTestActivity", current.getClass().getSimpleName());
    }

    /** Taps a choice of the first question on its page, then submits the test. */
    private static void answerFirstAndSubmit(String choice) throws Exception {
        tapFirstQuestionAnswer(choice);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        tap(current.findViewById(R.id.exam_submit));
        settle(2000);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (confirm != null && confirm.isShowing() && confirm.findViewById(R.id.second_linear_layout) != null) {
            confirm.findViewById(R.id.second_linear_layout).performClick();
            settle(3000);
        }
    }

    @Test
    public void b2_takeTestToItsScore() throws Exception {
        main();
        // The intent ListTestCallback builds for the first N5 full test (id 101, 90 min, pass 80).
        startTest(101, 90, 80, 0, "N5 Full test 1");
        assertTrue(!current.isFinishing());
        // One tab a part of the server's exam: vocabulary, grammar-reading, listening.
        com.google.android.material.tabs.TabLayout tabs = current.findViewById(R.id.exam_tab_layout);
        assertEquals(3, tabs.getTabCount());
        // The part's question pager starts right under the tabs: no band above it.
        layout();
        int[] tabsAt = new int[2], questionsAt = new int[2];
        tabs.getLocationInWindow(tabsAt);
        current.findViewById(R.id.view_pager_4).getLocationInWindow(questionsAt);
        assertEquals(tabsAt[1] + tabs.getHeight(), questionsAt[1]);
        // The timer runs per part: N5's vocabulary part has 20 minutes, not the test's 90.
        android.widget.TextView timer = current.findViewById(R.id.exam_timer_text);
        assertTrue("timer " + timer.getText(), timer.getText().toString().startsWith("19:5"));
        // The unpaid user's first test is a trial: one question a group, 6 sub-questions of weight 1.
        // The page script reports a tap on choice 3 of sub-question 1 of the first question
        // (1049, 私, correct answer わたし, the third).
        answerFirstAndSubmit("1.3");
        assertEquals("ResultTestActivity", current.getClass().getSimpleName());
        // One right answer of the trial's 6: score 1, below the pass score, so failed.
        android.widget.TextView total = current.findViewById(R.id.tvScoreTotal);
        assertEquals("1/6", total.getText().toString());
        // Each part's own score: vocabulary, grammar and reading (1049, 1050, 1075, 1088's two) 1/5, listening 0/1.
        assertEquals("1/5", ((android.widget.TextView) current.findViewById(R.id.tvScoreWriting)).getText().toString());
        assertEquals("0/1", ((android.widget.TextView) current.findViewById(R.id.tvScoreListening)).getText().toString());
        assertEquals(current.getString(R.string.fail), ((android.widget.TextView) current.findViewById(R.id.tvPassed)).getText().toString());
    }

    @Test
    public void b4_skillTestToItsResultAndAnswers() throws Exception {
        main();
        // The intent ListTestCallback builds for the N5 skill test (id 106, type 3, one 20-minute part).
        startTest(106, 20, 30, 3, "N5 Skill test 1");
        answerFirstAndSubmit("1.3");
        // A skill test (type 3) ends on the skill result screen.
        assertEquals("ResultSkillTestActivity", current.getClass().getSimpleName());
        android.widget.TextView result = current.findViewById(R.id.tv_result);
        // The unpaid user's trial keeps one question a group: 2 sub-questions, one answered right.
        assertEquals(current.getString(R.string.result_your_number, 1, 2), result.getText().toString());
        assertEquals("50%", ((android.widget.TextView) current.findViewById(R.id.tv_percent)).getText().toString());
        click(R.id.card_answer);
        assertEquals("AllAnswerSkillTestActivity", current.getClass().getSimpleName());
        // The answers come over as the result's skill groups, one page a group: the skill test's
        // two kinds (kanji reading, words in context) are both vocabulary, one page of that title.
        ViewPager pages = current.findViewById(R.id.view_pager);
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(current.getString(R.string.lbl_vocabulary), pages.getAdapter().getPageTitle(0));
        settle(1000);
        layout();
        // Its "all" list reads the page's answers: a header and the answer for each of the two kinds.
        RecyclerView answers = current.findViewById(R.id.rv_answer);
        assertEquals(4, answers.getAdapter().getItemCount());
    }

    /** Takes the first N5 full test to its result (one right answer) and opens its analysis. */
    private static void analysis() throws Exception {
        startTest(101, 90, 80, 0, "N5 Full test 1");
        answerFirstAndSubmit("1.3");
        click(R.id.btn_all_answer);
        assertEquals("DetailedResultsActivity", current.getClass().getSimpleName());
        layout();
    }

    /** The score text of an analysis row (vocabulary, grammar, reading, listening). */
    private static String rowScore(int row) {
        return ((android.widget.TextView) current.findViewById(row).findViewById(R.id.third_text_view)).getText().toString();
    }

    @Test
    public void d1_resultOpensItsAnalysis() throws Exception {
        main();
        analysis();
        // The trial's one right answer of 6, and by skill: the vocabulary part's 2 sub-questions
        // hold it (the result's skill names match the analysis rows), 1 of 6 rounds to 17 %.
        assertEquals("1/6", ((android.widget.TextView) current.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("17 %", ((android.widget.TextView) current.findViewById(R.id.percent_text_2)).getText().toString());
        assertEquals("1/2", rowScore(R.id.vocab_item));
        assertEquals("0/1", rowScore(R.id.grammar_item));
        // A tap on the vocabulary row opens its skill sheet with that row's score.
        click(R.id.vocab_item, 2000);
        Fragment sheet = ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager().getFragments().get(0);
        assertEquals("ExplainSkillsFragment", sheet.getClass().getSimpleName());
        assertEquals("1/2", ((android.widget.TextView) sheet.getView().findViewById(R.id.score_text)).getText().toString());    }

    /** Turned while a row's skill sheet shows, the analysis shows the sheet again with its tips list. */
    @Test
    public void d2_turnedAnalysisShowsItsSkillSheetAgain() throws Exception {
        main();
        analysis();
        // The analysis, on a controller that can turn it.
        org.robolectric.android.controller.ActivityController<? extends android.app.Activity> results =
            org.robolectric.Robolectric.buildActivity(current.getClass(), current.getIntent()).setup();
        current = results.get();
        click(R.id.vocab_item, 2000);
        results.recreate();
        current = results.get();
        settle(2000);
        Fragment sheet = fragment(((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager(),
            com.belmevex.mytest.mvvm.view.fragment.ExplainSkillsFragment.class);
        assertTrue("skill sheet shown again", sheet != null && sheet.isVisible());
        assertNotNull(((RecyclerView) sheet.getView().findViewById(R.id.tips_list)).getAdapter());
    }

    @Test
    public void d5_skillSheetOpensASolvingTip() throws Exception {
        main();
        analysis();
        click(R.id.vocab_item, 2000);
        Fragment sheet = ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager().getFragments().get(0);
        RecyclerView tips = sheet.getView().findViewById(R.id.tips_list);
        await(() -> tips.getAdapter().getItemCount() > 0);
        // The server's tips for the vocabulary skill (word) in English: one a kind, two.
        assertEquals(2, tips.getAdapter().getItemCount());
        sheet.getView().measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        sheet.getView().layout(0, 0, 1080, 1920);
        // A tap on a tip opens its page with its title and text.
        tips.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(2000);
        assertEquals("TipSolvingProblemActivity", current.getClass().getSimpleName());
        assertEquals("Read the whole word, not one kanji",
            ((android.widget.TextView) current.findViewById(R.id.tip_solving_problem_view_2)).getText().toString());
    }

    /** From the start through a test's analysis, taps one of its buttons and lays out the screen. */
    private void fromAnalysis(int button, String screen) throws Exception {
        main();
        analysis();
        click(button);
        assertEquals(screen, current.getClass().getSimpleName());
        layout();
    }

    /** The screen's tab count and the row count of its list. */
    private static int[] tabsAndRows(int list) {
        return new int[]{((com.google.android.material.tabs.TabLayout) current.findViewById(R.id.tab_layout)).getTabCount(),
            ((RecyclerView) current.findViewById(list)).getAdapter().getItemCount()};
    }

    @Test
    public void d2_analysisOpensStrategy() throws Exception {
        fromAnalysis(R.id.rate_layout, "StrategyActivity");
        // Three tabs (save time, save score, advice); the first lists its five pieces of advice.
        assertEquals(3, tabsAndRows(R.id.rv_strategy)[0]);
        assertEquals(5, tabsAndRows(R.id.rv_strategy)[1]);
    }

    @Test
    public void d3_analysisOpensKnowledgeAndDocuments() throws Exception {
        fromAnalysis(R.id.level_layout, "KnowledgeActivity");
        // Four tabs (vocabulary, grammar, reading, listening); the first lists its 11 points.
        assertEquals(4, tabsAndRows(R.id.rv_knowledge)[0]);
        assertEquals(11, tabsAndRows(R.id.rv_knowledge)[1]);
        // Its button opens the reference documents of the tab's skill (reading) at the level, from
        // the server: two groups of N5 reading documents.
        click(R.id.btn_layout);
        assertEquals("SuggestDocumentActivity", current.getClass().getSimpleName());
        RecyclerView groups = current.findViewById(R.id.recycler_view_5);
        await(() -> groups.getAdapter().getItemCount() > 0);
        layout();
        assertEquals(2, ((RecyclerView) current.findViewById(R.id.recycler_view_5)).getAdapter().getItemCount());
    }

    /** From a test's analysis, Knowledge's button to the suggested documents (reading, N5). */
    private void suggestedDocuments() throws Exception {
        fromAnalysis(R.id.level_layout, "KnowledgeActivity");
        click(R.id.btn_layout);
        assertEquals("SuggestDocumentActivity", current.getClass().getSimpleName());
        RecyclerView groups = current.findViewById(R.id.recycler_view_5);
        await(() -> groups.getAdapter().getItemCount() > 0);
    }

    /** Taps the row of the screen's list with the id. */
    private static void tapRow(int list, int position) throws Exception {
        tap(row((RecyclerView) current.findViewById(list), position).itemView);
        settle(1000);
    }

    /** The names the group's contents list shows. */
    private static java.util.List<String> contentNames() {
        layout();
        RecyclerView list = current.findViewById(R.id.suggestion_list);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(((android.widget.TextView) list.getChildAt(i)).getText().toString());
        return names;
    }

    @Test
    public void d3a_documentGroupsListTheirContents() throws Exception {
        suggestedDocuments();
        // The first group lists its two contents under the level's course title; then the second its one.
        tapRow(R.id.recycler_view_5, 0);
        assertEquals(java.util.List.of("N5 reading workbook", "N5 reading sample questions"), contentNames());
        assertEquals("Course 5", ((android.widget.TextView) current.findViewById(R.id.toolbar).findViewById(R.id.tv_title)).getText().toString());
        tapRow(R.id.recycler_view_5, 1);
        assertEquals(java.util.List.of("N5 reading question types"), contentNames());
    }

    /** From the suggested documents, taps the group and its content: the content's preview. */
    private com.belmevex.mytest.view.dialog.MediaPreviewDialog preview(int group, int content) throws Exception {
        suggestedDocuments();
        tapRow(R.id.recycler_view_5, group);
        tapRow(R.id.suggestion_list, content);
        return (com.belmevex.mytest.view.dialog.MediaPreviewDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    @Test
    public void d3b_audioContentPlaysItsClip() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        // The second group's content is a clip: its preview plays it from the stand-in, which serves it as audio.
        com.belmevex.mytest.view.dialog.MediaPreviewDialog preview = preview(1, 0);
        preview.binding.playButton.performClick();
        assertTrue(preview.mediaPlayer.isPlaying());
        String clip = "https://cdn.example/uploads/documents/n5_read_types.mp3";
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(clip), shadowOf(preview.mediaPlayer).getDataSource());
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(clip).openConnection();
        assertEquals(200, served.getResponseCode());
        assertEquals("audio/wav", served.getContentType());
    }

    @Test
    public void d3c_pictureContentShowsItsPicture() throws Exception {
        com.belmevex.mytest.view.dialog.MediaPreviewDialog preview = preview(0, 1);
        // The preview's page, run in chromium, shows the picture the stand-in serves at the content's address.
        try (com.belmevex.mytest.WebPage page = com.belmevex.mytest.WebPage.open(preview.binding.webView)) {
            page.waitFor("document.images[0].naturalWidth > 0", 10000);
            assertEquals("https://cdn.example/uploads/documents/n5_read_samples.png", page.eval("document.images[0].src"));
        }
    }

    @Test
    public void d3d_documentContentDrawsItsPdf() throws Exception {
        com.belmevex.mytest.view.dialog.MediaPreviewDialog preview = preview(0, 0);
        // The preview's page, the online document viewer's, run in chromium, draws the PDF the stand-in
        // makes for the content: its one page (420 x 595 points at scale 2), dark text on white.
        try (com.belmevex.mytest.WebPage page = com.belmevex.mytest.WebPage.open(preview.binding.webView)) {
            page.waitFor("(() => { const c = document.querySelector('canvas'); if (!c) return false;"
                + " const d = c.getContext('2d').getImageData(0, 0, c.width, c.height).data; let dark = 0, white = 0;"
                + " for (let i = 0; i < d.length; i += 4) { const v = d[i] + d[i + 1] + d[i + 2];"
                + " if (v < 150) dark++; else if (v > 750) white++; } return dark > 200 && white > d.length / 8; })()", 20000);
            assertEquals(java.util.List.of(840.0, 1190.0),
                page.eval("[...document.querySelectorAll('canvas')].flatMap(c => [c.width, c.height])"));
        }
    }

    @Test
    public void d4_analysisOpensAnswers() throws Exception {
        fromAnalysis(R.id.course_button, "SeeAnswerActivity");
        // One row a skill of the result; the first, vocabulary, has 1 of its 2 answers right.
        RecyclerView rows = current.findViewById(R.id.recycler_view_7);
        assertEquals(4, rows.getAdapter().getItemCount());
        android.view.View first = row(rows, 0).itemView;
        assertEquals(current.getString(R.string.lbl_vocabulary), ((android.widget.TextView) first.findViewById(R.id.tv_kind)).getText().toString());
        assertEquals("50%", ((android.widget.TextView) first.findViewById(R.id.tv_result)).getText().toString());
    }

    /** Registers a new account from the Settings tab (the app keeps its token: signed in). */
    private static void signUp() throws Exception {
        MainActivity main = (MainActivity) current;
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_setting);
        settle(1000);
        click(R.id.icn_top);
        assertEquals("RegisterActivity", current.getClass().getSimpleName());
        android.app.Activity register = current;
        for (int[] field : new int[][]{{R.id.et_name}, {R.id.et_email}, {R.id.et_password}, {R.id.et_submit}}) {
            ((android.widget.EditText) current.findViewById(field[0])).setText(
                field[0] == R.id.et_name ? "Ann" : field[0] == R.id.et_email ? "qr" + System.nanoTime() + "@mail.example" : "secret12");
        }
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_create);
        for (int i = 0; i < 50 && !register.isFinishing(); i++) {
            Thread.sleep(100);
            settle(200);
        }
        assertTrue(register.isFinishing());
    }

    /**
     * Signs in (the session stays signed in for the rest of the class), then taps the Home tab's
     * scan button: the camera shows a printed exam's code, which opens the exam's paper overview.
     */
    private void qrOverview() throws Exception {
        main();
        if (((MainActivity) current).appHelper.getSignin() == 0) signUp();
        // The device's part: the camera may be used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        current = mainController.get();
        ((BottomNavigationView) current.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_practice);
        settle(1000);
        ((android.view.ViewGroup) current.findViewById(R.id.qr_tile)).getChildAt(0).performClick();
        // Nothing before the lens yet: the scanner waits on the blank frames and asks for no exam.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            settle(200);
        }
        assertEquals("QRScannerActivity", current.getClass().getSimpleName());
        assertTrue(!((com.belmevex.mytest.activity.qr_exam.QRScannerActivity) current).requestInFlight);
        // The printed exam's code (a link naming exam 101) is held before the lens.
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter().encode(
            "https://web.example/app?type=qrcode_question&examId=101&lang=en", com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        int[] pixels = new int[300 * 300];
        for (int i = 0; i < pixels.length; i++) pixels[i] = code.get(i % 300, i / 300) ? 0xFF000000 : 0xFFFFFFFF;
        androidx.camera.core.ImageAnalysis.show(android.graphics.Bitmap.createBitmap(pixels, 300, 300, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 50 && !current.getClass().getSimpleName().startsWith("Overview"); i++) {
            Thread.sleep(100);
            settle(200);
        }
        androidx.camera.core.ImageAnalysis.show(null);
        assertEquals("OverviewExamQrCodeActivity", current.getClass().getSimpleName());
    }

    /** Last but one: it signs in. */
    @Test
    public void f_scannedExamCodeOpensItsExam() throws Exception {
        qrOverview();
        // The server's exam 101 (N5, the whole test: 11 questions) opens in the paper exam's
        // overview, with its two tabs (overview, evaluation).
        com.belmevex.mytest.activity.qr_exam.OverviewExamQrCodeActivity overview =
            (com.belmevex.mytest.activity.qr_exam.OverviewExamQrCodeActivity) current;
        assertEquals(5, overview.level);
        assertEquals(11, overview.questionList.size());
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) current.findViewById(R.id.tab_layout_2)).getTabCount());
    }

    @Test
    public void g_scannedAnswerSheetShowsItsResult() throws Exception {
        qrOverview();
        com.belmevex.mytest.activity.qr_exam.OverviewExamQrCodeActivity overview =
            (com.belmevex.mytest.activity.qr_exam.OverviewExamQrCodeActivity) current;
        // The level picker of an N5 exam offers three kinds of answer sheet; the third opens the
        // answer sheet screen for that kind (skill 3), which starts the document scanner at once.
        click(R.id.card_action, 1000);
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.findViewById(R.id.layout_option3).performClick();
        com.belmevex.mytest.mvvm.view.activity.search_exam.AnswerSheetActivity sheet =
            (com.belmevex.mytest.mvvm.view.activity.search_exam.AnswerSheetActivity)
                launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(5, sheet.level);
        assertEquals(3, sheet.skill);
        // The scanner hands back one page; the system returns it to the sheet screen, which
        // uploads it. The server reads the sheet's first two vocabulary answers as choices 3 and 1.
        settle(1000);
        assertEquals("ScanActivity", current.getClass().getSimpleName());
        stubs.server.StandInServer.markNextSheet(java.util.Map.of(1, 3, 2, 1));
        sheet.getActivityResultRegistry().dispatchResult(shadowOf(sheet).getLastIntentSenderRequest().requestCode,
            shadowOf(current).getResultCode(), shadowOf(current).getResultIntent());
        await(sheet::isFinishing);
        shadowOf(overview).receiveResult(sheet.getIntent(), shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        settle(1000);
        // The evaluation tab lists the vocabulary answers: 1049 (私, right answer 3) answered
        // right, 1051 answered 1 (right answer 2), 1053 left unanswered.
        java.util.List<?> rows = ((com.belmevex.mytest.fragment.qr_exam.QrExamOverViewFragment) overview.pagerAdapter.getFragment(1)).answerAdapter.items;
        com.belmevex.mytest.data.NumberAnswerObject first = (com.belmevex.mytest.data.NumberAnswerObject) rows.get(1);
        com.belmevex.mytest.data.NumberAnswerObject second = (com.belmevex.mytest.data.NumberAnswerObject) rows.get(2);
        assertTrue(first.isSelected() && first.isCorrect());
        assertEquals(3, first.getCorrect());
        assertTrue(second.isSelected() && !second.isCorrect());
        assertEquals(1, second.getCorrect());
        assertTrue(!((com.belmevex.mytest.data.NumberAnswerObject) rows.get(3)).isSelected());
    }

    @Test
    public void e2_scannerHelpOpensTheIntroduction() throws Exception {
        main();
        // The practice tab's scan button opens the scanner with a plain intent; the help icon
        // explains the paper exams.
        launch(new Intent(current, com.belmevex.mytest.activity.qr_exam.QRScannerActivity.class));
        settle(1000);
        click(R.id.image_action);
        assertEquals("IntroduceQrCodeActivity", current.getClass().getSimpleName());
        layout();
        // It lists the five steps of a paper exam, in order.
        assertTrue(shows(current.getWindow().getDecorView(), current.getString(R.string.step_one)));
        assertTrue(shows(current.getWindow().getDecorView(), current.getString(R.string.step_five)));
    }

    /** Whether a shown text view under v reads text. */
    private static boolean shows(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.equals(((android.widget.TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void c_onlineHubListsEventsAndAsksToSignIn() throws Exception {
        main();
        // MainActivity opens the hub with a plain intent (event icon, signed-in user).
        launch(new Intent(current, com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity.class));
        settle(3000);
        Fragment events = ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = events.getView().findViewById(R.id.rv_list_event);
        await(() -> list.getAdapter() != null);
        // The stand-in server holds six events (stubs/server/data/events.json).
        assertEquals(6, list.getAdapter().getItemCount());
        // Row 0 is an open event (server status 0): its start button opens the test's preparation.
        RecyclerView.ViewHolder row = row(list, 0);
        assertEquals("ViewHolder_1", row.getClass().getSimpleName());
        tap(row.itemView.findViewById(R.id.btn_start));
        settle(3000);
        // The sign-in stand-in answers not signed in: the online test asks to sign in first.
        assertEquals("OnlineTestActivity", current.getClass().getSimpleName());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_go));
    }

    @Test
    public void h_reviewedListeningQuestionGetsItsGrammarTab() throws Exception {
        fromAnalysis(R.id.course_button, "SeeAnswerActivity");
        // The listening card (the fourth) opens its answers; a tap on its question reopens the test there.
        RecyclerView cards = current.findViewById(R.id.recycler_view_7);
        tap(row(cards, 3).itemView.findViewById(R.id.btn_detail));
        settle(2000);
        layout();
        Fragment answers = ((com.belmevex.mytest.mvvm.view.activity.test_results.SeeAnswerActivity) current).detailFragments[3];
        RecyclerView rows = answers.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_answer);
        tap(row(rows, 1).itemView.findViewById(R.id.item_content));
        settle(2000);
        assertEquals("JLPTTestActivity", current.getClass().getSimpleName());
        com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment page = null;
        java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager().getFragments());
        while (page == null && !todo.isEmpty()) {
            Fragment f = todo.poll();
            if (f instanceof com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment
                && ((com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment) f).question.getId() == 1093)
                page = (com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment) f;
            else if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        // The review sends the listening question's explanation (its script 男の人は水を飲みます。) to the
        // grammar analysis; a double tap on the question, once the pagers have scrolled to it, opens the
        // answer sheet with its tabs, the last the grammar points found.
        com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment listening = page;
        await(() -> listening.grammarText != null);
        // Its vocabulary tab takes the words the analysis finds there, each whole (飲み, not 飲).
        assertEquals(java.util.Arrays.asList("男", "人", "水", "飲み"), listening.vocabWords.stream().map(w -> w.getWord()).toList());
        frames();
        tap(listening.binding.layoutQuestion);
        tap(listening.binding.layoutQuestion);
        settle(1000);
        int last = listening.pagerAdapter.getCount() - 1;
        assertEquals(current.getString(R.string.type_grammar), listening.pagerAdapter.getPageTitle(last));
        listening.binding.answerSheet.viewPager.setCurrentItem(last);
        settle(1000);
        // は and を, the theory's grammar points 1 and 2, in the order the script uses them.
        java.util.List<Integer> found = new java.util.ArrayList<>();
        for (com.belmevex.mytest.data.grammar.GrammarJSONObject.Grammar g
            : ((com.belmevex.mytest.fragment.explain.GrammarQuestionFragment) listening.pagerAdapter.getItem(last)).grammars)
            found.add(g.getMobileId());
        assertEquals(java.util.Arrays.asList(1, 2), found);
    }
}
