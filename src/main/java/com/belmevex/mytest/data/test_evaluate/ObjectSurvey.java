package com.belmevex.mytest.data.test_evaluate;

import java.util.List;

/**
 * The survey questions of an event (Gson model). value holds the reader's answer and is set on the
 * device before the answers are sent.
 */
public class ObjectSurvey {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        private int id;
        private String question;
        private String kind;
        private String value;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        /**
         * "satisfaction" for a five-step rating, anything else for free text.
         */
        public String getKind() {
            return kind;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
