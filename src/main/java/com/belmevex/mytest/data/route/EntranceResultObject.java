/*
 * Collects the result of an entrance test: a start and end time as primitive longs, which are 0
 * until set, and a Detail list that groups Question tallies by kind. Detail and Question are
 * static nested classes with all-args constructors, so code can assemble a full result directly
 * without an outer instance. The detail list starts null, so callers must check it before
 * iterating.
 */
package com.belmevex.mytest.data.route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntranceResultObject {

    private long time_start;
    private long time_end;
    private List<Detail> detail = null;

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
        @Expose
        private Integer _true;
        @SerializedName("false")
        @Expose
        private Integer _false;

        public Question(Integer id, Integer _true, Integer _false) {
            this.id = id;
            this._true = _true;
            this._false = _false;
        }

        public Integer getId() {
            return id;
        }

        public Integer getTrue() {
            return _true;
        }

        public Integer getFalse() {
            return _false;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setTrue(Integer _true) {
            this._true = _true;
        }

        public void setFalse(Integer _false) {
            this._false = _false;
        }

    }

}
