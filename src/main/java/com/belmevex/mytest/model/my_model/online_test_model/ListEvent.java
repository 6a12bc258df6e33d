/*
 * Models a response holding a list of Event records, each with a kind, level, title, status, three
 * Long values (timeServer, start, end), an id, a time, an image string, a random Integer and a
 * question count. Unlike the other wrappers here, it has no Err field. Gson fills the annotated
 * fields by key and writes them directly.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ListEvent {

    @SerializedName("Event")
    private List<Event> event = null;

    public List<Event> getEvent() {
        return event;
    }

    public void setEvent(List<Event> event) {
        this.event = event;
    }

    public static class Event {

        @SerializedName("kind")
        private String kind;
        @SerializedName("level")
        private Integer level;
        @SerializedName("title")
        private String title;
        @SerializedName("status")
        private Integer status;
        /**
         * timeServer, end and start are Long wrappers. Using == between two of them compares
         * references, not numbers, so use equals, or unbox only after a null check.
         */
        @SerializedName("timeServer")
        private Long timeServer;
        @SerializedName("end")
        private Long end;
        @SerializedName("id")
        private Integer id;
        /**
         * time is a primitive int, while getTime returns Integer, so it is boxed on read.
         * setTime(null) throws NullPointerException while unboxing, and a missing key reads as 0,
         * not null.
         */
        @SerializedName("time")
        private int time;
        @SerializedName("start")
        private Long start;
        @SerializedName("image")
        private String image;
        @SerializedName("random")
        private Integer random;

        /**
         * Like time, it is a primitive, so an absent count_question reads as 0, and
         * setCountQuestion(null) throws NullPointerException while unboxing.
         */
        @SerializedName("count_question")
        private int countQuestion;

        /**
         * follower_count and is_following carry no SerializedName annotation, unlike the other fields. As
         * primitive ints they default to 0.
         */
        private int follower_count;
        private int is_following;

        public int getCountQuestion() {
            return countQuestion;
        }

        public Long getEnd() {
            return end;
        }

        public int getFollower_count() {
            return follower_count;
        }

        public Integer getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIs_following() {
            return is_following;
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

        public void setFollower_count(int follower_count) {
            this.follower_count = follower_count;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_following(int is_following) {
            this.is_following = is_following;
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
