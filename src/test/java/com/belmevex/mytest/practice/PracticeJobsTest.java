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

    @Test
    public void explore() throws Exception {
        main();
        click(R.id.card_vocab);
        System.out.println("now: " + current.getClass().getName());
    }
}
