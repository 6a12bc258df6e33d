/*
 * Description of a test read through plain accessors: level, type, pass score, time, an id and a
 * list of _Part sections. Each _Part holds a question total, a time, a name and a Japanese name,
 * an audio flag, and a minimum and maximum score. The fields use snake_case or a leading
 * underscore, while the accessors use camel case (pass_score is reached through getPassScore, _id
 * through getId), so code that maps by field name sees different names than code that maps by
 * accessor.
 */
package com.belmevex.mytest.data.my_model.model;

import java.util.ArrayList;

public class Meta {

    private String level;
    private String type;
    private int pass_score;
    private int time;
    /**
     * Null until setParts is called. getParts returns this same list object, so changes a caller
     * makes to it show up in this Meta.
     */
    private ArrayList<_Part> parts;
    private String _id;

    public String getId() {
        return _id;
    }

    public String getLevel() {
        return level;
    }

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

    public void setPassScore(int passScore) {
        this.pass_score = passScore;

    }

    public void setTime(int time) {
        this.time = time;

    }

    public void setType(String type) {
        this.type = type;

    }

    /**
     * One section of the test as Meta describes it; it is a static nested class, so it holds no
     * reference to an enclosing Meta.
     */
    public static class _Part {
        private int total;
        private int time;
        private String name;
        private String jp_name;
        /**
         * Boxed Boolean, so it is null until set, and unboxing it in a boolean context then throws
         * NullPointerException.
         */
        private Boolean require_audio;
        /**
         * Plain ints that default to 0; no relation between min and max is enforced here.
         */
        private int min_score;
        private int max_score;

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

        public void setJpName(String jpName) {
            this.jp_name = jpName;

        }

        public void setMaxScore(int maxScore) {
            this.max_score = maxScore;

        }

        public void setMinScore(int minScore) {
            this.min_score = minScore;

        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRequireAudio(Boolean requireAudio) {
            this.require_audio = requireAudio;

        }

        public void setTime(int time) {
            this.time = time;

        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

}
