/*
 * Read-only record with an id, time, user name and total; there are no setters or constructors, so
 * only reflection can fill the fields.
 */
package com.belmevex.mytest.data;

public class CertificateData {

    private String id;
    private String time;
    private String user_name;
    private int total;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public int getTotal() {
        return total;
    }

    public String getUser_name() {
        return user_name;
    }
}
