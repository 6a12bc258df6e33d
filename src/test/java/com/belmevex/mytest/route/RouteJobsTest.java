package com.belmevex.mytest.route;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.AppDriver;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static com.belmevex.mytest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The learning route past its entrance: a signed-in user takes the entrance test, sees the plan,
 * practises a day and takes an evaluation, from the app's start as a user taps.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouteJobsTest {

    @org.junit.Before
    public void freshProcess() {
        freshTaskThreads();
    }

    @org.junit.After
    public void signedOut() {
        if (mainController != null) ((MainActivity) mainController.get()).appHelper.setSignin(0);
        // The session's preferences outlive the test in statics: the next test starts without them.
        com.belmevex.mytest.utils.other.AppSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
            .preferences.sharedPreferences.edit().clear().commit();
    }

    /** Waits (for the app's calls to the stand-in server) until {@code done} holds. */
    private static void await(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            settle(200);
        }
        assertTrue("timed out on " + current.getClass().getSimpleName() + ", toast: "
            + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), done.getAsBoolean());
    }

    private static Fragment page(MainActivity main, int index) {
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(index);
    }

    /** The fragment the screen (or fragment) shows in its container {@code id}, by class name. */
    private static String shows(androidx.fragment.app.FragmentManager screens, int id) {
        Fragment f = screens.findFragmentById(id);
        return f == null ? "" : f.getClass().getSimpleName();
    }

    /** The email the test's user signed up with. */
    private static String email;

    /** Registers a new user from the Settings tab, then opens the Route tab past its intro. */
    private static MainActivity signedInOnRouteTab() throws Exception {
        online(true);
        dalvik();
        MainActivity main = toMain(R.id.rd_english, false);
        BottomNavigationView tabs = main.findViewById(R.id.navigation);
        tabs.setSelectedItemId(R.id.action_setting);
        settle(1000);
        click(R.id.icn_top, 2000);
        android.app.Activity register = current;
        email = "route" + System.nanoTime() + "@mail.example";
        ((EditText) current.findViewById(R.id.et_name)).setText("Ann");
        ((EditText) current.findViewById(R.id.et_email)).setText(email);
        ((EditText) current.findViewById(R.id.et_password)).setText("secret12");
        ((EditText) current.findViewById(R.id.et_submit)).setText("secret12");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_create, 2000);
        await(register::isFinishing);
        return onRouteTab(main);
    }

    /** Back on MainActivity from the screen that finished, opens the Route tab past its intro. */
    private static MainActivity onRouteTab(MainActivity main) throws Exception {
        mainController.pause().resume();
        current = main;
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_route);
        settle(1000);
        Fragment home = page(main, 1);
        await(() -> home.getChildFragmentManager().findFragmentById(R.id.container_route) != null);
        for (int i = 0; i < 8 && "RouteIntroduceFragment".equals(shows(home.getChildFragmentManager(), R.id.container_route)); i++) {
            View intro = home.getChildFragmentManager().findFragmentById(R.id.container_route).getView();
            if (intro != null) tap(intro.findViewById(R.id.btn_start));
            settle(1000);
        }
        return main;
    }

    /** The fragment the entrance screen shows. */
    private static Fragment step() {
        return ((FragmentActivity) current).getSupportFragmentManager().findFragmentById(R.id.frame_entrance);
    }

    /** Taps an answer of the page's first item on its question page, once the app loaded it; the page's script reports it. */
    private static void choose(Fragment page, int answer) throws Exception {
        com.belmevex.mytest.fragment.practice.PracticeQuestionFragment question = (com.belmevex.mytest.fragment.practice.PracticeQuestionFragment) page;
        await(() -> org.robolectric.Shadows.shadowOf(question.binding.webView).getLastLoadDataWithBaseURL() != null);
        try (com.belmevex.mytest.WebPage web = com.belmevex.mytest.WebPage.open(question.binding.webView)) {
            web.tap("[data-id='1." + answer + "']").deliver();
        }
        settle(1000);
    }

    /** The number of requests the server had logged when this test began. */
    private static int logMark;

    /** The server answered {@code path} with 200 since this test began. */
    private static boolean served(String path) {
        java.util.List<String> log = stubs.server.StandInServer.requestLog();
        return log.subList(Math.min(logMark, log.size()), log.size()).stream().anyMatch(l -> l.contains(path) && l.endsWith("-> 200"));
    }

    /** The screen the Route tab shows in its route container. */
    private static String routeShows(MainActivity main) {
        return shows(page(main, 1).getChildFragmentManager(), R.id.container_route);
    }

    private static String resultText;

    /**
     * A new user's entrance test, as they tap it: goal 120, the goal's test, one question answered
     * right, submit, the result, 60 days; then back on the Route tab.
     */
    private static MainActivity takeEntranceTest() throws Exception {
        logMark = stubs.server.StandInServer.requestLog().size();
        MainActivity main = signedInOnRouteTab();
        Fragment home = page(main, 1);
        // Each resume loads the route again, and each answer puts up a new entrance screen: the
        // user taps the one that stays.
        Fragment[] shown = {null};
        int[] unchanged = {0};
        await(() -> {
            Fragment f = home.getChildFragmentManager().findFragmentById(R.id.fl_fragment);
            unchanged[0] = f == shown[0] && "RouteEntranceFragment".equals(shows(home.getChildFragmentManager(), R.id.fl_fragment)) ? unchanged[0] + 1 : 0;
            shown[0] = f;
            return unchanged[0] >= 10;
        });
        View entrance = home.getChildFragmentManager().findFragmentById(R.id.fl_fragment).getView();
        tap(entrance.findViewById(R.id.btn120));
        tap(entrance.findViewById(R.id.btn_continue));
        settle(1000);
        // The goal's test comes from the server; its questions and time then show.
        await(() -> served("roadmap-v2/evaluate/getEvaluateExam"));
        android.widget.TextView suitable = entrance.findViewById(R.id.tv_suitable);
        await(() -> suitable.getText().toString().contains(current.getString(R.string.to_start_routemap).trim()));
        tap(entrance.findViewById(R.id.btn_start));
        settle(1000);
        assertEquals("RouteEntranceActivity", current.getClass().getSimpleName());
        layout();
        settle(1000);
        answerFirstRightAndSubmit((com.belmevex.mytest.fragment.route.RoutePracticeFragment) step());
        assertEquals("RouteResultEntranceFragment", step().getClass().getSimpleName());
        resultText = ((android.widget.TextView) step().getView().findViewById(R.id.tv_correct_number)).getText().toString();
        tap(step().getView().findViewById(R.id.btn_continue));
        settle(1000);
        assertEquals("RouteTargetDayFragment", step().getClass().getSimpleName());
        View days = step().getView();
        tap(days.findViewById(R.id.tv_day_60));
        settle(500);
        tap(days.findViewById(R.id.btn_continue));
        settle(1000);
        android.app.Activity test = current;
        await(test::isFinishing);
        mainController.pause().resume();
        current = main;
        await(() -> "RouteDetailFragment".equals(routeShows(main)));
        return main;
    }

    /** Answers the first question right, then submits, confirming in the dialog submit asks with. */
    private static void answerFirstRightAndSubmit(com.belmevex.mytest.fragment.route.RoutePracticeFragment practice) throws Exception {
        // The pages are made with the practice's view, from the test the screen before saved.
        await(() -> {
            layout();
            return practice.pagerAdapter != null && !practice.pagerAdapter.fragments.isEmpty()
                && practice.pagerAdapter.fragments.get(0).getView() != null;
        });
        Fragment first = practice.pagerAdapter.fragments.get(0);
        choose(first, ((com.belmevex.mytest.fragment.practice.PracticeQuestionFragment) first).question.getContent().get(0).getCorrectAnswer() + 1);
        practice.binding.secondLinearLayout.performClick();
        settle(1000);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.second_linear_layout).performClick();
        settle(2000);
    }

    @Test
    public void entranceTestToResultCreatesRoute() throws Exception {
        MainActivity main = takeEntranceTest();
        // Two questions a kind of level 5 where the bank has them: 9 questions, 11 items; one right.
        assertEquals("1/11", resultText);
        // The result is graded and the route made by the server, for level 5, goal 120, 60 days.
        assertTrue(served("roadmap-v2/evaluate/resultEvaluateExam"));
        assertTrue(served("roadmap-v2/create"));
        assertEquals(5120060, main.appHelper.getTargetRoadmapLevel());
        // takeEntranceTest ended on the plan the tab loaded back from the server's stored route.
    }

    /** The plan shows the days the server made for the first kind; the toolbar opens today's plan. */
    @Test
    public void dailyPlanShowsTheRouteDays() throws Exception {
        MainActivity main = takeEntranceTest();
        View plan = page(main, 1).getChildFragmentManager().findFragmentById(R.id.container_route).getView();
        // 60 days over the 6 kinds of level 5: the first stretch is days 1 to 10, shown under
        // its kind's heading.
        assertEquals("10", ((android.widget.TextView) plan.findViewById(R.id.tv_day_end)).getText().toString());
        assertEquals(11, ((androidx.recyclerview.widget.RecyclerView) plan.findViewById(R.id.rv_roadmap)).getAdapter().getItemCount());
        main.binding.ivLevelCheck.performClick();
        settle(2000);
        assertEquals("RouteDailyFragment", shows(page(main, 1).getChildFragmentManager(), R.id.fl_fragment));
    }

    /** The plan, shown the first time with its toolbar already up, puts its tutorial with its text over the screen. */
    @Test
    public void firstPlanShowsItsTutorial() throws Exception {
        MainActivity main = takeEntranceTest();
        settle(1000);
        View tutorial = main.getWindow().getDecorView().findViewWithTag("ShowCaseViewTag");
        assertTrue("no tutorial over the plan", tutorial instanceof com.belmevex.mytest.view.tutorial_view.TutorialView);
        android.widget.TextView text = tutorial.findViewById(R.id.tutorial_text_binder_text_view);
        assertEquals(main.getString(R.string.tutorial_route_detail), text.getText().toString());
    }

    /** The level arrow on the plan's toolbar opens the route tutorial sheet; its close button closes it. */
    @Test
    public void levelArrowOpensTheRouteTutorialThatClosesOnClose() throws Exception {
        MainActivity main = takeEntranceTest();
        tap(main.binding.ivLevelArrow);
        settle(1000);
        com.belmevex.mytest.fragment.route.BsRouteTutorialFragment sheet =
            fragment(main.getSupportFragmentManager(), com.belmevex.mytest.fragment.route.BsRouteTutorialFragment.class);
        assertTrue("no tutorial sheet", sheet != null && sheet.getDialog().isShowing());
        tap(sheet.getView().findViewById(R.id.btn_close));
        settle(1000);
        assertTrue("the tutorial sheet stays open", !sheet.isAdded());
    }

    /** The route options delete the route on the server; the tab offers the entrance test again. */
    @Test
    public void routeOptionsResetTheRoute() throws Exception {
        MainActivity main = takeEntranceTest();
        main.binding.ivLevelChange.performClick();
        settle(2000);
        androidx.fragment.app.DialogFragment options = (androidx.fragment.app.DialogFragment) page(main, 1).getChildFragmentManager()
            .getFragments().stream().filter(f -> f instanceof com.belmevex.mytest.fragment.route.RouteOptionsDialogFragment).findFirst().get();
        options.getView().findViewById(R.id.next_button).performClick();
        settle(1000);
        await(() -> served("roadmap-v2/delete"));
        // The target is cleared once the server answers; with no route left there, the tab offers the entrance test.
        await(() -> main.appHelper.getTargetRoadmapLevel() == 0);
        Fragment home = page(main, 1);
        await(() -> "RouteEntranceFragment".equals(shows(home.getChildFragmentManager(), R.id.fl_fragment)));
    }

    /**
     * The route lives on the server: on a device without it (the app's data cleared, as on a new
     * install), the user signs in again and the Route tab finds the level's route in the server's
     * list of the user's routes, keeps its goal and plan, and shows the plan.
     */
    @Test
    public void signingInOnAFreshInstallBringsTheRouteBack() throws Exception {
        takeEntranceTest();
        mainController.pause().stop().destroy();
        signedOut();
        com.raizlabs.android.dbflow.sql.language.Delete.table(com.belmevex.mytest.data.TypePracticeItem.class);
        logMark = stubs.server.StandInServer.requestLog().size();
        MainActivity main = toMain(R.id.rd_english, false);
        assertEquals(0, main.appHelper.getTargetRoadmapLevel());
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_setting);
        settle(1000);
        click(R.id.btn_signin, 2000);
        android.app.Activity signin = current;
        ((EditText) current.findViewById(R.id.et_email)).setText(email);
        ((EditText) current.findViewById(R.id.et_password)).setText("secret12");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_signin, 2000);
        await(signin::isFinishing);
        onRouteTab(main);
        await(() -> "RouteDetailFragment".equals(routeShows(main)));
        assertTrue(served("roadmap-v2/list"));
        // The goal (120) and days (60) come back from the level code the list names.
        assertEquals(5120060, main.appHelper.getTargetRoadmapLevel());
        assertTrue(storedRoute(main).contains("\"days\":60"));
    }

    /** The fragment the evaluation screen shows in its container {@code id}. */
    private static Fragment evaluateStep(int id) {
        return ((FragmentActivity) current).getSupportFragmentManager().findFragmentById(id);
    }

    /** The route as the app keeps it from the server's last answer. */
    private static String storedRoute(MainActivity main) {
        return com.belmevex.mytest.database.TypePracticeDao.loadDataJson(main.appHelper.getTargetRoadmapLevel(),
            "route_detail_" + main.appHelper.getUserField(1));
    }

    /**
     * The periodic evaluation, tapped on the daily plan's row of the next stretch: its questions
     * from the server, one answered right, submit, the result; the server marks the route's open
     * evaluation done.
     */
    @Test
    public void evaluationToItsResultIsStoredOnTheRoute() throws Exception {
        MainActivity main = takeEntranceTest();
        takeEvaluation(main);
        await(() -> served("roadmap-v2/update"));
        String done = "\"type\":\"evaluate\",\"time\":600,\"status\":true";
        assertTrue(!storedRoute(main).contains(done));
        // Back on the Route tab, the route the server sends has the stretch's evaluation done.
        mainController.pause().resume();
        current = main;
        await(() -> storedRoute(main).contains(done));
    }

    /** The evaluation's result screen, re-created by the system (as on a rotation), does not send the result again. */
    @Test
    public void recreatedEvaluationResultIsNotSentAgain() throws Exception {
        MainActivity main = takeEntranceTest();
        takeEvaluation(main);
        await(() -> served("roadmap-v2/update"));
        logMark = stubs.server.StandInServer.requestLog().size();
        current.recreate();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            settle(200);
        }
        assertTrue(!served("roadmap-v2/update"));
    }

    /** Takes the stretch's evaluation from the daily plan, one question answered right, to its result. */
    private static void takeEvaluation(MainActivity main) throws Exception {
        main.binding.ivLevelCheck.performClick();
        settle(2000);
        androidx.recyclerview.widget.RecyclerView rows = page(main, 1).getChildFragmentManager().findFragmentById(R.id.fl_fragment)
            .getView().findViewById(R.id.rv_roadmap);
        // Row 0 is the progress of the stretch begun; row 1 the next stretch, with its evaluation.
        String kind = ((com.belmevex.mytest.adapter.route.RouteDailyAdapter) rows.getAdapter()).listItemRoute.get(0).getKind();
        tap(row(rows, 1).itemView);
        settle(2000);
        assertEquals("RouteEvaluateActivity", current.getClass().getSimpleName());
        assertEquals(kind, current.getIntent().getStringExtra("KIND"));
        layout();
        await(() -> evaluateStep(R.id.frame_prepare_evaluate) != null);
        evaluateStep(R.id.frame_prepare_evaluate).getView().findViewById(R.id.btn_start).performClick();
        settle(2000);
        layout();
        settle(1000);
        com.belmevex.mytest.fragment.route.RoutePracticeFragment practice = (com.belmevex.mytest.fragment.route.RoutePracticeFragment) evaluateStep(R.id.frame_evaluate);
        // The stretch's evaluation asks its practice_per_day questions: one.
        assertEquals(1, practice.questions.size());
        answerFirstRightAndSubmit(practice);
        assertEquals("RouteResultEvaluateFragment", evaluateStep(R.id.frame_evaluate).getClass().getSimpleName());
    }

    /**
     * A day's practice, tapped on the plan's first day: the set of the day's kind, answered, its
     * result sent to the route; the server marks that day done, and the result offers the next day.
     */
    @Test
    public void dayPracticeCompletesTheDay() throws Exception {
        MainActivity main = takeEntranceTest();
        practiseToday(main);
        android.widget.TextView next = current.findViewById(R.id.btn_continue);
        await(() -> current.getString(R.string.next_road_map_day).contentEquals(next.getText()));
        // The server's route, as the app keeps it: day 1 done, day 2 not yet.
        java.util.List<com.belmevex.mytest.data.route.DetailRouteJSONObject.Detail> stretch = new com.google.gson.Gson()
            .fromJson(storedRoute(main), com.belmevex.mytest.data.route.DetailRouteJSONObject.class).getRoute().getRouteDetail().getRoute().get(0).getDetail();
        assertTrue(stretch.get(0).getStatus());
        assertTrue(!stretch.get(1).getStatus());
    }

    /** Opens the plan's current day from the Route tab, answers its practice, and ends on its result. */
    private static void practiseToday(MainActivity main) throws Exception {
        androidx.recyclerview.widget.RecyclerView days = page(main, 1).getChildFragmentManager().findFragmentById(R.id.container_route)
            .getView().findViewById(R.id.rv_roadmap);
        tap(row(days, 0).itemView);
        settle(2000);
        com.belmevex.mytest.mvvm.view.activity.practice_question.PrepareActivity prepare = (com.belmevex.mytest.mvvm.view.activity.practice_question.PrepareActivity) current;
        prepare.binding.btnStart.performClick();
        settle(2000);
        com.belmevex.mytest.activity.practice.PracticeUpgradeActivity player = (com.belmevex.mytest.activity.practice.PracticeUpgradeActivity) current;
        player.appHelper.sharedPreferences.edit().putBoolean("request_permission", false).commit();
        await(() -> player.pagerAdapter != null);
        for (Fragment page : player.pagerAdapter.fragments) {
            await(() -> page.getView() != null);
            choose(page, ((com.belmevex.mytest.fragment.practice.PracticeQuestionFragment) page).question.getContent().get(0).getCorrectAnswer() + 1);
        }
        assertEquals("PracticeResultActivity", current.getClass().getSimpleName());
    }

    /**
     * A user completes a day that completes the stretch: on a 60-day route (stretches of 10 days)
     * the stretch's evaluation is taken first, then each day's practice from the plan; the 10th
     * completes the stretch, and its result shows the complete-day dialog: the stretch's
     * evaluation charted and the next stretch's first day.
     */
    @Test
    public void completingTheStretchShowsTheCompleteDayDialog() throws Exception {
        MainActivity main = takeEntranceTest();
        takeEvaluation(main);
        await(() -> served("roadmap-v2/update"));
        current.finish();
        for (int day = 1; day <= 10; day++) {
            mainController.pause().resume();
            current = main;
            practiseToday(main);
            com.belmevex.mytest.activity.practice.PracticeResultActivity result = (com.belmevex.mytest.activity.practice.PracticeResultActivity) current;
            android.widget.TextView next = result.findViewById(R.id.btn_continue);
            String label = result.getString(day < 10 ? R.string.next_road_map_day : R.string.get_your_update_roadmap);
            await(() -> label.contentEquals(next.getText()));
            if (day < 10) {
                // "Next road map day" leaves the result for the plan.
                next.performClick();
                settle(1000);
                await(result::isFinishing);
            }
        }
        // Day 10 completed the stretch: the dialog says so and shows the next stretch's first day.
        com.belmevex.mytest.fragment.route.RouteCompleteDayDialogFragment dialog = (com.belmevex.mytest.fragment.route.RouteCompleteDayDialogFragment)
            ((FragmentActivity) current).getSupportFragmentManager().getFragments().stream()
            .filter(f -> f instanceof com.belmevex.mytest.fragment.route.RouteCompleteDayDialogFragment).findFirst().get();
        assertTrue(dialog.getDialog().isShowing());
        View shown = dialog.getView();
        assertTrue(((android.view.ViewGroup) shown.findViewById(R.id.layout_chart)).getChildCount() > 0);
        assertEquals(current.getString(R.string.just_completed), ((android.widget.TextView) shown.findViewById(R.id.collapsing_toolbar)).getText().toString());
        assertEquals("Day 11:", ((android.widget.TextView) shown.findViewById(R.id.tv_day_next)).getText().toString());
    }
}
