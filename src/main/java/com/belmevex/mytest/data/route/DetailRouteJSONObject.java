/*
 * Models a study route as a nested tree. A wrapper holds one Route, and its RouteDetail gives a
 * day count and score band and lists RouteItems. Each item lists per-day Detail entries, each day
 * lists Process entries, and each process may carry a Result with per-skill scores, timing and
 * per-question tallies. DayPass bundles a day, a score and its processes for code that builds it
 * directly. Gson, imported here, matches unannotated fields by their own names, so renaming a
 * snake_case field changes the key it reads even though the camel-case accessors stay the same.
 */
package com.belmevex.mytest.data.route;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DetailRouteJSONObject {

    /**
     * The field shares its name with the type Route. In an expression Java resolves the name to
     * the field, so the setter's Route = route assigns the field and not a type.
     */
    private Route Route;

    public Route getRoute() {
        return Route;
    }

    public void setRoute(Route route) {
        Route = route;
    }

    /**
     * Non-static inner class, so building one by hand needs an enclosing DetailRouteJSONObject.
     * nextKind, topForKind, isPassLeap, targetDays and countDaysReduce are private with getters
     * but no setters. They can therefore only be filled reflectively, as a deserializer does, and
     * other code can only read them.
     */
    public class Route{
        private int level;
        private String id_user;
        private String nextKind;
        private int topForKind;
        private boolean isPassLeap;
        private int targetDays;
        private int countDaysReduce;
        /**
         * The nested detail sits in a field named route, so with Gson's default naming its key is
         * "route" inside the outer "Route", even though its accessors are getRouteDetail and
         * setRouteDetail.
         */
        private RouteDetail route;

        public int getLevel() {
            return level;
        }

        public String getNextKind() {
            return nextKind;
        }

        public int getTopForKind() {
            return topForKind;
        }

        public boolean isPassLeap() {
            return isPassLeap;
        }

        public int getTargetDays() {
            return targetDays;
        }

        public int getCountDaysReduce() {
            return countDaysReduce;
        }

        public String getIdUser() {
            return id_user;
        }

        public void setIdUser(String id_user) {
            this.id_user = id_user;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public RouteDetail getRouteDetail() {
            return route;
        }

        public void setRouteDetail(RouteDetail route) {
            this.route = route;
        }
    }

    /**
     * Non-static inner class holding the route-wide day count, float min and max score bounds, and
     * the item list, whose order is kept as received or set.
     */
    public class RouteDetail {

        private int days;
        private float min_score;
        private float max_score;
        /**
         * The explicit null matches the default. An absent "route" key therefore leaves the list
         * null, and callers must check before iterating it.
         */
        private List<RouteItem> route = null;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public float getMinScore() {
            return min_score;
        }

        public void setMinScore(float min_score) {
            this.min_score = min_score;
        }

        public float getMaxScore() {
            return max_score;
        }

        public void setMaxScore(float max_score) {
            this.max_score = max_score;
        }

        public List<RouteItem> getRoute() {
            return route;
        }

        public void setRoute(List<RouteItem> route) {
            this.route = route;
        }
    }

    /**
     * Static nested, so it can be created without an outer instance. One segment of the route:
     * kind, the names name_vn and name_jp, a string type with a separate int type_pos, a day range
     * from day_start to day_end, a float score band, the number of tests, a count of days,
     * practice_per_day, a score-target flag and its per-day Detail list.
     */
    public static class RouteItem {
        private String kind;
        private String name_vn;
        private String name_jp;
        private String type;
        private int type_pos;
        private float min_score;
        private float max_score;
        private int day_start;
        private int day_end;
        /**
         * difficult is a boxed Double, unlike the float scores, so it is null when absent, and
         * unboxing it into a double then throws NullPointerException.
         */
        private Double difficult;
        private int id_route;
        /**
         * status has only a getter, so code cannot change it on an item; its value comes solely
         * from reflective filling.
         */
        private boolean status;
        private List<Detail> detail = null;
        private int number_test;
        private int count_day;
        private int practice_per_day;
        private boolean is_score_target;

        public String getKind() {
            return kind;
        }

        public int getNumberTest() {
            return number_test;
        }

        public void setNumberTest(int number_test) {
            this.number_test = number_test;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getNameVn() {
            return name_vn;
        }

        public void setNameVn(String name_vn) {
            this.name_vn = name_vn;
        }

        public String getNameJp() {
            return name_jp;
        }

        public void setNameJp(String name_jp) {
            this.name_jp = name_jp;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypePos(int type_pos) {
            this.type_pos = type_pos;
        }

        public int getTypePos() {
            return type_pos;
        }

        public float getMinScore() {
            return min_score;
        }

        public void setMinScore(float min_score) {
            this.min_score = min_score;
        }

        public float getMaxScore() {
            return max_score;
        }

        public void setMaxScore(float max_score) {
            this.max_score = max_score;
        }

        public int getDayStart() {
            return day_start;
        }

        public void setDayStart(int day_start) {
            this.day_start = day_start;
        }

        public int getDayEnd() {
            return day_end;
        }

        public void setDayEnd(int day_end) {
            this.day_end = day_end;
        }

        public Double getDifficult() {
            return difficult;
        }

        public void setDifficult(Double difficult) {
            this.difficult = difficult;
        }

        public int getIdRoute() {
            return id_route;
        }

        public void setIdRoute(int id_route) {
            this.id_route = id_route;
        }

        public boolean getStatus() {
            return status;
        }

        public List<Detail> getDetail() {
            return detail;
        }

        public void setDetail(List<Detail> detail) {
            this.detail = detail;
        }

        public int getCountDay() {
            return count_day;
        }

        public void setCountDay(int count_day) {
            this.count_day = count_day;
        }

        public int getPracticePerDay() {
            return practice_per_day;
        }

        public void setPracticePerDay(int practice_per_day) {
            this.practice_per_day = practice_per_day;
        }

        public boolean isScoreTarget() {
            return is_score_target;
        }

        public void setScoreTarget(boolean is_score_target) {
            this.is_score_target = is_score_target;
        }
    }

    /**
     * Static nested entry for one day of a segment: day and id_day, number_test, a min score, kind
     * and type, that day's Process list, and a DayPass list. status again has only a getter.
     */
    public static class Detail {

        private int day;
        private int id_day;
        private int number_test;
        private boolean status;
        private float min_score;
        private String kind;
        private String type;
        private List<Process> process = null;
        /**
         * Unlike the other fields, dayPassList is camel case, so with Gson's default naming its
         * key is "dayPassList". It has both getter and setter, so code can attach DayPass entries
         * it builds locally.
         */
        private List<DayPass> dayPassList;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getIdDay() {
            return id_day;
        }

        public void setIdDay(int id_day) {
            this.id_day = id_day;
        }

        public int getNumberTest() {
            return number_test;
        }

        public void setNumberTest(int number_test) {
            this.number_test = number_test;
        }

        public boolean getStatus() {
            return status;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public float getMinScore() {
            return min_score;
        }

        public void setMinScore(float min_score) {
            this.min_score = min_score;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<Process> getProcess() {
            return process;
        }

        public void setProcess(List<Process> process) {
            this.process = process;
        }

        public List<DayPass> getDayPassList() {
            return dayPassList;
        }

        public void setDayPassList(List<DayPass> dayPassList) {
            this.dayPassList = dayPassList;
        }
    }

    /**
     * Static nested with an all-args constructor. listProcess is typed as ArrayList rather than
     * List, so callers must supply that concrete type. Process is an inner class, so each element
     * in the list needs an enclosing DetailRouteJSONObject to be created by hand.
     */
    public static class DayPass {
        private int day;
        private int score;
        private ArrayList<Process> listProcess;

        public DayPass(int day, int score, ArrayList<Process> listProcess) {
            this.day = day;
            this.score = score;
            this.listProcess = listProcess;
        }

        public int getDay() {
            return day;
        }

        public int getScore() {
            return score;
        }

        public ArrayList<Process> getListProcess() {
            return listProcess;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setListProcess(ArrayList<Process> listProcess) {
            this.listProcess = listProcess;
        }
    }

    /**
     * Non-static inner class for one session within a day: id_process, kind, type, an int time,
     * practice_per_day and an optional Result; status has only a getter.
     */
    public class Process {

        private int id_process;
        private String kind;
        private String type;
        private int time;
        private boolean status;
        private int practice_per_day;
        /**
         * result stays null until it is set or filled, so callers reading scores through getResult
         * must check it first.
         */
        private Result result;

        public int getIdProcess() {
            return id_process;
        }

        public void setIdProcess(int id_process) {
            this.id_process = id_process;
        }

        public Result getResult() {
            return result;
        }

        public void setResult(Result result) {
            this.result = result;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public boolean getStatus() {
            return status;
        }

        public int getPracticePerDay() {
            return practice_per_day;
        }

        public void setPracticePerDay(int practice_per_day) {
            this.practice_per_day = practice_per_day;
        }

    }

    /**
     * Non-static inner class holding per-skill int scores (read, listen, word, grammar) alongside
     * sum_score and max_score. sum_score is stored independently, and this class never derives it
     * from the four skill scores. pass is an int rather than a boolean, so callers compare it
     * against a value instead of testing it directly.
     */
    public class Result {

        private int read_score;
        private int listen_score;
        private int word_score;
        private int grammar_score;
        private int sum_score;
        private int max_score;
        private int pass;
        /**
         * The process start and end times are boxed Long, so they are null until set, and unboxing
         * them into long then throws NullPointerException.
         */
        private Long time_start_process;
        private Long time_end_process;
        private ArrayList<Question> questions;

        public int getGrammarScore() {
            return grammar_score;
        }

        public int getSumScore() {
            return sum_score;
        }

        public int getMaxScore() {
            return max_score;
        }

        public int getPass() {
            return pass;
        }

        public void setListenScore(int listen_score) {
            this.listen_score = listen_score;
        }

        public void setGrammarScore(int grammar_score) {
            this.grammar_score = grammar_score;
        }

        public void setSumScore(int sum_score) {
            this.sum_score = sum_score;
        }

        public void setMaxScore(int max_score) {
            this.max_score = max_score;
        }

        public void setPass(int pass) {
            this.pass = pass;
        }

        public int getListenScore() {
            return listen_score;
        }

        public int getWordScore() {
            return word_score;
        }

        public void setWordScore(int word_score) {
            this.word_score = word_score;
        }

        public int getReadScore() {
            return read_score;
        }

        public void setReadScore(int read_score) {
            this.read_score = read_score;
        }

        public Long getTime_start_process() {
            return time_start_process;
        }

        public void setTime_start_process(Long time_start_process) {
            this.time_start_process = time_start_process;
        }

        public Long getTime_end_process() {
            return time_end_process;
        }

        public void setTime_end_process(Long time_end_process) {
            this.time_end_process = time_end_process;
        }

        public ArrayList<Question> getQuestions() {
            return questions;
        }

        public void setQuestions(ArrayList<Question> questions) {
            this.questions = questions;
        }
    }

    public class Question {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("true")
        @Expose
        private int _true;
        @SerializedName("false")
        @Expose
        private int _false;
        private ArrayList<Integer> yourChooseList;

        public void setId(int id) {
            this.id = id;
        }

        public void setTrue(int _true) {
            this._true = _true;
        }

        public void setFalse(int _false) {
            this._false = _false;
        }

        public void setYourChooseList(ArrayList<Integer> yourChooseList) {
            this.yourChooseList = yourChooseList;
        }

        public int getId() {
            return id;
        }

        public int getTrue() {
            return _true;
        }

        public int getFalse() {
            return _false;
        }

        public ArrayList<Integer> getYourChooseList() {
            return yourChooseList;
        }

    }

}
