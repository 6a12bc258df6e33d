/*
 * Models one expandable section: a position, a title and a list of child lines, where each child
 * is flagged for whether it shows a copy action. Three contact flags mark the section as offering
 * phone, email or message contact. These flags are not constructor arguments and stay false until
 * set. getListStr and setListStr read and replace the listChild field.
 */
package com.belmevex.mytest.model.other;

import java.util.ArrayList;

public class ObjectCopyText {

    private boolean isExtend;
    private int pos;
    private String title;
    /**
     * Kept by reference: the constructor and setListStr store the caller's list, so later changes
     * to that list show up here.
     */
    private ArrayList<ObjectChild> listChild;
    /**
     * Default false; they change only through their setters.
     */
    private boolean isContactPhone, isContactEmail, isContactMess;

    public ObjectCopyText(int pos, String title, ArrayList<ObjectChild> listChild, boolean isExtend) {
        this.pos = pos;
        this.title = title;
        this.listChild = listChild;
        this.isExtend = isExtend;
    }

    /**
     * Returns the stored list itself, not a copy. It is null if null was passed in.
     */
    public ArrayList<ObjectChild> getListStr() {
        return listChild;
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

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public void setListStr(ArrayList<ObjectChild> listStr) {
        this.listChild = listStr;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static, so children can be created without a parent, for example new ObjectChild(text, true)
     * while building the list for the constructor.
     */
    public static class ObjectChild{

        private String content;
        private boolean isShowCopyText;

        public ObjectChild(String content, boolean isShowCopyText) {
            this.content = content;
            this.isShowCopyText = isShowCopyText;
        }

        public String getContent() {
            return content;
        }

        public boolean isShowCopyText() {
            return isShowCopyText;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setShowCopyText(boolean showCopyText) {
            isShowCopyText = showCopyText;
        }
    }
}
