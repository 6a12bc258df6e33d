/*
 * Holds the state of the current practice day. It stores route and day ids, ids for a practice
 * process and an evaluate process with a flag for each, counts and limits, timing, and a list of
 * Question results. sum_score starts at -1 while every other int starts at 0. The setters are
 * plain assignments with no checks between fields.
 */
package com.belmevex.mytest.model.route;

import java.util.ArrayList;
import java.util.List;

public class PracticeCurrentObject {

    /**
     * Twelve ints share one declaration. sum_score is initialised to -1, so a new object reports
     * -1 from getSumScore until setSumScore runs, which keeps a real score of 0 distinct from no
     * score yet.
     */
    private int day,id_day, id_process_evaluate,id_process_practice, id_route,max_score,
            number_evaluate,number_test,sum_score=-1,time_evaluate, pos_type,
            practice_per_day;
    private String kind;
    /**
     * No initializer, so getQuestionList returns null until setQuestionList is called.
     */
    private List<Question> questionList;
    /**
     * Process start and end times, both 0 until set; nothing here checks that the end is not
     * before the start.
     */
    private long time_end_process, time_start_process;
    /**
     * The fields carry an is_has prefix while the accessors are isHasEvaluate, isHasPractice,
     * setHasEvaluate and setHasPractice.
     */
    private boolean is_has_evaluate,is_has_practice;

    public int getDay() {
        return day;
    }

    public int getIdDay() {
        return id_day;
    }

    public int getIdProcessEvaluate() {
        return id_process_evaluate;
    }

    public int getIdProcessPractice() {
        return id_process_practice;
    }

    public int getIdRoute() {
        return id_route;
    }

    public String getKind() {
        return kind;
    }

    public int getMaxScore() {
        return max_score;
    }

    public int getNumberEvaluate() {
        return number_evaluate;
    }

    public int getNumberTest() {
        return number_test;
    }

    public int getPosType() {
        return pos_type;
    }

    public int getPracticePerDay() {
        return practice_per_day;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public int getSumScore() {
        return sum_score;
    }

    public long getTimeEndProcess() {
        return time_end_process;
    }

    public int getTimeEvaluate() {
        return time_evaluate;
    }

    public long getTimeStartProcess() {
        return time_start_process;
    }

    public boolean isHasEvaluate() {
        return is_has_evaluate;
    }

    public boolean isHasPractice() {
        return is_has_practice;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHasEvaluate(boolean has_evaluate) {
        this.is_has_evaluate = has_evaluate;
    }

    public void setHasPractice(boolean has_practice) {
        this.is_has_practice = has_practice;
    }

    public void setIdDay(int id_day) {
        this.id_day = id_day;
    }

    public void setIdProcessEvaluate(int id_process_evaluate) {
        this.id_process_evaluate = id_process_evaluate;
    }

    public void setIdProcessPractice(int id_process_practice) {
        this.id_process_practice = id_process_practice;
    }

    public void setIdRoute(int id_route) {
        this.id_route = id_route;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setMaxScore(int max_score) {
        this.max_score = max_score;
    }

    public void setNumberEvaluate(int number_evaluate) {
        this.number_evaluate = number_evaluate;
    }

    public void setNumberTest(int number_test) {
        this.number_test = number_test;
    }

    public void setPosType(int pos_type) {
        this.pos_type = pos_type;
    }

    public void setPracticePerDay(int practice_per_day) {
        this.practice_per_day = practice_per_day;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }

    public void setSumScore(int sum_score) {
        this.sum_score = sum_score;
    }

    public void setTimeEndProcess(long time_end_process) {
        this.time_end_process = time_end_process;
    }

    public void setTimeEvaluate(int time_evaluate) {
        this.time_evaluate = time_evaluate;
    }

    public void setTimeStartProcess(long time_start_process) {
        this.time_start_process = time_start_process;
    }

    /**
     * Static nested class for one answered question. Its numbers are primitive ints, so they
     * default to 0 and cannot be null, unlike the Integer fields of the other Question classes in
     * this package.
     */
    public static class Question {
        private int id,true_number,false_number;
        /**
         * Set only by the constructor, since there is no setter. getYourChooseList returns the
         * stored list itself, so changes through it affect this Question.
         */
        private ArrayList<Integer> yourChooseList;

        /**
         * Argument order is id, true_number, false_number, then the chosen list; new Question(7,
         * 3, 1, picks) stores id 7, true_number 3 and false_number 1.
         */
        public Question(int id, int true_number, int false_number, ArrayList<Integer> yourChooseList) {
            this.id = id;
            this.true_number = true_number;
            this.false_number = false_number;
            this.yourChooseList = yourChooseList;
        }

        public int getFalseNumber() {
            return false_number;
        }

        public int getId() {
            return id;
        }

        public int getTrueNumber() {
            return true_number;
        }

        public ArrayList<Integer> getYourChooseList() {
            return yourChooseList;
        }

        public void setFalseNumber(int false_number) {
            this.false_number = false_number;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTrueNumber(int true_number) {
            this.true_number = true_number;
        }
    }

}
