package com.belmevex.mytest.user;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The learning route (Route tab) and the account and settings screens (Settings tab), opened from
 * the app's start as a user taps them: the launcher, the first run to MainActivity, then the tab.
 */
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouteAccountJobsTest {

    @org.junit.Before
    public void freshProcess() {
        freshTaskThreads();
    }

    /**
     * The app keeps its session in a static component across tests: each test starts signed out,
     * as a fresh install does.
     */
    @org.junit.After
    public void signedOutForTheNextTest() {
        if (mainController != null) {
            ((MainActivity) mainController.get()).appHelper.setSignin(0);
            ((MainActivity) mainController.get()).appHelper.saveJsonProfileUser("");
        }
        // The session's preferences outlive the test in statics: the next test starts without them.
        com.belmevex.mytest.utils.other.AppSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
            .preferences.sharedPreferences.edit().clear().commit();
    }

    private void click(int id) throws ClassNotFoundException {
        AppDriver.click(id, 2000);
    }

    /** The user comes back to MainActivity from the screen on top of it. */
    private MainActivity backToMain() throws ClassNotFoundException {
        mainController.pause().resume();
        current = mainController.get();
        settle(500);
        return (MainActivity) current;
    }

    private void type(int id, String text) {
        ((EditText) current.findViewById(id)).setText(text);
    }

    /**
     * Retrofit hands its replies to the main thread on a device: it tells the device by the VM's
     * name (Dalvik), which the host JVM lacks. Its platform is chosen once, on first use.
     */
    private static void androidRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** From the launcher through the first run to MainActivity, then to tab {@code tab}. */
    private MainActivity openTab(int tab) throws Exception {
        online(true);
        androidRetrofit();
        MainActivity main = toMain(R.id.rd_english, false);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(tab);
        settle(1000);
        return main;
    }

    private Fragment page(MainActivity main, int index) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private void assertShowing(String simpleName) {
        assertEquals(simpleName, current.getClass().getSimpleName());
    }

    /** Waits (for the app's calls to the stand-in server) until {@code done} holds. */
    private void await(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            settle(200);
        }
        assertTrue("timed out on " + current.getClass().getSimpleName() + ", toast: "
            + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ", last requests: "
            + lastRequests(), done.getAsBoolean());
    }

    private static java.util.List<String> lastRequests() {
        java.util.List<String> log = stubs.server.StandInServer.requestLog();
        return log.subList(Math.max(0, log.size() - 4), log.size());
    }

    // ---- learning route ----

    /** The screen HomeRouteFragment shows in its route container. */
    private Fragment routeScreen(MainActivity main) {
        return page(main, 1).getChildFragmentManager().findFragmentById(R.id.container_route);
    }

    /** The route screen shown is the intro. */
    private boolean introShows(MainActivity main) {
        return routeScreen(main) != null && "RouteIntroduceFragment".equals(routeScreen(main).getClass().getSimpleName());
    }

    /**
     * Continues through the intro's pages; on the last, continue hands on to the route. The intro
     * shows once per install (the static session may have seen it already), and each resume may
     * put up a new one: the user continues on the one shown.
     */
    private void finishIntro(MainActivity main) throws Exception {
        for (int i = 0; i < 8 && introShows(main); i++) {
            View intro = routeScreen(main).getView();
            if (intro != null) AppDriver.tap(intro.findViewById(R.id.btn_start));
            settle(1000);
        }
    }

    @Test
    public void routeTabShowsIntroThenEntranceForSignedOutUser() throws Exception {
        MainActivity main = openTab(R.id.action_route);
        await(() -> routeScreen(main) != null);
        assertTrue(introShows(main));
        finishIntro(main);
        await(() -> !introShows(main));
        assertEquals("RouteEntranceFragment", routeScreen(main).getClass().getSimpleName());

        // A signed-out user sets a goal, continues to the start, and is asked to sign in first;
        // "done" opens sign-in.
        View entrance = routeScreen(main).getView();
        AppDriver.tap(entrance.findViewById(R.id.btn_continue));
        settle(1000);
        await(() -> entrance.findViewById(R.id.btn_start).isShown());
        AppDriver.tap(entrance.findViewById(R.id.btn_start));
        settle(1000);
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("sign-in prompt", prompt);
        prompt.findViewById(R.id.btn_done).performClick();
        settle(1000);
        assertShowing("SigninActivity");
    }

    @Test
    public void signedInUserStartsEntranceTestWithGoal() throws Exception {
        MainActivity main = openTab(R.id.action_setting);
        register("route" + System.nanoTime() + "@mail.example");
        backToMain();
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_route);
        settle(1000);
        await(() -> routeScreen(main) != null);
        finishIntro(main);
        // With no route stored for the user yet, the route home offers the entrance test.
        Fragment home = page(main, 1);
        await(() -> home.getChildFragmentManager().findFragmentById(R.id.fl_fragment) != null
            && "RouteEntranceFragment".equals(home.getChildFragmentManager().findFragmentById(R.id.fl_fragment).getClass().getSimpleName()));
        // Each resume loads the route again and may put up a new entrance screen: the user taps
        // the one that stays.
        Fragment[] shown = {null};
        int[] unchanged = {0};
        await(() -> {
            Fragment f = home.getChildFragmentManager().findFragmentById(R.id.fl_fragment);
            unchanged[0] = f == shown[0] ? unchanged[0] + 1 : 0;
            shown[0] = f;
            return unchanged[0] >= 10;
        });
        View entrance = home.getChildFragmentManager().findFragmentById(R.id.fl_fragment).getView();
        AppDriver.tap(entrance.findViewById(R.id.btn120));
        AppDriver.tap(entrance.findViewById(R.id.btn_continue));
        settle(1000);
        // The goal's test loads; its start button then shows.
        await(() -> entrance.findViewById(R.id.btn_start).isShown());
        AppDriver.tap(entrance.findViewById(R.id.btn_start));
        settle(1000);
        assertShowing("RouteEntranceActivity");
        assertEquals(120, current.getIntent().getIntExtra("TARGET_POINT", 0));
    }

    // ---- account and settings ----

    @Test
    public void settingsSignInRefusesEmptyFieldsAndWrongPassword() throws Exception {
        openTab(R.id.action_setting);
        click(R.id.btn_signin);
        assertShowing("SigninActivity");
        click(R.id.btn_signin);
        assertNotNull("empty e-mail flagged", ((TextView) current.findViewById(R.id.tv_enter_email)).getError());
        type(R.id.et_email, "nobody@mail.example");
        click(R.id.btn_signin);
        assertNotNull("empty password flagged", ((TextView) current.findViewById(R.id.tv_enter_password)).getError());
        type(R.id.et_password, "wrongpass1");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_signin);
        String error = current.getString(R.string.signin_error);
        await(() -> error.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertShowing("SigninActivity");
    }

    /** Without Play services (none on this host) the Google button says sign-in failed, and the screen stays. */
    @Test
    public void settingsSignInWithGoogleWithoutPlayServicesSaysSoAndStays() throws Exception {
        openTab(R.id.action_setting);
        click(R.id.btn_signin);
        click(R.id.btn_google);
        assertEquals(current.getString(R.string.signin_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertShowing("SigninActivity");
        assertTrue(!current.isFinishing());
    }

    @Test
    public void settingsSignInContactOpensTheContactSheet() throws Exception {
        openTab(R.id.action_setting);
        click(R.id.btn_signin);
        click(R.id.btn_contact);
        assertTrue("contact sheet", ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager().getFragments().stream()
            .anyMatch(f -> f.getClass().getSimpleName().equals("BsContactFragment")));
    }

    @Test
    public void settingsRegisterOpensRegister() throws Exception {
        openTab(R.id.action_setting);
        click(R.id.icn_top);
        assertShowing("RegisterActivity");
    }

    @Test
    public void settingsFaqAndTutorialOpen() throws Exception {
        MainActivity main = openTab(R.id.action_setting);
        click(R.id.lb_faq);
        assertShowing("FAQActivity");
        backToMain();
        click(R.id.lb_JLPT_test_info2);
        assertShowing("JLPTTutorialActivity");
    }

    /**
     * The download manager is for premium users: a signed-out (unpaid) user who taps its row is
     * told to upgrade and stays on MainActivity. The delete-data row opens DeleteDataActivity.
     */
    @Test
    public void settingsDownloadManagerNeedsPremiumAndDeleteDataOpens() throws Exception {
        openTab(R.id.action_setting);
        click(R.id.lb_download_manager);
        assertShowing("MainActivity");
        assertTrue("no download manager without premium",
            !"DownloadManagerActivity".equals(current.getClass().getSimpleName()));
        assertEquals(current.getString(R.string.upgrade_continue_2),
            org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        backToMain();
        click(R.id.lb_reset_data_migii);
        assertShowing("DeleteDataActivity");
    }

    /** Makes the server's member account premium, signs in to it from the Settings tab, and comes back to MainActivity. */
    private MainActivity signedInPremium() throws Exception {
        assertTrue(stubs.server.StandInServer.grantPremium("member@stand-in.test", 30));
        MainActivity main = openTab(R.id.action_setting);
        click(R.id.btn_signin);
        Activity signin = current;
        type(R.id.et_email, "member@stand-in.test");
        type(R.id.et_password, "secret12");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_signin);
        await(signin::isFinishing);
        await(() -> shown(main, R.id.layout_user_name));
        return backToMain();
    }

    /** The rows of the download manager's page {@code index}, laid out. */
    private androidx.recyclerview.widget.RecyclerView downloadRows(int index) {
        androidx.viewpager.widget.ViewPager pager = current.findViewById(R.id.view_pager);
        pager.setCurrentItem(index, false);
        layout();
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return tab.getView().findViewById(R.id.recycler_view);
    }

    /**
     * A premium user opens the download manager from Settings: the exam tab lists the packs and
     * one downloads to where the offline reader looks; each practice tab lists its level's sets.
     */
    @Test
    public void premiumDownloadManagerSavesAnExamAndListsPracticeSets() throws Exception {
        MainActivity main = signedInPremium();
        click(R.id.lb_download_manager);
        assertShowing("DownloadManagerActivity");
        androidx.viewpager.widget.ViewPager pager = current.findViewById(R.id.view_pager);
        int exams = pager.getAdapter().getCount() - 1;
        assertEquals("5 levels x full, mini, NAT", 15, downloadRows(exams).getAdapter().getItemCount());
        // The five level tabs (N5..N1) stand just before the exam tab, after the theory tab.
        for (int i = exams - 5; i < exams; i++) {
            assertTrue("practice tab " + i + " lists sets", downloadRows(i).getAdapter().getItemCount() > 0);
        }
        // The first row, the N1 full test: its questions and their audio come down, the pack is marked saved.
        downloadRows(exams).getChildAt(0).performClick();
        await(() -> main.appHelper.getDownloadExamV2().contains("(keyFullTest_N1)"));
        assertEquals("the row shows done", View.VISIBLE, downloadRows(exams).getChildAt(0).findViewById(R.id.iv_check).getVisibility());
        java.io.File pack = new java.io.File(current.getFilesDir(), "KEY_FOLDER_FULL_TEST_N1");
        assertTrue("the list the offline exam reads", new java.io.File(pack, "list_test_v2.json").isFile());
        // Audio is kept as audio_mytest/<question id>_<file name>, where the question pages look for it.
        String[] audio = new java.io.File(current.getFilesDir(), "audio_mytest").list((dir, name) -> name.endsWith("_listening_n1.mp3"));
        assertTrue("audio stored", audio != null && audio.length == 1);
    }

    /** Registers from the Settings tab's sign-up view, and comes back to MainActivity. */
    private void register(String email) throws Exception {
        click(R.id.icn_top);
        assertShowing("RegisterActivity");
        Activity register = current;
        type(R.id.et_name, "Ann");
        type(R.id.et_email, email);
        type(R.id.et_password, "secret12");
        type(R.id.et_submit, "secret12");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_create);
        await(register::isFinishing);
    }

    private boolean shown(MainActivity main, int id) {
        return page(main, 4).getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** From the start to the Settings tab, where {@code email} signs up; back on MainActivity, signed in. */
    private MainActivity signedUp(String email) throws Exception {
        MainActivity main = openTab(R.id.action_setting);
        register(email);
        await(() -> shown(main, R.id.layout_user_name));
        backToMain();
        return main;
    }

    @Test
    public void registerSignOutSignInAndAccountSettings() throws Exception {
        MainActivity main = openTab(R.id.action_setting);
        String email = "user" + System.nanoTime() + "@mail.example";
        register(email);
        await(() -> shown(main, R.id.layout_user_name) && !shown(main, R.id.layout_signin));
        backToMain();
        click(R.id.layout_setting_account);
        assertShowing("AccountSettingsActivity");

        backToMain();
        click(R.id.btn_signout);
        await(() -> shown(main, R.id.layout_signin));
        // Signed out at the server (its token revoked) and on the device (no token kept).
        assertTrue(served("account/logout"));
        assertEquals("", main.appHelper.getUserField(0));
        click(R.id.btn_signin);
        assertShowing("SigninActivity");
        Activity signin = current;
        type(R.id.et_email, email);
        type(R.id.et_password, "secret12");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_signin);
        await(signin::isFinishing);
        await(() -> shown(main, R.id.layout_user_name));
    }

    @Test
    public void registerRefusesMismatchedConfirmation() throws Exception {
        openTab(R.id.action_setting);
        click(R.id.icn_top);
        type(R.id.et_name, "Bo");
        type(R.id.et_email, "bo" + System.nanoTime() + "@mail.example");
        type(R.id.et_password, "secret12");
        type(R.id.et_submit, "secret13");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_create);
        // The mismatch message (not the empty-field one) stands under the confirmation field.
        String shown = ((TextView) current.findViewById(R.id.tv_submit)).getText().toString();
        assertTrue(shown, shown.startsWith(current.getString(R.string.match_submit_password)));
    }

    @Test
    public void registerRefusesAPasswordOfSpaces() throws Exception {
        openTab(R.id.action_setting);
        click(R.id.icn_top);
        type(R.id.et_name, "Cy");
        type(R.id.et_email, "cy" + System.nanoTime() + "@mail.example");
        // Six characters as typed, none once trimmed as the request would send them.
        type(R.id.et_password, "      ");
        type(R.id.et_submit, "      ");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_create);
        assertEquals(current.getString(R.string.invalid_password_2),
            ((TextView) current.findViewById(R.id.tv_enter_password)).getText().toString());
    }
    @Test
    public void settingsDarkModeSwitchSavesAndRestartsThroughSplash() throws Exception {
        MainActivity main = openTab(R.id.action_setting);
        android.widget.CompoundButton dark = page(main, 4).getView().findViewById(R.id.sc_dark_mode);
        assertTrue("starts light", !dark.isChecked());
        dark.performClick();
        try {
            // The choice is saved, and the app restarts through the splash screen, told to apply it.
            assertTrue(main.appHelper.isDarkMode());
            assertTrue(main.isFinishing());
            android.content.Intent restart = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.belmevex.mytest.activity.SplashScreenActivity", restart.getComponent().getClassName());
            assertTrue(restart.getBooleanExtra("IS_UPDATE_DARK_MODE", false));
        } finally {
            // Not followed: on this host finished screens stay alive, and the night-mode switch
            // would recreate every one of them. The next test starts light.
            main.appHelper.sharedPreferences.edit().putBoolean("dark_mode", false).commit();
        }
    }

    private boolean askedForCode() {
        return stubs.server.StandInServer.requestLog().stream().anyMatch(l -> l.contains("Password/passwordCode"));
    }

    /** On the reset screen: the e-mail step, then (once the server has sent a code) the code and the new password. */
    private void resetWith(String email, String code, String password) throws Exception {
        type(R.id.et_email, email);
        click(R.id.btn_continue);
        await(() -> current.findViewById(R.id.linear_option_2).getVisibility() == View.VISIBLE);
        type(R.id.pin_view, code == null ? stubs.server.StandInServer.resetCode(email) : code);
        click(R.id.btn_continue);
        type(R.id.edt_password_new, password);
        click(R.id.btn_continue);
    }

    @Test
    public void forgotPasswordResetsWithTheServersCodeOnly() throws Exception {
        openTab(R.id.action_setting);
        click(R.id.btn_signin);
        Activity signin = current;
        click(R.id.tv_forgot_pwd);
        assertShowing("ConfirmResetPassActivity");
        Activity reset = current;
        // With no e-mail typed, continue sends nothing.
        click(R.id.btn_continue);
        assertTrue(!askedForCode());
        // A wrong code: the server refuses, the screen goes back to the e-mail step.
        String email = "learner@stand-in.test";
        resetWith(email, "000000".equals(stubs.server.StandInServer.resetCode(email)) ? "111111" : "000000", "fresh123");
        String fail = current.getString(R.string.reset_pass_fail);
        await(() -> fail.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, current.findViewById(R.id.linear_option_1).getVisibility());
        // The code the server mailed: the password is changed and the screen closes.
        resetWith(email, null, "fresh123");
        await(reset::isFinishing);
        // Back on sign-in, the new password signs the user in.
        current = signin;
        type(R.id.et_email, email);
        type(R.id.et_password, "fresh123");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_signin);
        await(signin::isFinishing);
    }

    private boolean served(String path) {
        return stubs.server.StandInServer.requestLog().stream().anyMatch(l -> l.contains(path) && l.endsWith("-> 200"));
    }

    @Test
    public void accountSettingsChangesPasswordOnlyWhenTheNewOneIsLongEnough() throws Exception {
        MainActivity main = signedUp("pass" + System.nanoTime() + "@mail.example");
        click(R.id.layout_setting_account);
        assertShowing("AccountSettingsActivity");
        androidx.fragment.app.FragmentManager screens = ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager();
        screens.findFragmentByTag("EditUserProfileFragment").getView().findViewById(R.id.btn_change_pass).performClick();
        settle(2000);
        Fragment change = screens.findFragmentByTag("ChangePasswordFragment");
        assertNotNull("change-password form", change);
        View form = change.getView();
        ((EditText) form.findViewById(R.id.edt_current_pass)).setText("secret12");
        ((EditText) form.findViewById(R.id.edt_new_pass)).setText("abc");
        ((EditText) form.findViewById(R.id.edt_confirm_pass)).setText("abc");
        form.findViewById(R.id.btn_save).performClick();
        settle(2000);
        assertEquals(current.getString(R.string.invalid_password_2),
            ((TextView) form.findViewById(R.id.tv_new_pass_err)).getText().toString());
        assertTrue("a short password is not sent", !served("Password/updateUserPassword"));

        ((EditText) form.findViewById(R.id.edt_new_pass)).setText("newpass34");
        ((EditText) form.findViewById(R.id.edt_confirm_pass)).setText("newpass34");
        form.findViewById(R.id.btn_save).performClick();
        settle(2000);
        // The server answers "Success" only when the current password matched and the new one was stored.
        await(() -> served("Password/updateUserPassword"));
        await(() -> current.getString(R.string.update_pass_success).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }
    @Test
    public void accountSettingsEditsProfileNameAfterEditTap() throws Exception {
        MainActivity main = signedUp("edit" + System.nanoTime() + "@mail.example");
        click(R.id.layout_setting_account);
        View profile = ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager()
            .findFragmentByTag("EditUserProfileFragment").getView();
        EditText name = profile.findViewById(R.id.edt_edit_name);
        assertEquals("Ann", name.getText().toString());
        // The first tap on save turns the form to edit mode, hiding the change-password button.
        profile.findViewById(R.id.btn_save).performClick();
        settle(2000);
        assertEquals(View.GONE, profile.findViewById(R.id.btn_change_pass).getVisibility());
        assertTrue(name.isEnabled());
        name.setText("Ann Lee");
        profile.findViewById(R.id.btn_save).performClick();
        settle(2000);
        await(() -> served("Users/updateUserInformation"));
        await(() -> current.getString(R.string.msg_success_edit).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** A phone number in international form is kept as typed: signed in again, the profile shows it. */
    @Test
    public void accountSettingsKeepsAnInternationalPhoneNumber() throws Exception {
        String email = "phone" + System.nanoTime() + "@mail.example";
        MainActivity main = signedUp(email);
        click(R.id.layout_setting_account);
        View profile = ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager()
            .findFragmentByTag("EditUserProfileFragment").getView();
        profile.findViewById(R.id.btn_save).performClick();
        settle(2000);
        ((EditText) profile.findViewById(R.id.edt_edit_phone)).setText("+84 912 345 678");
        profile.findViewById(R.id.btn_save).performClick();
        settle(2000);
        await(() -> current.getString(R.string.msg_success_edit).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        backToMain();
        click(R.id.btn_signout);
        await(() -> shown(main, R.id.layout_signin));
        click(R.id.btn_signin);
        Activity signin = current;
        type(R.id.et_email, email);
        type(R.id.et_password, "secret12");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_signin);
        await(signin::isFinishing);
        await(() -> shown(main, R.id.layout_user_name));
        backToMain();
        click(R.id.layout_setting_account);
        View again = ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager()
            .findFragmentByTag("EditUserProfileFragment").getView();
        assertEquals("+84 912 345 678", ((EditText) again.findViewById(R.id.edt_edit_phone)).getText().toString());
    }

    private static android.app.Dialog dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** The screen the app asked for last (not opened: the splash restart would start the app again). */
    private static String nextStarted() {
        android.content.Intent next = org.robolectric.Shadows.shadowOf(
            org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void settingsLanguageRowSavesTheChoiceAndRestartsThroughSplash() throws Exception {
        MainActivity main = openTab(R.id.action_setting);
        click(R.id.lb_language);
        android.app.Dialog languages = dialog();
        assertTrue(languages.isShowing());
        assertTrue("the current language is checked", ((android.widget.RadioButton) languages.findViewById(R.id.btn_en)).isChecked());
        ((android.widget.RadioButton) languages.findViewById(R.id.btn_vi)).setChecked(true);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        try {
            assertTrue(!languages.isShowing());
            assertEquals("vi", main.appHelper.getLanguageDevice());
            assertTrue(main.isFinishing());
            assertEquals("com.belmevex.mytest.activity.SplashScreenActivity", nextStarted());
        } finally {
            main.appHelper.sharedPreferences.edit().putString("language_device", "en").commit();
        }
    }

    @Test
    public void settingsReminderRowSavesTheTimePicked() throws Exception {
        MainActivity main = openTab(R.id.action_setting);
        click(R.id.lb_notification_reminder);
        android.app.Dialog reminder = dialog();
        ((android.widget.CompoundButton) reminder.findViewById(R.id.switch_reminder)).setChecked(true);
        assertEquals(View.GONE, reminder.findViewById(R.id.view_disable).getVisibility());
        reminder.findViewById(R.id.tv_time).performClick();
        android.app.Dialog picker = dialog();
        android.widget.TimePicker time = picker.findViewById(R.id.picker);
        time.setHour(7);
        time.setMinute(5);
        picker.findViewById(R.id.btn_first).performClick();
        assertEquals("07:05", ((TextView) reminder.findViewById(R.id.tv_time)).getText().toString());
        reminder.findViewById(R.id.card_save).performClick();
        settle(500);
        assertTrue(main.appHelper.isOpenReminderStudy());
        assertEquals("07:05", main.appHelper.getTimeReminderStudy());
        assertTrue(!reminder.isShowing());
    }

    @Test
    public void settingsNotificationSheetSendsTheEmailSwitchToTheServer() throws Exception {
        MainActivity main = signedUp("mail" + System.nanoTime() + "@mail.example");
        click(R.id.lb_notification);
        Fragment sheet = page(main, 4).getChildFragmentManager().getFragments().stream()
            .filter(f -> f.getClass().getSimpleName().equals("BsNotificationFragment")).findFirst().get();
        assertEquals("signed in: the e-mail row shows", View.VISIBLE, sheet.getView().findViewById(R.id.layout_email).getVisibility());
        com.suke.widget.SwitchButton email = sheet.getView().findViewById(R.id.switch_email);
        assertTrue(!email.isChecked());
        email.setChecked(true);
        // The profile keeps the choice only once the server has stored it.
        await(() -> served("Users/updateNotifyEmail"));
        await(() -> main.appHelper.getUserProfile().getNotify_email() == 1);
    }

    @Test
    public void settingsDeleteAccountRemovesItOnTheServer() throws Exception {
        String email = "gone" + System.nanoTime() + "@mail.example";
        MainActivity main = signedUp(email);
        click(R.id.lb_delete_account);
        dialog().findViewById(R.id.btn_go).performClick();
        await(() -> served("account/deleteAccount"));
        await(() -> shown(main, R.id.layout_signin));
        // The account is gone: signing in with it is refused.
        click(R.id.btn_signin);
        Activity signin = current;
        type(R.id.et_email, email);
        type(R.id.et_password, "secret12");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_signin);
        await(() -> stubs.server.StandInServer.requestLog().stream().anyMatch(l -> l.contains("account/login") && l.endsWith("-> 406")));
        settle(500);
        assertTrue(!signin.isFinishing());
    }

    @Test
    public void deleteDataClearsStudyProgressAndRestarts() throws Exception {
        MainActivity main = openTab(R.id.action_setting);
        // The app's preferences as its screens open them (the session's static helper may hold
        // an earlier test's application).
        com.belmevex.mytest.utils.helper.PreferenceHelper progress = new com.belmevex.mytest.utils.helper.PreferenceHelper();
        progress.sharedPreferences = main.getSharedPreferences("eup.mobi.mytest", android.content.Context.MODE_PRIVATE);
        progress.setNumberDid(7, 1, 1);
        click(R.id.lb_reset_data_migii);
        assertShowing("DeleteDataActivity");
        layout();
        // The list's first row: "all".
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView)
            ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager().findFragmentByTag("DeleteUserDataFragment").getView();
        rows.getChildAt(0).performClick();
        settle(500);
        dialog().findViewById(R.id.btn_yes).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, (int) progress.getNumberDid(1, 1));
        assertEquals("com.belmevex.mytest.activity.SplashScreenActivity", nextStarted());
    }

    /**
     * A session the server no longer honours (signed out elsewhere with the same token): at the
     * next start MainActivity's initLogin is refused, the app says so, and its OK opens the login
     * sheet, where the user signs in again.
     */
    @Test
    public void revokedSessionAtStartOpensLoginSheetThatSignsIn() throws Exception {
        String email = "sheet" + System.nanoTime() + "@mail.example";
        MainActivity main = signedUp(email);
        String token = main.appHelper.getUserField(0);
        // The other device's sign-out, through the app's own client.
        java.util.HashMap<String, String> device = new java.util.HashMap<>();
        device.put("device_id", "other-device");
        main.swaggerRepository2.accountLogOut(device, token, null, null);
        await(() -> served("account/logout"));

        launchApp(4000);
        await(() -> stubs.server.StandInServer.requestLog().stream().anyMatch(l -> l.contains("account/initLogin") && l.endsWith("-> 401")));
        String signedOut = current.getString(R.string.mi_dialog_was_signed_into_other_device_title);
        android.app.Dialog told = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
            .filter(d -> d.isShowing() && d.findViewById(R.id.tv_alert_title) != null
                && signedOut.equals(((TextView) d.findViewById(R.id.tv_alert_title)).getText().toString()))
            .findFirst().orElse(null);
        assertNotNull("told the session ended", told);
        told.findViewById(R.id.bt_alert_positive).performClick();
        settle(1000);
        com.belmevex.mytest.view.dialog.BsLogin sheet = (com.belmevex.mytest.view.dialog.BsLogin)
            ((MainActivity) current).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.belmevex.mytest.view.dialog.BsLogin).findFirst().get();
        View form = sheet.getView();
        // A short password is flagged on the sheet and not sent.
        ((EditText) form.findViewById(R.id.et_email)).setText(email);
        ((EditText) form.findViewById(R.id.et_password)).setText("secr");
        ((android.widget.CheckBox) form.findViewById(R.id.cb_policy)).setChecked(true);
        form.findViewById(R.id.btn_signin).performClick();
        settle(1000);
        assertEquals(current.getString(R.string.invalid_password),
            ((TextView) form.findViewById(R.id.tv_enter_password)).getText().toString());
        ((EditText) form.findViewById(R.id.et_password)).setText("secret12");
        form.findViewById(R.id.btn_signin).performClick();
        settle(1000);
        await(() -> stubs.server.StandInServer.requestLog().stream().anyMatch(l -> l.contains("account/login") && l.endsWith("-> 200")));
        await(() -> !sheet.isAdded());
    }

    /** The same login sheet, closed by its cancel: it leaves no back-stack entry for the next back press to pop. */
    @Test
    public void revokedSessionLoginSheetCancelledLeavesNoBackStackEntry() throws Exception {
        MainActivity main = signedUp("cancel" + System.nanoTime() + "@mail.example");
        java.util.HashMap<String, String> device = new java.util.HashMap<>();
        device.put("device_id", "other-device");
        main.swaggerRepository2.accountLogOut(device, main.appHelper.getUserField(0), null, null);
        await(() -> served("account/logout"));

        launchApp(4000);
        await(() -> stubs.server.StandInServer.requestLog().stream().anyMatch(l -> l.contains("account/initLogin") && l.endsWith("-> 401")));
        android.app.Dialog told = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream()
            .filter(d -> d.isShowing() && d.findViewById(R.id.bt_alert_positive) != null).findFirst().orElse(null);
        assertNotNull("told the session ended", told);
        told.findViewById(R.id.bt_alert_positive).performClick();
        settle(1000);
        androidx.fragment.app.FragmentManager manager = ((MainActivity) current).getSupportFragmentManager();
        com.belmevex.mytest.view.dialog.BsLogin sheet = (com.belmevex.mytest.view.dialog.BsLogin) manager.getFragments().stream()
            .filter(f -> f instanceof com.belmevex.mytest.view.dialog.BsLogin).findFirst().get();
        sheet.getView().findViewById(R.id.ic_cancel).performClick();
        settle(1000);
        assertTrue(!sheet.isAdded());
        assertEquals(0, manager.getBackStackEntryCount());
    }

    /** Taps a Settings row and returns the intent it hands the system (a link), not following it. */
    private android.content.Intent tapRow(MainActivity main, int id) {
        page(main, 4).getView().findViewById(id).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The rows that open a link, a message, a sheet or the instructions, each as its handler says. */
    @Test
    public void settingsLinkVersionFeedbackAndHelpRows() throws Exception {
        MainActivity main = openTab(R.id.action_setting);
        assertEquals("https://company.example/apps/terms.html", tapRow(main, R.id.tv_policy).getDataString());
        assertEquals("market://details?id=com.belmevex.mytest", tapRow(main, R.id.title_text_view).getDataString());
        tapRow(main, R.id.lb_version);
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Version 4.0.3"));
        tapRow(main, R.id.lb_feedback);
        assertTrue("feedback sheet", main.getSupportFragmentManager().getFragments().stream()
            .anyMatch(f -> f.getClass().getSimpleName().equals("BsFeedbackFragment")));
        click(R.id.lb_help);
        assertShowing("JLPTTutorialActivity");
        assertEquals(0, current.getIntent().getIntExtra("type", -1));
    }

    // ---- practice recommendations kept with the account ----

    /**
     * Practice recommendations follow the account: at sign-up Settings sends the device's to the
     * server, and on a device without them Settings brings the user's stored ones back.
     */
    @Test
    public void settingsBringsBackTheAccountsPracticeRecommendations() throws Exception {
        openTab(R.id.action_setting);
        // Practised before signing up: 40 % on kanji reading at level 3.
        com.belmevex.mytest.database.TypePracticeDao.save2(new com.belmevex.mytest.data.TypePracticeItem("recommend_practice",
            "[{\"id\":1,\"key\":\"C\u00e1ch \u0111\u1ecdc kanji\",\"level\":3,\"number_ques\":10,\"progress\":40,"
                + "\"type\":1,\"correct\":4,\"total\":10,\"name\":\"Kanji reading\"}]"), 3);
        String email = "rec" + System.nanoTime() + "@mail.example";
        register(email);
        await(() -> served("Users/synchronizedRecommendUserPost"));
        // The device loses them (as a new install would); the user, still signed in, opens the app again.
        com.belmevex.mytest.database.TypePracticeDao.delete(3, "recommend_practice");
        launchApp(4000);
        ((BottomNavigationView) current.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_setting);
        settle(1000);
        await(() -> com.belmevex.mytest.database.TypePracticeDao.loadDataJson(3, "recommend_practice").contains("\"progress\":40"));
    }

    private static String vocabFile(Activity screen) {
        return com.belmevex.mytest.utils.helper.DialogHelper.readFileText(screen, "my_vocab.json");
    }

    /**
     * Saved words follow the account: a start signed in sends the device's to the server, and on
     * a device that lost them the next start brings them back as saved. The word "+α" (purasu
     * arufa, a little extra) keeps its plus sign on the way.
     */
    @Test
    public void signedInStartBringsBackTheAccountsSavedWords() throws Exception {
        MainActivity main = signedUp("vocab" + System.nanoTime() + "@mail.example");
        com.belmevex.mytest.utils.helper.DialogHelper.writeTextFile(main, "my_vocab.json", "[\"+\u03b1\"]");
        long sent = stubs.server.StandInServer.requestLog().stream().filter(l -> l.contains("Users/userSynchronizedUpdate")).count();
        launchApp(4000);
        await(() -> stubs.server.StandInServer.requestLog().stream().filter(l -> l.contains("Users/userSynchronizedUpdate")).count() > sent);
        // The device loses them (as a new install would); the user, still signed in, opens the app again.
        new java.io.File(main.getFilesDir(), "my_vocab.json").delete();
        launchApp(4000);
        await(() -> !vocabFile(current).isEmpty());
        assertEquals(java.util.Collections.singletonList("+\u03b1"),
            new com.google.gson.Gson().fromJson(vocabFile(current), java.util.List.class));
    }
}
