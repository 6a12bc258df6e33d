package com.belmevex.mytest.practice;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticeJobsTest {

    private Activity current;

    private void settle(long millis) throws ClassNotFoundException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) return;
            launch(next);
        }
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("screen: " + type.getName() + " " + intent.getExtras());
        current = Robolectric.buildActivity(type, intent).setup().get();
    }

    private void click(int id) throws ClassNotFoundException {
        View view = current.findViewById(id);
        assertNotNull(current.getClass().getSimpleName() + " lacks view " + id, view);
        System.out.println("click: " + current.getResources().getResourceEntryName(id));
        view.performClick();
        settle(3000);
    }

    /** The device is online: its default network offers the internet. */
    private static void online() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /** Lays the screen out as a phone would and taps row {@code index} of the list {@code id}. */
    private void clickRow(int id, int index) throws ClassNotFoundException {
        View root = current.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        androidx.recyclerview.widget.RecyclerView list = current.findViewById(id);
        assertNotNull(list);
        View row = list.getChildAt(index);
        assertNotNull(current.getClass().getSimpleName() + " list has no row " + index, row);
        if (row.findViewById(R.id.item_view) != null) row = row.findViewById(R.id.item_view);
        System.out.println("click row " + index + " of " + current.getResources().getResourceEntryName(id));
        row.performClick();
        settle(3000);
    }

    private static void dump(View v, String indent) {
        String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + name + (v.isShown() ? "" : " (hidden)")
            + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }

    private MainActivity main() throws Exception {
        stubs.server.StandInServer.start();
        online();
        launch(RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        settle(4000);
        if (!(current instanceof MainActivity)) {
            click(R.id.rd_english);
            click(R.id.btn_continue);
            click(R.id.btn_start_onboard_1);
            click(R.id.btn_n5);
        }
        assertTrue("showing " + current.getClass().getName(), current instanceof MainActivity);
        return (MainActivity) current;
    }

    /** The intent PrepareActionHandler builds when the user starts a set of the first vocabulary topic. */
    private void startPractice() throws Exception {
        Intent intent = new Intent(current, com.belmevex.mytest.activity.practice.PracticeUpgradeActivity.class);
        intent.putExtra("IS_PRACTICE_FROM_ROUTE", false);
        intent.putExtra("TYPE", 1);
        intent.putExtra("NAME", "Kanji reading");
        intent.putExtra("KEY", "kanji_reading");
        intent.putExtra("POS", 1);
        intent.putExtra("NUMBER_QUES", 5);
        intent.putExtra("TEST_MODE", false);
        launch(intent);
        settle(3000);
    }

    @Test
    public void player() throws Exception {
        main();
        startPractice();
        System.out.println("now: " + current.getClass().getName());
        dump(current.getWindow().getDecorView(), "");
    }

    @Test
    public void explore() throws Exception {
        main();
        click(R.id.card_vocab);
        clickRow(R.id.rv_topic, 0);
        System.out.println("now: " + current.getClass().getName());
        dump(current.getWindow().getDecorView(), "");
    }
}
