/*
 * Data classes for one entrance result: start and end times plus a list of Detail groups, each
 * naming a kind and listing Question entries with an id and true and false values. Detail and
 * Question have all-argument constructors, so code can build the whole tree directly.
 */
package com.belmevex.mytest.model.route;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class EntranceResultObject {

    /**
     * Null until setDetail or parsing supplies a list, so getDetail must be checked before
     * iterating.
     */
    private List<Detail> detail = null;
    /**
     * Primitive longs, so missing keys read back as 0. The accessors are camelCase while the
     * fields and keys stay snake_case.
     */
    private long time_end;
    private long time_start;

    public List<Detail> getDetail() {
        return detail;
    }

    public long getTimeEnd() {
        return time_end;
    }

    public long getTimeStart() {
        return time_start;
    }

    public void setDetail(List<Detail> detail) {
        this.detail = detail;
    }

    public void setTimeEnd(long time_end) {
        this.time_end = time_end;
    }

    public void setTimeStart(long time_start) {
        this.time_start = time_start;
    }


    public static class Detail {

        private String kind;
        private List<Question> questions;

        public Detail(String kind, List<Question> questions) {
            this.kind = kind;
            this.questions = questions;
        }

        public String getKind() {
            return kind;
        }

        public List<Question> getQuestions() {
            return questions;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setQuestions(List<Question> questions) {
            this.questions = questions;
        }
    }

    public static class Question {
        private Integer id;
        @SerializedName("true")
        private Integer _true;
        @SerializedName("false")
        private Integer _false;

        /**
         * Argument order is id, true, false; since both last values are Integer, swapping them
         * compiles and silently swaps the stored values.
         */
        public Question(Integer id, Integer _true, Integer _false) {
            this.id = id;
            this._true = _true;
            this._false = _false;
        }

        public Integer getFalse() {
            return _false;
        }

        public Integer getId() {
            return id;
        }

        public Integer getTrue() {
            return _true;
        }

        public void setFalse(Integer _false) {
            this._false = _false;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setTrue(Integer _true) {
            this._true = _true;
        }
    }

}
