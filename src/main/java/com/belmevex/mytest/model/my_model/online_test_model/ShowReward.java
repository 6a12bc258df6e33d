/*
 * Carries a notification-display flag, two strings and an id. The single constructor sets all four
 * at once, and setters can change them afterwards. The class has no Gson annotations and no logic,
 * and isShowNoti() and setShowNoti() read and write the isShowNoti field.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

public class ShowReward {

    private int id;
    private boolean isShowNoti;
    private String dataNoti;
    private String dataEvent;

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
