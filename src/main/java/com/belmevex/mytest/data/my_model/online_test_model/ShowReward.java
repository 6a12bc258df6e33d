/*
 * Holds an int id, a boolean flag and two strings, all set by the four-argument constructor and
 * changed through setters. The class has no Gson annotations.
 */
package com.belmevex.mytest.data.my_model.online_test_model;

public class ShowReward {
    private int id;
    /**
     * The getter is isShowNoti() and the setter is setShowNoti. JavaBean-style tools therefore see
     * the property as "showNoti", not "isShowNoti".
     */
    private boolean isShowNoti;
    private String dataNoti;
    private String dataEvent;

    public ShowReward(int id, boolean isShowNoti, String dataNoti, String dataEvent){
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
