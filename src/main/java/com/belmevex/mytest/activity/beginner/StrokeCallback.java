/*
 * Handles one step of AlphabetUnitActivity's stroke loading. When a stroke string arrives for the
 * current word, it is wrapped in a StrokeObject, stored as JSON in the word cache unless the key
 * is already there, and added to the strokes list. Then loadStrokes is called again with the
 * position moved forward by one and every other argument passed through unchanged. The strokes and
 * resultList lists are the same instances across steps, so their contents build up.
 */
package com.belmevex.mytest.activity.beginner;

import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.lesson_heyj.StrokeObject;
import com.belmevex.mytest.database.WordJsonDao;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.callback2.SelectListener;

public final class StrokeCallback implements SelectListener {
    public final int countA;
    public final int countB;
    public final int countC;
    public final int countD;
    public final String lessonId;
    public final String lessonTitle;
    public final String word;
    public final String wordKey;
    public final int position;
    public final ArrayList resultList;
    public final ArrayList strokes;
    public final List items;
    public final AlphabetUnitActivity activity;

    public StrokeCallback(AlphabetUnitActivity alphabetUnitActivity, String word, String wordKey, ArrayList arrayList, List list, int countA, int countB, int countC, int countD, String lessonTitle, ArrayList resultList, int position, String lessonId) {
        this.activity = alphabetUnitActivity;
        this.word = word;
        this.wordKey = wordKey;
        this.strokes = arrayList;
        this.items = list;
        this.countA = countA;
        this.countB = countB;
        this.countC = countC;
        this.countD = countD;
        this.lessonTitle = lessonTitle;
        this.resultList = resultList;
        this.position = position;
        this.lessonId = lessonId;
    }

    @Override
    public final void onSelect(String strokeSvg) {
        AlphabetUnitActivity activity = this.activity;
        ArrayList strokes = this.strokes;
        // A null or empty stroke string skips caching and adding, but the position still moves
        // forward, so a missing stroke does not stop the sequence.
        if (strokeSvg != null && !strokeSvg.isEmpty()) {
            StrokeObject strokeObject = new StrokeObject(this.word, strokeSvg);
            String wordKey = this.wordKey;
            // Cache the stroke data unless it is already stored
            if (!WordJsonDao.hasWord(wordKey, "")) {
                Gson gson = new Gson();
                // The whole StrokeObject is serialised with Gson and stored under wordKey.
                WordJSONItem wordJsonItem = new WordJSONItem(wordKey, gson.toJson(strokeObject));
                WordJsonDao.saveItem(wordJsonItem, "");
            }
            // Added even when the key was already cached, because caching and listing are separate
            // steps.
            strokes.add(strokeObject);
        }
        // Moving forward by one: a callback built at position 3 asks loadStrokes for position 4.
        int nextPosition = this.position + 1;
        List items = this.items;
        int countA = this.countA;
        int countB = this.countB;
        int countC = this.countC;
        int countD = this.countD;
        String title = this.lessonTitle;
        ArrayList resultList = this.resultList;
        String lessonId = this.lessonId;
        activity.loadStrokes(items, countA, countB, countC, countD, title, resultList, nextPosition, strokes, lessonId);
    }
}
