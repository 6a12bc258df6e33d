package com.belmevex.mytest.data.sync;

import java.util.Locale;

public class PracticeRecentlyObject {
    private int id_history, number_ques, progress, type, correct, total;
    /**
     * id is boxed and may be null. Every int field defaults to 0.
     */
    private Integer id;
    private String key, name;

    /**
     * The constructor takes nine parameters, with six adjacent ints (number_ques, progress, type,
     * id_history, correct, total) in an order unlike the field list. Swapping any two of them
     * still compiles.
     */
    public PracticeRecentlyObject(Integer id, String key, String name, int number_ques, int progress, int type, int id_history, int correct, int total) {
        super();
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

    /**
     * @return
     * The correct
     */
    public int getCorrect() {
        return correct;
    }

    /**
     * @param correct
     * The correct
     */
    public void setCorrect(int correct) {
        this.correct = correct;
    }

    /**
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * @param id
     * The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * @return
     * The id_history
     */
    public int getIdHistory() {
        return id_history;
    }

    /**
     * @param id_history
     * The id_history
     */
    public void setIdHistory(int id_history) {
        this.id_history = id_history;
    }

    /**
     * @return
     * The key
     */
    public String getKey() {
        // Returns a lower-cased copy and leaves the stored key unchanged, so getKey() can differ
        // from the value given to setKey(). Null stays null. toLowerCase() uses the root
        // locale.
        return key != null ? key.toLowerCase(Locale.ROOT) : null;
    }

    /**
     * @param key
     * The key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     * The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return
     * The number_ques
     */
    public int getNumberQues() {
        return number_ques;
    }

    /**
     * @param number_ques
     * The number_ques
     */
    public void setNumberQues(int number_ques) {
        this.number_ques = number_ques;
    }

    /**
     * @return
     * The progress
     */
    public int getProgress() {
        return progress;
    }

    /**
     * @param progress
     * The progress
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * @return
     * The type
     */
    public int getType() {
        return type;
    }

    /**
     * @param type
     * The type
     */
    public void setType(int type) {
        this.type = type;
    }
}
