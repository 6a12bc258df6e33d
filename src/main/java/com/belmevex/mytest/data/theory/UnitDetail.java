/*
 * Holds one link row tying an id to a unit id, a word id and a grammar id, all plain ints stored
 * as given and read or replaced through accessors that keep the underscore field names.
 */
package com.belmevex.mytest.data.theory;

public class UnitDetail {
    private int id, unit_id, word_id, grammar_id;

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
