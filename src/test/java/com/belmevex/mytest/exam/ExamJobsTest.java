package com.belmevex.mytest.exam;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.OnboardingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exam jobs (issue 5) and the online tests (issue 6), as a user taps them from the app's start:
 * the first run to MainActivity (as FirstRunTest does), then the Exam tab and the home tab.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExamJobsTest {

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
        System.out.println("screen: " + type.getName());
        current = Robolectric.buildActivity(type, intent).setup().get();
    }

    private void click(int id) throws ClassNotFoundException {
        View view = current.findViewById(id);
        assertNotNull(current.getClass().getSimpleName() + " lacks view " + id, view);
        view.performClick();
        settle(3000);
    }

    /** From the launcher through the first run to MainActivity. */
    private MainActivity main() throws Exception {
        stubs.server.StandInServer.start();
        launch(RuntimeEnvironment.getApplication().getPackageManager()
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        settle(4000);
        if (!(current instanceof MainActivity)) {
            click(R.id.rd_english);
            click(R.id.btn_continue);
            assertTrue(current instanceof OnboardingActivity);
            click(R.id.btn_start_onboard_1);
            click(R.id.btn_n5);
        }
        assertTrue("showing " + current.getClass().getName(), current instanceof MainActivity);
        return (MainActivity) current;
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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void a_examTabListsTheTestsOfALevel() throws Exception {
        RecyclerView list = examTab(main());
        // Row 1 is the first JLPT level (id 4, N5).
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle(3000);
        assertEquals("ListTestActivity", current.getClass().getSimpleName());
        assertEquals(5, current.getIntent().getIntExtra("LEVEL_EXAM", -1));
        assertEquals(0, current.getIntent().getIntExtra("TYPE_EXAM", -1));
    }
}
