/*
 * Models a titled, expandable group of copyable entries: the group has a position, a title, a list
 * of ObjectChild items, an expansion flag and three contact flags. Each ObjectChild has a title,
 * content and a flag that controls whether its copy control is shown. Only the expansion flag
 * comes through the constructor, while the contact flags start false and change only through their
 * setters.
 */
package com.belmevex.mytest.data.other;

import java.util.ArrayList;

public class ObjectCopyText {
    public static class ObjectChild{
        private String title;
        private String content;
        private boolean isShowCopyText;

        /**
         * The child title has no setter, so it is fixed here, while content and the copy flag can
         * change later.
         */
        public ObjectChild(String title, String content, boolean isShowCopyText) {
            this.title = title;
            this.content = content;
            this.isShowCopyText = isShowCopyText;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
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
    private int pos;
    private String title;
    private ArrayList<ObjectChild> listChild;
    /**
     * The false initializer is always overwritten by the single constructor, so the starting value
     * comes from its argument.
     */
    private boolean isExtend = false;
    private boolean isContactMess = false;
    private boolean isContactEmail = false;
    private boolean isContactPhone = false;

    public ObjectCopyText(int pos, String title, ArrayList<ObjectChild> listChild, boolean isExtend) {
        this.pos = pos;
        this.title = title;
        this.listChild = listChild;
        this.isExtend = isExtend;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing children through it
     * changes this object; setListStr likewise keeps the caller's list.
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

    public void setListStr(ArrayList<ObjectChild> listChild) {
        this.listChild = listChild;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
