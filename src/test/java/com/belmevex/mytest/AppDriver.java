package com.belmevex.mytest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.OnboardingActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the tests that drive the app as a user: it opens each screen the app's own
 * code asks for, taps views, and reaches MainActivity through the first run. Each test class runs
 * in its own JVM, so the screen showing is kept here, in {@link #current}.
 */
public final class AppDriver {

    /** The screen showing: the last activity opened. */
    public static Activity current;
    /** The controller of the last MainActivity opened. */
    public static ActivityController<? extends Activity> mainController;

    private AppDriver() {
    }

    /** Opens the activity the intent names, as the system would, and makes it {@link #current}. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("screen: " + type.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (type == MainActivity.class) mainController = controller;
        current = controller.get();
        return current;
    }

    /** Lets the app's timers and animations run, then opens every screen the app started. */
    public static void settle(long millis) throws ClassNotFoundException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) return;
            launch(next);
        }
    }

    /** Lets about a second pass frame by frame, drawing the screen as a phone does: a pager scrolls only as it is drawn. */
    public static void frames() throws ClassNotFoundException {
        android.graphics.Canvas screen = null;
        for (int frame = 0; frame < 60; frame++) {
            settle(16);
            layout();
            View root = current.getWindow().getDecorView();
            if (screen == null) screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
            root.draw(screen);
        }
    }

    /** Taps the view of the screen showing, then lets the app settle for millis. */
    public static void click(int id, long millis) throws ClassNotFoundException {
        View view = current.findViewById(id);
        assertNotNull(current.getClass().getSimpleName() + " lacks view " + id, view);
        tap(view);
        settle(millis);
    }

    /** Taps the view as a user would: its scrolling parents bring it in, and then it must show on the screen. */
    public static void tap(View view) {
        layout();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect shown = new Rect();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " of " + current.getClass().getSimpleName() + " lies off the screen",
            view.getGlobalVisibleRect(shown) && shown.intersect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight()));
        view.performClick();
    }

    /** The row at position of the list, scrolled into the screen as a user would before tapping it. */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder;
    }

    public static void click(int id) throws ClassNotFoundException {
        click(id, 3000);
    }

    /** Launches the manifest's MAIN/LAUNCHER activity and follows the screens it opens. */
    public static Activity launchApp(long millis) throws ClassNotFoundException {
        launch(RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        settle(millis);
        return current;
    }

    /**
     * With the stand-in server up, from the launcher to MainActivity, tapping the first run (the
     * language, then onboarding, through its sign-up step if asked, else past it) if the session has not seen it.
     */
    public static MainActivity toMain(int language, boolean throughSignUp) throws ClassNotFoundException {
        stubs.server.StandInServer.start();
        launchApp(4000);
        if (!(current instanceof MainActivity)) {
            click(language);
            click(R.id.btn_continue);
            assertTrue(current instanceof OnboardingActivity);
            click(R.id.btn_start_onboard_1);
            if (throughSignUp) {
                click(R.id.btn_login_register_onboard_6);
                // The account step opens on its sign-up form; its "log in" link brings in the sign-in form.
                click(R.id.btn_has_account_onboard_5);
                // No Play services on this host: the Google tap leaves the user, not signed in, on onboarding.
                click(R.id.btn_google_onboard_5);
                click(R.id.btn_later_login);
            } else {
                click(R.id.btn_skip_onboard_6);
            }
            click(R.id.btn_n5);
        }
        assertTrue("showing " + current.getClass().getName(), current instanceof MainActivity);
        return (MainActivity) current;
    }

    /** The device's active network reaches the internet (or not). */
    public static void online(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** A device's VM name: Retrofit then posts its callbacks on the main looper, as on a phone. */
    public static void dalvik() {
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Lays the screen showing out at the device's size, so lists bind their rows. */
    public static void layout() {
        View root = current.getWindow().getDecorView();
        android.util.DisplayMetrics screen = current.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, screen.widthPixels, screen.heightPixels);
    }

    /** The fragment of the given type among the fragments held by manager and their children. */
    public static <T> T fragment(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = fragment(f.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }

    /** A new process starts with idle background threads: tasks stuck in an earlier test don't hold the next one's. */
    public static void freshTaskThreads() {
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(java.util.concurrent.Executors.newCachedThreadPool());
    }
}
