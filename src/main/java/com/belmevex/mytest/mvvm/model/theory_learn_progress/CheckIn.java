/*
 * Holds one cell of a check-in calendar: a weekday label with a day number and flags for today,
 * completion and whether the day falls in the displayed month, or, through the two-argument
 * constructor, a header cell that carries only the weekday label.
 */
package com.belmevex.mytest.mvvm.model.theory_learn_progress;

import com.google.gson.annotations.SerializedName;

public class CheckIn {
    /**
     * Filled only by Gson from the "date" key; no constructor here assigns it, so objects built in
     * code return null from getDate.
     */
    @SerializedName("date")
    private String date;

    private final String dayOfWeek;
    private int day;
    boolean isCurrentMonth;
    private boolean isToday;
    boolean isCompleted;
    private boolean isHeader;


    /**
     * Leaves isCurrentMonth false, unlike the five-argument form.
     */
    public CheckIn(String dayOfWeek, int day, boolean isToday, boolean isCompleted) {
        this.dayOfWeek = dayOfWeek;
        this.day = day;
        this.isToday = isToday;
        this.isCompleted = isCompleted;
    }

    public CheckIn(String dayOfWeek, int day, boolean isCurrentMonth, boolean isToday, boolean isCompleted) {
        this.dayOfWeek = dayOfWeek;
        this.day = day;
        this.isCurrentMonth = isCurrentMonth;
        this.isCompleted = isCompleted;
        this.isToday = isToday;
    }

    /**
     * Header cells leave day at 0 and every other flag false.
     */
    public CheckIn(String dayOfWeek, boolean isHeader) {
        this.dayOfWeek = dayOfWeek;
        this.isHeader = isHeader;
    }

    public String getDate() {
        return date;
    }
    public int getDay() {
        return day;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }
    public boolean isHeader() {
        return isHeader;
    }
    public boolean isToday() {
        return isToday;
    }
}
