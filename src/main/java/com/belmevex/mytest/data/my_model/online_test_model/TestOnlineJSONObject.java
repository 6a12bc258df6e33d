/*
 * Models a nested online test: the outer object holds one Questions block with an id, a score, a
 * time and a list of Content sections. Each section has a kind, a time and a list of
 * PracticeJSONObject.Question items.
 */
package com.belmevex.mytest.data.my_model.online_test_model;

import com.belmevex.mytest.data.PracticeJSONObject;

import java.util.List;

public class TestOnlineJSONObject {

    public static class Questions{

        private Integer id;
        /**
         * Read-only here because there is no setter, so score keeps the float default of 0 unless
         * something writes the field directly.
         */
        private float score;
        private Integer time;
        private List<Content> content = null;

        public List<Content> getContent() {
            return content;
        }

        public Integer getId() {
            return id;
        }

        public float getScore() {
            return score;
        }

        public Integer getTime() {
            return time;
        }

        public void setContent(List<Content> content) {
            this.content = content;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setTime(Integer time) {
            this.time = time;
        }
    }

    public static class Content{
        private String kind;
        /**
         * The capitalised field name differs from the other fields, and setQuestions assigns it
         * without this. because the lower-case parameter name does not shadow it.
         */
        private List<PracticeJSONObject.Question> Questions = null;
        private Integer time;

        public String getKind() {
            return kind;
        }

        public List<PracticeJSONObject.Question> getQuestions() {
            return Questions;
        }

        public Integer getTime() {
            return time;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setQuestions(List<PracticeJSONObject.Question> questions) {
            Questions = questions;
        }

        public void setTime(Integer time) {
            this.time = time;
        }
    }

    /**
     * Only a getter exists, so this block is null until the field is written directly.
     */
    private TestOnlineJSONObject.Questions Questions;

    public TestOnlineJSONObject.Questions getQuestions() {
        return Questions;
    }


}
