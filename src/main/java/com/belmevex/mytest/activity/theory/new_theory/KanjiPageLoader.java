/*
 * Loads one 20-row page of kanji for the user's level into the activity's list, working directly
 * on the activity's shared fields. It shows the content area, derives the page count from
 * totalCount and, when the page is in range, fades the floating button in or out, queries the
 * theory database for that page, attaches saved notes to matching kanji, and either builds the
 * adapter, reading the saved vocabulary file first, or swaps the adapter's items. The page's
 * button listeners are then bound on every run, with the flashcard listeners capturing the current
 * page.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.database.Cursor;
import android.database.SQLException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.word.ObjectNoteWord;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.theory.KanjiAdapter2;
import com.belmevex.mytest.utils.AppHelpers;

public final class KanjiPageLoader implements Runnable {
    public final TheoryKanjiActivity activity;
    public final int totalCount;
    public final int page;

    public KanjiPageLoader(TheoryKanjiActivity activity, int totalCount, int page) {
        this.activity = activity;
        this.totalCount = totalCount;
        this.page = page;
    }

    @Override
    public void run() {
        TheoryKanjiActivity activity = this.activity;
        activity.binding.contentLayout.setVisibility(View.VISIBLE);
        activity.binding.kanjiRecyclerView.setVisibility(View.VISIBLE);
        activity.binding.statusText.setText(activity.getResources().getString(R.string.loading));
        activity.binding.backButton.setOnClickListener(new KanjiButtonListener(activity, 4));
        
        // Ceiling division by the page size of 20: totalCount 45 gives 2 + 1 = 3 pages, 40 gives
        // 2, and 0 gives 0.
        int totalPages = this.totalCount / 20 + (this.totalCount % 20 == 0 ? 0 : 1);
        int currentPage = this.page;
        
        // Only a page equal to totalPages skips loading, for example page 0 when totalCount is 0;
        // the listeners at the end are bound in every case.
        if (currentPage != totalPages) {
            activity.binding.listButton.setVisibility(View.VISIBLE);
            
            // isLoaded tracks whether the floating button is showing; on the last page, such as
            // page 2 of 3, it fades out and HideAfterAnimationListener sets it GONE when the fade
            // ends.
            if (activity.isLoaded) {
                if (currentPage == totalPages - 1) {
                    Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade_out_normal);
                    anim.setAnimationListener(new HideAfterAnimationListener(activity));
                    activity.isLoaded = false;
                    activity.binding.floatingButton.startAnimation(anim);
                }
            } else if (currentPage < totalPages - 1) {
                activity.binding.floatingButton.setVisibility(View.VISIBLE);
                activity.isLoaded = true;
                activity.binding.floatingButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in_slowly));
            }
            
            // Row offset for SQLite's LIMIT offset,count form: page 2 reads rows 40 to 59.
            int offset = currentPage * 20;
            TheoryDatabase db = activity.database;
            int level = activity.appHelper.getLevel();
            
            ArrayList<TheoryKanjiObject> kanjiList = new ArrayList<>();
            try {
                // Opens the database lazily and keeps the handle on the TheoryDatabase for later
                // pages; if opening yields null the page stays empty.
                if (db.db == null) {
                    db.db = db.openDatabase();
                }
                if (db.db != null) {
                    String query = "SELECT * FROM kanji WHERE level == " + level + " LIMIT " + offset + ",20";
                    Cursor cursor = db.db.rawQuery(query, null);
                    // On an empty result moveToFirst leaves the cursor after the last row, so the
                    // loop adds nothing.
                    cursor.moveToFirst();
                    
                    while (!cursor.isAfterLast()) {
                        TheoryKanjiObject kanjiItem = new TheoryKanjiObject(
                            cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                            cursor.getString(cursor.getColumnIndexOrThrow("kanji")),
                            cursor.getString(cursor.getColumnIndexOrThrow("mean")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("level")),
                            cursor.getString(cursor.getColumnIndexOrThrow("on")),
                            cursor.getString(cursor.getColumnIndexOrThrow("kun")),
                            cursor.getString(cursor.getColumnIndexOrThrow("img")),
                            cursor.getString(cursor.getColumnIndexOrThrow("detail")),
                            cursor.getString(cursor.getColumnIndexOrThrow("freq")),
                            cursor.getString(cursor.getColumnIndexOrThrow("comp")),
                            cursor.getInt(cursor.getColumnIndexOrThrow("stroke_count")),
                            cursor.getString(cursor.getColumnIndexOrThrow("compDetail")),
                            cursor.getString(cursor.getColumnIndexOrThrow("examples"))
                        );
                        kanjiList.add(kanjiItem);
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            } catch (SQLException | IllegalStateException ignored) {
            }
            
            // The list is published even after a caught SQLException or IllegalStateException,
            // holding whatever rows were read before it, possibly none.
            activity.kanjiObjects = kanjiList;

            // Attaches saved notes: each kanji takes the first note whose word equals its text
            // ignoring case, a null note being stored as an empty string; kanji with null or empty
            // text are skipped.
            ArrayList<ObjectNoteWord> notes = DialogHelper.loadNoteWords(activity);
            for (TheoryKanjiObject kanji : (ArrayList<TheoryKanjiObject>) activity.kanjiObjects) {
                String kanjiText = kanji.getKanji();
                if (kanjiText != null && !kanjiText.isEmpty()) {
                    for (ObjectNoteWord note : notes) {
                        if (note.getWord() == null || !note.getWord().equalsIgnoreCase(kanjiText)) {
                            continue;
                        }
                        kanji.setNote(note.getNote() != null ? note.getNote() : "");
                        break;
                    }
                }
            }

            // Vocab is read only when the adapter is first built. Later pages just replace the
            // items and refresh.
            if (activity.adapter == null) {
                AppHelpers.setLinearLayoutManager(1, activity.binding.kanjiRecyclerView);
                activity.binding.kanjiRecyclerView.setHasFixedSize(true);
                
                // Load vocabulary
                String vocabJson = DialogHelper.readFileText(activity, "my_vocab.json");
                // TheoryKanjiActivity$2 supplies the Type Gson needs to rebuild the vocabulary
                // list.
                Type listType = new TheoryKanjiActivity$2(activity).getType();
                // An empty file and malformed JSON both leave the vocabulary as an empty list.
                if (vocabJson.isEmpty()) {
                    activity.myVocabKanji = new ArrayList<>();
                } else {
                    try {
                        activity.myVocabKanji = new Gson().fromJson(vocabJson, listType);
                    } catch (JsonSyntaxException e) {
                        activity.myVocabKanji = new ArrayList<>();
                    }
                }

                // Built only once; the font size offset captured here is later kept in step by
                // KanjiActionCallback's default mode.
                activity.adapter = new KanjiAdapter2(
                    activity.kanjiObjects,
                    activity.appHelper.getLanguageDevice(),
                    activity.kanjiClickListener,
                    activity.myVocabKanji,
                    activity.vocabListener,
                    activity.appHelper,
                    activity.lessonLevel,
                    activity.backListener,
                    activity.appHelper.getFontSizeOffset()
                );
                activity.binding.kanjiRecyclerView.setAdapter(activity.adapter);
            } else {
                // Later pages swap in the new items and redraw every row; vocabulary and font size
                // are not read again here.
                activity.adapter.items = kanjiList;
                activity.adapter.notifyDataSetChanged();
            }
            // Scrolls to the top so a newly loaded page starts at its first row.
            activity.binding.kanjiRecyclerView.smoothScrollToPosition(0);
        }

        // Set up click listeners
        activity.binding.contentLayout.setOnClickListener(new FlashcardClickListener(activity, currentPage, 1));
        // These listeners are rebound on every run; the two flashcard listeners capture
        // currentPage, so their clicks act on the page just loaded.
        activity.binding.practiceButton.setOnClickListener(new KanjiButtonListener(activity, 5));
        activity.binding.displayButton.setOnClickListener(new KanjiButtonListener(activity, 6));
        activity.binding.reviewButton.setOnClickListener(new KanjiButtonListener(activity, 7));
        activity.binding.listButton.setOnClickListener(new KanjiButtonListener(activity, 0));
        activity.binding.floatingButton.setOnClickListener(new FlashcardClickListener(activity, currentPage, 0));
        activity.binding.menuButton.setOnClickListener(new KanjiButtonListener(activity, 1));
        activity.binding.settingButton.setOnClickListener(new KanjiButtonListener(activity, 2));
    }
}
