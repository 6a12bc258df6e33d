/*
 * Models a route introduction. A wrapper holds one Route with an id, a level, created_at and
 * updated_at kept as raw strings, and a Content block. Content gives the total days, a min and max
 * score, and two lists, route and bonus_route, that share the RouteContent shape. Each
 * RouteContent describes one segment by kind, type, day range, score band, difficulty, the names
 * name_jp and name_vn, count_day and practice_per_day. Route, Content and RouteContent are
 * non-static inner classes, so building one by hand needs an enclosing IntroduceJSONObject.
 */
package com.belmevex.mytest.data.route;

import java.util.List;

public class IntroduceJSONObject {

    /**
     * Field and type share the name Route. In an expression Java resolves the name to the
     * variable, so the setter's Route = route targets the field.
     */
    private Route Route;

    public Route getRoute() {
        return Route;
    }

    public void setRoute(Route route) {
        Route = route;
    }

    public class Route {

        private Integer id;
        private Integer level;
        /**
         * The timestamps are held as plain strings; this class does no parsing or format check on
         * them, and accessors return them unchanged.
         */
        private String created_at;
        private String updated_at;
        private Content content;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public String getCreatedAt() {
            return created_at;
        }

        public void setCreatedAt(String created_at) {
            this.created_at = created_at;
        }

        public String getUpdatedAt() {
            return updated_at;
        }

        public void setUpdatedAt(String updated_at) {
            this.updated_at = updated_at;
        }

        public Content getContent() {
            return content;
        }

        public void setContent(Content content) {
            this.content = content;
        }

    }

    public class Content {

        /**
         * days and both scores are boxed Integer, so they stay null when a key is absent, and
         * assigning a getter's result to an int then throws NullPointerException.
         */
        private Integer days;
        private Integer max_score;
        private Integer min_score;
        /**
         * Both lists start null and stay null when their key is missing, so callers must check
         * each before iterating. bonus_route is a separate list with the same item type, so code
         * handling route items can process it the same way.
         */
        private List<RouteContent> route = null;
        private List<RouteContent> bonus_route = null;

        public Integer getDays() {
            return days;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public Integer getMaxScore() {
            return max_score;
        }

        public void setMaxScore(Integer max_score) {
            this.max_score = max_score;
        }

        public Integer getMinScore() {
            return min_score;
        }

        public void setMinScore(Integer min_score) {
            this.min_score = min_score;
        }

        public List<RouteContent> getRoute() {
            return route;
        }

        public void setRoute(List<RouteContent> route) {
            this.route = route;
        }

        public List<RouteContent> getBonusRoute() {
            return bonus_route;
        }

        public void setBonusRoute(List<RouteContent> bonus_route) {
            this.bonus_route = bonus_route;
        }

    }

    public class RouteContent {

        /**
         * count_day, the scores and practice_per_day are boxed and may be null, so unboxing any of
         * them into an int throws NullPointerException when the value is missing.
         */
        private Integer count_day;
        /**
         * day_end and day_start are primitive int, unlike the other numbers here, so a missing
         * value reads as 0 instead of null. A segment with both at 0 therefore looks the same as
         * one that truly starts and ends at day 0.
         */
        private int day_end;
        private int day_start;
        /**
         * difficult is a boxed Double, so it is null when absent rather than 0.0.
         */
        private Double difficult;
        private String kind;
        private Integer max_score;
        private Integer min_score;
        private String name_jp;
        private String name_vn;
        private String type;
        private Integer practice_per_day;

        public Integer getCountDay() {
            return count_day;
        }

        public void setCountDay(Integer count_day) {
            this.count_day = count_day;
        }

        public int getDayEnd() {
            return day_end;
        }

        public void setDayEnd(int day_end) {
            this.day_end = day_end;
        }

        public int getDayStart() {
            return day_start;
        }

        public void setDayStart(int day_start) {
            this.day_start = day_start;
        }

        public Double getDifficult() {
            return difficult;
        }

        public void setDifficult(Double difficult) {
            this.difficult = difficult;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public Integer getMaxScore() {
            return max_score;
        }

        public void setMaxScore(Integer max_score) {
            this.max_score = max_score;
        }

        public Integer getMinScore() {
            return min_score;
        }

        public void setMinScore(Integer min_score) {
            this.min_score = min_score;
        }

        public String getNameJp() {
            return name_jp;
        }

        public void setNameJp(String name_jp) {
            this.name_jp = name_jp;
        }

        public String getNameVn() {
            return name_vn;
        }

        public void setNameVn(String name_vn) {
            this.name_vn = name_vn;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Integer getPracticePerDay() {
            return practice_per_day;
        }

        public void setPracticePerDay(Integer practice_per_day) {
            this.practice_per_day = practice_per_day;
        }
    }
}
