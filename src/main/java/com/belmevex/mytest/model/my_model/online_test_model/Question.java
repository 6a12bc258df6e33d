/*
 * Describes one question: General data, content items, title, kind, level, correct answers, an id,
 * tracked time and per-question scores. Gson reads snake-case keys such as correct_answers and
 * time_tracking from the field names, so renaming a field changes the key it reads.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import com.belmevex.mytest.model.my_model.online_test_model.TestOnlineJSONObject.General;

import java.util.List;

public class Question {

    private General general;
    private List<QuestionContent> content;
    private String title;
    private String kind;
    private long level;
    /**
     * Holds Long values while scores holds Integers; compare them with int answers through
     * longValue, because Long.equals returns false for an Integer of the same number.
     */
    private List<Long> correct_answers;
    /**
     * Exposed through getID and setID; a missing "id" key reads as 0.
     */
    private int id;
    /** Time spent on this question, in milliseconds, kept with the saved test. */
    private long time_tracking;
    private List<Integer> scores = null;

    public List<QuestionContent> getContent() {
        return content;
    }

    public List<Long> getCorrectAnswers() {
        return correct_answers;
    }

    public General getGeneral() {
        return general;
    }

    public int getID() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public long getLevel() {
        return level;
    }

    public List<Integer> getScores() {
        return scores;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(List<QuestionContent> content) {
        this.content = content;
    }

    public void setCorrectAnswers(List<Long> correct_answers) {
        this.correct_answers = correct_answers;
    }

    public void setGeneral(General general) {
        this.general = general;
    }

    public void setID(int id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    public void setScores(List<Integer> scores) {
        this.scores = scores;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime_tracking() {
        return time_tracking;
    }

    public void setTime_tracking(long time_tracking) {
        this.time_tracking = time_tracking;
    }
}
