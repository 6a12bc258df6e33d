/*
 * Maps an event-list response onto Gson objects. "Err" holds any JSON value, and "Event" is an
 * array of Event, each with a title, an id and numeric settings such as question count, time,
 * score and pass score. The classes only hold what Gson fills in.
 */
package com.belmevex.mytest.online_test.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventOnline {

    @SerializedName("Err")
    @Expose
    private Object err;
    @SerializedName("Event")
    @Expose
    private List<Event> event = null;

    public Object getErr() {
        return err;
    }

    public List<Event> getEvent() {
        return event;
    }

    public void setErr(Object err) {
        this.err = err;
    }

    public void setEvent(List<Event> event) {
        this.event = event;
    }

    public static class Event {

        @SerializedName("count_question")
        @Expose
        private Integer countQuestion;
        @SerializedName("id")
        @Expose
        private Integer id;
        /**
         * pass_score and score are stored side by side as sent; no pass check is made in this
         * class.
         */
        @SerializedName("pass_score")
        @Expose
        private Integer passScore;
        @SerializedName("score")
        @Expose
        private Integer score;
        /**
         * Like the other numbers, this is boxed, so a missing key reads as null rather than zero.
         */
        @SerializedName("time")
        @Expose
        private Integer time;
        @SerializedName("title")
        @Expose
        private String title;

        public Integer getCountQuestion() {
            return countQuestion;
        }

        public Integer getId() {
            return id;
        }

        public Integer getPassScore() {
            return passScore;
        }

        public Integer getScore() {
            return score;
        }

        public Integer getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public void setCountQuestion(Integer countQuestion) {
            this.countQuestion = countQuestion;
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

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
