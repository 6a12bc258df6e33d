/*
 * Gson-mapped response shape made of an Err value of any JSON shape and an Event list, where each
 * Event carries numeric ids, level, premium and rank, start and end as Long, and image, kind and
 * title strings. Every field is bound to its JSON key through @SerializedName, so Java names such
 * as eventId and userId can differ from the keys event_id and user_id. Fields use boxed types, so
 * a key missing from the input stays null rather than 0.
 */
package com.belmevex.mytest.data.exam_online;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ObjectGiveTestGifts {
    /**
     * Typed as Object so it can hold whatever value the Err key carries; callers must inspect its
     * runtime type before use.
     */
    @SerializedName("Err")
    @Expose
    private Object err;
    /**
     * Null when the Event key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("Event")
    @Expose
    private List<Event> event;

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

    /**
     * Non-static inner class, so each instance belongs to an enclosing ObjectGiveTestGifts, and
     * creating one outside needs an outer instance.
     */
    public class Event {

        /**
         * start and end are Long rather than Integer, so values beyond 2,147,483,647 fit.
         */
        @SerializedName("end")
        @Expose
        private Long end;
        @SerializedName("event_id")
        @Expose
        private Integer eventId;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("kind")
        @Expose
        private String kind;
        @SerializedName("level")
        @Expose
        private Integer level;
        @SerializedName("premium")
        @Expose
        private Integer premium;
        @SerializedName("rank")
        @Expose
        private Integer rank;
        @SerializedName("start")
        @Expose
        private Long start;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("user_id")
        @Expose
        private Integer userId;

        public Long getEnd() {
            return end;
        }

        public Integer getEventId() {
            return eventId;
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

        public Integer getPremium() {
            return premium;
        }

        public Integer getRank() {
            return rank;
        }

        public Long getStart() {
            return start;
        }

        public String getTitle() {
            return title;
        }

        public Integer getUserId() {
            return userId;
        }

        public void setEnd(Long end) {
            this.end = end;
        }

        public void setEventId(Integer eventId) {
            this.eventId = eventId;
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

        public void setPremium(Integer premium) {
            this.premium = premium;
        }

        public void setRank(Integer rank) {
            this.rank = rank;
        }

        public void setStart(Long start) {
            this.start = start;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }
    }
}
