package com.belmevex.mytest.data.my_model.online_test_model;

/**
 * One reminder for an online exam, kept as a JSON list under "data_noti_exam": the event type,
 * the title shown in the notification and the time (epoch milliseconds) it is due.
 */
public class NotiOnlineExamData {
    private int type;
    private String title;
    private long time;

    public NotiOnlineExamData(int type, String title, long time) {
        this.type = type;
        this.title = title;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }
}
