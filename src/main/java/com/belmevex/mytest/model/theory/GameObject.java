/*
 * Holds the items for one game round, either vocabulary-based or kanji-based depending on which
 * constructor built it; type is stored in both cases.
 */
package com.belmevex.mytest.model.theory;

import java.util.List;

public class GameObject {
  private int type;
  private TheoryVocabObject vocabMain;
  private TheoryKanjiObject kanjiMain;

  private List<TheoryVocabObject> listVocab;
  private List<TheoryKanjiObject> listKanji;

  /**
   * Vocabulary form: the kanji main item and kanji list stay null.
   */
  public GameObject(int type, TheoryVocabObject vocabMain,
      List<TheoryVocabObject> listVocab) {
    this.type = type;
    this.vocabMain = vocabMain;
    this.listVocab = listVocab;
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

  /**
   * Kanji form: the vocabulary main item and vocabulary list stay null, so readers must check
   * which pair is set before using it.
   */
  public GameObject(int type, TheoryKanjiObject kanjiMain,
      List<TheoryKanjiObject> listKanji) {
    this.type = type;
    this.kanjiMain = kanjiMain;
    this.listKanji = listKanji;
  }
}
