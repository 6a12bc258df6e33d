/*
 * Plain mutable holder for twelve values: three question-list strings, three detail strings and
 * three tab strings, plus a double time, an int point total and a pass flag. The twelve-argument
 * constructor sets every field at once, and each field can later be replaced through its own
 * setter. No getter or setter validates or copies anything, so null strings pass through
 * unchanged.
 */
package com.belmevex.mytest.new_jlpt.model;

public class JLPTNewStateObject {

    /**
     * The numbered fields come in groups of three, numbered 1 to 3, and every accessor keeps that
     * numbering; for example, getDetail2 reads detail_2.
     */
    private String listQuestion_1;
    private String listQuestion_2;
    private String listQuestion_3;

    /**
     * Held as a double, so it can carry fractional values; nothing in this class fixes its unit or
     * range.
     */
    private double time;
    private int point;

    private boolean passed;

    private String detail_1;
    private String detail_2;
    private String detail_3;

    private String kquaTab1;
    private String kquaTab2;
    private String kquaTab3;


    public String getListQuestion1() {
        return listQuestion_1;
    }

    public void setListQuestion1(String listQuestion_1) {
        this.listQuestion_1 = listQuestion_1;
    }

    public String getListQuestion2() {
        return listQuestion_2;
    }

    public void setListQuestion2(String listQuestion_2) {
        this.listQuestion_2 = listQuestion_2;
    }

    public String getListQuestion3() {
        return listQuestion_3;
    }

    public void setListQuestion3(String listQuestion_3) {
        this.listQuestion_3 = listQuestion_3;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public boolean getPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    //detail
    public String getDetail1() {
        return detail_1;
    }

    public void setDetail1(String detail_1) {
        this.detail_1 = detail_1;
    }

    public String getDetail2() {
        return detail_2;
    }

    public void setDetail2(String detail_2) {
        this.detail_2 = detail_2;
    }

    public String getDetail3() {
        return detail_3;
    }

    public void setDetail3(String detail_3) {
        this.detail_3 = detail_3;
    }


    public String getKquaTab1() {
        return kquaTab1;
    }

    public void setKquaTab1(String kquaTab1) {
        this.kquaTab1 = kquaTab1;
    }

    public String getKquaTab2() {
        return kquaTab2;
    }

    public void setKquaTab2(String kquaTab2) {
        this.kquaTab2 = kquaTab2;
    }

    public String getKquaTab3() {
        return kquaTab3;
    }

    public void setKquaTab3(String kquaTab3) {
        this.kquaTab3 = kquaTab3;
    }

    /**
     * Argument order matters: the three question lists, then time, point and passed, then the
     * three details, then the three tab strings. Swapping two string arguments still compiles but
     * stores the values in the wrong fields.
     */
    public JLPTNewStateObject(String listQuestion_1, String listQuestion_2, String listQuestion_3, double time, int point, boolean passed,
                              String detail_1, String detail_2, String detail_3, String kquaTab1, String kquaTab2, String kquaTab3) {
        this.listQuestion_1 = listQuestion_1;
        this.listQuestion_2 = listQuestion_2;
        this.listQuestion_3 = listQuestion_3;
        this.time = time;
        this.point = point;
        this.passed = passed;
        this.detail_1 = detail_1;
        this.detail_2 = detail_2;
        this.detail_3 = detail_3;
        this.kquaTab1 = kquaTab1;
        this.kquaTab2 = kquaTab2;
        this.kquaTab3 = kquaTab3;
    }
}
