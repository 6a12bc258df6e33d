/*
 * Maps an event-list response onto Gson objects. "Err" holds any JSON value, and "Event" is an
 * array of Event. Each Event has an id, title, image, kind, level, status, question count and
 * time, plus three Long values: start, end and timeServer. The classes only store what Gson reads;
 * no field is derived or checked here.
 */
package com.belmevex.mytest.online_test.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListEvent {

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
        /**
         * end, start and timeServer are Long rather than Integer, so values past the int range of
         * about 2.1 billion still fit. This class never compares them.
         */
        @SerializedName("end")
        @Expose
        private Long end;
        @SerializedName("id")
        @Expose
        private Integer id;
        /**
         * image is kept as whatever string the JSON holds; nothing here loads or checks it.
         */
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * kind is a free string, not an enum, so any value the server sends is accepted.
         */
        @SerializedName("kind")
        @Expose
        private String kind;
        @SerializedName("level")
        @Expose
        private Integer level;
        @SerializedName("random")
        @Expose
        private Integer random;
        @SerializedName("start")
        @Expose
        private Long start;
        /**
         * status stays a raw Integer; this class does not map its values to states.
         */
        @SerializedName("status")
        @Expose
        private Integer status;
        @SerializedName("time")
        @Expose
        private Integer time;
        @SerializedName("timeServer")
        @Expose
        private Long timeServer;
        @SerializedName("title")
        @Expose
        private String title;

        public Integer getCountQuestion() {
            return countQuestion;
        }

        public Long getEnd() {
            return end;
        }

        public Integer getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getKind() {
            return kind;
        }

        public Integer getLevel() {
            return level;
        }

        public Integer getRandom() {
            return random;
        }

        public Long getStart() {
            return start;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getTime() {
            return time;
        }

        public Long getTimeServer() {
            return timeServer;
        }

        public String getTitle() {
            return title;
        }

        public void setCountQuestion(Integer countQuestion) {
            this.countQuestion = countQuestion;
        }

        public void setEnd(Long end) {
            this.end = end;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setRandom(Integer random) {
            this.random = random;
        }

        public void setStart(Long start) {
            this.start = start;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setTimeServer(Long timeServer) {
            this.timeServer = timeServer;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
