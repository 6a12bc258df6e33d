/*
 * Describes one expandable item: a position, a title and content text, three independent contact
 * flags (isContactEmail, isContactPhone, isContactMess) and an isExtend state. Everything except
 * isExtend comes from the constructor, and all of it can be read or replaced through the accessors
 * without checks.
 */
package com.belmevex.mytest.model.user;

public class ObjectExpand {
    private int pos;
    private String title, content;
    /**
     * Not a constructor argument, so every new item starts with isExtend false until
     * setExtend(true) is called.
     */
    private boolean isExtend = false;
    private boolean isContactEmail, isContactPhone, isContactMess;

    /**
     * The three contact flags are set separately, so any mix, including all three or none, is
     * allowed.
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

    public void setExtend(boolean isExtend) {
        this.isExtend = isExtend;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
