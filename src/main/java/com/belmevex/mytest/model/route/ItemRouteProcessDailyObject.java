/*
 * A flat record for one day item within a route. It combines route and day ids, kind and type,
 * score bounds, grammar, listen, read and word scores, an overall score, a pass value and a
 * node_data string. Each field has one getter and one setter, and there is no other logic.
 */
package com.belmevex.mytest.model.route;

public class ItemRouteProcessDailyObject {

    /**
     * day and id_day are the only boxed Integer fields, so their getters can return null and
     * unboxing either into an int throws NullPointerException. Every other number here is
     * primitive and defaults to 0.
     */
    private Integer day;
    private int grammar_score;
    private Integer id_day;
    private int id_route;
    private String kind;
    private int listen_score;
    private float max_score;
    private float min_score;
    /**
     * Held as an opaque String; nothing in this class parses it.
     */
    private String node_data;
    private int number_test;
    /**
     * A primitive int, unlike the nullable Integer pass in RouteResultObject, so it cannot show
     * that a value is absent.
     */
    private int pass;
    private int process;
    private int read_score;
    private int score;
    /**
     * A primitive boolean that starts false; its getter is isStatus and its setter setStatus.
     */
    private boolean status;
    private String type;
    private int type_pos;
    private int word_score;

    public Integer getDay() {
        return day;
    }
    public int getGrammarScore() {
        return grammar_score;
    }

    public Integer getIdDay() {
        return id_day;
    }

    public int getIdRoute() {
        return id_route;
    }

    public String getKind() {
        return kind;
    }

    public int getListenScore() {
        return listen_score;
    }

    public float getMaxScore() {
        return max_score;
    }

    public float getMinScore() {
        return min_score;
    }

    public String getNodeData() {
        return node_data;
    }

    public int getNumberTest() {
        return number_test;
    }

    public int getPass() {
        return pass;
    }

    public int getProcess() {
        return process;
    }

    public int getReadScore() {
        return read_score;
    }

    public int getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public int getTypePos() {
        return type_pos;
    }

    public int getWordScore() {
        return word_score;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setGrammarScore(int grammarScore) {
        this.grammar_score = grammarScore;
    }

    public void setIdDay(Integer id_day) {
        this.id_day = id_day;
    }

    public void setIdRoute(int id_route) {
        this.id_route = id_route;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setListenScore(int listenScore) {
        this.listen_score = listenScore;
    }

    public void setMaxScore(float max_score) {
        this.max_score = max_score;
    }

    public void setMinScore(float min_score) {
        this.min_score = min_score;
    }

    public void setNodeData(String node_data) {
        this.node_data = node_data;
    }

    public void setNumberTest(int number_test) {
        this.number_test = number_test;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public void setReadScore(int readScore) {
        this.read_score = readScore;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypePos(int type_pos) {
        this.type_pos = type_pos;
    }

    public void setWordScore(int word_score) {
        this.word_score = word_score;
    }
}
