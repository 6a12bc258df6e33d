/*
 * Keeps an id, a flag for whether a notification is shown, and two strings of notification and
 * event data. All are given at construction and can be changed through setters with no checks.
 */
package com.belmevex.mytest.online_test.model;

public class ShowReward {
    private String dataNoti, dataEvent;
    private boolean isShowNoti;
    private int id;

    /**
     * The only constructor takes every field, so an instance has no unset values other than nulls
     * passed in.
     */
    public ShowReward(int id, boolean isShowNoti, String dataNoti, String dataEvent) {
        this.id = id;
        this.isShowNoti = isShowNoti;
        this.dataNoti = dataNoti;
        this.dataEvent = dataEvent;
    }

    public String getDataEvent() {
        return dataEvent;
    }

    public String getDataNoti() {
        return dataNoti;
    }

    public int getId() {
        return id;
    }

    public boolean isShowNoti() {
        return isShowNoti;
    }

    public void setDataEvent(String dataEvent) {
        this.dataEvent = dataEvent;
    }

    public void setDataNoti(String dataNoti) {
        this.dataNoti = dataNoti;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShowNoti(boolean showNoti) {
        isShowNoti = showNoti;
    }
}
