/*
 * Models a tip list reply: a message string and a list of DataSolveExam items. Each item describes
 * one tip with an id, title, numeric type, content, image, detail text, the kinds and skill it
 * applies to, and a saved flag. Only the item class implements Serializable, so an item can go
 * through Java serialization on its own, while the wrapper cannot. The request side sends a
 * "kinds" list, whereas each item here holds its list under the field name kind.
 */
package com.belmevex.mytest.data.other;

import java.io.Serializable;
import java.util.List;

public class TipSolveExamResponse {

    private String message;
    private List<DataSolveExam> data;

    public String getMessage() {
        return message;
    }

    public List<DataSolveExam> getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataSolveExam> data) {
        this.data = data;
    }

    /**
     * Static nested, so an item can be created without an outer TipSolveExamResponse, whether by a
     * deserializer or by a caller building items alone.
     */
    public static class DataSolveExam implements Serializable {
        private long id;
        private String title;
        private int type;
        private String content;
        private String image;
        private String detail;
        private List<String> kind;
        private String skill;
        /**
         * isSave is a primitive, so it reads false until set. Its accessors are named getIsSave
         * and setIsSave, not the usual isSave form, and id uses getID and setID with upper-case
         * letters.
         */
        private boolean isSave;

        public long getID() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getDetail() {
            return detail;
        }

        public List<String> getKind() {
            return kind;
        }

        public String getSkill() {
            return skill;
        }

        public boolean getIsSave() {
            return isSave;
        }

        public void setID(long id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setKind(List<String> kind) {
            this.kind = kind;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public void setIsSave(boolean isSave) {
            this.isSave = isSave;
        }
    }
}
