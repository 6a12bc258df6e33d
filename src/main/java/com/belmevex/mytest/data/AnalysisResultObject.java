/*
 * Holds a score breakdown for one lesson type: a list of ResultObject entries, each counting
 * correct answers against a total for one sub-type, plus an overall score and scoreTotal. The
 * two-argument constructor leaves score and scoreTotal at 0 until their setters are called.
 */
package com.belmevex.mytest.data;

import java.util.List;

public class AnalysisResultObject {
    private String typeLesson;
    private List<ResultObject> resultList;
    private int score;
    private int scoreTotal;

    public AnalysisResultObject(String typeLesson, List<ResultObject> resultList) {
        this.typeLesson = typeLesson;
        this.resultList = resultList;
    }

    public AnalysisResultObject() {
    }

    public List<ResultObject> getResultList() {
        return resultList;
    }

    public int getScore() {
        return score;
    }

    public int getScoreTotal() {
        return scoreTotal;
    }

    public String getTypeLesson() {
        return typeLesson;
    }

    public void setResultList(List<ResultObject> resultList) {
        this.resultList = resultList;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreTotal(int scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public void setTypeLesson(String typeLesson) {
        this.typeLesson = typeLesson;
    }

    /**
     * Correct-out-of-total count for one sub-type; the counts stay mutable, so getPercent reflects
     * their current values.
     */
    public static class ResultObject {
        private String type;
        private int correct;
        private int total;

        public ResultObject(String type, int correct, int total) {
            this.type = type;
            this.correct = correct;
            this.total = total;
        }

        public int getCorrect() {
            return correct;
        }

        /**
         * A zero total returns 0 instead of dividing by zero. The 100.0 literal forces
         * floating-point math: 7 correct of 8 gives 87.5, where integer math would give 87.
         */
        public double getPercent() {
            return total == 0 ? 0 : correct * 100.0 / total;
        }

        public int getTotal() {
            return total;
        }

        public String getType() {
            return type;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
