/*
 * Mutable record of one practice result: id, key, name, question count, progress, type, history
 * id, and correct and total counts. Values pass straight through the setters and getters, apart
 * from getKey, which changes case on each read while the stored key keeps its original case.
 */
package com.belmevex.mytest.model.sync;

import java.util.Locale;

public class PracticeRecentlyObject {
    /**
     * A boxed Integer, so id may be null; getId returns it unchanged, and unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer id;
    private String key;
    private String name;
    private int number_ques;
    private int progress;
    private int type;
    private int id_history;
    private int correct;
    private int total;

    public PracticeRecentlyObject(Integer id, String key, String name, int number_ques, int progress, int type, int id_history, int correct, int total) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.number_ques = number_ques;
        this.progress = progress;
        this.type = type;
        this.id_history = id_history;
        this.correct = correct;
        this.total = total;
    }

    public int getCorrect() {
        return correct;
    }

    public Integer getId() {
        return id;
    }

    public int getIdHistory() {
        return id_history;
    }

    /**
     * The key is lower-cased with the root locale on every read, e.g. "N3_Test" becomes
     * "n3_test". A null key stays null.
     */
    public String getKey() {
        // Locale.ROOT keeps the result the same on every device; under a Turkish default locale,
        // for example, "I" would otherwise lower-case to a dotless i.
        return key != null ? key.toLowerCase(Locale.ROOT) : null;
    }

    public String getName() {
        return name;
    }

    public int getNumberQues() {
        return number_ques;
    }

    public int getProgress() {
        return progress;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIdHistory(int id_history) {
        this.id_history = id_history;
    }

    /**
     * Stores the key as given, so the field can differ in case from what getKey later returns.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberQues(int number_ques) {
        this.number_ques = number_ques;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }
}
