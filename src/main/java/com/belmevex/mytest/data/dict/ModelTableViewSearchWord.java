/*
 * Describes one entry of a search result display. The TypeView tag selects the kind of entry, and
 * which data field is filled depends on the constructor used: word data, a kanji list, or nothing
 * but the tag. listRelativeWord is set only through its setter, so it must be supplied after
 * construction. Code reading an entry should switch on getTypeView before touching the data
 * fields, because unfilled fields stay null.
 */
package com.belmevex.mytest.data.dict;

import com.belmevex.mytest.data.theory.TheoryKanjiObject;

import java.util.ArrayList;

public class ModelTableViewSearchWord {
    private DictWordApiMazii.WordDataMazii wordData;
    private ArrayList<DictWordApiMazii.WordDataMazii> listRelativeWord;
    private ArrayList<TheoryKanjiObject> listKanji;
    private TypeView typeView;

    public ModelTableViewSearchWord(TypeView typeView, DictWordApiMazii.WordDataMazii wordData) {
        this.typeView = typeView;
        this.wordData = wordData;
    }

    public ArrayList<TheoryKanjiObject> getListKanji() {
        return listKanji;
    }

    public ArrayList<DictWordApiMazii.WordDataMazii> getListRelativeWord() {
        return listRelativeWord;
    }

    public TypeView getTypeView() {
        return typeView;
    }

    public DictWordApiMazii.WordDataMazii getWordData() {
        return wordData;
    }

    public void setListKanji(ArrayList<TheoryKanjiObject> listKanji) {
        this.listKanji = listKanji;
    }

    public void setListRelativeWord(ArrayList<DictWordApiMazii.WordDataMazii> listRelativeWord) {
        this.listRelativeWord = listRelativeWord;
    }

    public void setTypeView(TypeView typeView) {
        this.typeView = typeView;
    }

    public void setWordData(DictWordApiMazii.WordDataMazii wordData) {
        this.wordData = wordData;
    }

    /**
     * Takes a kanji list, so wordData stays null for entries built this way.
     */
    public ModelTableViewSearchWord(TypeView typeView, ArrayList<TheoryKanjiObject> listKanji) {
        this.typeView = typeView;
        this.listKanji = listKanji;
    }

    public ModelTableViewSearchWord(TypeView typeView) {
        this.typeView = typeView;
    }

    public enum TypeView {
        WORD_MATCH,
        CONJUG_TABLE,
        SYNO_AND_ANTO,
        KANJI_WORD_MATCH,
        RELATIVE_WORD,
        EMPTY
    }
}
