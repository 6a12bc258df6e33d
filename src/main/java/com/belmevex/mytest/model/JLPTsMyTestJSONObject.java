/*
 * Plain data holder for a list of test questions, where each question keeps its identity, timing,
 * scoring, pass state and list position. The class has no logic of its own; other code reads and
 * writes every value through getters and setters. Several values are boxed Integers and can be
 * null, while others are primitives that default to zero.
 */
package com.belmevex.mytest.model;

import java.util.List;

public class JLPTsMyTestJSONObject {
    /**
     * Starts as null, so getQuestions returns null until setQuestions is called; callers must
     * check for null before iterating.
     */
    private List<Question> Questions = null;

    public List<Question> getQuestions() {
        return Questions;
    }

    public void setQuestions(List<Question> questions) {
        Questions = questions;
    }

    /**
     * Static nested, so a Question can be built without an enclosing JLPTsMyTestJSONObject
     * instance.
     */
    public static class Question {
        private Integer id;
        private String title;
        private Integer time;
        private Integer score;
        /**
         * The constructor does not set this field, so it stays null unless setPassScore is called.
         */
        private Integer pass_score;
        /**
         * Kept as an int rather than a boolean, so the isPassed accessor returns a number and
         * callers decide which value means passed.
         */
        private int isPassed;
        private int point;
        /**
         * A double, unlike the Integer time limit, so fractional elapsed time can be stored.
         */
        private double timeDoing;
        private int position;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getTime() {
            return time;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public Integer getScore() {
            return score;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public Integer getPassScore() {
            return pass_score;
        }

        public void setPassScore(Integer pass_score) {
            this.pass_score = pass_score;
        }

        public int isPassed() {
            return isPassed;
        }

        public void setPassed(int passed) {
            isPassed = passed;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public double getTimeDoing() {
            return timeDoing;
        }

        public void setTimeDoing(double timeDoing) {
            this.timeDoing = timeDoing;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Sets every field except pass_score, which keeps its default of null.
         */
        public Question(Integer id, String title, Integer time, Integer score, int isPassed, int point, double timeDoing, int position) {
            this.id = id;
            this.title = title;
            this.time = time;
            this.score = score;
            this.isPassed = isPassed;
            this.point = point;
            this.timeDoing = timeDoing;
            this.position = position;
        }
    }
}
