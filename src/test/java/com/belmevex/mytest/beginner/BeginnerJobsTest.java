package com.belmevex.mytest.beginner;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static com.belmevex.mytest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The beginner course of the home tab, as a user taps it: its introduction cards, the alphabet
 * card's units (the first opens the introduction carousel) and the alphabet tables. The alphabet
 * quiz and its result are TheoryJobsTest's. Setup as FirstRunTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeginnerJobsTest {

    private static void cards(View view, List<View> found) {
        if (view instanceof ui.widget.ChoiceCardView) found.add(view);
        else if (view instanceof ViewGroup group)
            for (int i = 0; i < group.getChildCount(); i++) cards(group.getChildAt(i), found);
    }

    /** From the start to the home tab, then taps the beginner course's card at position. */
    private void tapBeginnerCard(int position) throws Exception {
        MainActivity main = toMain(R.id.rd_english, false);
        List<View> found = new ArrayList<>();
        cards(main.findViewById(R.id.relative_level_beginner), found);
        assertEquals("beginner cards", 7, found.size());
        ((ViewGroup) found.get(position)).getChildAt(0).performClick();
        settle(1000);
    }

    /** The pages of the screen's pager with the given id. */
    private List<Fragment> pages(int pagerId) {
        ViewPager pager = current.findViewById(pagerId);
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++)
            pages.add(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i));
        return pages;
    }

    /**
     * The app keeps its preferences in a static session, which outlives a test's files: the saved
     * lesson's version would point the next test at a lesson file it lacks. A device keeps both.
     */
    @org.junit.After
    public void forgetSession() {
        com.belmevex.mytest.utils.other.AppSession.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
            .preferences.sharedPreferences.edit().clear().commit();
    }

    /** The alphabet card: its units come from the lesson list the server holds. */
    private RecyclerView openAlphabetUnits() throws Exception {
        dalvik();
        online(true);
        tapBeginnerCard(4);
        assertEquals("AlphabetUnitActivity", current.getClass().getSimpleName());
        RecyclerView units = current.findViewById(R.id.rv_unit);
        // The lesson list, the lesson and its stroke data come from the server off the main thread.
        for (int i = 0; i < 30 && (units.getAdapter() == null || units.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(200);
            settle(300);
            layout();
        }
        assertTrue("units listed", units.getAdapter() != null && units.getAdapter().getItemCount() > 1);
        settle(300);
        layout();
        return units;
    }

    @Test
    public void whatIsJlptCardOpensItsThreeIntroductionPages() throws Exception {
        tapBeginnerCard(0);
        assertEquals("IntroduceBeginnerActivity", current.getClass().getSimpleName());
        assertEquals(0, current.getIntent().getIntExtra("TYPE", -1));
        List<Fragment> pages = pages(R.id.view_pager);
        assertEquals(3, pages.size());
        layout();
        for (Fragment page : pages) {
            assertEquals("IntroduceBeginnerFragment", page.getClass().getSimpleName());
            RecyclerView rows = page.getView().findViewById(R.id.recycler_view);
            assertTrue("rows of " + page, rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        }
        // Swiping to the last page fills the progress bar.
        ((ViewPager) current.findViewById(R.id.view_pager)).setCurrentItem(2);
        settle(500);
        assertEquals(100, ((android.widget.ProgressBar) current.findViewById(R.id.pb_progress)).getProgress());
    }

    @Test
    public void firstAlphabetUnitOpensTheIntroductionCarousel() throws Exception {
        RecyclerView units = openAlphabetUnits();
        tap(row(units, 0).itemView.findViewById(R.id.item_content));
        settle(1000);
        assertEquals("GioiThieuBangCCActivity", current.getClass().getSimpleName());
        List<Fragment> pages = pages(R.id.scaleViewPager);
        assertEquals(List.of("GioiThieu2Fragment", "GioiThieu1Fragment", "GioiThieu3Fragment"),
            pages.stream().map(f -> f.getClass().getSimpleName()).toList());
        assertTrue(pages.get(0).isAdded() && pages.get(0).getView() != null);
    }

    @Test
    public void alphabetTablesShowBasicVoicedAndCombinedKana() throws Exception {
        openAlphabetUnits();
        click(R.id.card_bcc);
        assertEquals("SummaryAlphabetActivity", current.getClass().getSimpleName());
        layout();
        List<Fragment> pages = pages(R.id.view_page);
        // Basic gojuon (11 rows of 5, with the empty cells), voiced (5 rows of 5), combined (11 rows of 3).
        int[] cells = {55, 25, 33};
        for (int i = 0; i < 3; i++) {
            ((ViewPager) current.findViewById(R.id.view_page)).setCurrentItem(i);
            settle(300);
            layout();
            RecyclerView grid = pages.get(i).getView().findViewById(R.id.recycle_alphabet);
            assertEquals(pages.get(i).getClass().getSimpleName(), cells[i], grid.getAdapter().getItemCount());
        }
    }
}
