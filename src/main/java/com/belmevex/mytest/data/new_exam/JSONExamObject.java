/*
 * Holds a parsed exam list: Gson maps the "Questions" array and an untyped "Err" value onto this
 * object. Each Question pairs server fields (id, pass score, score, time, titles, per-language PDF
 * links) with local progress fields that no annotation binds. Question and PdfLinks are non-static
 * inner classes, so each instance is tied to an enclosing object. PdfLinks.getLink returns the
 * Vietnamese link or falls back to the English one.
 */
package com.belmevex.mytest.data.new_exam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

public class JSONExamObject {
    @SerializedName("Questions")
    @Expose
    private List<Question> questions;
    /**
     * Typed as Object, so whatever JSON value sits under "Err" is kept in the form Gson builds for
     * it, such as a string, number, map or list.
     */
    @SerializedName("Err")
    @Expose
    private Object err;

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
        @Expose
        private Integer id;
        @SerializedName("pass_score")
        @Expose
        private Integer passScore;
        @SerializedName("pdf_links")
        @Expose
        private PdfLinks pdf_links;
        @SerializedName("score")
        @Expose
        private Integer score;
        @SerializedName("time")
        @Expose
        private Integer time;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("title_translate")
        @Expose
        private String titleTranslate;

        private int stateExam = 0;
        private int scoreAchieve = 0;

        private int statusPdf;

        private int statusDownloadExam;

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

        /**
         * titleTranslate and pdf_links have getters but no setters, so they change only through
         * direct field writes such as parsing.
         */
        public String getTitleTranslate() {
            return titleTranslate;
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

            private String en;
            private String vi;

            /**
             * Lower-cases langCode with Locale.ROOT so the check does not depend on the device
             * locale. "VI" or "Vi" becomes "vi" and returns vi, while "en", "ja" or any other code
             * returns en. A null langCode throws NullPointerException, and an absent link returns
             * null.
             */
            public String getLink(String langCode){
                if (langCode.toLowerCase(Locale.ROOT).equals("vi")) return vi;
                return en;
            }

        }
    }

}
