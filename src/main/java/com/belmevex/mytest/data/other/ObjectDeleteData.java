package com.belmevex.mytest.data.other;

/**
 * One kind of user data that can be deleted: the label shown and the type key sent to the server.
 */
public class ObjectDeleteData {
    private final String title;
    private final String type;

    public ObjectDeleteData(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
