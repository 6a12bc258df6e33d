package com.belmevex.mytest.data.my_model.online_test_model;

import java.util.List;

/**
 * The online test events the server offers (Gson model); every field is null when left out.
 */
public class EventOnline {
    @com.google.gson.annotations.SerializedName("Event")
    private List<Event> event;

    public List<Event> getEvent() {
        return event;
    }

    public static class Event {
        private Integer id;
        /**
         * The time limit in seconds.
         */
        private Integer time;
        private Integer score;

        public Integer getId() {
            return id;
        }

        public Integer getTime() {
            return time;
        }

        public Integer getScore() {
            return score;
        }
    }
}
