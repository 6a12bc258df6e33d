package com.belmevex.mytest.online;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.SplashScreenActivity;
import com.belmevex.mytest.activity.competency_assessment.OverViewResultTestEvaluateActivity;
import com.belmevex.mytest.activity.competency_assessment.ResultTestEvaluateActivity;
import com.belmevex.mytest.activity.competency_assessment.TestEvaluateActivity;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity;
import com.belmevex.mytest.activity.online_test.fragment.OverviewOnlineTestFragment;
import com.belmevex.mytest.activity.online_test.activity.kind_test.PrepareOnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.ResultDetailOnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.ResultOnlineTestActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.TestOnlineExamActivity;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.utils.rest_api.other.EventApiClient;
import com.belmevex.mytest.view.dialog.SurveyDialogFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.belmevex.mytest.WebPage;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static com.belmevex.mytest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The online tests, events and the competency test, as a signed-in user taps them from
 * the app's start: the first run to MainActivity, an account made from the Settings tab, then the
 * online-test hub.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineJobsTest {

    @org.junit.Before
    public void freshProcess() {
        freshTaskThreads();
    }

    @org.junit.AfterClass
    public static void freshInstall() {
        com.belmevex.mytest.utils.other.AppSession.instance = null;
    }

    /** Each test signs up afresh, so the server holds only that test's results for its user. */
    @org.junit.After
    public void signOut() {
        if (mainController != null) ((MainActivity) mainController.get()).appHelper.setSignin(0);
    }

    /** Lets the app's calls to the stand-in server come back until {@code done} holds (at most 10 s). */
    private void await(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            settle(200);
        }
        assertTrue("timed out on " + current.getClass().getSimpleName(), done.getAsBoolean());
    }

    private void assertShowing(String simpleName) {
        assertEquals(simpleName, current.getClass().getSimpleName());
    }

    /**
     * From the launcher to MainActivity, signed up from the Settings tab's sign-up view, then the
     * online-test hub, opened by the app's online_exam link as a signed-in user.
     */
    private OnlineTestActivity hub() throws Exception {
        dalvik();
        online(true);
        MainActivity main = toMain(R.id.rd_english, false);
        if (main.appHelper.getSignin() == 0) {
            ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_setting);
            settle(1000);
            click(R.id.icn_top, 2000);
            assertShowing("RegisterActivity");
            Activity register = current;
            ((EditText) current.findViewById(R.id.et_name)).setText("Ann");
            ((EditText) current.findViewById(R.id.et_email)).setText("online" + System.nanoTime() + "@mail.example");
            ((EditText) current.findViewById(R.id.et_password)).setText("secret12");
            ((EditText) current.findViewById(R.id.et_submit)).setText("secret12");
            ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
            click(R.id.btn_create, 2000);
            await(register::isFinishing);
            assertTrue(main.appHelper.getSignin() > 0);
        }
        launch(new Intent(main, SplashScreenActivity.class).putExtra("notify_type", "online_exam"));
        settle(3000);
        return (OnlineTestActivity) current;
    }

    /**
     * The list of the fragment on top of the hub's content (its main_container; the activity also
     * holds Glide's headless fragment, which has no view), once the server's answer has filled it.
     */
    private RecyclerView list(int id) throws Exception {
        Fragment shown = ((FragmentActivity) current).getSupportFragmentManager().findFragmentById(R.id.main_container);
        RecyclerView list = shown.getView().findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout();
        return list;
    }

    /** Taps the view {@code id} in row {@code row} of the list, scrolled to it as a user would. */
    private void tapRow(RecyclerView list, int row, int id) throws Exception {
        View item = row(list, row).itemView;
        tap(id == 0 ? item : item.findViewById(id));
        settle(3000);
    }

    /** The event card's list of events in the first row of the overview's list. */
    private static RecyclerView card(RecyclerView overview) {
        return row(overview, 0).itemView.findViewById(R.id.rv_list_event);
    }

    /**
     * Taps Start on row {@code row} of the hub's events (the signed-in user sees the event's
     * overview), then Start on the overview's event card.
     */
    private void startEvent(int row) throws Exception {
        tapRow(list(R.id.rv_list_event), row, R.id.btn_start);
        RecyclerView overview = list(R.id.rv_main_overview);
        tapRow(card(overview), 0, R.id.btn_start);
    }

    /** From the hub's row, the online test's preparation: once loaded, its Start opens the exam. */
    private void openExam(int row, java.util.function.Predicate<PrepareOnlineTestActivity> loaded) throws Exception {
        startEvent(row);
        assertShowing("PrepareOnlineTestActivity");
        PrepareOnlineTestActivity prepare = (PrepareOnlineTestActivity) current;
        await(() -> loaded.test(prepare));
        click(R.id.prepare_test_evaluate_view, 2000);
    }

    /** Taps the exam's submit view, confirms as the app asks, and waits for the graded result. */
    private ResultOnlineTestActivity submit(View button) throws Exception {
        tap(button);
        settle(2000);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.second_linear_layout).performClick();
        await(() -> current instanceof ResultOnlineTestActivity && ((ResultOnlineTestActivity) current).binding.tvScore.getText().toString().contains("/"));
        return (ResultOnlineTestActivity) current;
    }

    /** The question page on show, once the app loaded it: a tap on the right answer of its first item, which the page's script reports. */
    private void answerRight(PracticeQuestionFragment page) throws Exception {
        int right = page.question.getContent().get(0).getCorrectAnswer() + 1;
        await(() -> shadowOf(page.binding.webView).getLastLoadDataWithBaseURL() != null);
        tapAnswer(page.binding.webView, "1." + right);
    }

    /** Taps an answer on the page the app loaded into the WebView; the page's script reports it to the app. */
    private static void tapAnswer(android.webkit.WebView web, String id) throws Exception {
        try (WebPage page = WebPage.open(web)) {
            page.tap("[data-id='" + id + "']").deliver();
        }
    }

    /** Takes the open N5 test event (row 0; events.json, id 201): the first question right, then submits. */
    private ResultOnlineTestActivity takeN5Test() throws Exception {
        openExam(0, prepare -> prepare.testObject != null);
        assertShowing("TestOnlineExamActivity");
        TestOnlineExamActivity exam = (TestOnlineExamActivity) current;
        assertEquals(6, exam.pagerAdapter.getCount());
        answerRight((PracticeQuestionFragment) exam.pagerAdapter.fragments.get(0));
        settle(1000);
        return submit(exam.binding.secondLinearLayout);
    }

    /** The right and wrong item counts the competency test posts with each answer, as "right/wrong". */
    private final java.util.List<String> sentCounts = new java.util.ArrayList<>();

    /** Takes the open N5 competency event (row 5; kind "cat", id 220, four questions), all answered right. */
    private ResultTestEvaluateActivity takeCompetencyTest() throws Exception {
        startEvent(5);
        assertShowing("PrepareTestEvaluateActivity");
        click(R.id.btn_start, 2000);
        assertShowing("TestEvaluateActivity");
        TestEvaluateActivity test = (TestEvaluateActivity) current;
        // Notes the right and wrong counts the app posts with each answer, then posts it as it was.
        EventApiClient.EventApi api = test.apiClient.api;
        test.apiClient.api = (EventApiClient.EventApi) java.lang.reflect.Proxy.newProxyInstance(EventApiClient.EventApi.class.getClassLoader(),
            new Class<?>[] {EventApiClient.EventApi.class}, (proxy, method, args) -> {
                if (method.getName().equals("processEvent")) {
                    java.util.Map<?, ?> body = (java.util.Map<?, ?>) args[1];
                    sentCounts.add(body.get("sq_correct") + "/" + body.get("sq_incorrect"));
                }
                return method.invoke(api, args);
            });
        for (int i = 0; i < 4; i++) {
            await(() -> test.currentFragment != null && test.currentFragment.isAdded());
            assertEquals(i + 1, test.sessionList.size());
            answerRight((PracticeQuestionFragment) test.currentFragment);
            test.currentFragment = null;
            settle(1000);
        }
        await(() -> !(current instanceof TestEvaluateActivity));
        assertShowing("ResultTestEvaluateActivity");
        return (ResultTestEvaluateActivity) current;
    }

    /** More hours than any event of events.json runs after the server starts. */
    private static final long PAST_EVERY_END = 400;

    /**
     * The server's clock passes the end of every event; the hub, opened again, lists them ended.
     * Taps "see again" on the row of event {@code id}.
     */
    private void seeEndedEvent(Activity from, int id) throws Exception {
        stubs.server.StandInServer.passHours(PAST_EVERY_END);
        launch(new Intent(from, OnlineTestActivity.class));
        settle(3000);
        RecyclerView events = list(R.id.rv_list_event);
        java.util.List<com.belmevex.mytest.data.my_model.online_test_model.ListEvent.Event> shown =
            ((com.belmevex.mytest.activity.online_test.adapter.LayoutListItemAdapter) events.getAdapter()).events;
        int row = 0;
        while (shown.get(row).getStatus() != 2 || shown.get(row).getId() != id) row++;
        tapRow(events, row, R.id.btn_see_again);
    }

    @Test
    public void a_signedInUserTakesAnOnlineTestAndSeesScoreAndRank() throws Exception {
        OnlineTestActivity hub = hub();
        ResultOnlineTestActivity result = takeN5Test();
        // The stand-in server grades the answers: one right of six questions of one point each.
        assertEquals("1/6", result.binding.tvScore.getText().toString());
        assertEquals("16%", result.binding.tvPercent.getText().toString());
        // Back on the hub, the event's overview reloads the ranking: the user ranks first of one.
        tap(result.binding.btnBack);
        current = hub;
        settle(1000);
        OverviewOnlineTestFragment shown = hub.overviewFragment;
        await(() -> shown.myRank != null && shown.myRank.getRankIndex() == 1);
        assertEquals(1, shown.chartsList.size());
        assertEquals("Ann", shown.chartsList.get(0).getName());
    }

    /**
     * The server ranks equal scores by the work time the app sends: the whole time taken, here
     * the 2 minutes 5 seconds waited (and the few the taps settle), not the seconds past the minute.
     * The exam screen times the test by the wall clock (System.currentTimeMillis), which moves with
     * the looper's clock, as on a phone, only in the classes Robolectric instruments.
     */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = "com.belmevex.mytest.activity.online_test.activity.kind_test.TestOnlineExamActivity")
    public void a2_onlineTestIsRankedByItsWholeWorkTime() throws Exception {
        OnlineTestActivity hub = hub();
        openExam(0, prepare -> prepare.testObject != null);
        TestOnlineExamActivity exam = (TestOnlineExamActivity) current;
        settle(125_000);
        tap(submit(exam.binding.secondLinearLayout).binding.btnBack);
        assertRankedByWorkTimeWaited(hub);
    }

    /**
     * Back on the hub, the event's ranking lists the user first with the 2 minutes 5 seconds
     * waited (and the few the taps settle) as the work time.
     */
    private void assertRankedByWorkTimeWaited(OnlineTestActivity hub) throws Exception {
        current = hub;
        settle(1000);
        OverviewOnlineTestFragment shown = hub.overviewFragment;
        await(() -> shown.myRank != null && shown.myRank.getRankIndex() == 1);
        int workTime = shown.chartsList.get(0).getWorkTime();
        assertTrue("work time " + workTime, workTime >= 125 && workTime < 135);
    }

    @Test
    public void b_competencyTestRunsToItsResult() throws Exception {
        hub();
        ResultTestEvaluateActivity result = takeCompetencyTest();
        // Graded by the stand-in server: the four vocabulary questions, all answered right.
        await(() -> result.binding.totalScoreView.getText().length() > 0);
        assertEquals("4/4", result.binding.totalScoreView.getText().toString());
        assertEquals("4/4", result.binding.wordScoreText.getText().toString());
        // With each answer the app sends its one item as right, none wrong.
        assertEquals("[1/0, 1/0, 1/0, 1/0]", sentCounts.toString());
        // Leaving it the first time asks the survey: the server's event-cat questions in English.
        click(R.id.header_card, 2000);
        SurveyDialogFragment survey = fragment(result.getSupportFragmentManager(), SurveyDialogFragment.class);
        await(() -> survey.adapter != null);
        View sheet = survey.getDialog().getWindow().getDecorView();
        RecyclerView rows = survey.binding.recyclerView;
        assertEquals(3, rows.getAdapter().getItemCount());
        String[] asked = {"How satisfied are you with the competency test?", "How well does the result match your level?",
            "What should the test ask more or less of?"};
        int[] tapped = {R.id.icon4, R.id.icon2, R.id.answerInput};
        for (int row = 0; row < 3; row++) {
            rows.scrollToPosition(row);
            sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            sheet.layout(0, 0, 1080, 1920);
            View item = rows.findViewHolderForAdapterPosition(row).itemView;
            assertEquals("Answer " + (row + 1) + ": " + asked[row],
                ((android.widget.TextView) item.findViewById(R.id.questionText)).getText().toString());
            if (row < 2) item.findViewById(tapped[row]).performClick();
            else ((EditText) item.findViewById(tapped[row])).setText("More listening");
            settle(500);
        }
        survey.binding.buttonCard.performClick();
        await(() -> !survey.isAdded());
        assertEquals("Send success", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The server keeps the answers on the user: ratings 4 and 2, and the text.
        com.google.gson.JsonObject held = com.google.gson.JsonParser.parseString(
            stubs.server.StandInServer.survey(result.appHelper.getUserField(3), "event-cat")).getAsJsonObject();
        assertEquals(220, held.get("event_id").getAsInt());
        assertEquals("[{\"question_id\":1,\"answer\":\"4\"},{\"question_id\":2,\"answer\":\"2\"},{\"question_id\":3,\"answer\":\"More listening\"}]",
            held.get("answers").toString());
        // The next time it does not ask again: the result closes.
        click(R.id.header_card, 2000);
        assertTrue(result.isFinishing());
        assertNull(fragment(result.getSupportFragmentManager(), SurveyDialogFragment.class));
    }

    /**
     * The JLPT event's exam, submitted unanswered after 2 minutes 5 seconds, is graded against its
     * points; back on the hub, the ranking shows the whole time taken as the work time.
     */
    @Test
    public void c_jlptOnlineTestToItsScore() throws Exception {
        OnlineTestActivity hub = hub();
        // Row 3 is the open N3 JLPT event (kind "jlpt", id 210, exam 115).
        openExam(3, prepare -> prepare.questions != null);
        assertShowing("JLPTOnlineExamActivity");
        JLPTOnlineExamActivity exam = (JLPTOnlineExamActivity) current;
        // One tab a part of the server's exam 115: vocabulary, grammar-reading, listening.
        assertEquals(3, exam.binding.tabLayout.getTabCount());
        // Submitted unanswered, once the exam's timer has run 2 minutes 5 seconds.
        settle(125_000);
        ResultOnlineTestActivity result = submit(exam.binding.btnSubmit);
        // The server grades it against the exam's 180 points.
        assertEquals("0/180", result.binding.tvScore.getText().toString());
        tap(result.binding.btnBack);
        assertRankedByWorkTimeWaited(hub);
    }

    /**
     * Offline, the preparation says the connection failed and offers a retry instead of the test;
     * back online, the retry loads the test from the server.
     */
    @Test
    public void d_offlinePreparationRetriesWhenBackOnline() throws Exception {
        hub();
        tapRow(list(R.id.rv_list_event), 0, R.id.btn_start);
        RecyclerView overview = list(R.id.rv_main_overview);
        online(false);
        tapRow(card(overview), 0, R.id.btn_start);
        PrepareOnlineTestActivity prepare = (PrepareOnlineTestActivity) current;
        assertEquals(current.getString(R.string.connect_fail), prepare.binding.statusText.getText().toString());
        assertTrue(prepare.binding.retryButton.isShown());
        assertTrue(!prepare.binding.contentLayout.isShown());
        online(true);
        tap(prepare.binding.retryButton);
        await(() -> prepare.testObject != null);
        assertTrue(prepare.binding.contentLayout.isShown());
        assertTrue(!prepare.binding.retryButton.isShown());
    }

    /**
     * Once the test event has ended (the server's clock passes its end), its history row opens
     * the user's result: the detail shows the answers the server kept for the user.
     */
    /**
     * Turned, the hub shows its event list once, not the restored one without its callbacks under
     * a new one, and an event's Start still opens its overview.
     */
    @Test
    public void d2_turnedHubShowsItsEventListOnceAndStillOpensAnEvent() throws Exception {
        // The hub the app's link opens, on a controller that can turn it.
        ActivityController<OnlineTestActivity> hub = Robolectric.buildActivity(OnlineTestActivity.class, hub().getIntent()).setup();
        hub.recreate();
        current = hub.get();
        settle(3000);
        assertEquals(1, ((android.view.ViewGroup) current.findViewById(R.id.main_container)).getChildCount());
        tapRow(list(R.id.rv_list_event), 0, R.id.btn_start);
        assertTrue(hub.get().overviewFragment != null && hub.get().overviewFragment.isVisible());
    }

    /**
     * 50 hours back, an upcoming row bound again (recycled) to the JLPT event (id 210, starting in
     * under 2 hours) counts down only its start, never the first event's (a day and more off).
     */
    @Test
    public void d3_recycledUpcomingRowCountsDownOnlyItsNewEvent() throws Exception {
        OnlineTestActivity hub = hub();
        stubs.server.StandInServer.passHours(-50);
        try {
            launch(new Intent(hub, OnlineTestActivity.class));
            settle(3000);
            RecyclerView events = list(R.id.rv_list_event);
            com.belmevex.mytest.activity.online_test.adapter.LayoutListItemAdapter adapter =
                (com.belmevex.mytest.activity.online_test.adapter.LayoutListItemAdapter) events.getAdapter();
            int jlpt = 0, other = 0;
            while (adapter.events.get(jlpt).getId() != 210) jlpt++;
            while (adapter.events.get(other).getStatus() != 1 || other == jlpt) other++;
            RecyclerView.ViewHolder holder = row(events, other);
            android.widget.TextView countdown = holder.itemView.findViewById(R.id.tv_start_event);
            java.util.List<String> shown = new java.util.ArrayList<>();
            countdown.addTextChangedListener(new android.text.TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                public void afterTextChanged(android.text.Editable s) { shown.add(s.toString()); }
            });
            // RecyclerView, recycling the row for the JLPT event, binds the same holder to it.
            adapter.onBindViewHolder(holder, jlpt);
            for (int i = 0; i < 20; i++) shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            assertTrue(shown.toString(), shown.size() >= 4 && shown.stream().allMatch(text -> text.matches("\\d\\d:\\d\\d:\\d\\d")));
        } finally {
            stubs.server.StandInServer.passHours(50);
        }
    }

    @Test
    public void e_endedTestEventShowsTheUsersResultDetail() throws Exception {
        OnlineTestActivity hub = hub();
        takeN5Test();
        try {
            seeEndedEvent(hub, 201);
            // The overview of the ended event: its card shows the user's history.
            RecyclerView overview = list(R.id.rv_main_overview);
            tapRow(card(overview), 0, R.id.btn_show_history);
            assertShowing("ResultDetailOnlineTestActivity");
            ResultDetailOnlineTestActivity detail = (ResultDetailOnlineTestActivity) current;
            await(() -> detail.binding.tvCorrect.getText().length() > 0);
            // One right of six, as the user answered.
            assertEquals("1/6", detail.binding.tvCorrect.getText().toString());
        } finally {
            stubs.server.StandInServer.passHours(-PAST_EVERY_END);
        }
    }

    /**
     * Once the competency event has ended, its row reopens the user's result from the server's
     * history; its footer opens the overview of each question with the user's answers.
     */
    @Test
    public void f_endedCompetencyEventOpensTheOverviewOfTheAnswers() throws Exception {
        OnlineTestActivity hub = hub();
        takeCompetencyTest();
        try {
            seeEndedEvent(hub, 220);
            assertShowing("ResultTestEvaluateActivity");
            ResultTestEvaluateActivity result = (ResultTestEvaluateActivity) current;
            await(() -> result.binding.footerLayout.isShown());
            assertEquals("4/4", result.binding.totalScoreView.getText().toString());
            click(R.id.footer_layout, 2000);
            await(() -> current instanceof OverViewResultTestEvaluateActivity);
            java.util.List<com.belmevex.mytest.data.PracticeJSONObject.Question> questions = ((OverViewResultTestEvaluateActivity) current).questions;
            assertEquals(4, questions.size());
            for (com.belmevex.mytest.data.PracticeJSONObject.Question question : questions) {
                com.belmevex.mytest.data.PracticeJSONObject.Content item = question.getContent().get(0);
                assertEquals(item.getCorrectAnswer() + 1, item.getChooseAnswer());
            }
        } finally {
            stubs.server.StandInServer.passHours(-PAST_EVERY_END);
        }
    }

    /**
     * Once a JLPT event has ended, its history row's certificate button opens the user's
     * certificate: the event's history and its exam come from the server.
     */
    @Test
    public void g_endedJlptEventShowsTheUsersCertificate() throws Exception {
        OnlineTestActivity hub = hub();
        openExam(3, prepare -> prepare.questions != null);
        submit(((JLPTOnlineExamActivity) current).binding.btnSubmit);
        try {
            seeEndedEvent(hub, 210);
            OnlineTestActivity ended = (OnlineTestActivity) current;
            RecyclerView overview = list(R.id.rv_main_overview);
            tapRow(card(overview), 0, R.id.btn_show_certificate);
            com.belmevex.mytest.activity.online_test.fragment.jlpt.ViewResultJLPTFragment sheet =
                (com.belmevex.mytest.activity.online_test.fragment.jlpt.ViewResultJLPTFragment)
                    ended.overviewFragment.getChildFragmentManager().findFragmentByTag("ViewResultJLPTFragment");
            await(() -> sheet.card_certificate.getVisibility() == View.VISIBLE);
            assertEquals("N3", sheet.tvLv.getText().toString());
            assertEquals("0", sheet.tvScoreTotal.getText().toString());
        } finally {
            stubs.server.StandInServer.passHours(-PAST_EVERY_END);
        }
    }

    /**
     * The rewards the hub finds for the user's top ranks are kept across visits: the N5 test
     * event's reward, found on the visit after it ended, is still kept (the reward dialog lists
     * them) when a later visit finds the reward of the JLPT event, which the user took and which
     * ended after that visit.
     */
    @Test
    public void g2_rewardsFoundOnEarlierVisitsAreKept() throws Exception {
        OnlineTestActivity hub = hub();
        takeN5Test();
        com.belmevex.mytest.utils.helper.PreferenceHelper prefs = hub.appHelper;
        String rewards = "noti_reward_" + prefs.getUserIdNumber();
        long back = 0;
        try {
            stubs.server.StandInServer.passHours(PAST_EVERY_END);
            back = PAST_EVERY_END;
            launch(new Intent(hub, OnlineTestActivity.class));
            settle(3000);
            list(R.id.rv_list_event);
            await(() -> prefs.sharedPreferences.getString(rewards, "").contains("\"id\":201"));
            // Back to the days the events run: the user takes the JLPT event too.
            stubs.server.StandInServer.passHours(-PAST_EVERY_END);
            back = 0;
            launch(new Intent(hub, OnlineTestActivity.class));
            settle(3000);
            openExam(3, prepare -> prepare.questions != null);
            submit(((JLPTOnlineExamActivity) current).binding.btnSubmit);
            stubs.server.StandInServer.passHours(PAST_EVERY_END);
            back = PAST_EVERY_END;
            launch(new Intent(current, OnlineTestActivity.class));
            settle(3000);
            list(R.id.rv_list_event);
            await(() -> prefs.sharedPreferences.getString(rewards, "").contains("\"id\":210"));
            assertTrue(prefs.sharedPreferences.getString(rewards, ""), prefs.sharedPreferences.getString(rewards, "").contains("\"id\":201"));
        } finally {
            stubs.server.StandInServer.passHours(-back);
        }
    }

    /**
     * A FORTUNE event in the server's config: at the next start, the splash copies it, MainActivity
     * shows the floating event icon, and its tap opens the advice for the user's level.
     */
    @Test
    public void h_fortuneEventIconOpensTheAdvice() throws Exception {
        hub();
        stubs.server.StandInServer.openEvent("FORTUNE", 24);
        MainActivity before = (MainActivity) mainController.get();
        launchApp(0);
        for (int i = 0; i < 100 && before.appHelper.getRemoteOnlineExam() == null; i++) {
            Thread.sleep(100);
            settle(0);
        }
        settle(4000);
        assertShowing("MainActivity");
        MainActivity main = (MainActivity) current;
        await(main.binding.ivAdvise::isShown);
        click(R.id.iv_advise, 2000);
        assertShowing("ResultAdviseActivity");
        // The server's advice for N5, with the level put in.
        assertTrue(((com.belmevex.mytest.mvvm.view.activity.event.ResultAdviseActivity) current).binding.tvAdvise.getText().toString().contains("N5"));
    }

    /** The JLPT registration guide, opened as MainActivity.handleAction opens it. */
    @Test
    public void i_registrationGuideOpensWithItsSteps() throws Exception {
        MainActivity main = toMain(R.id.rd_english, false);
        launch(new Intent(main, com.belmevex.mytest.mvvm.view.activity.RegisterJLPTExamActivity.class));
        layout();
        assertTrue(((android.widget.TextView) current.findViewById(R.id.action)).getText().toString().startsWith("Click"));
    }

    /** The view {@code id} of the recap's page showing. */
    private static View recapView(int id) {
        com.belmevex.mytest.mvvm.view.activity.event.RecapActivity recap = (com.belmevex.mytest.mvvm.view.activity.event.RecapActivity) current;
        return recap.pagerAdapter.getItem(recap.binding.viewPager.getCurrentItem()).getView().findViewById(id);
    }

    private static String recapText(int id) {
        return ((android.widget.TextView) recapView(id)).getText().toString();
    }

    /** Taps the page's button on to the next page, then reads the text of its view {@code id}. */
    private static String nextRecapPage(int id) throws Exception {
        tap(recapView(R.id.stroke_text_view));
        frames();
        return recapText(id);
    }

    /**
     * The N5 full test in row {@code row} of its list, opened with the intent ListTestCallback
     * builds (for an unpaid user the trial: one question a group, six items); the first item
     * answered right, then submitted. Waits until the server has taken the synced result.
     */
    private void takeN5FullTest(int id, int row) throws Exception {
        int served = stubs.server.StandInServer.requestLog().size();
        launch(new Intent(current, com.belmevex.mytest.activity.jlpt.new_exam.PrepareTestActivity.class)
            .putExtra("ID_EXAM", id).putExtra("LEVEL", 5).putExtra("TIME", 90).putExtra("SCORE_PASS", 80)
            .putExtra("POSITION_TEST", row).putExtra("TYPE_EXAM", 0).putExtra("TITLE_EXAM", "N5 Full test " + (row + 1)));
        settle(3000);
        // Start shows once the test has loaded.
        await(() -> current.findViewById(R.id.btn_start).isShown());
        click(R.id.btn_start, 1000);
        await(() -> current.getClass().getSimpleName().equals("JLPTTestActivity"));
        settle(1000);
        com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment first = fragment(((FragmentActivity) current).getSupportFragmentManager(),
            com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment.class);
        await(() -> shadowOf(first.binding.webView).getLastLoadDataWithBaseURL() != null);
        tapAnswer(first.binding.webView, "1." + (first.question.getContent().get(0).getCorrectAnswer() + 1));
        settle(1000);
        click(R.id.exam_submit, 2000);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.second_linear_layout).performClick();
        await(() -> stubs.server.StandInServer.requestLog().subList(served, stubs.server.StandInServer.requestLog().size())
            .stream().anyMatch(line -> line.contains("sync-practice/sync -> 200")));
    }

    /**
     * The recap asks for 2024. The server's clock is set back into 2024 while the signed-in user
     * takes a test, so the server keeps that synced result at a 2024 time; then, back to today,
     * the user takes another. The recap, opened by its intent, pages through the figures the
     * server counts from the 2024 result alone; the note page's message is then kept on the account.
     */
    @Test
    public void j_recapPagesThroughTheYearsResultsAndKeepsTheNote() throws Exception {
        hub();
        long back = java.time.Duration.between(java.time.Instant.parse("2024-06-01T00:00:00Z"), java.time.Instant.now()).toHours();
        stubs.server.StandInServer.passHours(-back);
        try {
            takeN5FullTest(101, 0);
        } finally {
            stubs.server.StandInServer.passHours(back);
        }
        takeN5FullTest(102, 1);
        com.belmevex.mytest.mvvm.view.activity.event.RecapActivity recap = (com.belmevex.mytest.mvvm.view.activity.event.RecapActivity)
            launch(new Intent(current, com.belmevex.mytest.mvvm.view.activity.event.RecapActivity.class));
        // The first page, then the pages built from the server's figures, the note page and the task page.
        await(() -> recap.pagerAdapter != null && recap.pagerAdapter.fragments.size() == 9);
        layout();
        assertTrue(recapView(R.id.stroke_text_view).isShown());
        // The test's six items, one right (16%); one test; no JLPT event taken; of the skills,
        // vocabulary did best, one of its two items right.
        assertEquals("6", nextRecapPage(R.id.tv_2));
        assertEquals("16%", nextRecapPage(R.id.tv_2));
        assertEquals("1", nextRecapPage(R.id.tv_2));
        assertEquals("0", nextRecapPage(R.id.tv_2));
        assertEquals("Word", nextRecapPage(R.id.tv_2));
        assertEquals("50%", recapText(R.id.tv_4));
        assertEquals("16", nextRecapPage(R.id.recap_summary_view_15));
        // The note page: the recap moves on to its task page; once the server takes the message,
        // the app marks it sent (the note page is not offered again).
        nextRecapPage(R.id.answer_text);
        ((EditText) recapView(R.id.answer_text)).setText("More listening next year");
        tap(recapView(R.id.save_btn));
        await(() -> recap.appHelper.getStringPreference("keyCheckRewindMessage_v3_" + recap.appHelper.getUserIdNumber()).equals("true"));
        assertEquals(8, recap.binding.viewPager.getCurrentItem());
        assertEquals("More listening next year", stubs.server.StandInServer.rewindMessage(recap.appHelper.getUserProfile().getEmail(), 2024));
    }
}
