/*
 * Link row tying an id to a unit id, a word id and a grammar id, all set in the constructor and
 * each replaceable through its setter.
 */
package com.belmevex.mytest.model.theory;

public class UnitDetail {

  private int id;
  private int unit_id;
  private int word_id;
  private int grammar_id;

  /**
   * Does not check that the ids exist or are positive.
   */
  public UnitDetail(int id, int unit_id, int word_id, int grammar_id) {
    this.id = id;
    this.unit_id = unit_id;
    this.word_id = word_id;
    this.grammar_id = grammar_id;
  }

  public int getGrammar_id() {
    return grammar_id;
  }

  public int getId() {
    return id;
  }

  public int getUnit_id() {
    return unit_id;
  }

  public int getWord_id() {
    return word_id;
  }

  public void setGrammar_id(int grammar_id) {
    this.grammar_id = grammar_id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setUnit_id(int unit_id) {
    this.unit_id = unit_id;
  }

  public void setWord_id(int word_id) {
    this.word_id = word_id;
  }
}
