/*
 * Groups one integer level with three string lists, one each for kanji, vocab and grammar theory
 * lessons. The constructor fills all four fields, and each getter and setter reads or replaces one
 * field with no checks, so null lists pass through unchanged.
 */
package com.belmevex.mytest.model.theory.game;

import java.util.ArrayList;

public class LevelTheoryTest {
    private int level;
    private ArrayList<String> kanji_theory_lessons;
    private ArrayList<String> vocab_theory_lessons;
    private ArrayList<String> grammar_theory_lessons;

    /**
     * The three lists are kept as the same objects the caller passed, not copies, so later edits
     * to those lists, or to lists returned by the getters, show up in this object.
     */
    public LevelTheoryTest(int level, ArrayList<String> kanji_theory_lessons, ArrayList<String> vocab_theory_lessons, ArrayList<String> grammar_theory_lessons){
        this.level = level;
        this.kanji_theory_lessons = kanji_theory_lessons;
        this.vocab_theory_lessons = vocab_theory_lessons;
        this.grammar_theory_lessons = grammar_theory_lessons;
    }

    public ArrayList<String> getGrammar_theory_lessons() {
        return grammar_theory_lessons;
    }

    public ArrayList<String> getKanji_theory_lessons() {
        return kanji_theory_lessons;
    }

    public int getLevel() {
        return level;
    }

    public ArrayList<String> getVocab_theory_lessons() {
        return vocab_theory_lessons;
    }

    public void setGrammar_theory_lessons(ArrayList<String> grammar_theory_lessons) {
        this.grammar_theory_lessons = grammar_theory_lessons;
    }

    public void setKanji_theory_lessons(ArrayList<String> kanji_theory_lessons) {
        this.kanji_theory_lessons = kanji_theory_lessons;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setVocab_theory_lessons(ArrayList<String> vocab_theory_lessons) {
        this.vocab_theory_lessons = vocab_theory_lessons;
    }
}
