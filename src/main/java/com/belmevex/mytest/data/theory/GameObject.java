/*
 * Holds one game item built around either a kanji or a vocabulary entry: a main entry plus a list
 * of entries of the same kind, tagged with an int type. Each constructor sets only one of the two
 * pairs, so the getters for the other pair return null.
 */
package com.belmevex.mytest.data.theory;

import java.util.List;

public class GameObject {
    private int type;
    private TheoryKanjiObject kanjiMain;
    private TheoryVocabObject vocabMain;
    private List<TheoryKanjiObject> listKanji;
    private List<TheoryVocabObject> listVocab;

    /**
     * Leaves kanjiMain and listKanji null, so the kanji getters return null on objects built here.
     */
    public GameObject(int type, TheoryVocabObject vocabMain, List<TheoryVocabObject> listVocab) {
        this.type = type;
        this.vocabMain = vocabMain;
        this.listVocab = listVocab;
    }

    /**
     * Leaves vocabMain and listVocab null; callers must check which pair was set before reading
     * it.
     */
    public GameObject(int type, TheoryKanjiObject kanjiMain, List<TheoryKanjiObject> listKanji) {
        this.type = type;
        this.kanjiMain = kanjiMain;
        this.listKanji = listKanji;
    }

    public TheoryKanjiObject getKanjiMain() {
        return kanjiMain;
    }

    public List<TheoryKanjiObject> getListKanji() {
        return listKanji;
    }

    public List<TheoryVocabObject> getListVocab() {
        return listVocab;
    }

    public int getType() {
        return type;
    }

    public TheoryVocabObject getVocabMain() {
        return vocabMain;
    }
}
