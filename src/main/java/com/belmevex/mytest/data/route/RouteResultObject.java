/*
 * Holds the result of a route exam: exam id, per-skill and total scores, max score, pass value,
 * start and end times, and per-question results. The top-level fields have no Gson annotations.
 * The nested Question maps its id, true and false keys through @SerializedName. Question has no
 * accessors, so after the constructor its fields are reachable only through reflection, as Gson
 * uses.
 */
package com.belmevex.mytest.data.route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RouteResultObject {

    /**
     * exam_id is a primitive int that defaults to 0, while the scores are boxed Integer that
     * default to null. Its accessors keep the underscore (getExam_id), unlike the rest.
     */
    private int exam_id;
    private Integer grammar_score;
    private Integer listen_score;
    private Integer max_score;
    private Integer pass;
    /**
     * Null until setQuestions is called.
     */
    private List<Question> questions = null;
    private Integer read_score;
    private Integer sum_score;
    /**
     * Both times are long and default to 0. Nothing checks that end is not before start, so end
     * minus start can come out negative.
     */
    private long time_end_process;
    private long time_start_process;
    private Integer word_score;

    public int getExam_id() {
        return exam_id;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public Integer getGrammarScore() {
        return grammar_score;
    }

    public void setGrammarScore(Integer grammar_score) {
        this.grammar_score = grammar_score;
    }

    public Integer getListenScore() {
        return listen_score;
    }

    public void setListenScore(Integer listen_score) {
        this.listen_score = listen_score;
    }

    public Integer getMaxScore() {
        return max_score;
    }

    public void setMaxScore(Integer max_score) {
        this.max_score = max_score;
    }

    public Integer getPass() {
        return pass;
    }

    public void setPass(Integer pass) {
        this.pass = pass;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public Integer getReadScore() {
        return read_score;
    }

    public void setReadScore(Integer read_score) {
        this.read_score = read_score;
    }

    public Integer getSumScore() {
        return sum_score;
    }

    public void setSumScore(Integer sum_score) {
        this.sum_score = sum_score;
    }

    public long getTimeEndProcess() {
        return time_end_process;
    }

    public void setTimeEndProcess(long time_end_process) {
        this.time_end_process = time_end_process;
    }

    public long getTimeStartProcess() {
        return time_start_process;
    }

    public void setTimeStartProcess(long time_start_process) {
        this.time_start_process = time_start_process;
    }

    public Integer getWordScore() {
        return word_score;
    }

    public void setWordScore(Integer word_score) {
        this.word_score = word_score;
    }

    public static class Question {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("false")
        @Expose
        private Integer _false;
        @SerializedName("true")
        @Expose
        private Integer _true;
        private ArrayList<Integer> yourChooseList;

        /**
         * Argument order is id, true count, false count, choices; the list reference is stored as
         * given, not copied.
         */
        public Question(Integer id, Integer _true, Integer _false, ArrayList<Integer> yourChooseList) {
            super();
            this.id = id;
            this._true = _true;
            this._false = _false;
            this.yourChooseList = yourChooseList;
        }
    }

}
