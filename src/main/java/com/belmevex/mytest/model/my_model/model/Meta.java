/*
 * Describes a test's layout: its level, type, id, pass score and time, and a list of parts, each
 * with a Japanese name and a plain name, a score range, a time, a total and an audio flag. TestObj
 * holds one Meta through setMeta, but TestObj's parcel code never writes it, so it is lost when a
 * TestObj crosses a Parcel. All fields are private values reached only through getters and
 * setters, and nothing checks ranges or relations between fields.
 */
package com.belmevex.mytest.model.my_model.model;

import java.util.ArrayList;

public class Meta {
    private String level;
    private ArrayList<_Part> parts;
    private String _id;
    private int pass_score;
    private int time;
    private String type;

    public static class _Part {
        private String jp_name;
        private int max_score;
        private int min_score;
        private String name;
        /**
         * This field is a Boolean, so it is null until set, and unboxing it into a boolean at that
         * point throws NullPointerException; the int fields instead default to 0.
         */
        private Boolean require_audio;
        private int time;
        private int total;

        public String getJpName() {
            return jp_name;
        }

        public int getMaxScore() {
            return max_score;
        }

        public int getMinScore() {
            return min_score;
        }

        public String getName() {
            return name;
        }

        public Boolean getRequireAudio() {
            return require_audio;
        }

        public int getTime() {
            return time;
        }

        public int getTotal() {
            return total;
        }

        public void setJpName(String jp_name) {
            this.jp_name = jp_name;
        }

        public void setMaxScore(int max_score) {
            this.max_score = max_score;
        }

        public void setMinScore(int min_score) {
            this.min_score = min_score;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRequireAudio(Boolean require_audio) {
            this.require_audio = require_audio;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public String getId() {
        return _id;
    }

    public String getLevel() {
        return level;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this Meta; it is null
     * until setParts is called.
     */
    public ArrayList<_Part> getParts() {
        return parts;
    }

    public int getPassScore() {
        return pass_score;
    }

    public int getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setParts(ArrayList<_Part> parts) {
        this.parts = parts;
    }

    public void setPassScore(int pass_score) {
        this.pass_score = pass_score;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
