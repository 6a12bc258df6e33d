/*
 * Maps a summary response through Gson: "data" holds correct-rate figures, JLPT event figures and
 * a total test count. Data, CorrectRate and EventJlpt are non-static inner classes, so each
 * instance is bound to an enclosing ObjectRewind. The int fields fall back to 0 when their keys
 * are absent, while the object and string fields stay null.
 */
package com.belmevex.mytest.data.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectRewind {

    public class Data {

        /**
         * correctRate and eventJlpt stay null when the response omits them, so reading a figure
         * through either getter without a check throws NullPointerException.
         */
        @SerializedName("correct_rate")
        @Expose
        private CorrectRate correctRate;
        @SerializedName("event_jlpt")
        @Expose
        private EventJlpt eventJlpt;
        @SerializedName("total_tests")
        @Expose
        private int totalTests;

        public CorrectRate getCorrectRate() {
            return correctRate;
        }

        public EventJlpt getEventJlpt() {
            return eventJlpt;
        }

        public int getTotalTests() {
            return totalTests;
        }

        public void setCorrectRate(CorrectRate correctRate) {
            this.correctRate = correctRate;
        }

        public void setEventJlpt(EventJlpt eventJlpt) {
            this.eventJlpt = eventJlpt;
        }

        public void setTotalTests(int totalTests) {
            this.totalTests = totalTests;
        }

    }

    public class CorrectRate {

        /**
         * These four values are stored side by side as received. Nothing in this class links them,
         * and totalCorrect and totalQuestion are never divided here to produce maxCorrectRate.
         */
        @SerializedName("max_correct_rate")
        @Expose
        private int maxCorrectRate;
        @SerializedName("skill_max_correct_rate")
        @Expose
        private String skillMaxCorrectRate;
        @SerializedName("total_correct")
        @Expose
        private int totalCorrect;
        @SerializedName("total_question")
        @Expose
        private int totalQuestion;

        public int getMaxCorrectRate() {
            return maxCorrectRate;
        }

        public String getSkillMaxCorrectRate() {
            return skillMaxCorrectRate;
        }

        public int getTotalCorrect() {
            return totalCorrect;
        }

        public int getTotalQuestion() {
            return totalQuestion;
        }

        public void setMaxCorrectRate(int maxCorrectRate) {
            this.maxCorrectRate = maxCorrectRate;
        }

        public void setSkillMaxCorrectRate(String skillMaxCorrectRate) {
            this.skillMaxCorrectRate = skillMaxCorrectRate;
        }

        public void setTotalCorrect(int totalCorrect) {
            this.totalCorrect = totalCorrect;
        }

        public void setTotalQuestion(int totalQuestion) {
            this.totalQuestion = totalQuestion;
        }
    }

    public class EventJlpt {

        /**
         * Both figures are plain ints, so an absent key reads as 0, the same value as a real zero.
         */
        @SerializedName("highest_rank")
        @Expose
        private int highestRank;
        @SerializedName("participation_count")
        @Expose
        private int participationCount;

        public int getHighestRank() {
            return highestRank;
        }

        public int getParticipationCount() {
            return participationCount;
        }

        public void setHighestRank(int highestRank) {
            this.highestRank = highestRank;
        }

        public void setParticipationCount(int participationCount) {
            this.participationCount = participationCount;
        }
    }


    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
