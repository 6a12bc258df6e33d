package com.belmevex.mytest.theory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static com.belmevex.mytest.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The theory and beginner jobs as a user taps them from the start, through the home tab's beginner
 * course: the Mina no Nihongo card (theory download, a vocabulary unit, the
 * premium lock of later units) and the alphabet card (units, quiz, result). Setup as
 * FirstRunTest: launcher activity, first run taps, then MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TheoryJobsTest {

    /** Taps the card of the home tile whose label reads text (ExamItemView / ChoiceCardView). */
    private void clickTile(String text) throws ClassNotFoundException {
        View tile = findTile(current.getWindow().getDecorView(), text);
        assertNotNull("no tile " + text, tile);
        ((ViewGroup) tile).getChildAt(0).performClick();
        settle(3000);
    }

    private static View findTile(View view, String text) {
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof TextView tv && text.contentEquals(tv.getText())
                        && (group instanceof com.belmevex.mytest.view.ExamItemView || group instanceof ui.widget.ChoiceCardView)) {
                    return group;
                }
                View found = findTile(child, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private MainActivity main() throws Exception {
        // The host's part: Retrofit posts its callbacks on the main looper only when it sees
        // Android's VM, and the media player plays any sound as a half-second clip.
        dalvik();
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        return toMain(R.id.rd_english, true);
    }

    /** Taps row position of the screen's list with the given id. */
    private void clickRow(int listId, int position) throws ClassNotFoundException {
        layout();
        androidx.recyclerview.widget.RecyclerView list = current.findViewById(listId);
        tap(row(list, position).itemView);
        settle(1000);
    }

    /**
     * From the home tab, the beginner course's Mina no Nihongo card: without theory data it shows
     * the download sheet; its button fetches the zip from the server, unpacks the db and opens the
     * Mina lesson, whose units come from the db.
     */
    private com.belmevex.mytest.activity.theory.mina.MinaTheoryActivity openMina() throws Exception {
        MainActivity main = main();
        clickTile("Mina no Nihongo 1 (N5)");
        com.belmevex.mytest.fragment.theory.TheoryDownloadFragment download =
            fragment(main.getSupportFragmentManager(), com.belmevex.mytest.fragment.theory.TheoryDownloadFragment.class);
        assertNotNull("download sheet", download);
        download.getView().findViewById(R.id.btnRetry).performClick();
        for (int i = 0; i < 20 && current instanceof MainActivity; i++) {
            Thread.sleep(300);
            settle(500);
        }
        assertTrue("showing " + current.getClass().getName(),
            current instanceof com.belmevex.mytest.activity.theory.mina.MinaTheoryActivity);
        return (com.belmevex.mytest.activity.theory.mina.MinaTheoryActivity) current;
    }

    @Test
    public void theoryDownloadOpensMinaVocabularyUnit() throws Exception {
        openMina();
        layout();
        // The served db holds two word units for lesson 1.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) current.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        clickRow(R.id.recycler_view, 0);
        assertEquals("com.belmevex.mytest.activity.theory.new_theory.TheoryVocabActivity", current.getClass().getName());
        assertEquals(1, current.getIntent().getIntExtra("ID_UNIT_MINA", -1));
    }

    @Test
    public void minaUnitsPastTheFirstStayLockedUnpaid() throws Exception {
        openMina();
        clickRow(R.id.recycler_view, 1);
        // The billing stand-in answers unpaid: the second unit shows its lock and opens no lesson.
        assertTrue("showing " + current.getClass().getName(),
            current instanceof com.belmevex.mytest.activity.theory.mina.MinaTheoryActivity);
    }

    @Test
    public void beginnerAlphabetQuizReachesResult() throws Exception {
        MainActivity main = main();
        // The beginner course's alphabet card opens the units of the lesson the server lists.
        clickTile(main.getString(R.string.alphabet));
        assertEquals("com.belmevex.mytest.activity.beginner.AlphabetUnitActivity", current.getClass().getName());
        for (int i = 0; i < 10; i++) {
            Thread.sleep(200);
            settle(300);
        }
        layout();
        settle(300);
        layout();
        androidx.recyclerview.widget.RecyclerView units = current.findViewById(R.id.rv_unit);
        assertTrue("units listed", units.getAdapter() != null && units.getAdapter().getItemCount() > 1);
        tap(row(units, 1).itemView.findViewById(R.id.item_content));
        settle(1000);
        assertEquals("com.belmevex.mytest.activity.beginner.QuestionsAlphabetActivity", current.getClass().getName());
        // The lesson's unit 1 asks two questions; card 1 holds the right letter of each.
        for (int i = 0; i < 6 && current.getClass().getSimpleName().equals("QuestionsAlphabetActivity"); i++) {
            View card = current.findViewById(R.id.card1);
            if (card != null) tap(card);
            settle(1500);
        }
        assertEquals("com.belmevex.mytest.activity.beginner.CompleteAlphabetActivity", current.getClass().getName());
        assertEquals(2, current.getIntent().getIntExtra("TOTAL_QUESTION", -1));
        assertEquals(2, current.getIntent().getIntExtra("PASS_QUESTION", -1));
    }

    /**
     * The home's theory tile: without theory data it shows the download sheet; its button fetches
     * the data and the sheet opens the theory screen, whose three lesson tabs (kanji, vocabulary,
     * grammar) list the lessons of the level.
     */
    private androidx.fragment.app.FragmentActivity openTheory() throws Exception {
        online(true);
        return openTheory(main());
    }

    private androidx.fragment.app.FragmentActivity openTheory(MainActivity main) throws Exception {
        clickTile(main.getString(R.string.practice_text_3));
        com.belmevex.mytest.fragment.theory.TheoryDownloadFragment download =
            fragment(main.getSupportFragmentManager(), com.belmevex.mytest.fragment.theory.TheoryDownloadFragment.class);
        assertNotNull("download sheet", download);
        download.getView().findViewById(R.id.btnRetry).performClick();
        for (int i = 0; i < 20 && current instanceof MainActivity; i++) {
            Thread.sleep(300);
            settle(500);
        }
        assertEquals("com.belmevex.mytest.activity.theory.new_theory.NewTheoryActivity", current.getClass().getName());
        settle(1000);
        layout();
        androidx.fragment.app.FragmentActivity theory = (androidx.fragment.app.FragmentActivity) current;
        com.google.android.material.tabs.TabLayout tabs = fragment(theory.getSupportFragmentManager(),
            com.belmevex.mytest.mvvm.view.fragment.NewTheoryFragment.class).getView().findViewById(R.id.tab_layout_2);
        assertEquals(3, tabs.getTabCount());
        return theory;
    }

    @Test
    public void theoryTabsHintTheirOwnSearch() throws Exception {
        androidx.fragment.app.FragmentActivity theory = openTheory();
        com.belmevex.mytest.mvvm.view.fragment.NewTheoryFragment tabs = fragment(theory.getSupportFragmentManager(),
            com.belmevex.mytest.mvvm.view.fragment.NewTheoryFragment.class);
        // The first tab lists the kanji lessons: its search hint is the plain one; the grammar tab's is the grammar one.
        assertEquals(theory.getString(R.string.search), tabs.binding.searchEdit.getHint().toString());
        tap(tabs.binding.tabLayout.getTabAt(2).view);
        settle(500);
        assertEquals(theory.getString(R.string.search_hint_grammar), tabs.binding.searchEdit.getHint().toString());
    }

    /** Taps lesson position of the lesson tab of the given type, and lets the app settle. */
    private void clickLesson(androidx.fragment.app.FragmentActivity theory, Class<? extends androidx.fragment.app.Fragment> tab, int position) throws Exception {
        androidx.fragment.app.Fragment lessonTab = fragment(theory.getSupportFragmentManager(), tab);
        // The user first taps the lesson type's tab, which brings its page in.
        com.google.android.material.tabs.TabLayout tabs = fragment(theory.getSupportFragmentManager(),
            com.belmevex.mytest.mvvm.view.fragment.NewTheoryFragment.class).getView().findViewById(R.id.tab_layout_2);
        tap(tabs.getTabAt(lessonTab.requireArguments().getInt("POS_FRAGMENT")).view);
        frames();
        java.lang.reflect.Field field = tab.getDeclaredField("recyclerView");
        field.setAccessible(true);
        androidx.recyclerview.widget.RecyclerView lessons = (androidx.recyclerview.widget.RecyclerView) field.get(lessonTab);
        assertNotNull("lesson list", lessons);
        // The lessons are counted in the db off the main thread.
        for (int i = 0; i < 20 && lessons.getAdapter() == null; i++) {
            Thread.sleep(200);
            settle(300);
        }
        layout();
        settle(300);
        layout();
        assertTrue("lessons listed", lessons.getAdapter().getItemCount() > position);
        tap(row(lessons, position).itemView);
        settle(1000);
    }

    @Test
    public void theoryKanjiLessonOpensItsKanji() throws Exception {
        openFirstLesson(openTheory(), com.belmevex.mytest.fragment.theory.new_theory.LessonKanjiFragment.class, "TheoryKanjiActivity", "LEVEL_KANJI");
    }

    @Test
    public void theoryGrammarLessonOpensItsGrammar() throws Exception {
        openFirstLesson(openTheory(), com.belmevex.mytest.fragment.theory.new_theory.LessonGrammarFragment.class, "TheoryGrammarActivity", "LEVEL_GRAMMAR");
        layout();
        androidx.recyclerview.widget.RecyclerView grammar = current.findViewById(R.id.rv_theory_grammar);
        assertTrue("grammar listed", grammar.getAdapter() != null && grammar.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theoryGrammarLessonOpensItsFlashcards() throws Exception {
        openFirstLesson(openTheory(), com.belmevex.mytest.fragment.theory.new_theory.LessonGrammarFragment.class, "TheoryGrammarActivity", "LEVEL_GRAMMAR");
        layout();
        java.util.List<?> grammar = ((com.belmevex.mytest.adapter.theory.new_theory.NewTheoryGrammarAdapter)
            ((androidx.recyclerview.widget.RecyclerView) current.findViewById(R.id.rv_theory_grammar)).getAdapter()).getVisibleItems();
        assertTrue("grammar listed", !grammar.isEmpty());
        click(R.id.btn_flashcard);
        assertEquals("com.belmevex.mytest.activity.theory.TheoryFlashcardActivity", current.getClass().getName());
        layout();
        androidx.recyclerview.widget.RecyclerView cards = current.findViewById(R.id.card_stack_view);
        // One card a grammar point of the lesson: the structure in front, its meaning on the back.
        assertEquals(grammar.size(), cards.getAdapter().getItemCount());
        com.belmevex.mytest.data.theory.TheoryGrammarObject first = (com.belmevex.mytest.data.theory.TheoryGrammarObject) grammar.get(0);
        com.belmevex.mytest.adapter.theory.TheoryFlashcardGrammarAdapter.ViewHolder top =
            (com.belmevex.mytest.adapter.theory.TheoryFlashcardGrammarAdapter.ViewHolder) row(cards, 0);
        assertEquals(first.getStructure(), top.front_tv_word.getText().toString());
        assertEquals(first.getMean(), top.back_tv_mean.getText().toString());
    }

    /**
     * Taps the level's first lesson on the theory screen's lesson tab of the given type: it opens
     * the lesson screen named, told lesson 0 under the extra named.
     */
    private void openFirstLesson(androidx.fragment.app.FragmentActivity theory, Class<? extends androidx.fragment.app.Fragment> tab, String screen, String extra) throws Exception {
        clickLesson(theory, tab, 0);
        assertEquals("com.belmevex.mytest.activity.theory.new_theory." + screen, current.getClass().getName());
        assertEquals(0, current.getIntent().getIntExtra(extra, -1));
    }

    /** From the theory screen's vocabulary tab, the level's first lesson of words. */
    private void openVocabLesson() throws Exception {
        openFirstLesson(openTheory(), com.belmevex.mytest.fragment.theory.new_theory.LessonVocabularyFragment.class, "TheoryVocabActivity", "LEVEL_VOCABULARY");
    }

    @Test
    public void theoryVocabLessonFlipsItsFlashcards() throws Exception {
        openVocabLesson();
        layout();
        int words = ((androidx.recyclerview.widget.RecyclerView) current.findViewById(R.id.rv_theory_vocab)).getAdapter().getItemCount();
        assertTrue("words listed", words > 0);
        click(R.id.btn_flashcard);
        assertEquals("com.belmevex.mytest.activity.theory.TheoryFlashcardActivity", current.getClass().getName());
        layout();
        androidx.recyclerview.widget.RecyclerView cards = current.findViewById(R.id.card_stack_view);
        // One card a word of the lesson; a tap turns the top card to its back.
        assertEquals(words, cards.getAdapter().getItemCount());
        com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter.ViewHolder top =
            (com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter.ViewHolder) row(cards, 0);
        assertEquals(0, top.view_flipper.getDisplayedChild());
        // The lookup thread hands the word's entry to the card before a tap can show it.
        com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter adapter =
            (com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter) cards.getAdapter();
        for (int i = 0; i < 50 && ((com.belmevex.mytest.data.theory.TheoryVocabObject) adapter.items.get(0)).getDataWord() == null; i++) {
            Thread.sleep(100);
            settle(100);
        }
        tap(top.itemView);
        settle(1000);
        assertEquals(1, top.view_flipper.getDisplayedChild());
        // The back shows the word with its reading and meaning from the theory db.
        assertEquals("私", top.back_tv_word.getText().toString());
        assertEquals("「わたし」", top.back_tv_phonetic.getText().toString());
        assertEquals("1. I", top.back_tv_type.getText().toString());
    }

    @Test
    public void theoryVocabFlashcardsShuffledGoBackToTheLessonOrder() throws Exception {
        openVocabLesson();
        click(R.id.btn_flashcard);
        assertEquals("com.belmevex.mytest.activity.theory.TheoryFlashcardActivity", current.getClass().getName());
        layout();
        com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter adapter = (com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter)
            ((androidx.recyclerview.widget.RecyclerView) current.findViewById(R.id.card_stack_view)).getAdapter();
        java.util.List<String> lesson = cardWords(adapter);
        // The order button shuffles the cards; pressed again it lays them out in the lesson's order.
        click(R.id.btnOrder, 1000);
        assertTrue("shuffled", !lesson.equals(cardWords(adapter)));
        click(R.id.btnOrder, 1000);
        assertEquals(lesson, cardWords(adapter));
    }

    /**
     * A word's speaker on the lesson's list speaks its reading and keeps the clip under files/ja;
     * spoken again while that clip is missing, its known link is played once more and kept under
     * its own name, not under the word spoken last.
     */
    @Test
    public void theoryVocabSpeakerKeepsEachWordsOwnClip() throws Exception {
        openVocabLesson();
        layout();
        androidx.recyclerview.widget.RecyclerView words = current.findViewById(R.id.rv_theory_vocab);
        java.io.File first = speak(words, 0);
        byte[] firstClip = java.nio.file.Files.readAllBytes(first.toPath());
        java.io.File second = speak(words, 1);
        byte[] secondClip = java.nio.file.Files.readAllBytes(second.toPath());
        assertTrue("each word its own clip", !java.util.Arrays.equals(firstClip, secondClip));
        assertTrue(first.delete());
        speak(words, 0);
        settle(1000);
        org.junit.Assert.assertArrayEquals(firstClip, java.nio.file.Files.readAllBytes(first.toPath()));
        org.junit.Assert.assertArrayEquals(secondClip, java.nio.file.Files.readAllBytes(second.toPath()));
    }

    /** Taps the speaker of the list's word at position; the clip its reading is kept under. */
    private java.io.File speak(androidx.recyclerview.widget.RecyclerView words, int position) throws Exception {
        java.util.List<String> readings = ((com.belmevex.mytest.activity.theory.new_theory.TheoryVocabActivity) current)
            .adapter.items.get(position).getPhoneticList();
        assertEquals(1, readings.size());
        java.io.File clip = new java.io.File(current.getFilesDir(), "ja/" + readings.get(0) + ".mp3");
        tap(row(words, position).itemView.findViewById(R.id.btn_speaker));
        for (int i = 0; i < 50 && !clip.exists(); i++) {
            Thread.sleep(100);
            settle(100);
        }
        assertTrue(clip + " kept", clip.exists());
        return clip;
    }

    /** The words of the flashcards, in the order the stack holds them. */
    private static java.util.List<String> cardWords(com.belmevex.mytest.adapter.theory.TheoryFlashcardVocabAdapter adapter) {
        java.util.List<String> words = new java.util.ArrayList<>();
        for (Object card : adapter.items) words.add(((com.belmevex.mytest.data.theory.TheoryVocabObject) card).getWord());
        return words;
    }

    /**
     * Plays the game showing to its end, answering every question right: each define page by
     * pairing every word with its meaning, each choose-word question by its answer, then the
     * page's button.
     */
    private void playGameRight() throws Exception {
        for (int step = 0; step < 40 && current instanceof com.belmevex.mytest.activity.theory.game.GameTheoryV2Activity; step++) {
            layout();
            androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentActivity) current)
                .getSupportFragmentManager().findFragmentById(R.id.fragment_question);
            androidx.recyclerview.widget.RecyclerView list = page.getView().findViewById(R.id.rv_1);
            if (page instanceof com.belmevex.mytest.fragment.theory.game.ChooseWordGameFragment choose) {
                int answer = 0;
                while (((com.belmevex.mytest.data.theory.game.ObjectGameChooseWord) choose.choices.get(answer)).getMyID() != choose.answerObject.getMyID()) answer++;
                tap(row(list, answer).itemView);
            } else {
                com.belmevex.mytest.fragment.theory.game.DefineGameFragment define = (com.belmevex.mytest.fragment.theory.game.DefineGameFragment) page;
                while (!define.items.isEmpty()) {
                    int pair = 1;
                    while (define.items.get(pair).getMyID() != define.items.get(0).getMyID()) pair++;
                    tap(((com.belmevex.mytest.adapter.theory.AdapterGameDefine.ViewHolder) row(list, 0)).card_item);
                    tap(((com.belmevex.mytest.adapter.theory.AdapterGameDefine.ViewHolder) row(list, pair)).card_item);
                    settle(700);
                    layout();
                }
            }
            tap(page.getView().findViewById(R.id.btn_start));
            settle(1000);
        }
    }

    @Test
    public void theoryVocabTestPlayedRightReachesFullResult() throws Exception {
        openVocabLesson();
        layout();
        int words = ((androidx.recyclerview.widget.RecyclerView) current.findViewById(R.id.rv_theory_vocab)).getAdapter().getItemCount();
        click(R.id.card_test);
        assertEquals("com.belmevex.mytest.activity.theory.game.GameTheoryV2Activity", current.getClass().getName());
        assertEquals(4, current.getIntent().getIntExtra("TYPE_GAME", -1));
        playGameRight();
        assertEquals("com.belmevex.mytest.activity.theory.game.ResultGameActivity", current.getClass().getName());
        // Half the words (rounded down) are paired on pages of four, the rest asked one by one.
        int questions = (words / 2 + 3) / 4 + (words - words / 2);
        assertEquals(questions, current.getIntent().getIntExtra("TOTAL_QUES", -1));
        assertEquals(questions, current.getIntent().getIntExtra("CORRECT_QUES", -1));
        assertEquals(false, current.getIntent().getBooleanExtra("IS_KANJI", true));
        assertEquals("100%", ((TextView) current.findViewById(R.id.tv_percent)).getText().toString());
    }

    /** The vocabulary test, recreated as on a rotation, still shows the lesson's first question. */
    @Test
    public void theoryVocabTestTurnedStillShowsItsQuestion() throws Exception {
        openVocabLesson();
        click(R.id.card_test);
        assertEquals("com.belmevex.mytest.activity.theory.game.GameTheoryV2Activity", current.getClass().getName());
        String progress = ((TextView) current.findViewById(R.id.tv_current)).getText().toString();
        assertTrue(progress, progress.startsWith("1/"));
        android.app.Activity game = current;
        game.recreate();
        settle(1000);
        // The screen showing now is the game's new instance.
        for (android.app.Activity shown : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED))
            if (shown != game && shown.getClass() == game.getClass()) current = shown;
        assertTrue("game re-created", current != game);
        layout();
        // The turned screen counts the same questions and its page lists the lesson's words.
        assertEquals(progress, ((TextView) current.findViewById(R.id.tv_current)).getText().toString());
        androidx.fragment.app.Fragment page = ((androidx.fragment.app.FragmentActivity) current)
            .getSupportFragmentManager().findFragmentById(R.id.fragment_question);
        androidx.recyclerview.widget.RecyclerView list = page.getView().findViewById(R.id.rv_1);
        assertTrue("question rows", list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theoryKanjiLessonOpensTheWritingCanvas() throws Exception {
        openFirstLesson(openTheory(), com.belmevex.mytest.fragment.theory.new_theory.LessonKanjiFragment.class, "TheoryKanjiActivity", "LEVEL_KANJI");
        tap(((com.belmevex.mytest.activity.theory.new_theory.TheoryKanjiActivity) current).binding.listButton);
        settle(1000);
        assertEquals("com.belmevex.mytest.activity.theory.game.GameWriteActivity", current.getClass().getName());
        com.belmevex.mytest.activity.theory.game.GameWriteActivity write = (com.belmevex.mytest.activity.theory.game.GameWriteActivity) current;
        layout();
        // The lesson's kanji, one at a time on the canvas; a tap on one in the strip shows it and
        // lays its strokes (served with the kanji: 山 has three) on the canvas.
        int kanji = write.kanjiList.size();
        assertEquals("1/" + kanji, ((TextView) current.findViewById(R.id.tv_current)).getText().toString());
        assertNotNull(write.canvasView.getParent());
        int mountain = 0;
        while (!"山".equals(write.kanjiList.get(mountain).getKanji())) mountain++;
        tap(row(current.findViewById(R.id.rv_example), mountain).itemView);
        settle(500);
        assertEquals((mountain + 1) + "/" + kanji, ((TextView) current.findViewById(R.id.tv_current)).getText().toString());
        assertEquals("山", ((TextView) current.findViewById(R.id.tv_kanji)).getText().toString());
        assertEquals(3, write.canvasView.drawnPaths.size());
        // The user writes each stroke a little off its place: the canvas takes it, slides it home
        // frame by frame and moves on; the last stroke completes the kanji.
        app.draw.WriteGameView canvas = write.canvasView;
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        canvas.draw(screen);
        for (int stroke = 0; stroke < 3; stroke++) {
            java.util.List<com.belmevex.mytest.data.TextPoint> points = ((com.belmevex.mytest.data.LineStrokeObject) canvas.lineObjects.get(stroke)).getPointList();
            for (int i = 0; i < points.size(); i++) {
                int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i == points.size() - 1 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
                canvas.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i, action, points.get(i).getX() + 17, points.get(i).getY() + 13, 0));
            }
            for (int frame = 0; frame < 20 && canvas.state == 1 && canvas.currentIndex == stroke; frame++) canvas.draw(screen);
            assertEquals("strokes taken", stroke + 1, canvas.currentIndex);
        }
        settle(500);
        assertTrue("kanji written", write.isFlagged);
    }

    /**
     * A grammar row opens its detail, whose page (run with its own script) shows the structure and
     * the example; the example's speaker icon has the app's speaker fetch its audio, its copy icon
     * puts it on the clipboard.
     */
    @Test
    public void theoryGrammarRowOpensItsDetail() throws Exception {
        openFirstLesson(openTheory(), com.belmevex.mytest.fragment.theory.new_theory.LessonGrammarFragment.class, "TheoryGrammarActivity", "LEVEL_GRAMMAR");
        layout();
        androidx.recyclerview.widget.RecyclerView grammar = current.findViewById(R.id.rv_theory_grammar);
        tap(row(grammar, 0).itemView.findViewById(R.id.item_view));
        settle(1000);
        assertEquals("com.belmevex.mytest.mvvm.view.activity.DetailGrammarTheoryActivity", current.getClass().getName());
        // The detail loads the grammar of the tapped row from the db off the main thread.
        int id = current.getIntent().getIntExtra("ID_GRAMMAR", -1);
        assertEquals(1, id);
        androidx.viewpager.widget.ViewPager pages = null;
        for (int i = 0; i < 20 && (pages == null || pages.getAdapter() == null); i++) {
            Thread.sleep(200);
            settle(300);
            pages = current.findViewById(R.id.view_pager_2);
        }
        assertTrue("grammar pages", pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        layout();
        com.belmevex.mytest.mvvm.view.fragment.GrammarTheoryFragment detail = fragment(
            ((androidx.fragment.app.FragmentActivity) current).getSupportFragmentManager(), com.belmevex.mytest.mvvm.view.fragment.GrammarTheoryFragment.class);
        for (int i = 0; i < 20 && detail.binding.progressBar.getVisibility() != View.GONE; i++) {
            Thread.sleep(200);
            settle(300);
        }
        try (com.belmevex.mytest.WebPage page = com.belmevex.mytest.WebPage.open(detail.binding.webView)) {
            page.waitFor("document.querySelector('.grammar_theory_structure').textContent.includes('～は')"
                + " && document.querySelector('.example .text-block').textContent.includes('わたしは学生です。')", 5000);
            page.tap(".example .relative_img").deliver();
            for (int i = 0; i < 50 && !detail.textSpeaker.linkCache.containsKey("わたしは学生です。"); i++) {
                Thread.sleep(100);
                settle(100);
            }
            assertTrue("spoken", detail.textSpeaker.linkCache.containsKey("わたしは学生です。"));
            page.tap(".example .relative_img_2").deliver();
        }
        android.content.ClipboardManager clipboard = current.getSystemService(android.content.ClipboardManager.class);
        assertEquals("わたしは学生です。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * A guest opens every grammar point of the first lesson: each tap checks its row, and the last
     * one finishes the page, which is kept as a finished lesson of the level.
     */
    @Test
    public void guestCheckingEveryGrammarRowKeepsTheLessonFinished() throws Exception {
        openFirstLesson(openTheory(), com.belmevex.mytest.fragment.theory.new_theory.LessonGrammarFragment.class, "TheoryGrammarActivity", "LEVEL_GRAMMAR");
        com.belmevex.mytest.activity.theory.new_theory.TheoryGrammarActivity lesson = (com.belmevex.mytest.activity.theory.new_theory.TheoryGrammarActivity) current;
        com.belmevex.mytest.utils.helper.PreferenceHelper prefs = lesson.appHelper;
        // A guest with nothing synced: no lessons kept for any level, no row of the page checked
        // (earlier cases in this JVM may have left some); what was there comes back afterwards.
        android.content.SharedPreferences stored = prefs.sharedPreferences;
        String kept = "levelTheoryTest", checks = "listGrammarCheck_" + prefs.getLevel() + "_0";
        String keptBefore = stored.getString(kept, null), checksBefore = stored.getString(checks, null);
        stored.edit().remove(kept).remove(checks).commit();
        try {
            assertTrue("guest", !prefs.isLoggedIn());
            layout();
            androidx.recyclerview.widget.RecyclerView grammar = current.findViewById(R.id.rv_theory_grammar);
            int rows = grammar.getAdapter().getItemCount();
            for (int i = 0; i < rows; i++) {
                // Each row opens its detail; the user comes back to the lesson for the next one.
                current = lesson;
                tap(row(grammar, i).itemView.findViewById(R.id.item_view));
                settle(1000);
            }
            assertEquals(rows, prefs.getListGrammarCheck(prefs.getLevel(), 0).size());
            java.util.List<String> finished = null;
            for (com.belmevex.mytest.data.theory.game.LevelTheoryTest entry : prefs.getLevelTheoryTest())
                if (entry.getLevel() == prefs.getLevel()) finished = entry.getGrammar_theory_lessons();
            assertNotNull("level " + prefs.getLevel() + " kept", finished);
            assertTrue("lesson 0 finished: " + finished, finished.contains("0"));
        } finally {
            // A null value removes the key again.
            stored.edit().putString(kept, keptBefore).putString(checks, checksBefore).commit();
        }
    }

    @Test
    public void theoryProgressCountsTheSignedUpUsersGame() throws Exception {
        online(true);
        MainActivity main = main();
        // The user signs up on the settings tab; the stand-in server keeps the account.
        com.google.android.material.bottomnavigation.BottomNavigationView tabs = main.findViewById(R.id.navigation);
        tabs.setSelectedItemId(R.id.action_setting);
        settle(1000);
        click(R.id.icn_top, 1000);
        android.app.Activity register = current;
        ((android.widget.EditText) current.findViewById(R.id.et_name)).setText("Ann");
        ((android.widget.EditText) current.findViewById(R.id.et_email)).setText("theory" + System.nanoTime() + "@mail.example");
        ((android.widget.EditText) current.findViewById(R.id.et_password)).setText("secret12");
        ((android.widget.EditText) current.findViewById(R.id.et_submit)).setText("secret12");
        ((android.widget.CheckBox) current.findViewById(R.id.cb_policy)).setChecked(true);
        click(R.id.btn_create, 1000);
        for (int i = 0; i < 50 && !register.isFinishing(); i++) {
            Thread.sleep(100);
            settle(200);
        }
        try {
            assertTrue("signed up", main.appHelper.isLoggedIn());
            mainController.pause().resume();
            current = main;
            tabs.setSelectedItemId(R.id.action_practice);
            settle(1000);
            com.belmevex.mytest.activity.theory.new_theory.NewTheoryActivity theory =
                (com.belmevex.mytest.activity.theory.new_theory.NewTheoryActivity) openTheory(main);
            // The user plays the first vocabulary lesson's test; the game sends its answers.
            openFirstLesson(theory, com.belmevex.mytest.fragment.theory.new_theory.LessonVocabularyFragment.class, "TheoryVocabActivity", "LEVEL_VOCABULARY");
            click(R.id.card_test);
            playGameRight();
            assertEquals("ResultGameActivity", current.getClass().getSimpleName());
            Thread.sleep(500);
            settle(500);
            // Back on the theory screen, its progress button opens the user's progress, which
            // counts the words answered.
            current = theory;
            tap(theory.binding.actionSecondary);
            settle(2000);
            assertEquals("com.belmevex.mytest.mvvm.view.activity.theory_learn_progress.LearningProgressActivity", current.getClass().getName());
            com.belmevex.mytest.mvvm.view.activity.theory_learn_progress.LearningProgressActivity progress =
                (com.belmevex.mytest.mvvm.view.activity.theory_learn_progress.LearningProgressActivity) current;
            for (int i = 0; i < 20 && progress.learnedCount == 0; i++) {
                Thread.sleep(200);
                settle(300);
            }
            assertTrue("learned " + progress.learnedCount, progress.learnedCount > 0);
            assertEquals(String.valueOf(progress.learnedCount), progress.binding.tvLearnedCount.getText().toString());
            // The week's chart shows the game's bar; no grid line is drawn over its yellow line at 100.
            com.belmevex.mytest.view.chartsview.util.CustomBarChartV2 chart = progress.binding.chartProgress;
            assertTrue("chart bars", chart.bars != null && !chart.bars.isEmpty());
            layout();
            assertTrue("chart laid out", chart.getWidth() > 0 && chart.getHeight() > 0);
            java.util.Map<Float, Integer> lastColorAtY = new java.util.HashMap<>();
            float[] yellowY = {Float.NaN};
            chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawLine(float startX, float startY, float stopX, float stopY, android.graphics.Paint paint) {
                    if (startY == stopY) lastColorAtY.put(startY, paint.getColor());
                    if (paint.getColor() == android.graphics.Color.YELLOW) yellowY[0] = startY;
                    super.drawLine(startX, startY, stopX, stopY, paint);
                }
            });
            assertTrue("yellow line drawn", !Float.isNaN(yellowY[0]));
            assertEquals("last line at y " + yellowY[0], android.graphics.Color.YELLOW, (int) lastColorAtY.get(yellowY[0]));
        } finally {
            // The session is static across tests: the next test starts signed out.
            main.appHelper.setSignin(0);
        }
    }

    @Test
    public void lessonWordSavedShowsOnTheWordCards() throws Exception {
        openVocabLesson();
        layout();
        androidx.recyclerview.widget.RecyclerView words = current.findViewById(R.id.rv_theory_vocab);
        String word = ((com.belmevex.mytest.data.theory.TheoryVocabObject) ((com.belmevex.mytest.adapter.theory.new_theory.NewTheoryVocabAdapter) words.getAdapter()).items.get(0)).getWord();
        // The user stars the lesson's first word, then opens the saved words from the home tab.
        tap(row(words, 0).itemView.findViewById(R.id.btn_save));
        settle(1000);
        mainController.pause().resume();
        current = mainController.get();
        settle(500);
        click(R.id.btn_start_vocab, 1000);
        assertEquals("com.belmevex.mytest.activity.practice.WordReviewActivity", current.getClass().getName());
        layout();
        click(R.id.fab_word, 1000);
        assertEquals("com.belmevex.mytest.activity.theory.WordCardActivity", current.getClass().getName());
        // The cards load the saved word from the theory db off the main thread.
        com.belmevex.mytest.activity.theory.WordCardActivity cards = (com.belmevex.mytest.activity.theory.WordCardActivity) current;
        for (int i = 0; i < 20 && cards.adapter == null; i++) {
            Thread.sleep(200);
            settle(300);
        }
        assertEquals(1, cards.allCards.size());
        assertEquals(word, cards.allCards.get(0).getWord());
        assertNotNull("word found in the theory db", cards.allCards.get(0).getWordObject());
    }

    @Test
    public void theoryProgressAsksAGuestToSignIn() throws Exception {
        com.belmevex.mytest.activity.theory.new_theory.NewTheoryActivity theory =
            (com.belmevex.mytest.activity.theory.new_theory.NewTheoryActivity) openTheory();
        // A guest's tap on progress opens no progress; the dialog's button leads to sign-in.
        tap(theory.binding.actionSecondary);
        settle(2000);
        assertEquals(theory, current);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("sign-in dialog", dialog);
        dialog.findViewById(R.id.btn_done).performClick();
        settle(1000);
        assertEquals("com.belmevex.mytest.activity.user.SigninActivity", current.getClass().getName());
    }
}
