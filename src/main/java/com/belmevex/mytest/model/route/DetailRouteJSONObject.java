/*
 * Plain data classes model a nested route JSON tree and carry no logic beyond getters and setters.
 * The outer object holds a Route, whose route field holds a RouteDetail. That RouteDetail has a
 * list of RouteItem entries; each holds Detail days, each Detail holds Process entries, and each
 * Process has one Result listing Question answers. A Detail can also carry DayPass entries that
 * pair a day and a score with their own Process list. Fields without @SerializedName match JSON
 * keys by their exact Java names under Gson's default naming, so renaming such a field changes the
 * key it reads and writes.
 */
package com.belmevex.mytest.model.route;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Root wrapper whose single field is named Route with a capital R, the same as the nested type.
 * Under default naming it therefore reads the JSON key Route, and getRoute returns null when that
 * key is absent or null.
 */
public class DetailRouteJSONObject {
    private Route Route;

    /**
     * Returns the stored reference itself, so changes made through it affect this object.
     */
    public Route getRoute() {
        return Route;
    }

    public void setRoute(Route route) {
        this.Route = route;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing DetailRouteJSONObject, as
     * in outer.new Route().
     */
    public class Route {
        private String id_user;
        /**
         * The field keeps its is prefix, so the matching key is isPassLeap; a missing key leaves
         * this primitive at false.
         */
        private boolean isPassLeap;
        private Integer level;
        private String nextKind;
        /**
         * Named route but typed RouteDetail, so the JSON key is route while the accessors are
         * getRouteDetail and setRouteDetail. Renaming the field alone would stop this subtree from
         * being read.
         */
        private RouteDetail route;
        /**
         * Three primitives declared together. They, isPassLeap and nextKind have getters but no
         * setters here, so their values come from the parsed JSON; the ints stay 0 when their keys
         * are absent.
         */
        private int countDaysReduce,targetDays,topForKind;

        public int getCountDaysReduce() {
            return countDaysReduce;
        }

        /**
         * The accessor name is camelCase while the field, and so its JSON key, stay id_user.
         */
        public String getIdUser() {
            return id_user;
        }

        /**
         * Boxed, so getLevel can return null; unboxing that into an int throws
         * NullPointerException.
         */
        public Integer getLevel() {
            return level;
        }

        public String getNextKind() {
            return nextKind;
        }

        public RouteDetail getRouteDetail() {
            return route;
        }

        public int getTargetDays() {
            return targetDays;
        }

        public int getTopForKind() {
            return topForKind;
        }

        public boolean isPassLeap() {
            return isPassLeap;
        }

        public void setIdUser(String idUser) {
            this.id_user = idUser;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setRouteDetail(RouteDetail routeDetail) {
            this.route = routeDetail;
        }
    }


    /**
     * Also a non-static inner class. It holds a day count, a score range and the RouteItem list in
     * the order the JSON array gives it.
     */
    public class RouteDetail {

        private Integer days;
        /**
         * Primitive floats, so an absent key reads back as 0.0 rather than null.
         */
        private float max_score;
        private float min_score;
        /**
         * Starts null and stays null when the JSON lacks route, so the result of getRoute must be
         * checked before iterating.
         */
        private List<RouteItem> route = null;

        /**
         * Boxed, so getDays can return null, unlike the primitive score bounds beside it.
         */
        public Integer getDays() {
            return days;
        }

        public float getMaxScore() {
            return max_score;
        }

        public float getMinScore() {
            return min_score;
        }

        public List<RouteItem> getRoute() {
            return route;
        }

        public void setDays(Integer days) {
            this.days = days;
        }

        public void setMaxScore(float max_score) {
            this.max_score = max_score;
        }

        public void setMinScore(float min_score) {
            this.min_score = min_score;
        }

        public void setRoute(List<RouteItem> route) {
            this.route = route;
        }

    }

    /**
     * Static nested class, so it can be created without an outer instance. One entry of a route
     * list: a day span, score bounds, two name strings, counts and the Detail days under it.
     */
    public static class RouteItem {

        private Integer count_day;
        /**
         * Primitive ints that default to 0. Nothing here checks that day_start is not after
         * day_end, so setDayStart(5) with setDayEnd(3) is stored as given.
         */
        private int day_end, day_start;
        /**
         * Null until the JSON or setDetail supplies a list.
         */
        private List<Detail> detail = null;
        /**
         * Boxed Double, the only floating field here that can be null, while max_score and
         * min_score are primitive floats that default to 0.0.
         */
        private Double difficult;
        private Integer id_route;
        private String kind;
        private float max_score;
        private float min_score;
        private String name_jp;
        private String name_vn;
        private int number_test;
        /**
         * Boxed Integer here, whereas Process keeps practice_per_day as a primitive int.
         */
        private Integer practice_per_day;
        /**
         * Boxed Boolean, so getStatus can return null as well as true or false; using it directly
         * in an if unboxes it and throws on null.
         */
        private Boolean status;
        private String type;
        /**
         * The JSON key is is_score_target, yet the accessors are isScoreTarget and setScoreTarget.
         */
        private boolean is_score_target;
        private int type_pos;

        public Integer getCountDay() {
            return count_day;
        }

        public int getDayEnd() {
            return day_end;
        }

        public int getDayStart() {
            return day_start;
        }

        public List<Detail> getDetail() {
            return detail;
        }

        public Double getDifficult() {
            return difficult;
        }

        public Integer getIdRoute() {
            return id_route;
        }

        public String getKind() {
            return kind;
        }

        public float getMaxScore() {
            return max_score;
        }

        public float getMinScore() {
            return min_score;
        }

        public String getNameJp() {
            return name_jp;
        }

        public String getNameVn() {
            return name_vn;
        }

        public int getNumberTest() {
            return number_test;
        }

        public Integer getPracticePerDay() {
            return practice_per_day;
        }

        public Boolean getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public boolean isScoreTarget() {
            return is_score_target;
        }

        public int getTypePos() {
            return type_pos;
        }

        public void setCountDay(Integer count_day) {
            this.count_day = count_day;
        }

        public void setDayEnd(int day_end) {
            this.day_end = day_end;
        }

        public void setDayStart(int day_start) {
            this.day_start = day_start;
        }

        public void setDetail(List<Detail> detail) {
            this.detail = detail;
        }

        public void setDifficult(Double difficult) {
            this.difficult = difficult;
        }

        public void setIdRoute(Integer id_route) {
            this.id_route = id_route;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setMaxScore(float max_score) {
            this.max_score = max_score;
        }

        public void setMinScore(float min_score) {
            this.min_score = min_score;
        }

        public void setNameJp(String name_jp) {
            this.name_jp = name_jp;
        }

        public void setNameVn(String name_vn) {
            this.name_vn = name_vn;
        }

        public void setNumberTest(int number_test) {
            this.number_test = number_test;
        }

        public void setPracticePerDay(Integer practice_per_day) {
            this.practice_per_day = practice_per_day;
        }

        public void setScoreTarget(boolean is_score_target) {
            this.is_score_target = is_score_target;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypePos(int type_pos) {
            this.type_pos = type_pos;
        }
    }

    /**
     * Static nested class for one day under a RouteItem, with that day's Process list and a
     * dayPassList that may be null.
     */
    public static class Detail {

        private Integer day;
        /**
         * No initializer and a camelCase name, so its key is dayPassList; it stays null unless the
         * JSON or setDayPassList supplies a list.
         */
        private List<DayPass> dayPassList;
        private Integer id_day;
        private String kind;
        private float min_score;
        private int number_test;
        /**
         * Null when the key is missing, so getProcess must be checked before iterating.
         */
        private List<Process> process = null;
        private Boolean status;
        private String type;

        public Integer getDay() {
            return day;
        }

        public List<DayPass> getDayPassList() {
            return dayPassList;
        }

        public Integer getIdDay() {
            return id_day;
        }

        public String getKind() {
            return kind;
        }

        public float getMinScore() {
            return min_score;
        }

        public int getNumberTest() {
            return number_test;
        }

        public List<Process> getProcess() {
            return process;
        }

        public Boolean getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public void setDay(Integer day) {
            this.day = day;
        }

        public void setDayPassList(List<DayPass> dayPassList) {
            this.dayPassList = dayPassList;
        }

        public void setIdDay(Integer id_day) {
            this.id_day = id_day;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setMinScore(float min_score) {
            this.min_score = min_score;
        }

        public void setNumberTest(int number_test) {
            this.number_test = number_test;
        }

        public void setProcess(List<Process> process) {
            this.process = process;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Static nested class with only an all-argument constructor; new DayPass(3, 80, list) stores
     * day 3, score 80 and that Process list.
     */
    public static class DayPass{
        private int day;
        private int score;
        /**
         * Declared as ArrayList rather than List, so the constructor and setListProcess accept
         * only ArrayList instances.
         */
        private ArrayList<Process> listProcess;

        public DayPass(int day, int score, ArrayList<Process> listProcess) {
            this.day = day;
            this.score = score;
            this.listProcess = listProcess;
        }

        public int getDay() {
            return day;
        }

        public ArrayList<Process> getListProcess() {
            return listProcess;
        }

        public int getScore() {
            return score;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setListProcess(ArrayList<Process> listProcess) {
            this.listProcess = listProcess;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }


    /**
     * Non-static inner class for one Process entry: kind, type, a per-day count, a time value, a
     * status and its Result.
     */
    public class Process {
        private Integer id_process;
        private String kind;
        /**
         * Primitive int, so it reads 0 when absent instead of null as in RouteItem.
         */
        private int practice_per_day;
        private Result result;
        /**
         * Boxed Boolean that may be null, so unboxing it in a condition throws on a missing value.
         */
        private Boolean status;
        private int time;
        private String type;

        public Integer getIdProcess() {
            return id_process;
        }

        public String getKind() {
            return kind;
        }

        public int getPracticePerDay() {
            return practice_per_day;
        }

        public Result getResult() {
            return result;
        }

        public Boolean getStatus() {
            return status;
        }

        public int getTime() {
            return time;
        }

        public String getType() {
            return type;
        }

        public void setIdProcess(Integer idProcess) {
            this.id_process = idProcess;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }
        public void setPracticePerDay(int practicePerDay) {
            this.practice_per_day = practicePerDay;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public void setStatus(Boolean status) {
            this.status = status;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


    /**
     * Non-static inner class holding grammar, listen, read and word scores, a max and a sum, a
     * pass value, start and end times and the Question list.
     */
    public class Result {

        private Integer grammar_score;
        private Integer listen_score;
        private Integer max_score;
        /**
         * An Integer rather than a Boolean, so any check on it is numeric; null when the key is
         * absent.
         */
        private Integer pass;
        private ArrayList<Question> questions;
        private Integer read_score;
        private Integer sum_score;
        /**
         * Boxed Long times that are null when absent; unlike the other getters in this class,
         * their accessor names keep the snake_case field names.
         */
        private Long time_end_process;
        private Long time_start_process;
        private Integer word_score;

        public Integer getGrammarScore() {
            return grammar_score;
        }

        public Integer getListenScore() {
            return listen_score;
        }

        public Integer getMaxScore() {
            return max_score;
        }

        public Integer getPass() {
            return pass;
        }

        public ArrayList<Question> getQuestions() {
            return questions;
        }

        public Integer getReadScore() {
            return read_score;
        }

        public Integer getSumScore() {
            return sum_score;
        }

        public Long getTime_end_process() {
            return time_end_process;
        }

        public Long getTime_start_process() {
            return time_start_process;
        }

        public Integer getWordScore() {
            return word_score;
        }

        public void setGrammarScore(Integer grammarScore) {
            this.grammar_score = grammarScore;
        }

        public void setListenScore(Integer listenScore) {
            this.listen_score = listenScore;
        }

        public void setMaxScore(Integer maxScore) {
            this.max_score = maxScore;
        }

        public void setPass(Integer pass) {
            this.pass = pass;
        }

        public void setQuestions(ArrayList<Question> questions) {
            this.questions = questions;
        }

        public void setReadScore(Integer readScore) {
            this.read_score = readScore;
        }

        public void setSumScore(Integer sumScore) {
            this.sum_score = sumScore;
        }

        public void setTime_end_process(Long time_end_process) {
            this.time_end_process = time_end_process;
        }

        public void setTime_start_process(Long time_start_process) {
            this.time_start_process = time_start_process;
        }

        public void setWordScore(Integer wordScore) {
            this.word_score = wordScore;
        }

    }

    /**
     * Non-static inner class for one answered question inside a Result.
     */
    public class Question {
        @SerializedName("false")
        private Integer _false;
        @SerializedName("true")
        private Integer _true;
        /**
         * Repeats the field name, so the key stays id even if the field is later renamed.
         */
        @SerializedName("id")
        private Integer id;
        /**
         * No annotation, so its key is yourChooseList; null when absent.
         */
        private ArrayList<Integer> yourChooseList;

        public Integer getFalse() {
            return _false;
        }

        public Integer getId() {
            return id;
        }

        public Integer getTrue() {
            return _true;
        }

        public ArrayList<Integer> getYourChooseList() {
            return yourChooseList;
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

        public void setYourChooseList(ArrayList<Integer> yourChooseList) {
            this.yourChooseList = yourChooseList;
        }
    }

}
