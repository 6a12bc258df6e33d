/*
 * Describes a breakdown of questions by kind and by tag: the root holds one Questions, which holds
 * a list of Kind and a list of Tag, and each of those pairs a name with a list of detail entries
 * carrying a count and a level. Every nested class is an inner, non-static class, so creating one
 * with new needs an enclosing QuestionDetailJSONObject instance. No member computes anything; each
 * only stores or returns a field.
 */
package com.belmevex.mytest.data;

import java.util.List;

public class QuestionDetailJSONObject {
    private Questions Questions;

    public QuestionDetailJSONObject.Questions getQuestions() {
        return Questions;
    }

    public void setQuestions(QuestionDetailJSONObject.Questions Questions) {
        this.Questions = Questions;
    }

    /**
     * DetailKind and DetailTag have identical count and level fields but remain separate types, so
     * a list of one cannot be assigned where the other is expected.
     */
    public class DetailKind {

        private Integer count;
        private Integer level;

        public Integer getCount() {
            return count;
        }

        public Integer getLevel() {
            return level;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

    }

    public class DetailTag {

        private Integer count;
        private Integer level;

        public Integer getCount() {
            return count;
        }

        public Integer getLevel() {
            return level;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

    }

    public class Kind {

        /**
         * The field is named detail, while its accessors are called getDetailKind and
         * setDetailKind.
         */
        private List<QuestionDetailJSONObject.DetailKind> detail = null;
        private String kind;

        public List<QuestionDetailJSONObject.DetailKind> getDetailKind() {
            return detail;
        }

        public String getKind() {
            return kind;
        }

        public void setDetailKind(List<QuestionDetailJSONObject.DetailKind> detail) {
            this.detail = detail;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

    }

    public class Questions {

        /**
         * Both lists start as null, not empty, so code iterating them needs a null check until the
         * setters run.
         */
        private List<QuestionDetailJSONObject.Kind> kind = null;
        private List<QuestionDetailJSONObject.Tag> tag = null;

        public List<QuestionDetailJSONObject.Kind> getKind() {
            return kind;
        }

        public List<QuestionDetailJSONObject.Tag> getTag() {
            return tag;
        }

        public void setKind(List<QuestionDetailJSONObject.Kind> kind) {
            this.kind = kind;
        }

        public void setTag(List<QuestionDetailJSONObject.Tag> tag) {
            this.tag = tag;
        }

    }

    public class Tag {

        /**
         * Same layout as Kind: a name plus a detail list that starts as null.
         */
        private List<QuestionDetailJSONObject.DetailTag> detail = null;
        private String tag;

        public List<QuestionDetailJSONObject.DetailTag> getDetailTag() {
            return detail;
        }

        public String getTag() {
            return tag;
        }

        public void setDetailTag(List<QuestionDetailJSONObject.DetailTag> detail) {
            this.detail = detail;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }
}
