/*
 * Holds an exam list that Gson decodes from JSON with the keys "Err" and "Questions". Each
 * Question carries fields from the server (id, title, time, score, pass_score and pdf_links) plus
 * four local status ints. Those status ints have no SerializedName, so Gson fills them only if the
 * JSON uses the exact field name; otherwise the app sets them. PdfLinks picks a PDF link by
 * language code. "Err" is typed Object, so Gson stores whatever shape the JSON holds there.
 */
package com.belmevex.mytest.model.new_exam;

import java.util.List;
import java.util.Locale;

import com.google.gson.annotations.SerializedName;

public class JSONExamObject {

    @SerializedName("Err")
    private Object err;
    @SerializedName("Questions")
    private List<Question> questions = null;

    public Object getErr() {
        return err;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setErr(Object err) {
        this.err = err;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public class Question {

        @SerializedName("id")
        private Integer id;
        @SerializedName("title")
        private String title;
        @SerializedName("time")
        private Integer time;
        @SerializedName("score")
        private Integer score;
        @SerializedName("pass_score")
        private Integer passScore;
        @SerializedName("pdf_links")
        private PdfLinks pdf_links;

        /**
         * Local download and PDF status. As primitives they read 0 until a setter is called.
         */
        private int statusDownloadExam;
        private int statusPdf;
        /**
         * Local exam progress and achieved score. Both are explicitly 0 until the app updates them
         * through the setters.
         */
        private int stateExam = 0;
        private int scoreAchieve = 0;

        public Integer getId() {
            return id;
        }

        public Integer getPassScore() {
            return passScore;
        }

        public PdfLinks getPdf_links() {
            return pdf_links;
        }

        public Integer getScore() {
            return score;
        }

        public int getScoreAchieve() {
            return scoreAchieve;
        }

        public int getStateExam() {
            return stateExam;
        }

        public int getStatusDownloadExam() {
            return statusDownloadExam;
        }

        public int getStatusPdf() {
            return statusPdf;
        }

        public Integer getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPassScore(Integer passScore) {
            this.passScore = passScore;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setScoreAchieve(int scoreAchieve) {
            this.scoreAchieve = scoreAchieve;
        }

        public void setStateExam(int stateExam) {
            this.stateExam = stateExam;
        }

        public void setStatusDownloadExam(int statusDownloadExam) {
            this.statusDownloadExam = statusDownloadExam;
        }

        public void setStatusPdf(int statusPdf) {
            this.statusPdf = statusPdf;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public class PdfLinks {

            /**
             * With no SerializedName, these bind to the JSON keys "en" and "vi" by field name.
             */
            private String en;
            private String vi;

            /**
             * Compares the lower-cased code with "vi", so "VI" returns vi, while "ja" or "en"
             * falls back to en. A null lang throws NullPointerException. Either link may be null
             * if its key was missing from the JSON.
             */
            public String getLink(String lang) {
                if (lang.toLowerCase(Locale.ROOT).equals("vi"))
                    return vi;
                return en;
            }
        }
    }
}
