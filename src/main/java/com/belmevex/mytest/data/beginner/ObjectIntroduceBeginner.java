/*
 * Groups a titled section of expandable rows with an integer type. Each Data row holds a title,
 * content, an image name and an expanded flag. setExpand flips that flag in place, so the row
 * object itself carries its open or closed state between uses.
 */
package com.belmevex.mytest.data.beginner;

import java.util.ArrayList;

public class ObjectIntroduceBeginner {
    private String title;
    private ArrayList<Data> listRow;
    private int type;

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public ObjectIntroduceBeginner(String title, ArrayList<Data> listRow, int type) {
        this.title = title;
        this.listRow = listRow;
        this.type = type;
    }

    public ArrayList<Data> getListRow() {
        return listRow;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setListRow(ArrayList<Data> listRow) {
        this.listRow = listRow;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class Data {
        private String title;
        private String content;
        /**
         * Has a getter but no setter, so it is fixed once the row is built.
         */
        private String nameImage;
        private boolean isExpand;

        /**
         * isExpand comes before nameImage, unlike the field order; title and content are both
         * String, so swapping those two still compiles.
         */
        public Data(String title, String content, boolean isExpand, String nameImage) {
            this.title = title;
            this.content = content;
            this.nameImage = nameImage;
            this.isExpand = isExpand;
        }

        public String getContent() {
            return content;
        }

        public String getNameImage() {
            return nameImage;
        }

        public String getTitle() {
            return title;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
