/*
 * Holds one daily entry of a route as a mutable object with no logic. It carries per-skill scores
 * (grammar, listen, read, word), an overall score, float score bounds, counters, three text fields
 * and a status flag. Each getter returns the field as stored and each setter overwrites it, with
 * no validation or range checks.
 */
package com.belmevex.mytest.data.route;

public class ItemRouteProcessDailyObject {
    /**
     * Boxed Integer, unlike most fields here, so day and id_day start as null and stay null until
     * set. Unboxing getDay() or getIdDay() into an int before a set throws NullPointerException.
     */
    private Integer day;
    private int grammar_score;
    private Integer id_day;
    private int id_route;
    private int listen_score;
    /**
     * The bounds are floats while score and the per-skill scores are ints, so comparing them
     * widens the int to float. Nothing here checks that min_score is at most max_score or that
     * score lies between them.
     */
    private float max_score, min_score;
    private int number_test;
    private int pass;
    private int process;
    private int read_score;
    private int score;
    private int word_score;
    /**
     * All three strings start as null until their setters run.
     */
    private String kind, node_data, type;
    /**
     * Primitive flag that stays false until setStatus(true), and is read through isStatus().
     */
    private boolean status;
    private int type_pos;

    public Integer getDay() {
        return day;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public int getGrammarScore() {
        return grammar_score;
    }

    public void setGrammarScore(int grammar_score) {
        this.grammar_score = grammar_score;
    }

    public Integer getIdDay() {
        return id_day;
    }

    /**
     * The camelCase parameter writes the snake_case field id_day; accessor names differ from field
     * names throughout this class.
     */
    public void setIdDay(Integer idDay) {
        this.id_day = idDay;
    }

    public int getIdRoute() {
        return id_route;
    }

    public void setIdRoute(int idRoute) {
        this.id_route = idRoute;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public int getListenScore() {
        return listen_score;
    }

    public void setListenScore(int listen_score) {
        this.listen_score = listen_score;
    }

    public float getMaxScore() {
        return max_score;
    }

    public void setMaxScore(float max_score) {
        this.max_score = max_score;
    }

    public float getMinScore() {
        return min_score;
    }

    public void setMinScore(float min_score) {
        this.min_score = min_score;
    }

    public String getNodeData() {
        return node_data;
    }

    public void setNodeData(String node_data) {
        this.node_data = node_data;
    }

    public int getNumberTest() {
        return number_test;
    }

    public void setNumberTest(int number_test) {
        this.number_test = number_test;
    }

    public int getPass() {
        return pass;
    }

    public void setPass(int pass) {
        this.pass = pass;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public int getReadScore() {
        return read_score;
    }

    public void setReadScore(int read_score) {
        this.read_score = read_score;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTypePos() {
        return type_pos;
    }

    public void setTypePos(int type_pos) {
        this.type_pos = type_pos;
    }

    public int getWordScore() {
        return word_score;
    }

    public void setWordScore(int word_score) {
        this.word_score = word_score;
    }

}
