/*
 * Records one exam's score breakdown: a total score, a level, an exam id read from "exam_id", and
 * a Skills object with read, word, listen and grammar scores. The total is stored as given and is
 * not computed from the skills in this class.
 */
package com.belmevex.mytest.data.other;

import com.google.gson.annotations.SerializedName;

public class ScoreDetails {
    private int totalScore;
    private int level;
    @SerializedName("exam_id")
    private int examId;
    private Skills skills;

    public int getExamId() {
        return examId;
    }

    public int getLevel() {
        return level;
    }

    public Skills getSkills() {
        return skills;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSkills(Skills skills) {
        this.skills = skills;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public static class Skills {
        private int read;
        private int word;
        private int listen;
        private int grammar;

        /**
         * The argument order is read, word, listen, grammar, unlike the getter order. For example,
         * new Skills(10, 20, 30, 40) sets read to 10, word to 20, listen to 30 and grammar to 40.
         */
        public Skills(int read, int word, int listen, int grammar) {
            this.read = read;
            this.word = word;
            this.listen = listen;
            this.grammar = grammar;
        }

        public int getGrammar() {
            return grammar;
        }

        public int getListen() {
            return listen;
        }

        public int getRead() {
            return read;
        }

        public int getWord() {
            return word;
        }

        public void setGrammar(int grammar) {
            this.grammar = grammar;
        }

        public void setListen(int listen) {
            this.listen = listen;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public void setWord(int word) {
            this.word = word;
        }
    }

}
