/*
 * Describes an analysis result: the root Data holds avgScore (key "avg_score") with per-skill
 * SkillAvg averages plus a sum, and target with per-skill SkillScore values. AvgScore covers
 * listen, read and word, while Target also covers grammar. Fields without @SerializedName are read
 * under their Java names by Gson's default naming, so "listen", "read", "word", "grammar", "sum",
 * "score" and "target" are the expected keys.
 */
package com.belmevex.mytest.data.other;

import com.google.gson.annotations.SerializedName;

public class AnalyzerResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName("avg_score")
        private AvgScore avgScore;
        private Target target;

        public AvgScore getAvgScore() {
            return avgScore;
        }

        public Target getTarget() {
            return target;
        }

        public void setAvgScore(AvgScore avgScore) {
            this.avgScore = avgScore;
        }

        public void setTarget(Target target) {
            this.target = target;
        }
    }

    /**
     * Pairs a mean with a sum for one skill, both doubles that stay 0.0 when their keys are
     * missing.
     */
    public static class SkillAvg {
        @SerializedName("mean_score")
        private double meanScore;
        @SerializedName("sum_score")
        private double sumScore;

        public double getMeanScore() {
            return meanScore;
        }

        public double getSumScore() {
            return sumScore;
        }

        public void setMeanScore(double meanScore) {
            this.meanScore = meanScore;
        }

        public void setSumScore(double sumScore) {
            this.sumScore = sumScore;
        }
    }

    /**
     * Holds a whole-number percentage next to a fractional score for one skill.
     */
    public static class SkillScore {
        @SerializedName("percent_score")
        private int percentScore;
        private double score;

        public int getPercentScore() {
            return percentScore;
        }

        public double getScore() {
            return score;
        }

        public void setPercentScore(int percentScore) {
            this.percentScore = percentScore;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }

    public static class AvgScore {
        private SkillAvg listen;
        private SkillAvg read;
        /**
         * sum is a plain double rather than a SkillAvg, and nothing in this class computes it from
         * the three skill entries.
         */
        private double sum;
        private SkillAvg word;

        public SkillAvg getListen() {
            return listen;
        }

        public SkillAvg getRead() {
            return read;
        }

        public double getSum() {
            return sum;
        }

        public SkillAvg getWord() {
            return word;
        }

        public void setListen(SkillAvg listen) {
            this.listen = listen;
        }

        public void setRead(SkillAvg read) {
            this.read = read;
        }

        public void setSum(double sum) {
            this.sum = sum;
        }

        public void setWord(SkillAvg word) {
            this.word = word;
        }
    }

    /**
     * Each skill slot stays null when its key is absent, and reading percentScore or score through
     * a null slot throws NullPointerException.
     */
    public static class Target {
        private SkillScore grammar;
        private SkillScore listen;
        private SkillScore read;
        private SkillScore word;

        public SkillScore getGrammar() {
            return grammar;
        }

        public SkillScore getListen() {
            return listen;
        }

        public SkillScore getRead() {
            return read;
        }

        public SkillScore getWord() {
            return word;
        }

        public void setGrammar(SkillScore grammar) {
            this.grammar = grammar;
        }

        public void setListen(SkillScore listen) {
            this.listen = listen;
        }

        public void setRead(SkillScore read) {
            this.read = read;
        }

        public void setWord(SkillScore word) {
            this.word = word;
        }
    }
}
