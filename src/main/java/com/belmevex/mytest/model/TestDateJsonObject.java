/*
 * Holds a parsed JSON response: an int status, an error string and a nested Users record with a
 * country and two long values. Each field is tied to its JSON key by a JsonKey annotation and is
 * read and written through plain getters and setters.
 */
package com.belmevex.mytest.model;

import json.JsonKey;

public class TestDateJsonObject {

    @JsonKey("status")
    private int status;
    @JsonKey("Users")
    private Users users;
    @JsonKey("Err")
    private String err;

    public int getStatus() {
        return status;
    }

    public Users getUsers() {
        return users;
    }

    public String getErr() {
        return err;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsers(Users users) {
        this.users = users;
    }

    public void setErr(String err) {
        this.err = err;
    }

    /**
     * Users is an inner, non-static class, so creating an instance needs an enclosing
     * TestDateJsonObject.
     */
    public class Users {

        @JsonKey("country")
        private String country;
        /**
         * start and time stay 0 until a setter or the JSON mapping assigns them.
         */
        @JsonKey("start")
        private long start = 0L;
        @JsonKey("time")
        private long time = 0L;

        public String getCountry() {
            return country;
        }

        public long getStart() {
            return start;
        }

        public long getTime() {
            return time;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setStart(long start) {
            this.start = start;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
