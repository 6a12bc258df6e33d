/*
 * Models a list of notes, each a Datum carrying note metadata (identifiers, title, tag, author
 * name and avatar, status, like counters, creation text and language) plus attached question data.
 * Gson's @SerializedName ties each annotated field to its JSON key, such as user_id, question_id
 * or total_likes. QuestionContent pairs a question text with a multilingual explanation and picks
 * the text for a language code, falling back to English and then to the literal string "null".
 */
package com.belmevex.mytest.data.take_note;

import com.belmevex.mytest.data.PracticeJSONObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListTakeNote {

    /**
     * Holds the entries under the JSON key "data"; getData() returns null when nothing has filled
     * or set it.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public static class Datum {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("user_id")
        @Expose
        private int user_id;
        @SerializedName("tag")
        @Expose
        private String tag;
        @SerializedName("question_id")
        @Expose
        private int questionId;
        @SerializedName("user_name")
        @Expose
        private String userName;
        @SerializedName("user_avatar")
        @Expose
        private String userAvatar;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("total_likes")
        @Expose
        private int totalLikes;
        /**
         * Typed int rather than boolean, so the JSON value under is_liked must be numeric for Gson
         * to read it into this field.
         */
        @SerializedName("is_liked")
        @Expose
        private int isLiked;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("language")
        @Expose
        private String language;
        /**
         * These three fields carry no Gson annotations; typeTest is set through setTypeTest, while
         * the two question fields have getters only.
         */
        private int typeTest;
        private QuestionGeneral question_general;
        private ArrayList<QuestionContent> question_content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getTag() {
            return tag;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getStatus() {
            return status;
        }

        public int getTotalLikes() {
            return totalLikes;
        }

        public int getIsLiked() {
            return isLiked;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getLanguage() {
            return language;
        }

        public int getTypeTest() {
            return typeTest;
        }

        public QuestionGeneral getQuestion_general() {
            return question_general;
        }

        public ArrayList<QuestionContent> getQuestion_content() {
            return question_content;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotalLikes(int totalLikes) {
            this.totalLikes = totalLikes;
        }

        public void setIsLiked(int isLiked) {
            this.isLiked = isLiked;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setTypeTest(int typeTest) {
            this.typeTest = typeTest;
        }
    }

    /**
     * Inner (non-static) class holding a reading text, exposed through a getter only.
     */
    public class QuestionGeneral{
        private String txt_read;

        public String getTxt_read() {
            return txt_read;
        }
    }

    /**
     * Inner class holding one question's text and its explanation in several languages.
     */
    public class QuestionContent {

        private String question;
        /**
         * Type shared with PracticeJSONObject; a null value is treated by
         * getExplainAllFromLanguage as having no explanation.
         */
        private PracticeJSONObject.ExplainAll explainAll;

        /**
         * A null explainAll gives the empty string. Otherwise each known code tries its own field,
         * with zh-CN and zh-TW also trying an auto variant, and then English. When every candidate
         * is null or empty, the four-character string "null" is returned, not a Java null.
         * Example: "ko" with an empty Ko and an En of "Use X" yields "Use X". A null _language
         * makes the string switch throw NullPointerException.
         */
        public String getExplainAllFromLanguage(String _language){
            if (explainAll == null) return "";
            // Codes match exactly and case-sensitively, so "VI" or "zh-cn" take the default
            // English branch.
            switch (_language){
                case "vi":
                    if (explainAll.getVn() != null && !explainAll.getVn().isEmpty()) {
                        return explainAll.getVn();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()){
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                // The "in" code reads the field behind getId before falling back to English.
                case "in":
                    if (explainAll.getId() != null && !explainAll.getId().isEmpty()) {
                        return explainAll.getId();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()){
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                // Three-step chain of Cn, then CnAuto, then En; for example, an empty Cn with
                // CnAuto set returns CnAuto even when En is also set.
                case "zh-CN":
                    if (explainAll.getCn() != null && !explainAll.getCn().isEmpty()) {
                        return explainAll.getCn();
                    } else if (explainAll.getCnAuto() != null && !explainAll.getCnAuto().isEmpty()) {
                        return explainAll.getCnAuto();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()){
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "zh-TW":
                    if (explainAll.getTw() != null && !explainAll.getTw().isEmpty()) {
                        return explainAll.getTw();
                    } else if (explainAll.getTwAuto() != null && !explainAll.getTwAuto().isEmpty()) {
                        return explainAll.getTwAuto();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()){
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "ko":
                    if (explainAll.getKo() != null && !explainAll.getKo().isEmpty()) {
                        return explainAll.getKo();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()){
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                // "ja" has no field of its own here: break leaves the switch, and the
                // English-or-"null" fallback after it runs, matching the default branch.
                case "ja":
                    break;
                case "my":
                    if (explainAll.getMy() != null && !explainAll.getMy().isEmpty()) {
                        return explainAll.getMy();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()){
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "ru":
                    if (explainAll.getRu() != null && !explainAll.getRu().isEmpty()) {
                        return explainAll.getRu();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()){
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                // German and Portuguese read only their auto fields (getDe_auto, getPt_auto)
                // before English; no other field is tried for them.
                case "de":
                    if (explainAll.getDe_auto() != null && !explainAll.getDe_auto().isEmpty()) {
                        return explainAll.getDe_auto();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()){
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "fr":
                    if (explainAll.getFr() != null && !explainAll.getFr().isEmpty()) {
                        return explainAll.getFr();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()){
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "es":
                    if (explainAll.getEs() != null && !explainAll.getEs().isEmpty()) {
                        return explainAll.getEs();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()){
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "pt":
                    if (explainAll.getPt_auto() != null && !explainAll.getPt_auto().isEmpty()) {
                        return explainAll.getPt_auto();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()){
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                // Any code not listed, including "en", goes straight to English.
                default:
                    if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
            }
            // Reached only through the "ja" case, since every other case returns inside the
            // switch.
            if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                return explainAll.getEn();
            } else {
                return "null";
            }
        }

        public String getQuestion() {
            return question;
        }
    }
}
