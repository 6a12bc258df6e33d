/*
 * Holds a parsed test payload: one Questions object with id, level, tag, time and count_question,
 * plus a list of Content sections, each with a kind, its own time and a list of
 * PracticeJSONObject.Question records. With no annotations, JSON keys must match the field names,
 * including the capitalised Questions.
 */
package com.belmevex.mytest.data;

import java.util.List;

public class TestJSONObject {
    private Questions Questions;

    public Questions getQuestions() {
        return Questions;
    }

    public void setQuestions(Questions Questions) {
        this.Questions = Questions;
    }

    public class Questions {
        /**
         * Starts as null and stays null when the payload has no content key, so code iterating
         * getContent() must handle null rather than expect an empty list.
         */
        private List<Content> content = null;
        private Integer count_question;
        private Integer id;
        private Integer level;
        private String tag;
        private Integer time;

        public List<Content> getContent() {
            return content;
        }

        /**
         * The accessors use camel case, while the field, and so the JSON key, stays
         * count_question.
         */
        public Integer getCountQuestion() {
            return count_question;
        }

        public Integer getId() {
            return id;
        }

        public Integer getLevel() {
            return level;
        }

        public String getTag() {
            return tag;
        }

        public Integer getTime() {
            return time;
        }

        public void setContent(List<Content> content) {
            this.content = content;
        }

        public void setCountQuestion(Integer count_question) {
            this.count_question = count_question;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTime(Integer time) {
            this.time = time;
        }
    }

    /**
     * Content is a static nested class, unlike the inner Questions, so it can be created without
     * an enclosing TestJSONObject instance.
     */
    public static class Content {
        private String kind;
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

        public void setQuestions(List<PracticeJSONObject.Question> Questions) {
            this.Questions = Questions;
        }

        public void setTime(Integer time) {
            this.time = time;
        }
    }
}
