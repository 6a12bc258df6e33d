package com.belmevex.mytest.activity;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.AppDriver;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.notify.ReminderService;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import static com.belmevex.mytest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The first run as a user taps it: the launcher activity, the language screen (pick English,
 * Continue), onboarding (get started, choose a level, which opens MainActivity), then each of
 * MainActivity's five bottom-navigation tabs. The app keeps its preferences in a static session, so
 * the first run must come first: the methods run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirstRunTest {

    /** The screens this test created that are not destroyed yet. */
    private final java.util.Set<android.app.Activity> alive = new java.util.LinkedHashSet<>();
    private final android.app.Application.ActivityLifecycleCallbacks tracker = new android.app.Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(android.app.Activity a, android.os.Bundle b) { alive.add(a); }
        @Override public void onActivityDestroyed(android.app.Activity a) { alive.remove(a); }
        @Override public void onActivityStarted(android.app.Activity a) { }
        @Override public void onActivityResumed(android.app.Activity a) { }
        @Override public void onActivityPaused(android.app.Activity a) { }
        @Override public void onActivityStopped(android.app.Activity a) { }
        @Override public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) { }
    };

    @Before
    public void trackScreens() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
    }

    /**
     * Each test ends as a device would end its process: its screens are destroyed. Left open,
     * they stay in the night mode's list of live screens, and a later theme change recreates
     * them, each following its own link again (a link to the online exam then asks for sign-in).
     */
    @After
    public void closeScreens() {
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker);
        destroy(false);
    }

    /** Destroys the screens still alive (only those that finished, as the system does at once, if asked). */
    private void destroy(boolean finishedOnly) {
        for (android.app.Activity screen : new java.util.ArrayList<>(alive)) {
            org.robolectric.android.controller.ActivityController<?> controller =
                ReflectionHelpers.getField(Shadow.extract(screen), "controller");
            if (controller != null && (screen.isFinishing() || !finishedOnly)) controller.close();
        }
        ShadowLooper.idleMainLooper();
    }

    /** AppDriver's tap, as a user's (the view must be there and show on the screen), logged by name. */
    private void click(int id) throws ClassNotFoundException {
        System.out.println("click: " + current.getResources().getResourceEntryName(id));
        AppDriver.click(id);
    }

    /** The first run's taps, from the language screen to MainActivity. */
    private MainActivity firstRun() throws Exception {
        assertEquals("com.belmevex.mytest.activity.user.LanguageVersionActivity", current.getClass().getName());
        click(R.id.rd_english);
        click(R.id.btn_continue);
        assertTrue(current instanceof OnboardingActivity);
        // Onboarding asks the user to allow notifications (the study reminders).
        String[] asked = shadowOf(current).getLastRequestedPermission().requestedPermissions;
        assertTrue(java.util.Arrays.toString(asked), java.util.Arrays.asList(asked).contains(android.Manifest.permission.POST_NOTIFICATIONS));
        click(R.id.btn_start_onboard_1);
        click(R.id.btn_login_register_onboard_6);
        // The account step opens on its sign-up form; the Google button and "Maybe later" stand in
        // the sign-in form, which its "log in" link brings in.
        click(R.id.btn_has_account_onboard_5);
        // No Play services on this host, so the app makes no sign-in client and the Google tap
        // leaves the user, not signed in, on the sign-in form.
        click(R.id.btn_google_onboard_5);
        assertTrue(current instanceof OnboardingActivity);
        click(R.id.btn_later_login);
        click(R.id.btn_n5);
        assertTrue("showing " + current.getClass().getName(), current instanceof MainActivity);
        return (MainActivity) current;
    }

    @Test
    public void firstRunReachesMain() throws Exception {
        stubs.server.StandInServer.start();
        launchApp(4000);
        firstRun();
    }

    @Test
    public void tabsShowTheirFragments() throws Exception {
        stubs.server.StandInServer.start();
        launchApp(4000);
        // After firstRunReachesMain the session remembers onboarding as done, and the start opens
        // MainActivity at once; run alone, this test taps through the first run itself.
        MainActivity main = current instanceof MainActivity ? (MainActivity) current : firstRun();
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        int[] tabs = {R.id.action_practice, R.id.action_route, R.id.action_exam, R.id.action_premium, R.id.action_setting};
        String[] fragments = {"PracticeFragment", "HomeRouteFragment", "ExamHomeFragment", "UpgradeFragment", "SettingFragment"};
        ViewPager pager = main.findViewById(R.id.view_pager);
        for (int i = 0; i < tabs.length; i++) {
            nav.setSelectedItemId(tabs[i]);
            settle(1000);
            assertEquals(tabs[i], nav.getSelectedItemId());
            // MainActivity adds the tab fragments to its pager in tab order, page i for tab i.
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(fragments[i], shown.getClass().getSimpleName());
            assertTrue(fragments[i] + " shown", shown.isVisible() && shown.getView().isShown());
        }
    }

    @Test
    public void secondStartOpensMain() throws Exception {
        // Run alone, the first start taps through the first run; the session then remembers it.
        toMain(R.id.rd_english, false);
        launchApp(4000);
        assertTrue("second start showing " + current.getClass().getName(), current instanceof MainActivity);
    }

    /** From the start to Main, where the study reminder is switched on at 07:30. */
    private MainActivity reminderOn() throws Exception {
        MainActivity main = toMain(R.id.rd_english, false);
        // The reminder dialog's save stores these two values, then runs MainActivity's settingCallback.
        AppSession.getInstance(main).preferences.sharedPreferences.edit()
            .putBoolean("open_reminder_study", true).putString("time_reminder_study", "07:30").commit();
        main.settingCallback.execute();
        return main;
    }

    @Test
    public void reminderAlarmPostsNotificationOpeningSplash() throws Exception {
        MainActivity main = reminderOn();
        AlarmManager alarms = main.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull("no reminder alarm scheduled", alarm);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ReminderService.class.getName(), fired.getComponent().getClassName());
        // The system delivers the alarm's intent to the receiver the manifest registers.
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(fired, 0).size());
        app.sendBroadcast(fired);
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(notifications).getNotification(1);
        assertNotNull("no reminder notification", posted);
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(SplashScreenActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(shadowOf(posted.contentIntent).isActivityIntent());
    }

    /**
     * Alarms do not outlive a reboot: the reminder switched on in the settings also enables the
     * boot receiver, which sets the daily alarm again.
     */
    @Test
    public void rebootSetsTheReminderAlarmAgain() throws Exception {
        MainActivity main = reminderOn();
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
            .getComponentEnabledSetting(new android.content.ComponentName(app, com.belmevex.mytest.utils.other.DeviceBootReceiver.class)));
        assertNotNull(shadowOf(main.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        // The host keeps alarms per context: the receiver's (the application's) holds none, as after a reboot.
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull("no alarm after the boot", alarm);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(ReminderService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    /**
     * After a reboot, a study reminder time already passed today (00:00) is set again for
     * tomorrow, not in the past, where it would fire at once.
     */
    @Test
    public void rebootSetsAReminderTimeAlreadyPassedForTomorrow() throws Exception {
        MainActivity main = toMain(R.id.rd_english, false);
        AppSession.getInstance(main).preferences.sharedPreferences.edit()
            .putBoolean("open_reminder_study", true).putString("time_reminder_study", "00:00").commit();
        main.settingCallback.execute();
        Context app = RuntimeEnvironment.getApplication();
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull("no alarm after the boot", alarm);
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DATE, 1);
        tomorrow.set(java.util.Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(java.util.Calendar.MINUTE, 0);
        tomorrow.set(java.util.Calendar.SECOND, 1);
        assertEquals(tomorrow.getTimeInMillis() / 1000, alarm.triggerAtTime / 1000);
    }

    /**
     * The online exam reminder names the next upcoming exam of the list the online test screen
     * saves, not one listed after it that is already over.
     */
    @Test
    public void receiverOfTheOnlineExamReminderNamesTheNextUpcomingExam() throws Exception {
        MainActivity main = toMain(R.id.rd_english, false);
        long now = new java.util.Date().getTime();
        AppSession.getInstance(main).preferences.sharedPreferences.edit().putString("data_noti_exam",
            "[{\"type\":1,\"title\":\"N4 online exam\",\"time\":" + (now + 86400000L) + "},"
            + "{\"type\":1,\"title\":\"N5 online exam\",\"time\":" + (now - 86400000L) + "}]").commit();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        notifications.cancelAll();
        app.sendBroadcast(new Intent(app, com.belmevex.mytest.utils.notify.OnlineExamService.class));
        ShadowLooper.idleMainLooper();
        Notification posted = shadowOf(notifications).getNotification(1);
        // The saved exam list would have MainActivity schedule its reminder in the next tests.
        AppSession.getInstance(main).preferences.sharedPreferences.edit().remove("data_noti_exam").commit();
        assertNotNull("no reminder notification", posted);
        String title = posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        assertTrue(title, title.contains("N4 online exam"));
    }

    /** A reminder of a word opens the splash screen with it; Main hands it to the dictionary. */
    @Test
    public void wordSearchFromANotificationOpensTheDictionary() throws Exception {
        toMain(R.id.rd_english, false);
        launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class).putExtra("WORD_SEARCH", "neko"));
        settle(4000);
        assertEquals("DictActivity", current.getClass().getSimpleName());
        assertEquals("neko", ((android.widget.TextView) current.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void splashNotifyTypeRoutesMain() throws Exception {
        toMain(R.id.rd_english, false);
        // A push opens the splash screen with notify_type; it wins over the intent's link.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
            .putExtra("notify_type", "premium")
            .setData(android.net.Uri.parse("https://web.example/en/jlpt/vocab"));
        launch(push);
        settle(4000);
        assertTrue("showing " + current.getClass().getName(), current instanceof MainActivity);
        ViewPager pager = current.findViewById(R.id.view_pager);
        assertEquals(3, pager.getCurrentItem());
        BottomNavigationView nav = current.findViewById(R.id.navigation);
        assertTrue(nav.getMenu().findItem(R.id.action_premium).isChecked());
    }

    private Intent opened;

    /** Opens the app from a push whose notify_type is key, and names what shows: a screen, or Main's page. */
    private String openLink(String key) throws Exception {
        launch(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class).putExtra("notify_type", key));
        // As settle, but the screen a link opens from MainActivity is named, not opened.
        for (Intent next; ; launch(next)) {
            ShadowLooper.idleMainLooper(4000, java.util.concurrent.TimeUnit.MILLISECONDS);
            // The system's screen asking to allow notifications (MainActivity asks) names no component.
            do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); while (next != null && next.getComponent() == null);
            if (next == null) break;
            opened = next;
            if (current instanceof MainActivity) return next.getComponent().getShortClassName().replaceAll(".*\\.", "");
        }
        for (Fragment f : ((MainActivity) current).practiceFragment.getChildFragmentManager().getFragments()) {
            if (f.isAdded()) return f.getClass().getSimpleName();
        }
        return "page " + ((ViewPager) current.findViewById(R.id.view_pager)).getCurrentItem();
    }

    @Test
    public void linkKeysReachTheirTargets() throws Exception {
        toMain(R.id.rd_english, false);
        // Offline and unpaid, the home shows its placeholder and the vocabulary link stays there;
        // online it opens the vocabulary practice.
        assertEquals("page 0", openLink("vocab"));
        assertTrue(current.findViewById(R.id.place_holder).isShown());
        online(true);
        assertEquals("PracticeTypeActivity", openLink("vocab"));
        assertEquals(1, opened.getIntExtra("TYPE", -1));
        // No theory data yet: the home's theory action offers the download sheet.
        assertEquals("BsDownloadTheoryFragment", openLink("theory"));
        assertEquals("page 1", openLink("roadmap"));
        assertEquals("page 2", openLink("https://web.example/en/jlpt/trial_exam"));
        // "premium" (page 3): splashNotifyTypeRoutesMain.
        assertEquals("QRScannerActivity", openLink("search_exam"));
        assertEquals("search_exam", opened.getStringExtra("URL_EXAM"));
        // Signed out, the link asks for sign-in first (signed in it opens the hub: OnlineJobsTest).
        assertEquals("SigninActivity", openLink("online_exam"));
    }

    @Test
    public void signedInRestartReportsLoginAndStaysOnMain() throws Exception {
        MainActivity main = toMain(R.id.rd_english, false);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_setting);
        settle(1000);
        online(true);
        dalvik();
        click(R.id.icn_top);
        assertEquals("RegisterActivity", current.getClass().getSimpleName());
        ((android.widget.EditText) current.findViewById(R.id.et_name)).setText("Ann");
        ((android.widget.EditText) current.findViewById(R.id.et_email)).setText("user" + System.nanoTime() + "@mail.example");
        ((android.widget.EditText) current.findViewById(R.id.et_password)).setText("secret12");
        ((android.widget.EditText) current.findViewById(R.id.et_submit)).setText("secret12");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        android.app.Activity register = current;
        click(R.id.btn_create);
        for (int i = 0; i < 50 && !register.isFinishing(); i++) {
            Thread.sleep(100);
            settle(200);
        }
        assertTrue("registered", register.isFinishing() && !main.appHelper.getUserField(0).isEmpty());
        // The restart reports the sign-in to the server (initLogin); its reply refreshes the
        // stored profile's premium fields.
        launchApp(4000);
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            settle(200);
        }
        assertTrue("showing " + current.getClass().getName(), current instanceof MainActivity);
        assertNotNull(((MainActivity) current).appHelper.getUserProfile());
        ((MainActivity) current).appHelper.setSignin(0);
    }

    /**
     * The other receivers, as the system delivers their intents: each is registered, and each
     * posts its notification, which opens the splash screen. The online exam reminder reads the
     * exam list the online test screen saves; NotificationReceiver shows the title it is handed.
     */
    @Test
    public void receiversPostNotificationsOpeningSplash() throws Exception {
        MainActivity main = toMain(R.id.rd_english, false);
        dalvik();
        online(true);
        AppSession.getInstance(main).preferences.sharedPreferences.edit().putString("data_noti_exam",
            "[{\"type\":1,\"title\":\"N5 online exam\",\"time\":" + (System.currentTimeMillis() + 3600000L) + "}]").commit();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Intent[] fired = {
            new Intent(app, com.belmevex.mytest.utils.notify.OnlineExamService.class),
            new Intent(app, com.belmevex.mytest.utils.notify.PremiumNotifyService.class).putExtra("NUMBER", 0),
            new Intent(app, com.belmevex.mytest.utils.notify.Sale1MouthNotifyService.class),
            new Intent(app, com.belmevex.mytest.utils.other.NotificationReceiver.class).putExtra("TITLE", "Hello").putExtra("CONTENT", "Study now"),
        };
        for (Intent intent : fired) {
            String name = intent.getComponent().getShortClassName();
            notifications.cancelAll();
            assertEquals(name + " registered", 1, app.getPackageManager().queryBroadcastReceivers(intent, 0).size());
            app.sendBroadcast(intent);
            for (int i = 0; i < 20 && shadowOf(notifications).getNotification(1) == null; i++) {
                Thread.sleep(100);
                ShadowLooper.idleMainLooper();
            }
            Notification posted = shadowOf(notifications).getNotification(1);
            assertNotNull(name + " posted nothing", posted);
            assertEquals(name, SplashScreenActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        assertTrue(shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TITLE).contains("Hello"));
        // The saved exam list would have MainActivity schedule its reminder in the next tests.
        AppSession.getInstance(main).preferences.sharedPreferences.edit().remove("data_noti_exam").commit();
    }

    /**
     * A language chosen on the first run wraps every later screen: its resources take that
     * locale. The session is cleared before and after, so this first run is its own.
     */
    @Test
    public void languageChosenOnFirstRunWrapsScreens() throws Exception {
        android.content.SharedPreferences prefs = AppSession.getInstance(RuntimeEnvironment.getApplication()).preferences.sharedPreferences;
        prefs.edit().clear().commit();
        try {
            MainActivity main = toMain(R.id.rd_vietnam, false);
            java.util.Locale locale = main.getResources().getConfiguration().getLocales().get(0);
            assertEquals("vi", locale.getLanguage());
            assertEquals("VN", locale.getCountry());
        } finally {
            prefs.edit().clear().commit();
        }
    }

    /** Taps the Settings tab's dark mode switch; the app restarts through the splash screen. */
    private MainActivity switchDarkMode(MainActivity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_setting);
        settle(1000);
        View darkMode = main.findViewById(R.id.sc_dark_mode);
        assertTrue(darkMode.isShown());
        darkMode.performClick();
        assertTrue(main.isFinishing());
        // A device destroys finished screens (this one, the first splash); the host leaves them
        // alive, and the splash's theme change would recreate them.
        destroy(true);
        settle(4000);
        assertTrue("showing " + current.getClass().getName(), current instanceof MainActivity && current != main);
        return (MainActivity) current;
    }

    /**
     * The Settings tab's dark mode switch saves the choice and restarts the app through the splash
     * screen, which sets the night mode before MainActivity shows again; switched back off, the
     * next restart sets day mode.
     */
    @Test
    public void themeSwitchInSettingsRestartsThroughSplashInNightMode() throws Exception {
        MainActivity main = switchDarkMode(toMain(R.id.rd_english, false));
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
        assertTrue(((android.widget.CompoundButton) main.findViewById(R.id.sc_dark_mode)).isChecked());
        switchDarkMode(main);
        assertEquals(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO, androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode());
    }

    /** A file the app saves under its files folder, waited for (up to 10 s) as downloads end off the main thread. */
    private static java.io.File saved(String name) throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        for (int i = 0; i < 50 && !file.exists(); i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(name + " saved", file.exists());
        return file;
    }

    /**
     * On its first resume with a network, MainActivity downloads the word list fastdict.txt; the
     * deconjugator reads it to bring a conjugated word back to the dictionary form it lists.
     */
    @Test
    public void startDownloadsTheWordListTheDeconjugatorReads() throws Exception {
        online(true);
        MainActivity main = toMain(R.id.rd_english, false);
        saved("fastdict.txt");
        assertEquals("食べる", com.belmevex.mytest.utils.other.PhoneticFormatter.buildRubyText(main, "食べた"));
    }

    /** The start also downloads three fonts into my_fonts; the alphabet card's Japanese text takes its font from there. */
    @Test
    public void startDownloadsTheFontsTheCardTextUses() throws Exception {
        online(true);
        MainActivity main = toMain(R.id.rd_english, false);
        for (String font : new String[] {"droid_sans_japanese.TTF", "ms_mincho.ttf", "mplus_rounded1c_regular.ttf"}) {
            saved("my_fonts/" + font);
        }
        android.widget.TextView text = main.getLayoutInflater().inflate(R.layout.view_transcrible_card, null)
            .findViewById(R.id.txt_card_item_nghe_doc_pham_am_hoa_co_svg_path_text_q);
        android.graphics.Typeface font = com.belmevex.mytest.mvvm.model.TypefaceCache.getTypeface(main, "/my_fonts/droid_sans_japanese.TTF");
        assertNotNull(font);
        assertEquals(font, text.getTypeface());
    }

    /**
     * A dictionary entry's speaker asks the speech service for the reading's audio link, plays it,
     * and keeps the clip under files/ja, where the next tap finds it: each word its own spoken clip.
     */
    @Test
    public void speakerOfADictionaryEntryKeepsItsAudio() throws Exception {
        online(true);
        MainActivity main = toMain(R.id.rd_english, false);
        // The host's part: Retrofit answers on the main looper, and the player plays any sound.
        dalvik();
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        byte[] student = speak(main, "学生", "ja/がくせい.mp3");
        byte[] teacher = speak(main, "先生", "ja/せんせい.mp3");
        assertTrue(student.length > 0 && teacher.length > 0);
        assertFalse(java.util.Arrays.equals(student, teacher));
    }

    private byte[] speak(MainActivity main, String word, String clip) throws Exception {
        launch(new Intent(main, MainActivity.class).putExtra("WORD_SEARCH", word));
        settle(1000);
        androidx.recyclerview.widget.RecyclerView list = current.findViewById(R.id.rv_data);
        for (int i = 0; i < 30 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(200);
            settle(200);
        }
        // The entry's own speaker, beside its meanings (whose examples have speakers of their own).
        android.view.ViewGroup entry = (android.view.ViewGroup) row(list, 0).itemView.findViewById(R.id.tv_word).getParent();
        for (int i = 0; i < entry.getChildCount(); i++) {
            if (entry.getChildAt(i).getId() == R.id.iv_speak) entry.getChildAt(i).performClick();
        }
        return java.nio.file.Files.readAllBytes(saved(clip).toPath());
    }
}
