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
 * The dictionary and the notes and documents, each job opened as the app
 * opens it, from MainActivity or the screen before it, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DictNotesJobsTest {

    /**
     * The app keeps its session in a static component across tests: the next test starts signed
     * out (a signed-in start is answered through MainActivity's initLogin, another part's fault),
     * with the free camera lookups of a new user.
     */
    @org.junit.After
    public void signedOutForTheNextTest() {
        if (mainController == null) return;
        com.belmevex.mytest.utils.helper.PreferenceHelper session = ((MainActivity) mainController.get()).appHelper;
        session.setSignin(0);
        session.sharedPreferences.edit().remove("turnTranslateUsingCamera").remove("saved_tips").commit();
    }

    /** Waits (up to 10 s of real time, for the server's answer) until the condition holds. */
    private void await(String what, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /**
     * From the launcher to MainActivity, tapping the first run if the session has not seen it.
     * Retrofit answers on the main looper, as on a phone (it picks its platform once per run).
     */
    private MainActivity main() throws Exception {
        dalvik();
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
        online(true);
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
        online(true);
        main();
        click(R.id.btn_start_tip);
        assertEquals("SavedTipsActivity", current.getClass().getSimpleName());
        // Nothing saved yet: the empty text shows instead of the list.
        assertEquals(View.VISIBLE, current.findViewById(R.id.tv_not_data).getVisibility());
        assertEquals(View.GONE, current.findViewById(R.id.recycler_view_4).getVisibility());
    }

    /**
     * With a kana tip and a grammar tip saved, the last tab lists the grammar tip, and going back
     * to the first tab lists the kana tip again.
     */
    @Test
    public void savedTipsTabsListTheirOwnTips() throws Exception {
        online(true);
        main().appHelper.setSavedTips("[{\"id\":1,\"type\":3,\"title\":\"Read the kana aloud\"},"
            + "{\"id\":2,\"type\":4,\"title\":\"Find the particle first\"}]");
        click(R.id.btn_start_tip);
        com.google.android.material.tabs.TabLayout tabs = current.findViewById(R.id.tab_layout_2);
        RecyclerView list = current.findViewById(R.id.recycler_view_4);
        tap(tabs.getTabAt(3).view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Find the particle first", ((com.belmevex.mytest.adapter.tips_solve_exam.TipSolveExamAdapter.ViewHolder)
            row(list, 0)).binding.actionText.getText().toString());
        tap(tabs.getTabAt(0).view);
        assertEquals(View.GONE, current.findViewById(R.id.tv_not_data).getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Read the kana aloud", ((com.belmevex.mytest.adapter.tips_solve_exam.TipSolveExamAdapter.ViewHolder)
            row(list, 0)).binding.actionText.getText().toString());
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

    /** The conjugation card of 飲む labels each row with its own form's name. */
    @Test
    public void verbTableRowsShowTheirOwnFormNames() throws Exception {
        MainActivity main = main();
        launch(new Intent(main, MainActivity.class).putExtra("WORD_SEARCH", "飲む"));
        settle(1000);
        RecyclerView list = current.findViewById(R.id.rv_data);
        await("entries shown", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // The card right after the word's entry, shown once its table is loaded.
        java.util.function.Supplier<RecyclerView> table = () -> row(list, 1).itemView.findViewById(R.id.verb_table_rv);
        await("table shown", () -> table.get().isShown() && table.get().getChildCount() > 0);
        RecyclerView rows = table.get();
        java.util.Map<String, String> labels = new java.util.HashMap<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View shown = row(rows, i).itemView;
            labels.put(((android.widget.TextView) shown.findViewById(R.id.wordTextView)).getText().toString(),
                ((android.widget.TextView) shown.findViewById(R.id.nameTv)).getText().toString());
        }
        assertEquals("Te-form", labels.get("飲んで"));
        assertEquals("Potential forms", labels.get("飲める"));
        assertEquals("Causative forms", labels.get("飲ませる"));
    }

    /**
     * A mistake reported from a word's entry: its report button opens the input dialog, which
     * refuses an empty text (its toast, the dialog stays, nothing sent); a written text reaches the
     * server with the word's id, the word and the dictionary of the user's language, and the user is told it
     * was sent.
     */
    @Test
    public void wordSearchEntryReportsAMistake() throws Exception {
        MainActivity main = main();
        launch(new Intent(main, MainActivity.class).putExtra("WORD_SEARCH", "学生"));
        settle(1000);
        DictActivity dict = (DictActivity) current;
        com.belmevex.mytest.fragment.dict.DictVocabularyFragment vocabulary =
            (com.belmevex.mytest.fragment.dict.DictVocabularyFragment) dict.pagerAdapter.getItem(0);
        await("entries shown", () -> !vocabulary.items.isEmpty() && vocabulary.items.get(0).getWordData() != null);
        int wordId = vocabulary.items.get(0).getWordData().getMobileId();
        int held = stubs.server.StandInServer.wrongReports().size();
        tap(row(vocabulary.getView().findViewById(R.id.rv_data), 0).itemView.findViewById(R.id.iv_report));
        settle(500);
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        input.findViewById(R.id.btn_confirm).performClick();
        settle(500);
        assertEquals(dict.getString(R.string.multi_msg), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue("dialog stays", input.isShowing());
        assertEquals(held, stubs.server.StandInServer.wrongReports().size());

        ((android.widget.EditText) input.findViewById(R.id.txt_input)).setText("reading is がくせい");
        input.findViewById(R.id.btn_confirm).performClick();
        await("report sent", () -> dict.getString(R.string.vocabulary_msg).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue("dialog closed", !input.isShowing());
        java.util.List<String> reports = stubs.server.StandInServer.wrongReports();
        assertEquals(held + 1, reports.size());
        com.google.gson.JsonObject report = com.google.gson.JsonParser.parseString(reports.get(held)).getAsJsonObject();
        assertEquals(wordId, report.get("id_word").getAsInt());
        assertEquals("学生", report.get("word").getAsString());
        assertEquals("Quiz_JLPT_reading is がくせい", report.get("content").getAsString());
        assertEquals("javi", report.get("dict").getAsString());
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

    /**
     * The handwriting button opens the pad; the three strokes of 山 drawn on it with a finger come
     * back from the recogniser with 山 first, and a tap on it writes 山 into the search field, which
     * the keyboard's search then looks up.
     */
    @Test
    public void handwritingSearchPicksTheDrawnKanji() throws Exception {
        MainActivity main = main();
        launch(new Intent(main, MainActivity.class).putExtra("WORD_SEARCH", "学生"));
        settle(1000);
        DictActivity dict = (DictActivity) current;
        click(R.id.ic_close_search, 500);
        click(R.id.iv_handwrite, 1000);
        com.belmevex.mytest.view.dialog.BsWriteSearchFragment sheet =
            fragment(dict.getSupportFragmentManager(), com.belmevex.mytest.view.dialog.BsWriteSearchFragment.class);
        View pad = sheet.getDialog().findViewById(R.id.handle_write);
        float[][][] strokes = {{{150, 40}, {150, 260}}, {{60, 110}, {60, 260}, {240, 260}}, {{240, 110}, {240, 260}}};
        long t = 0;
        for (float[][] stroke : strokes) {
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, t, android.view.MotionEvent.ACTION_DOWN, stroke[0][0], stroke[0][1], 0));
            for (int leg = 1; leg < stroke.length; leg++) {
                for (int step = 1; step <= 8; step++) {
                    float x = stroke[leg - 1][0] + (stroke[leg][0] - stroke[leg - 1][0]) * step / 8;
                    float y = stroke[leg - 1][1] + (stroke[leg][1] - stroke[leg - 1][1]) * step / 8;
                    pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, t += 16, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
                }
            }
            float[] end = stroke[stroke.length - 1];
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, t += 16, android.view.MotionEvent.ACTION_UP, end[0], end[1], 0));
            settle(200);
        }
        RecyclerView candidates = sheet.getDialog().findViewById(R.id.rv_word);
        await("candidates", () -> candidates.getAdapter().getItemCount() > 1);
        sheet.getDialog().getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sheet.getDialog().getWindow().getDecorView().layout(0, 0, 1080, 1920);
        View first = candidates.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("山", ((android.widget.TextView) first.findViewById(R.id.tv_word)).getText().toString());
        first.performClick();
        android.widget.EditText search = dict.findViewById(R.id.edt_search);
        assertEquals("山", search.getText().toString());
        sheet.getDialog().findViewById(R.id.linear_search).performClick();
        settle(500);
        assertTrue("sheet closed", sheet.getDialog() == null || !sheet.getDialog().isShowing());
        com.belmevex.mytest.fragment.dict.DictVocabularyFragment vocabulary =
            (com.belmevex.mytest.fragment.dict.DictVocabularyFragment) dict.pagerAdapter.getItem(0);
        await("山 found", () -> !vocabulary.items.isEmpty() && vocabulary.items.get(0).getWordData() != null
            && "山".equals(vocabulary.items.get(0).getWordData().getWord()));
    }

    /**
     * A stroke that ends in a cancel (a parent took the gesture) stays drawn on the pad and counts
     * like one lifted: 山 with its last stroke cancelled still comes back first.
     */
    @Test
    public void handwritingStrokeEndedByACancelCounts() throws Exception {
        MainActivity main = main();
        launch(new Intent(main, MainActivity.class).putExtra("WORD_SEARCH", "学生"));
        settle(1000);
        DictActivity dict = (DictActivity) current;
        click(R.id.ic_close_search, 500);
        click(R.id.iv_handwrite, 1000);
        com.belmevex.mytest.view.dialog.BsWriteSearchFragment sheet =
            fragment(dict.getSupportFragmentManager(), com.belmevex.mytest.view.dialog.BsWriteSearchFragment.class);
        View pad = sheet.getDialog().findViewById(R.id.handle_write);
        float[][][] strokes = {{{150, 40}, {150, 260}}, {{60, 110}, {60, 260}, {240, 260}}, {{240, 110}, {240, 260}}};
        long t = 0;
        for (int s = 0; s < strokes.length; s++) {
            float[][] stroke = strokes[s];
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, t, android.view.MotionEvent.ACTION_DOWN, stroke[0][0], stroke[0][1], 0));
            for (int leg = 1; leg < stroke.length; leg++) {
                for (int step = 1; step <= 8; step++) {
                    float x = stroke[leg - 1][0] + (stroke[leg][0] - stroke[leg - 1][0]) * step / 8;
                    float y = stroke[leg - 1][1] + (stroke[leg][1] - stroke[leg - 1][1]) * step / 8;
                    pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, t += 16, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
                }
            }
            float[] end = stroke[stroke.length - 1];
            int last = s == strokes.length - 1 ? android.view.MotionEvent.ACTION_CANCEL : android.view.MotionEvent.ACTION_UP;
            pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, t += 16, last, end[0], end[1], 0));
            settle(200);
        }
        // The candidates listed are the recogniser's for all three strokes.
        await("山 first", () -> !sheet.adapter.items.isEmpty() && "山".equals(sheet.adapter.items.get(0).toString()));
    }

    /** The dictionary opened from MainActivity (WORD_SEARCH 水), then word searched on tab tab. */
    private static DictActivity searchOnTab(MainActivity main, int tab, String word) throws Exception {
        return searchOnTab(main, "水", tab, word);
    }

    /** The dictionary opened from MainActivity on the word opening, then word searched on tab tab. */
    private static DictActivity searchOnTab(MainActivity main, String opening, int tab, String word) throws Exception {
        launch(new Intent(main, MainActivity.class).putExtra("WORD_SEARCH", opening));
        settle(1000);
        DictActivity dict = (DictActivity) current;
        ((com.google.android.material.tabs.TabLayout) dict.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        settle(500);
        android.widget.EditText search = dict.findViewById(R.id.edt_search);
        search.setText(word);
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        return dict;
    }

    /** On the sentence tab the word searches the server's example sentences. */
    @Test
    public void sentenceTabShowsExamples() throws Exception {
        MainActivity main = main();
        DictActivity dict = searchOnTab(main, 2, "学生");
        com.belmevex.mytest.fragment.dict.DictSentenceFragment sentences =
            (com.belmevex.mytest.fragment.dict.DictSentenceFragment) dict.pagerAdapter.getItem(2);
        await("examples shown", () -> !sentences.sentenceList.isEmpty());
        // The list draws the found sentence's row with its meaning.
        RecyclerView rows = sentences.getView().findViewById(R.id.rv_data);
        assertEquals(((com.belmevex.mytest.data.word.ExampleJSONObject.Result) sentences.sentenceList.get(0)).getMean(),
            ((android.widget.TextView) row(rows, 0).itemView.findViewById(R.id.example_mean)).getText().toString());
    }

    /** A found sentence's row shows its text with each kanji's reading above it, not as markup. */
    @Test
    public void sentenceTabShowsExampleReadingsAboveTheirKanji() throws Exception {
        MainActivity main = main();
        DictActivity dict = searchOnTab(main, 2, "学生");
        com.belmevex.mytest.fragment.dict.DictSentenceFragment sentences =
            (com.belmevex.mytest.fragment.dict.DictSentenceFragment) dict.pagerAdapter.getItem(2);
        // The opening word's examples may come in too; the searched word's row is the one read.
        java.util.function.IntSupplier found = () -> java.util.stream.IntStream.range(0, sentences.sentenceList.size())
            .filter(i -> ((com.belmevex.mytest.data.word.ExampleJSONObject.Result) sentences.sentenceList.get(i)).getContent().contains("学生"))
            .findFirst().orElse(-1);
        await("examples shown", () -> found.getAsInt() >= 0);
        RecyclerView rows = sentences.getView().findViewById(R.id.rv_data);
        CharSequence shown = ((android.widget.TextView) row(rows, found.getAsInt()).itemView.findViewById(R.id.example_fv)).getText();
        assertEquals("私は学生です。", shown.toString());
        // The server's reading わたしはがくせいです。 stands over 私 and 学生.
        android.text.Spanned spanned = (android.text.Spanned) shown;
        java.util.List<String> readings = new java.util.ArrayList<>();
        for (com.belmevex.mytest.view.furiganaview.FuriganaTextView.RubySpan span
                : spanned.getSpans(0, shown.length(), com.belmevex.mytest.view.furiganaview.FuriganaTextView.RubySpan.class)) {
            readings.add(shown.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)) + ":" + span.reading);
        }
        assertEquals(java.util.List.of("私:わたし", "学生:がくせい"), readings);
    }

    /**
     * The kanji tab looks kanji up in the theory data kept on the device; with none downloaded yet
     * it says the word was not found.
     */
    @Test
    public void kanjiTabWithoutTheoryDataFindsNothing() throws Exception {
        MainActivity main = main();
        DictActivity dict = searchOnTab(main, 1, "学生");
        settle(500);
        View kanji = dict.pagerAdapter.getItem(1).getView();
        android.widget.TextView notFound = kanji.findViewById(R.id.tv_not_data);
        assertEquals(View.VISIBLE, notFound.getVisibility());
        assertTrue(notFound.getText().toString(), notFound.getText().toString().endsWith(": 学生"));
    }

    /** The home tab's documents tile: the server's documents listed. */
    private com.belmevex.mytest.mvvm.view.activity.document.DocumentActivity documents() throws Exception {
        online(true);
        main();
        clickable(current.findViewById(R.id.theory_tile)).performClick();
        settle(1000);
        assertEquals("DocumentActivity", current.getClass().getSimpleName());
        com.belmevex.mytest.mvvm.view.activity.document.DocumentActivity list =
            (com.belmevex.mytest.mvvm.view.activity.document.DocumentActivity) current;
        await("documents listed", () -> list.documents != null && !list.documents.isEmpty());
        return list;
    }

    /** The reader of the listed document with the id, opened from its row. */
    private com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity open(
            com.belmevex.mytest.mvvm.view.activity.document.DocumentActivity list, int id) throws Exception {
        int position = 0;
        while (list.documents.get(position).getId() != id) position++;
        com.belmevex.mytest.adapter.document.DocumentAdapter.DocumentViewHolder document =
            (com.belmevex.mytest.adapter.document.DocumentAdapter.DocumentViewHolder) row(list.binding.recyclerView, position);
        tap(document.binding.openButton);
        settle(1000);
        com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity reader =
            (com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity) current;
        await("document loaded", () -> reader.document != null);
        assertEquals(id, reader.document.getId());
        return reader;
    }

    /** The reader's page (viewer.html with the URL the app built) in chromium, once the document is open; its calls so far. */
    private static java.util.List<java.util.List<Object>> opened(com.belmevex.mytest.WebPage page) throws Exception {
        page.waitFor("window.__calls.length", 30000);
        return page.deliver();
    }

    /** Scrolls the viewer to the page and hands what the page then reports to the app. */
    private static java.util.List<java.util.List<Object>> scrollTo(com.belmevex.mytest.WebPage page, int number) throws Exception {
        page.eval("document.querySelectorAll('canvas')[" + (number - 1) + "].scrollIntoView()");
        page.waitFor("window.__calls.length", 5000);
        return page.deliver();
    }

    /**
     * The home tab's documents tile lists the server's documents with no progress yet; the reader
     * opens the tapped one, its viewer draws the stand-in's PDF of the document's 8 pages, and the
     * page scrolled to (4 of 8) comes back to the list as one course in progress at 50%.
     */
    @Test
    public void documentReadToAPageCountsInProgress() throws Exception {
        com.belmevex.mytest.mvvm.view.activity.document.DocumentActivity list = documents();
        String inProgress = list.getString(R.string.course_in_progress);
        assertEquals(inProgress + ": 0", list.binding.textProcessingCount.getText().toString());
        com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity reader = open(list, list.documents.get(0).getId());
        try (com.belmevex.mytest.WebPage page = com.belmevex.mytest.WebPage.open(reader.binding.webView)) {
            assertEquals(java.util.List.of("PdfWebInterface", "onLoad", 8.0), opened(page).get(0));
            // The first page holds the document's dark text on white.
            assertEquals(Boolean.TRUE, page.eval("document.querySelector('canvas').getContext('2d')"
                + ".getImageData(0, 0, 840, 1190).data.some((v, i) => i % 4 < 3 && v < 100)"));
            assertEquals(java.util.List.of(java.util.List.of("PdfWebInterface", "onPageChange", 4.0, 8.0)), scrollTo(page, 4));
        }
        reader.onBackPressed();
        settle(500);
        assertEquals(Integer.valueOf(50), list.documents.get(0).getProcess());
        assertEquals(inProgress + ": 1", list.binding.textProcessingCount.getText().toString());
    }

    /** An unpaid reader of a premium document (the listening drills) reaching page 5 is offered the upgrade. */
    @Test
    public void premiumDocumentAsksAnUnpaidReaderToUpgradeAtPage5() throws Exception {
        com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity reader = open(documents(), 2);
        try (com.belmevex.mytest.WebPage page = com.belmevex.mytest.WebPage.open(reader.binding.webView)) {
            opened(page);
            scrollTo(page, 5);
        }
        settle(500);
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        org.junit.Assert.assertNotNull(prompt.findViewById(R.id.layout_content));
    }

    /** The voice icon of the document with audio lists its track; a tap plays the track's clip, an audio file the stand-in serves. */
    @Test
    public void documentVoiceIconPlaysItsClip() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(95000, 0));
        com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity reader = open(documents(), 2);
        tap(reader.binding.toolbar.getIconExplain());
        settle(500);
        RecyclerView tracks = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_6);
        tracks.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(1000);
        android.media.MediaPlayer player = reader.mediaPlayerHelper.mediaPlayer;
        assertTrue(player.isPlaying());
        String clip = reader.document.getAudios().get(0).getAudio();
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(clip), shadowOf(player).getDataSource());
        java.net.HttpURLConnection served = (java.net.HttpURLConnection) new java.net.URL(clip).openConnection();
        assertEquals(200, served.getResponseCode());
        assertEquals("audio/wav", served.getContentType());
    }

    private static void type(int id, String text) {
        ((android.widget.EditText) current.findViewById(id)).setText(text);
    }

    private static void setTab(MainActivity main, int tab) throws Exception {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.navigation))
            .setSelectedItemId(tab);
        settle(1000);
    }

    /**
     * Signs up from the settings tab as the user does; the account is then given premium on the
     * server (as a purchase would), and the user signs out and in again to receive it.
     */
    private MainActivity premiumUser() throws Exception {
        online(true);
        MainActivity main = main();
        setTab(main, R.id.action_setting);
        String email = "noter" + System.nanoTime() + "@mail.example";
        click(R.id.icn_top, 1000);
        android.app.Activity register = current;
        type(R.id.et_name, "Noter");
        type(R.id.et_email, email);
        type(R.id.et_password, "secret12");
        type(R.id.et_submit, "secret12");
        ((android.widget.CheckBox) register.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_create, 1000);
        await("signed up", register::isFinishing);
        assertTrue(stubs.server.StandInServer.grantPremium(email, 30));
        mainController.pause().resume();
        current = main;
        click(R.id.btn_signout, 1000);
        click(R.id.btn_signin, 1000);
        android.app.Activity signin = current;
        type(R.id.et_email, email);
        type(R.id.et_password, "secret12");
        ((android.widget.CheckBox) signin.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_signin, 1000);
        await("signed in", signin::isFinishing);
        mainController.pause().resume();
        current = main;
        await("premium", () -> main.appHelper.hasPremium());
        setTab(main, R.id.action_practice);
        return main;
    }

    private static com.belmevex.mytest.data.take_note.ListTakeNote.Datum note(
            com.belmevex.mytest.activity.take_note.ListTakeNoteActivity list, int position) {
        return (com.belmevex.mytest.data.take_note.ListTakeNote.Datum) list.takeNotes.get(position);
    }

    /** The rows of the note list showing, laid out. */
    private static RecyclerView noteRows(android.app.Activity screen) {
        layout();
        return screen.findViewById(R.id.gridmain);
    }

    /**
     * Opens a practice set as PrepareActionHandler starts it, and taps the write-note button of its
     * question (bound as btnPrevious).
     */
    private static void tapWriteNoteOnAQuestion(MainActivity main) throws Exception {
        practiceSet(main).binding.btnPrevious.performClick();
        settle(1000);
    }

    /** A practice set of the first vocabulary topic, opened as PrepareActionHandler starts it. */
    private static com.belmevex.mytest.activity.practice.PracticeUpgradeActivity practiceSet(MainActivity main) throws Exception {
        Intent intent = new Intent(main, com.belmevex.mytest.activity.practice.PracticeUpgradeActivity.class);
        intent.putExtra("IS_PRACTICE_FROM_ROUTE", false);
        intent.putExtra("TYPE", 1);
        intent.putExtra("NAME", "Kanji reading");
        intent.putExtra("KEY", "Cách đọc kanji");
        intent.putExtra("POS", 1);
        intent.putExtra("NUMBER_QUES", 3);
        intent.putExtra("TEST_MODE", false);
        launch(intent);
        settle(3000);
        return (com.belmevex.mytest.activity.practice.PracticeUpgradeActivity) current;
    }

    /**
     * A user looks a word up: a word tapped on a practice question's page (its script reports the
     * word) opens the quick search, which shows the word's meaning from the dictionary.
     */
    @Test
    public void wordTappedOnAQuestionShowsItsMeaning() throws Exception {
        online(true);
        com.belmevex.mytest.activity.practice.PracticeUpgradeActivity player = practiceSet(main());
        await("set loaded", () -> player.pagerAdapter != null && !player.pagerAdapter.fragments.isEmpty());
        com.belmevex.mytest.fragment.practice.PracticeQuestionFragment page =
            (com.belmevex.mytest.fragment.practice.PracticeQuestionFragment) player.pagerAdapter.fragments.get(0);
        await("page loaded", () -> shadowOf(page.binding.webView).getLastLoadDataWithBaseURL() != null);
        String word;
        try (com.belmevex.mytest.WebPage web = com.belmevex.mytest.WebPage.open(page.binding.webView)) {
            word = (String) web.eval("document.querySelector('a.dicWin').textContent");
            web.tap("a.dicWin").deliver();
        }
        com.belmevex.mytest.fragment.practice.exam.QuickSearchView quick = player.binding.quickSearchView;
        await("meaning shown", () -> quick.subtitleText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, quick.getVisibility());
        assertTrue(quick.titleText.getText().toString(), quick.titleText.getText().toString().contains(word));
        // The entry's kind, then its meaning (e.g. "☆ V / ◆ to drink").
        assertTrue(quick.subtitleText.getText().toString(), quick.subtitleText.getText().toString().matches("(?s)☆ .*◆ \\S.*"));
    }

    /** Writing a note is a premium feature: an unpaid user gets the premium offer, not the editor. */
    @Test
    public void writingANoteNeedsPremium() throws Exception {
        online(true);
        tapWriteNoteOnAQuestion(main());
        assertEquals("PracticeUpgradeActivity", current.getClass().getSimpleName());
        assertTrue("premium offer shown", fragment(((androidx.fragment.app.FragmentActivity) current)
            .getSupportFragmentManager(), com.belmevex.mytest.view.dialog.BsPremiumFragment.class) != null);
    }

    /**
     * A premium user writes a note on a practice question (title, tag, bold text typed in the editor's
     * page and the question's explanation) and it stands in their own notes under the day written
     * and opens as written, in the editor's page; in the community notes they open another
     * learner's note and like it.
     */
    @Test
    public void noteWrittenListedThenCommunityNoteOpenedAndLiked() throws Exception {
        MainActivity main = premiumUser();
        tapWriteNoteOnAQuestion(main);
        com.belmevex.mytest.activity.take_note.CreateTakeNoteActivity create =
            (com.belmevex.mytest.activity.take_note.CreateTakeNoteActivity) current;
        create.binding.edtTitle.setText("Counting things");
        // The tag picker (bound as formatButton): the user taps the tag "warning" (code 1).
        tap(create.binding.formatButton);
        settle(1000);
        ((co.lujun.androidtagview.TagContainerLayout) org.robolectric.shadows.ShadowDialog.getLatestDialog()
            .findViewById(R.id.tag_container)).getTagView(1).performClick();
        settle(1000);
        assertEquals("1", create.currentTag);
        // The editor's page: the style panel (bound as tagButton) sets bold and the user types.
        com.belmevex.mytest.WebPage page = com.belmevex.mytest.WebPage.open(create.binding.editor);
        settle(500);
        tap(create.binding.tagButton);
        settle(1000);
        tap(row(create.explainView.findViewById(R.id.recycler_view_10), 0).itemView);
        settle(500);
        page.sync().eval("document.execCommand('insertText', false, 'つ counts small things')");
        // The style panel's Done brings the tool panel back; its explanation button inserts the
        // question's explanation (it has one) from the server.
        tap(create.explainView.findViewById(R.id.tv_primary_button));
        settle(1000);
        tap(create.binding.btnAddExplanation);
        await("explanation", () -> create.binding.loadingLayout.getVisibility() != View.VISIBLE);
        String html = (String) page.sync().eval("document.getElementById('editor').innerHTML");
        assertTrue(html, html.matches("<b>つ counts small things</b><br><div class=\"explain-question\">[^<]+</div>"));
        tap(create.binding.questionButton);
        settle(1000);
        page.sync();
        await("note saved", () -> create.binding.edtTitle.getText().length() == 0);
        create.finish();
        mainController.pause().resume();
        current = main;
        click(R.id.action_view_one, 1000);
        com.belmevex.mytest.activity.take_note.ListTakeNoteActivity list =
            (com.belmevex.mytest.activity.take_note.ListTakeNoteActivity) current;
        click(R.id.tabNewTopic, 500);
        await("own note listed", () -> list.takeNotes != null && !list.takeNotes.isEmpty()
            && "Counting things".equals(note(list, 0).getTitle()));
        // Its row shows the day it was written; a tap opens it.
        assertEquals("\u2022 " + new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()),
            ((com.belmevex.mytest.adapter.take_note.NoteAdapter.NoteViewHolder) row(noteRows(list), 0)).binding.dateText.getText().toString());
        tap(row(noteRows(list), 0).itemView);
        settle(1000);
        com.belmevex.mytest.activity.take_note.DetailTakeNoteActivity detail = (com.belmevex.mytest.activity.take_note.DetailTakeNoteActivity) current;
        await("written note shown", () -> "Counting things".equals(detail.binding.editorTitle.getText().toString()));
        com.belmevex.mytest.WebPage shownPage = com.belmevex.mytest.WebPage.open(detail.binding.editorNote);
        settle(500);
        assertEquals(html, shownPage.sync().eval("document.getElementById('editor').innerHTML"));
        current = list;

        click(R.id.tabOldestTopic, 500);
        await("community notes", () -> list.takeNotes != null && list.takeNotes.stream()
            .anyMatch(n -> !"Counting things".equals(((com.belmevex.mytest.data.take_note.ListTakeNote.Datum) n).getTitle())));
        int other = "Counting things".equals(note(list, 0).getTitle()) ? 1 : 0;
        String title = note(list, other).getTitle();
        tap(row(noteRows(list), other).itemView);
        settle(1000);
        assertEquals("DetailTakeNoteActivity", current.getClass().getSimpleName());
        android.widget.TextView shown = ((com.belmevex.mytest.activity.take_note.DetailTakeNoteActivity) current).binding.editorTitle;
        await("note shown", () -> title.equals(shown.getText().toString()));

        current = list;
        tap(((com.belmevex.mytest.adapter.take_note.NoteAdapter.NoteViewHolder) row(noteRows(list), other)).binding.likeIcon);
        await("liked", () -> note(list, other).getIsLiked() != 0 && note(list, other).getTotalLikes() == 1);
    }

    /**
     * A premium user puts a picture from the gallery in a note: the server keeps the upload and
     * answers its address, and the editor's page shows the picture from there.
     */
    @Test
    public void noteGetsAPictureFromTheGallery() throws Exception {
        tapWriteNoteOnAQuestion(premiumUser());
        com.belmevex.mytest.activity.take_note.CreateTakeNoteActivity create =
            (com.belmevex.mytest.activity.take_note.CreateTakeNoteActivity) current;
        // The editor's page runs; a picture is in the gallery, readable by the app.
        com.belmevex.mytest.WebPage page = com.belmevex.mytest.WebPage.open(create.binding.editor);
        java.io.File picture = new java.io.File(create.getFilesDir(), "board.png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(6, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        Gallery.path = picture.getAbsolutePath();
        org.robolectric.Robolectric.buildContentProvider(Gallery.class).create("gallery.stand-in");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // The picture button (bound as cameraButton) opens the camera / gallery menu; the user picks the gallery.
        tap(create.binding.cameraButton);
        settle(1000);
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(250, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 400, 250);
        ((RecyclerView) menu.findViewById(R.id.list_take_note)).findViewHolderForAdapterPosition(1).itemView.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(create).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
            new Intent().setData(android.net.Uri.parse("content://gallery.stand-in/images/1")));
        assertEquals("uploading", View.VISIBLE, create.binding.loadingLayout.getVisibility());
        await("uploaded", () -> create.binding.loadingLayout.getVisibility() != View.VISIBLE);
        // The page shows the picture (6 by 4, as picked) from the address the server answered.
        page.sync().waitFor("document.querySelector('#editor img') && document.querySelector('#editor img').naturalWidth == 6", 10000);
        assertEquals(4.0, page.eval("document.querySelector('#editor img').naturalHeight"));
        String url = (String) page.eval("document.querySelector('#editor img').src");
        assertTrue(url, url.matches("https://.+/notes/question/images/\\d+\\.png"));
    }

    /**
     * With the theory data downloaded from the home's theory tile, the dictionary's kanji tab finds
     * 学 and its card gets the kanji's eight strokes from the server.
     */
    @Test
    public void kanjiOpensWithItsStrokes() throws Exception {
        com.belmevex.mytest.fragment.dict.DictKanjiFragment kanji = kanjiCard();
        await("strokes", () -> { layout(); return kanji.kanjiAdapter.svgCache.containsKey("学"); });
        String svg = kanji.kanjiAdapter.svgCache.get("学");
        assertTrue(svg, svg.startsWith("<svg"));
        assertEquals(8, svg.split("<path").length - 1);
        // The card draws them.
        await("strokes drawn", () -> { layout(); com.belmevex.mytest.view.SVGCanvasView drawn = kanji.getView().findViewById(R.id.svgView);
            return drawn != null && drawn.strokes.size() == 8; });
    }

    /**
     * The kanji tab's card of 学, the theory data downloaded first from the home's theory tile; the
     * dictionary opens on 学 (a card shown before for another kanji would keep that kanji's memory
     * hint and examples: KanjiDSAdapter keeps them by row position and by holder).
     */
    private com.belmevex.mytest.fragment.dict.DictKanjiFragment kanjiCard() throws Exception {
        online(true);
        MainActivity main = main();
        // The theory tile: its sheet downloads the theory data, then opens the theory screen.
        clickable(main.findViewById(R.id.test_practice_tile)).performClick();
        settle(1000);
        fragment(main.getSupportFragmentManager(), com.belmevex.mytest.fragment.theory.TheoryDownloadFragment.class).getView().findViewById(R.id.btnRetry).performClick();
        await("theory downloaded", () -> { try { settle(300); } catch (ClassNotFoundException e) { throw new AssertionError(e); }
            return !(current instanceof MainActivity); });

        DictActivity dict = searchOnTab(main, "学", 1, "学");
        com.belmevex.mytest.fragment.dict.DictKanjiFragment kanji =
            (com.belmevex.mytest.fragment.dict.DictKanjiFragment) dict.pagerAdapter.getItem(1);
        await("kanji card", () -> { layout(); return kanji.kanjiAdapter != null && kanji.kanjiAdapter.getItemCount() > 0; });
        return kanji;
    }

    /** A Vietnamese user's card of 学 shows its memory hint: the line of raw/search_kanji and its picture. */
    @Test
    public void kanjiCardShowsItsMemoryHint() throws Exception {
        com.belmevex.mytest.fragment.dict.DictKanjiFragment kanji = kanjiCard();
        View card = kanji.getView().findViewById(R.id.layout_remember);
        View row = (View) card.getParent();
        android.widget.TextView hint = row.findViewById(R.id.tv_content_kanji);
        await("hint shown", () -> { layout(); return hint.getText().toString().equals("\" Đứa trẻ ngồi dưới mái nhà chăm chỉ học bài \""); });
        assertEquals(View.VISIBLE, card.getVisibility());
        // The picture is assets/ikanji/hoc.jpg, an 8 by 8 placeholder.
        android.graphics.drawable.Drawable picture = ((android.widget.ImageView) row.findViewById(R.id.img_kanji)).getDrawable();
        assertEquals(8, ((android.graphics.drawable.BitmapDrawable) picture).getBitmap().getWidth());
    }

    /**
     * A word tapped on the example of 学's card (私は学生です。, its row's page run with its own
     * script) opens the dictionary on that word.
     */
    @Test
    public void kanjiExampleWordTappedOpensTheDictionary() throws Exception {
        com.belmevex.mytest.fragment.dict.DictKanjiFragment kanji = kanjiCard();
        android.app.Activity dict = current;
        RecyclerView examples = kanji.getView().findViewById(R.id.example_rv);
        await("example shown", () -> { layout(); return examples.getChildCount() > 0
            && examples.getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE; });
        try (com.belmevex.mytest.WebPage page = com.belmevex.mytest.WebPage.open(examples.getChildAt(0).findViewById(R.id.webView))) {
            page.tapText("学");
            assertEquals("学生", page.deliver().get(0).get(2));
        }
        settle(1000);
        assertTrue(current instanceof DictActivity && current != dict);
        assertEquals("学生", ((android.widget.TextView) current.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The device's gallery for the camera and note tests (a stand-in): it knows one picture, by its file path. */
    public static class Gallery extends android.content.ContentProvider {
        static String path;
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns);
            cursor.addRow(new Object[]{path});
            return cursor;
        }
        @Override public String getType(android.net.Uri uri) { return "image/png"; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * From the dictionary's camera button to the detect page: the camera page's gallery button takes
     * a picture from the gallery, which is compressed and opens the detect page, laid out.
     */
    private android.app.Activity detectPage() throws Exception {
        online(true);
        MainActivity main = main();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE);
        launch(new Intent(main, MainActivity.class).putExtra("WORD_SEARCH", "水"));
        settle(1000);
        click(R.id.relative_camera);
        android.app.Activity camera = current;
        // The device's part: a picture in the gallery, the user's page with two words on it.
        java.io.File picture = new java.io.File(camera.getFilesDir(), "page.png");
        java.awt.image.BufferedImage page = new java.awt.image.BufferedImage(400, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D pen = page.createGraphics();
        pen.setColor(java.awt.Color.WHITE);
        pen.fillRect(0, 0, 400, 200);
        pen.setColor(java.awt.Color.BLACK);
        pen.setFont(new java.awt.Font("IPAGothic", java.awt.Font.PLAIN, 56));
        pen.drawString("先生  学生", 30, 120);
        javax.imageio.ImageIO.write(page, "png", picture);
        Gallery.path = picture.getAbsolutePath();
        org.robolectric.Robolectric.buildContentProvider(Gallery.class).create("gallery.stand-in");

        click(R.id.btn_gallery, 500);
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(camera).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
            new Intent().setData(android.net.Uri.parse("content://gallery.stand-in/images/1")));
        // The picture, compressed, opens the detect page.
        await("detect page", () -> camera.findViewById(R.id.tv_crop_complete) != null);
        layout();
        return camera;
    }

    /**
     * A camera lookup: scanning the picture on the detect page marks the recognised words, the word
     * the user marks is looked up, and its details open the dictionary on that word's entries.
     */
    @Test
    public void cameraPictureScannedWordOpensItsEntries() throws Exception {
        android.app.Activity camera = detectPage();
        // The user scans the picture, then marks the first of the two words read off it.
        click(R.id.tv_crop_complete, 500);
        // An unpaid user's scan spends one of the free camera lookups.
        assertEquals(2, ((MainActivity) mainController.get()).appHelper.getTurnTranslateUsingCamera());
        com.belmevex.mytest.view.dict.camera.MarkWordImageView marked = camera.findViewById(R.id.markImageView);
        await("text marked", () -> marked.annotations.size() == 2);
        java.util.List<com.belmevex.mytest.data.my_model.model_camera.Vertex> box = marked.annotations.get(0).getBoundingPoly().getVertices();
        float x = (box.get(0).getX() + box.get(2).getX()) / 2f * marked.scaleX, y = (box.get(0).getY() + box.get(2).getY()) / 2f * marked.scaleY;
        marked.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        marked.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("先生", ((android.widget.TextView) camera.findViewById(R.id.text_word)).getText().toString());
        await("quick look-up answered", () -> camera.findViewById(R.id.pb_quick_search).getVisibility() == View.GONE);
        // The quick meaning: the word's meaning in the user's language (Vietnamese), and its reading beside the word.
        assertEquals("giáo viên", ((android.widget.TextView) camera.findViewById(R.id.textMean)).getText().toString());
        assertEquals("先生 【sensei】", ((android.widget.TextView) camera.findViewById(R.id.text_word)).getText().toString());
        // The word's details: the dictionary opens on the marked word and shows its entries.
        click(R.id.btn_detail_mean, 1000);
        assertTrue("showing " + current.getClass().getName(), current instanceof DictActivity);
        com.belmevex.mytest.fragment.dict.DictVocabularyFragment vocabulary =
            (com.belmevex.mytest.fragment.dict.DictVocabularyFragment) ((DictActivity) current).pagerAdapter.getItem(0);
        await("先生 found", () -> !vocabulary.items.isEmpty() && vocabulary.items.get(0).getWordData() != null
            && "先生".equals(vocabulary.items.get(0).getWordData().getWord()));
    }

    /** The crop row turns cropping off: its switch, and the whole picture shown for marking. */
    @Test
    public void cameraCropRowTurnsCroppingOff() throws Exception {
        android.app.Activity camera = detectPage();
        androidx.appcompat.widget.SwitchCompat crop = camera.findViewById(R.id.switchCrop);
        assertTrue("cropping starts on", crop.isChecked());
        click(R.id.layoutCrop, 500);
        assertTrue("the switch shows cropping off", !crop.isChecked());
        assertEquals(View.GONE, camera.findViewById(R.id.croppingImageView).getVisibility());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.markImageView).getVisibility());
    }

    /** With no free camera lookup left, an unpaid user's scan offers premium and recognises nothing. */
    @Test
    public void cameraScanWithoutFreeLookupsOffersPremium() throws Exception {
        android.app.Activity camera = detectPage();
        com.belmevex.mytest.utils.helper.PreferenceHelper session = ((MainActivity) mainController.get()).appHelper;
        session.sharedPreferences.edit().putInt("turnTranslateUsingCamera", 0).commit();
        click(R.id.tv_crop_complete, 500);
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("premium offer shown", offer != null && offer.isShowing());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.tv_crop_complete).getVisibility());
        assertTrue(((com.belmevex.mytest.view.dict.camera.MarkWordImageView) camera.findViewById(R.id.markImageView)).annotations.isEmpty());
    }
}
