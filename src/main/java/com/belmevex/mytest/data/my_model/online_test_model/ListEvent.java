/*
 * Maps a response whose "Event" key is a JSON array of Event items, each with an id, a title, Long
 * start and end values, counts and status fields. The class has no "Err" field, so Gson drops that
 * key if it is present. Most fields are @Expose-annotated boxed types. time and countQuestion are
 * primitives, and is_following and follower_count carry no annotations, so these fields behave
 * differently when keys are missing or when Gson runs in expose-only mode.
 */
package com.belmevex.mytest.data.my_model.online_test_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListEvent {

    @SerializedName("Event")
    @Expose
    private List<Event> event = null;

    public List<Event> getEvent() {
        return event;
    }

    public void setEvent(List<Event> event) {
        this.event = event;
    }

    public static class Event {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("title")
        @Expose
        private String title;
        /**
         * Long rather than Integer, so values above Integer.MAX_VALUE fit. Both fields stay null
         * when their key is absent.
         */
        @SerializedName("start")
        @Expose
        private Long start;
        @SerializedName("end")
        @Expose
        private Long end;
        /**
         * Primitive int, so a missing "time" key leaves 0 instead of null. getTime boxes it, and
         * setTime(Integer) unboxes its argument, so passing null throws NullPointerException.
         */
        @SerializedName("time")
        @Expose
        private int time;
        /**
         * Also primitive. setCountQuestion takes an Integer and throws NullPointerException when
         * given null.
         */
        @SerializedName("count_question")
        @Expose
        private int countQuestion;
        @SerializedName("kind")
        @Expose
        private String kind;
        @SerializedName("status")
        @Expose
        private Integer status;
        @SerializedName("timeServer")
        @Expose
        private Long timeServer;
        @SerializedName("level")
        @Expose
        private Integer level;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("random")
        @Expose
        private Integer random;
        private int is_following;
        private int follower_count;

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

        public void setCountQuestion(Integer count) {
            this.countQuestion = count;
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
