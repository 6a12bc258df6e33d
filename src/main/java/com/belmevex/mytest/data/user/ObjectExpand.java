/*
 * Describes one expandable item with a position, a title, content text and three booleans for
 * email, phone and message contact options, plus an expanded state. Everything except the expanded
 * state comes from the constructor, and setters can change any field.
 */
package com.belmevex.mytest.data.user;

public class ObjectExpand {
    private int pos;
    private String title;
    private String content;

    private boolean isContactEmail;
    private boolean isContactPhone;
    private boolean isContactMess;

    /**
     * Not a constructor argument: each new item starts collapsed, and only setExtend changes this.
     */
    private boolean isExtend = false;

    /**
     * The contact flags are taken in the order email, phone, message, while the accessors read
     * email, message, phone, so match arguments by name.
     */
    public ObjectExpand(int pos, String title, String content, boolean isContactEmail, boolean isContactPhone, boolean isContactMess) {
        this.pos = pos;
        this.title = title;
        this.content = content;
        this.isContactEmail = isContactEmail;
        this.isContactPhone = isContactPhone;
        this.isContactMess = isContactMess;
    }

    public String getContent() {
        return content;
    }

    public int getPos() {
        return pos;
    }

    public String getTitle() {
        return title;
    }

    public boolean isContactEmail() {
        return isContactEmail;
    }

    public boolean isContactMess() {
        return isContactMess;
    }

    public boolean isContactPhone() {
        return isContactPhone;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setContactEmail(boolean contactEmail) {
        isContactEmail = contactEmail;
    }

    public void setContactMess(boolean contactMess) {
        isContactMess = contactMess;
    }

    public void setContactPhone(boolean contactPhone) {
        isContactPhone = contactPhone;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
