/*
 * Models a route's entrance test as a wrapper holding one Route. The Route's content is a list of
 * Content sections, each with a kind, a time and a list of PracticeJSONObject.Question.
 * Route.getListQuestionPractice walks the sections in order and concatenates their questions into
 * one flat list. Everything else is plain get and set.
 */
package com.belmevex.mytest.data.route;

import com.belmevex.mytest.data.PracticeJSONObject;

import java.util.ArrayList;
import java.util.List;

public class RouteEntranceQuestion {

    /**
     * The field and its type share the name Route; in expressions the name resolves to the field,
     * and in declarations to the nested type.
     */
    private Route Route;

    public Route getRoute() {
        return Route;
    }

    public void setRoute(Route Route) {
        this.Route = Route;
    }

    public static class Route {

        /**
         * Explicitly null rather than empty, so getContent() returns null until set.
         */
        private List<Content> content = null;
        /**
         * count_question and sum_score are stored as given; nothing here ties count_question to
         * the size of the flattened question list.
         */
        private Integer count_question;
        private String created_at;
        private Integer id;
        private Integer level;
        private Integer sum_score;
        private Integer time;
        private String updated_at;

        public List<Content> getContent() {
            return content;
        }

        public void setContent(List<Content> content) {
            this.content = content;
        }

        public Integer getCountQuestion() {
            return count_question;
        }

        public void setCountQuestion(Integer count_question) {
            this.count_question = count_question;
        }

        public String getCreatedAt() {
            return created_at;
        }

        public void setCreatedAt(String created_at) {
            this.created_at = created_at;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        /**
         * Returns null, not an empty list, when content is null or empty. When content has
         * sections but none carry questions, it returns an empty list. Example: sections holding
         * 3, null and 2 questions give one list of 5, in section order.
         */
        public ArrayList<PracticeJSONObject.Question> getListQuestionPractice() {
            ArrayList<PracticeJSONObject.Question> listQuestion = null;
            if (content != null && !content.isEmpty()) {
                listQuestion = new ArrayList<>();
                for (Content Content : content) {
                    // Skips sections whose question list is null or empty. addAll copies
                    // references into a new list, so changing the result leaves each section's
                    // list unchanged, though the Question objects are shared.
                    if (Content.getQuestions() != null && !Content.getQuestions().isEmpty()) {
                        listQuestion.addAll(Content.getQuestions());
                    }
                }
            }
            return listQuestion;
        }

        public Integer getSumScore() {
            return sum_score;
        }

        public void setSumScore(Integer sum_score) {
            this.sum_score = sum_score;
        }

        public Integer getTime() {
            return time;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public String getUpdatedAt() {
            return updated_at;
        }

        public void setUpdatedAt(String updated_at) {
            this.updated_at = updated_at;
        }

    }

    public static class Content {

        private String kind;
        /**
         * The capitalised field Questions starts as null, like content, so getQuestions() returns
         * null until set.
         */
        private List<PracticeJSONObject.Question> Questions = null;
        private Integer time;

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public List<PracticeJSONObject.Question> getQuestions() {
            return Questions;
        }

        public void setQuestions(List<PracticeJSONObject.Question> Questions) {
            this.Questions = Questions;
        }

        public Integer getTime() {
            return time;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

    }
}
