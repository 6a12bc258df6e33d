package com.belmevex.mytest.dict;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.dict.DictActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static com.belmevex.mytest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dictionary (issue 10) and the notes and documents (issue 11), each job opened as the app
 * opens it, from MainActivity or the screen before it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DictNotesJobsTest {

    /** Waits (up to 10 s of real time, for the server's answer) until the condition holds. */
    private void await(String what, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** From the launcher to MainActivity, tapping the first run if the session has not seen it. */
    private MainActivity main() throws Exception {
        return toMain(R.id.rd_vietnam, false);
    }

    /** The first view under root (itself included) that takes clicks. */
    private static View clickable(View root) {
        if (root.hasOnClickListeners()) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The home tab's notes row opens the community notes, which the server gives only to a signed-in
     * user: the stand-in sign-in answers not signed in, so the list ends on its error view.
     */
    @Test
    public void homeOpensNoteList() throws Exception {
        main();
        click(R.id.action_view_one);
        assertEquals("ListTakeNoteActivity", current.getClass().getSimpleName());
        View loading = current.findViewById(R.id.container_loading_view);
        await("list loaded", () -> loading.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, current.findViewById(R.id.headerTitle).getVisibility());
        assertEquals(View.GONE, current.findViewById(R.id.gridmain).getVisibility());
    }

    /** The home tab's tips card opens the saved tips, empty for a new user. */
    @Test
    public void homeOpensSavedTips() throws Exception {
        main();
        click(R.id.btn_start_tip);
        assertEquals("SavedTipsActivity", current.getClass().getSimpleName());
        // Nothing saved yet: the empty text shows instead of the list.
        assertEquals(View.VISIBLE, current.findViewById(R.id.tv_not_data).getVisibility());
        assertEquals(View.GONE, current.findViewById(2131363757).getVisibility());
    }

    /** MainActivity handed a WORD_SEARCH word opens the dictionary, which searches the word. */
    @Test
    public void wordSearchShowsEntries() throws Exception {
        MainActivity main = main();
        Intent intent = new Intent(main, MainActivity.class).putExtra("WORD_SEARCH", "学生");
        launch(intent);
        settle(1000);
        assertTrue("showing " + current.getClass().getName(), current instanceof DictActivity);
        RecyclerView list = current.findViewById(R.id.rv_data);
        await("entries shown", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        com.belmevex.mytest.fragment.dict.DictVocabularyFragment vocabulary =
            (com.belmevex.mytest.fragment.dict.DictVocabularyFragment) ((DictActivity) current).pagerAdapter.getItem(0);
        assertEquals("学生", vocabulary.items.get(0).getWordData().getWord());
    }

    /**
     * An unpaid user sees the free camera lookups left; the camera button asks for the camera first,
     * and opens the camera once allowed.
     */
    @Test
    public void cameraNeedsPermission() throws Exception {
        MainActivity main = main();
        launch(new Intent(main, MainActivity.class).putExtra("WORD_SEARCH", "学生"));
        settle(1000);
        assertTrue(current instanceof DictActivity);
        // Billing answers unpaid, so the badge counts the free camera lookups left: 3 at first.
        android.widget.TextView free = current.findViewById(R.id.tv_free_camera);
        assertEquals(View.VISIBLE, free.getVisibility());
        assertEquals("3", free.getText().toString());
        click(R.id.relative_camera);
        assertTrue("no camera without the permission", current instanceof DictActivity);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(R.id.relative_camera);
        assertEquals("CameraActivity", current.getClass().getSimpleName());
    }

    /**
     * Typed romaji is turned into kana before the search, the kana word is what the entries match,
     * and it goes to the top of the search history, ahead of the word searched before it.
     */
    @Test
    public void romajiSearchConvertsAndGoesToHistoryTop() throws Exception {
        MainActivity main = main();
        launch(new Intent(main, MainActivity.class).putExtra("WORD_SEARCH", "学生"));
        settle(1000);
        DictActivity dict = (DictActivity) current;
        android.widget.EditText search = dict.findViewById(R.id.edt_search);
        search.setText("sensei");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        settle(500);
        com.belmevex.mytest.fragment.dict.DictVocabularyFragment vocabulary =
            (com.belmevex.mytest.fragment.dict.DictVocabularyFragment) dict.pagerAdapter.getItem(0);
        await("先生 found", () -> !vocabulary.items.isEmpty() && vocabulary.items.get(0).getWordData() != null
            && "先生".equals(vocabulary.items.get(0).getWordData().getWord()));
        java.util.List<com.belmevex.mytest.data.dict.HistorySearchModel> history = dict.appHelper.getListHistoryDict();
        assertEquals("せんせい", history.get(0).getWord());
        assertEquals("学生", history.get(1).getWord());
    }

    /** On the sentence tab the word searches the server's example sentences. */
    @Test
    public void sentenceTabShowsExamples() throws Exception {
        MainActivity main = main();
        launch(new Intent(main, MainActivity.class).putExtra("WORD_SEARCH", "水"));
        settle(1000);
        DictActivity dict = (DictActivity) current;
        ((com.google.android.material.tabs.TabLayout) dict.findViewById(R.id.tab_layout)).getTabAt(2).select();
        settle(500);
        android.widget.EditText search = dict.findViewById(R.id.edt_search);
        search.setText("学生");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        com.belmevex.mytest.fragment.dict.DictSentenceFragment sentences =
            (com.belmevex.mytest.fragment.dict.DictSentenceFragment) dict.pagerAdapter.getItem(2);
        await("examples shown", () -> !sentences.sentenceList.isEmpty());
    }

    /**
     * The kanji tab looks kanji up in the theory data kept on the device; with none downloaded yet
     * it says the word was not found.
     */
    @Test
    public void kanjiTabWithoutTheoryDataFindsNothing() throws Exception {
        MainActivity main = main();
        launch(new Intent(main, MainActivity.class).putExtra("WORD_SEARCH", "水"));
        settle(1000);
        DictActivity dict = (DictActivity) current;
        ((com.google.android.material.tabs.TabLayout) dict.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle(500);
        android.widget.EditText search = dict.findViewById(R.id.edt_search);
        search.setText("学生");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        settle(500);
        View kanji = dict.pagerAdapter.getItem(1).getView();
        android.widget.TextView notFound = kanji.findViewById(R.id.tv_not_data);
        assertEquals(View.VISIBLE, notFound.getVisibility());
        assertTrue(notFound.getText().toString(), notFound.getText().toString().endsWith(": 学生"));
    }

    /**
     * The home tab's documents tile lists the server's documents with no progress yet; the reader
     * opens the tapped one, and the page its viewer reports (4 of 8) comes back to the list as
     * one course in progress at 50%.
     */
    @Test
    public void documentReadToAPageCountsInProgress() throws Exception {
        online(true);
        main();
        clickable(current.findViewById(R.id.theory_tile)).performClick();
        settle(1000);
        assertEquals("DocumentActivity", current.getClass().getSimpleName());
        com.belmevex.mytest.mvvm.view.activity.document.DocumentActivity list =
            (com.belmevex.mytest.mvvm.view.activity.document.DocumentActivity) current;
        await("documents listed", () -> list.documents != null && !list.documents.isEmpty());
        String inProgress = list.getString(R.string.course_in_progress);
        assertEquals(inProgress + ": 0", list.binding.textProcessingCount.getText().toString());
        layout();
        com.belmevex.mytest.adapter.document.DocumentAdapter.DocumentViewHolder row =
            (com.belmevex.mytest.adapter.document.DocumentAdapter.DocumentViewHolder)
                list.binding.recyclerView.findViewHolderForAdapterPosition(0);
        row.binding.openButton.performClick();
        settle(1000);
        com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity reader =
            (com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity) current;
        await("document loaded", () -> reader.document != null);
        assertEquals(list.documents.get(0).getId(), reader.document.getId());
        // The viewer page in the WebView reports its page through the app's JS interface.
        app.callback2.PageBridge page = (app.callback2.PageBridge)
            shadowOf(reader.binding.webView).getJavascriptInterface("PdfWebInterface");
        page.onPageChange(4, reader.document.getPageCount());
        reader.onBackPressed();
        settle(500);
        assertEquals(Integer.valueOf(50), list.documents.get(0).getProcess());
        assertEquals(inProgress + ": 1", list.binding.textProcessingCount.getText().toString());
    }
}
