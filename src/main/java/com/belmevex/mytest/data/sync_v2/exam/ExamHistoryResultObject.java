/*
 * Holds one exam attempt's outcome as a plain value object: counts of correct and total answers,
 * timing values, test type and level identifiers, a pass flag, a name and a title position, plus a
 * per-part breakdown reused from PracticeHistoryResultObject.PartDetail. Every field is filled by
 * the constructor. Most fields also have setters, but timeStart, timeDidPractice and part_details
 * can only be set there.
 */
package com.belmevex.mytest.data.sync_v2.exam;

import com.belmevex.mytest.data.sync_v2.PracticeHistoryResultObject;

import java.util.ArrayList;

public class ExamHistoryResultObject {
    private int total, correct;
    private long time, timeStart;
    private int typeTest, id_jlpt, level;
    private boolean isPass;
    private String name;
    private int title_pos;
    private long timeDidPractice;

    /**
     * The constructor stores the caller's list reference without copying it, and getPartDetails()
     * returns that same reference, so changes made through either side show on both.
     */
    private ArrayList<PracticeHistoryResultObject.PartDetail> part_details;

    /**
     * Argument order differs from field order: correct comes before total, and timeDidPractice
     * comes before timeStart, so positional calls must follow this signature rather than the field
     * list.
     */
    public ExamHistoryResultObject(int correct, int total, long time, int typeTest, int id_jlpt,
                                   boolean isPass, int level, String name, int title_pos, long timeDidPractice, long timeStart, ArrayList<PracticeHistoryResultObject.PartDetail> part_details) {
        this.correct = correct;
        this.total = total;
        this.time = time;
        this.timeStart = timeStart;
        this.typeTest = typeTest;
        this.id_jlpt = id_jlpt;
        this.isPass = isPass;
        this.level = level;
        this.name = name;
        this.title_pos = title_pos;
        this.timeDidPractice = timeDidPractice;
        this.part_details = part_details;
    }

    public int getCorrect() {
        return correct;
    }

    public int getId_jlpt() {
        return id_jlpt;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public ArrayList<PracticeHistoryResultObject.PartDetail> getPartDetails() {
        return part_details;
    }

    public long getTime() {
        return time;
    }

    public long getTimeDidPractice() {
        return timeDidPractice;
    }

    public int getTitle_pos() {
        return title_pos;
    }

    public int getTotal() {
        return total;
    }

    public int getTypeTest() {
        return typeTest;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setId_jlpt(int id_jlpt) {
        this.id_jlpt = id_jlpt;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle_pos(int title_pos) {
        this.title_pos = title_pos;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTypeTest(int typeTest) {
        this.typeTest = typeTest;
    }
}
