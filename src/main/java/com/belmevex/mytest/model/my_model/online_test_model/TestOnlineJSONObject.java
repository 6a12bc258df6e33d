/*
 * Describes the shape of an online test as nested plain classes. TestOnlineJSONObject wraps one
 * Questions object, whose content list holds Content groups, each with a kind, a time and a list
 * of Question, and which also has its own questions list. Each Question holds shared General
 * material and a list of ContentQuestion items, which carry answers, a chosen and a correct
 * answer, and explanations in an ExplainAll. No field carries @SerializedName, so a field-based
 * mapper such as Gson, used elsewhere in this package, would match JSON keys to the field names
 * exactly as written, including case and underscores. Getter and setter names play no part in that
 * matching.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

import java.util.List;

public class TestOnlineJSONObject {

    /**
     * The field name Questions, with a capital Q, is the key a field-based mapper looks for.
     * getRoute and setRoute are its only accessors and read and write this field directly.
     */
    private Questions Questions;

    public TestOnlineJSONObject.Questions getRoute() {
        return Questions;
    }

    public void setRoute(TestOnlineJSONObject.Questions Questions) {
        this.Questions = Questions;
    }

    /**
     * One answerable item inside a Question, holding its text or image, the list of answer strings
     * and explanation text in several forms.
     */
    public static class ContentQuestion {

        private String image;
        private String question;
        private String explain;
        /**
         * explain_en and explain_vn are exposed as getExplainEn and getExplainVn, so renaming the
         * fields to match their accessors would change the keys they are read from.
         */
        private String explain_en;
        private String explain_vn;
        private List<String> answers = null;
        /**
         * A primitive, so an item with no value for it reads 0, whereas correctAnswer below is
         * boxed and reads null.
         */
        private int chooseAnswer;
        private Integer correctAnswer;

        /**
         * This is TestOnlineJSONObject.ExplainAll, a different type from the
         * PracticeJSONObject.ExplainAll held by QuestionContent, so one cannot be assigned to the
         * other directly.
         */
        private ExplainAll explainAll;

        public List<String> getAnswers() {
            return answers;
        }

        public int getChooseAnswer() {
            return chooseAnswer;
        }

        public Integer getCorrectAnswer() {
            return correctAnswer;
        }

        public String getExplain() {
            return explain;
        }

        public ExplainAll getExplainAll() {
            return explainAll;
        }

        public String getExplainEn() {
            return explain_en;
        }

        public String getExplainVn() {
            return explain_vn;
        }

        public String getImage() {
            return image;
        }

        public String getQuestion() {
            return question;
        }

        public void setAnswers(List<String> answers) {
            this.answers = answers;
        }

        public void setChooseAnswer(int chooseAnswer) {
            this.chooseAnswer = chooseAnswer;
        }

        public void setCorrectAnswer(Integer correctAnswer) {
            this.correctAnswer = correctAnswer;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setExplainAll(ExplainAll explainAll) {
            this.explainAll = explainAll;
        }

        public void setExplainEn(String explain_en) {
            this.explain_en = explain_en;
        }

        public void setExplainVn(String explain_vn) {
            this.explain_vn = explain_vn;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }

    /**
     * A group of questions that share one kind and one time value, reached through
     * Questions.getContent().
     */
    public static class Content {

        private String kind;
        /**
         * Boxed, so it is null when absent, and unboxing it then throws NullPointerException.
         */
        private Integer time;
        /**
         * Capitalised like the outer field, so the expected key is Questions, not the lowercase
         * questions used in the Questions class below. getQuestions and setQuestions read and
         * write this field.
         */
        private List<Question> Questions = null;

        public String getKind() {
            return kind;
        }

        public List<Question> getQuestions() {
            return Questions;
        }

        public Integer getTime() {
            return time;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setQuestions(List<Question> Questions) {
            this.Questions = Questions;
        }

        public void setTime(Integer time) {
            this.time = time;
        }
    }

    /**
     * Explanation text keyed by short codes, in seven string fields with paired getters and
     * setters. Any code absent from the input stays null, and no getter falls back to another
     * field.
     */
    public static class ExplainAll {

        private String cn;
        private String vn;
        /**
         * The _auto fields are read through camel-case accessors such as getCnAuto, while the
         * stored names keep the underscore form that key matching uses.
         */
        private String cn_auto;
        private String es_auto;
        private String ru_auto;
        private String tw_auto;
        private String en;

        public String getCn() {
            return cn;
        }

        public String getCnAuto() {
            return cn_auto;
        }

        public String getEn() {
            return en;
        }

        public String getEsAuto() {
            return es_auto;
        }

        public String getRuAuto() {
            return ru_auto;
        }

        public String getTwAuto() {
            return tw_auto;
        }

        public String getVn() {
            return vn;
        }

        public void setCn(String cn) {
            this.cn = cn;
        }

        public void setCnAuto(String cn_auto) {
            this.cn_auto = cn_auto;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setEsAuto(String es_auto) {
            this.es_auto = es_auto;
        }

        public void setRuAuto(String ru_auto) {
            this.ru_auto = ru_auto;
        }

        public void setTwAuto(String tw_auto) {
            this.tw_auto = tw_auto;
        }

        public void setVn(String vn) {
            this.vn = vn;
        }
    }

    /**
     * Material shared by the items of one Question: an image, an audio value, a txt_read value and
     * many text_read_ variants with different suffixes.
     */
    public static class General {

        private String image;
        private String audio;
        private String txt_read;
        private String text_read_en;
        private String text_read_vn;
        private String text_read_cn;
        private String text_read_es;
        private String text_read_ru;
        private String text_read_tw;
        private String text_read_fr;
        private String text_read_ko;
        private String text_read_de;
        private String text_read_pt;
        private String text_read_in;
        private String text_read_my;

        /**
         * getTextReadFr, getTextReadKo, getTextReadIn and getTextReadMy follow the camel-case
         * pattern, but the de and pt fields are read through getText_read_de and getText_read_pt.
         * Callers must use those exact names.
         */
        public String getTextReadFr() {
            return text_read_fr;
        }

        public String getTextReadKo() {
            return text_read_ko;
        }

        public String getText_read_de() {
            return text_read_de;
        }

        public String getText_read_pt() {
            return text_read_pt;
        }

        public String getTextReadIn() {
            return text_read_in;
        }

        public String getTextReadMy() {
            return text_read_my;
        }

        public String getAudio() {
            return audio;
        }

        public String getImage() {
            return image;
        }

        public String getTextReadCn() {
            return text_read_cn;
        }

        public String getTextReadEn() {
            return text_read_en;
        }

        public String getTextReadEs() {
            return text_read_es;
        }

        public String getTextReadRu() {
            return text_read_ru;
        }

        public String getTextReadTw() {
            return text_read_tw;
        }

        public String getTextReadVn() {
            return text_read_vn;
        }

        public String getTxtRead() {
            return txt_read;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTextReadCn(String text_read_cn) {
            this.text_read_cn = text_read_cn;
        }

        public void setTextReadEn(String text_read_en) {
            this.text_read_en = text_read_en;
        }

        public void setTextReadEs(String text_read_es) {
            this.text_read_es = text_read_es;
        }

        public void setTextReadRu(String text_read_ru) {
            this.text_read_ru = text_read_ru;
        }

        public void setTextReadTw(String text_read_tw) {
            this.text_read_tw = text_read_tw;
        }

        public void setTextReadVn(String text_read_vn) {
            this.text_read_vn = text_read_vn;
        }

        public void setTxtRead(String txt_read) {
            this.txt_read = txt_read;
        }
    }

    /**
     * One question block holding id, level, time, score, kind and titles, plus shared General
     * material, a list of ContentQuestion items and an Integer list in correct_answers.
     */
    public static class Question {

        private Integer id;
        private Integer level;
        private Integer time;
        private Integer score;
        private String kind;
        private String title;
        private String title_trans;
        /**
         * count_question is stored as given and is not derived from the size of content, so the
         * two can differ.
         */
        private Integer count_question;
        private List<Integer> correct_answers = null;
        private General general;
        /**
         * Read and written through getContentQuestion and setContentQuestion, but the key matched
         * is content. It stays null until it is set or filled.
         */
        private List<ContentQuestion> content = null;

        public List<ContentQuestion> getContentQuestion() {
            return content;
        }

        public List<Integer> getCorrectAnswers() {
            return correct_answers;
        }

        public Integer getCountQuestion() {
            return count_question;
        }

        public General getGeneral() {
            return general;
        }

        public Integer getId() {
            return id;
        }

        public String getKind() {
            return kind;
        }

        public Integer getLevel() {
            return level;
        }

        public Integer getScore() {
            return score;
        }

        public Integer getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleTrans() {
            return title_trans;
        }

        public void setContentQuestion(List<ContentQuestion> contentQuestion) {
            this.content = contentQuestion;
        }

        public void setCorrectAnswers(List<Integer> correct_answers) {
            this.correct_answers = correct_answers;
        }

        public void setCountQuestion(Integer count_question) {
            this.count_question = count_question;
        }

        public void setGeneral(General general) {
            this.general = general;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleTrans(String title_trans) {
            this.title_trans = title_trans;
        }
    }

    /**
     * Top level of one test, with id, level, time, sum_score, count_question and timestamps.
     * Questions are available both grouped under content and as a flat questions list, and nothing
     * here keeps the two lists consistent with each other.
     */
    public static class Questions {

        private List<Content> content = null;
        private Integer count_question;
        /**
         * created_at and updated_at stay raw strings, with no date parsing done here.
         */
        private String created_at;
        private Integer id;
        private Integer level;
        /**
         * Unlike content, this list has no explicit null initialiser, but as an object field it
         * still starts null.
         */
        private List<Question> questions;
        /**
         * sum_score is stored as received and is not computed from the scores of the individual
         * Question objects.
         */
        private Integer sum_score;
        private Integer time;
        private String updated_at;

        public List<Content> getContent() {
            return content;
        }

        public Integer getCountQuestion() {
            return count_question;
        }

        public String getCreatedAt() {
            return created_at;
        }

        public Integer getId() {
            return id;
        }

        public Integer getLevel() {
            return level;
        }

        public List<Question> getQuestions() {
            return questions;
        }

        public Integer getSumScore() {
            return sum_score;
        }

        public Integer getTime() {
            return time;
        }

        public String getUpdatedAt() {
            return updated_at;
        }

        public void setContent(List<Content> content) {
            this.content = content;
        }

        public void setCountQuestion(Integer count_question) {
            this.count_question = count_question;
        }

        public void setCreatedAt(String created_at) {
            this.created_at = created_at;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setQuestions(List<Question> questions) {
            this.questions = questions;
        }

        public void setSumScore(Integer sum_score) {
            this.sum_score = sum_score;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setUpdatedAt(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
