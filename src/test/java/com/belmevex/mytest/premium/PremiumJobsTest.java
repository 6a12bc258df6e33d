package com.belmevex.mytest.premium;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.Purchase;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.OnboardingActivity;
import com.belmevex.mytest.activity.user.InvoicesSkuActivity;
import com.belmevex.mytest.fragment.home.UpgradeFragment;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Premium, as a user reaches it: the first run to MainActivity, then the Upgrade tab with its
 * plans, a plan's checkout, and the billing client's purchase answers. The billing stand-in
 * answers unpaid; only these tests' own calls give it a purchase.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PremiumJobsTest {

    private Activity current;

    @After
    public void clearStore() {
        BillingStandIn.reset();
    }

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
        System.out.println("screen: " + type.getName());
        current = Robolectric.buildActivity(type, intent).setup().get();
    }

    private void click(int id) throws ClassNotFoundException {
        View view = current.findViewById(id);
        assertNotNull(current.getClass().getSimpleName() + " lacks view " + id, view);
        view.performClick();
        settle(3000);
    }

    /** The first run's taps, from the launcher to MainActivity. */
    private MainActivity start() throws Exception {
        stubs.server.StandInServer.start();
        launch(RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        settle(4000);
        if (!(current instanceof MainActivity)) {
            click(R.id.rd_english);
            click(R.id.btn_continue);
            assertTrue(current instanceof OnboardingActivity);
            click(R.id.btn_start_onboard_1);
            click(R.id.btn_login_register_onboard_6);
            click(R.id.btn_google_onboard_5);
            click(R.id.btn_later_login);
            click(R.id.btn_n5);
        }
        assertTrue("showing " + current.getClass().getName(), current instanceof MainActivity);
        return (MainActivity) current;
    }

    private UpgradeFragment openUpgradeTab(MainActivity main) throws Exception {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_premium);
        settle(1000);
        assertNotNull(main.upgradeFragment);
        assertTrue(main.upgradeFragment.isVisible());
        return main.upgradeFragment;
    }

    private static Purchase purchase(String sku, boolean acknowledged) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.belmevex.mytest\",\"productId\":\""
            + sku + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":0,"
            + "\"purchaseToken\":\"tok-" + sku + "\",\"acknowledged\":" + acknowledged + "}", "sig");
    }

    @Test
    public void upgradeTabListsPlansAndPremiumStaysLocked() throws Exception {
        MainActivity main = start();
        UpgradeFragment upgrade = openUpgradeTab(main);
        RecyclerView plans = upgrade.getView().findViewById(R.id.rv_premium_package);
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 1080, 4000);
        // 3 months, lifetime, 1 year: each of the three once.
        assertEquals(3, plans.getAdapter().getItemCount());
        PreferenceHelper prefs = main.appHelper;
        assertFalse(prefs.hasPremium());
        assertFalse(prefs.isPremiumStore());
    }
}
