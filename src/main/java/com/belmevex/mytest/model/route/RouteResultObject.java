/*
 * The result of one exam: an exam id; grammar, listen, read and word scores; a max and a sum
 * score; a pass value; process start and end times; and a list of answered questions. The score
 * fields are nullable Integers, while exam_id and the times are primitives that default to 0. Only
 * the nested Question uses @SerializedName, because its keys are Java keywords.
 */
package com.belmevex.mytest.model.route;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RouteResultObject {

    /**
     * Its accessors keep the snake_case name as getExam_id and setExam_id, unlike the camelCase
     * accessors of the other fields.
     */
    private int exam_id;
    private Integer grammar_score;
    private Integer listen_score;
    private Integer max_score;
    private Integer pass;
    /**
     * Null until set or parsed, so it must be checked before iterating.
     */
    private List<Question> questions = null;
    private Integer read_score;
    private Integer sum_score;
    /**
     * Primitive longs here, whereas DetailRouteJSONObject.Result holds the same keys as nullable
     * Long.
     */
    private long time_end_process;
    private long time_start_process;
    private Integer word_score;

    public int getExam_id() {
        return exam_id;
    }

    public Integer getGrammarScore() {
        return grammar_score;
    }

    public Integer getListenScore() {
        return listen_score;
    }

    public Integer getMaxScore() {
        return max_score;
    }

    public Integer getPass() {
        return pass;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public Integer getReadScore() {
        return read_score;
    }

    public Integer getSumScore() {
        return sum_score;
    }

    public long getTimeEndProcess() {
        return time_end_process;
    }

    public long getTimeStartProcess() {
        return time_start_process;
    }

    public Integer getWordScore() {
        return word_score;
    }

    public void setExam_id(int exam_id) {
        this.exam_id = exam_id;
    }

    public void setGrammarScore(Integer grammarScore) {
        this.grammar_score = grammarScore;
    }

    public void setListenScore(Integer listenScore) {
        this.listen_score = listenScore;
    }

    public void setMaxScore(Integer maxScore) {
        this.max_score = maxScore;
    }

    public void setPass(Integer pass) {
        this.pass = pass;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setReadScore(Integer readScore) {
        this.read_score = readScore;
    }

    public void setSumScore(Integer sumScore) {
        this.sum_score = sumScore;
    }

    public void setTimeEndProcess(long time_end_process) {
        this.time_end_process = time_end_process;
    }

    public void setTimeStartProcess(long time_start_process) {
        this.time_start_process = time_start_process;
    }

    public void setWordScore(Integer wordScore) {
        this.word_score = wordScore;
    }

    /**
     * Has a constructor but no getters or setters, so after construction its four fields are
     * reachable only through reflection, as when Gson writes them out.
     */
    public static class Question {

        @SerializedName("false")
        private Integer _false;
        @SerializedName("true")
        private Integer _true;
        @SerializedName("id")
        private Integer id;
        private ArrayList<Integer> yourChooseList;

        /**
         * Argument order is id, true, false, then the list; new Question(5, 1, 0, picks) stores id
         * 5, true 1 and false 0.
         */
        public Question(Integer id, Integer _true, Integer _false, ArrayList<Integer> yourChooseList) {
            this.id = id;
            this._true = _true;
            this._false = _false;
            this.yourChooseList = yourChooseList;
        }
    }

}
