/*
 * Models a full online test as a tree of plain value classes. The outer object holds one Questions
 * record, which carries test metadata, a flat list of Question and a list of Content groups, each
 * group holding its own Question list. Each Question has a General block of shared media and
 * reading text and a list of ContentQuestion items, and each item may carry an ExplainAll with
 * several explanation variants. Field names are snake_case while accessors are camelCase, so code
 * that looks fields up by name sees the snake_case form.
 */
package com.belmevex.mytest.online_test.model;

import java.util.List;

public class TestOnlineJSONObject {

    /**
     * The field shares its name with the nested Questions type; Java separates them by context,
     * and the accessors spell the type qualified as TestOnlineJSONObject.Questions.
     */
    private Questions Questions;

    /**
     * getRoute and setRoute are the only accessors for the Questions field, and the record they
     * pass holds the whole test.
     */
    public TestOnlineJSONObject.Questions getRoute() {
        return Questions;
    }

    public void setRoute(TestOnlineJSONObject.Questions Questions) {
        this.Questions = Questions;
    }

    /**
     * Test-level record. id, level, sum_score, count_question and time are boxed Integers that
     * stay null when not set, and created_at and updated_at are kept as raw strings with no date
     * parsing.
     */
    public static class Questions {
        private Integer id, level, sum_score, count_question, time;
        private String created_at;
        private String updated_at;
        /**
         * Inside this class Question means the nested TestOnlineJSONObject.Question, not the
         * top-level Question of the model package, so these lists cannot take instances of that
         * other class.
         */
        private List<Question> questions;
        /**
         * content starts null explicitly, so readers walking the groups must check for null before
         * iterating.
         */
        private List<Content> content = null;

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

        public void setCountQuestion(Integer countQuestion) {
            this.count_question = countQuestion;
        }

        public void setCreatedAt(String createdAt) {
            this.created_at = createdAt;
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

        public void setSumScore(Integer sumScore) {
            this.sum_score = sumScore;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updated_at = updatedAt;
        }
    }

    /**
     * One group of questions: a kind label, the Question list under it and its own time value.
     */
    public static class Content {

        private String kind;
        /**
         * setQuestions writes to this capitalized field. The unqualified assignment there resolves
         * to it because no parameter or local variable has that exact name.
         */
        private List<Question> Questions = null;
        private Integer time;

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

        public void setQuestions(List<Question> questions) {
            Questions = questions;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

    }

    /**
     * One question block: score, time, level, count_question, title and title_trans, shared
     * General data and ContentQuestion items.
     */
    public static class Question {

        private Integer id;
        private String kind;
        private Integer score, time, level;
        /**
         * correct_answers holds Integer values, unlike the Long list in the top-level Question, so
         * copying between the two models needs a conversion per element.
         */
        private List<Integer> correct_answers = null;
        private Integer count_question;
        private String title, title_trans;
        private General general;
        /**
         * The list is stored as content but reached through getContentQuestion and
         * setContentQuestion, so a search for getContent finds only the Questions record's group
         * list.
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

        public void setContentQuestion(List<ContentQuestion> content) {
            this.content = content;
        }

        public void setCorrectAnswers(List<Integer> correctAnswers) {
            this.correct_answers = correctAnswers;
        }

        public void setCountQuestion(Integer countQuestion) {
            this.count_question = countQuestion;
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

        public void setTitleTrans(String titleTrans) {
            this.title_trans = titleTrans;
        }

    }

    /**
     * Shared material for a question: audio and image strings, txt_read, and one text_read field
     * for each suffix cn, en, es, ru, tw and vn. All start null and none is derived from another.
     * txt_read is spelled differently from the text_read_ fields, and getTxtRead is its only
     * getter.
     */
    public static class General {
        private String audio, image, txt_read, text_read_cn, text_read_en, text_read_es,
                text_read_ru, text_read_tw, text_read_vn;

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

        public void setTextReadCn(String textReadCn) {
            this.text_read_cn = textReadCn;
        }

        public void setTextReadEn(String textReadEn) {
            this.text_read_en = textReadEn;
        }

        public void setTextReadEs(String textReadEs) {
            this.text_read_es = textReadEs;
        }

        public void setTextReadRu(String textReadRu) {
            this.text_read_ru = textReadRu;
        }

        public void setTextReadTw(String textReadTw) {
            this.text_read_tw = textReadTw;
        }

        public void setTextReadVn(String textReadVn) {
            this.text_read_vn = textReadVn;
        }

        public void setTxtRead(String txtRead) {
            this.txt_read = txtRead;
        }

    }

    /**
     * One question item: question text, answer choices, three explanation strings, an image, an
     * ExplainAll block, and the correct and chosen answer indexes.
     */
    public static class ContentQuestion {
        private String question;
        private List<String> answers = null;
        /**
         * correctAnswer is boxed and may be null, while chooseAnswer is a primitive that reads 0
         * before it is set. An == comparison between them unboxes correctAnswer and throws
         * NullPointerException if it is null.
         */
        private Integer correctAnswer;
        private int chooseAnswer;
        private String explain, explain_en, explain_vn, image;
        /**
         * ExplainAll here is the nested class below, not the one from the new_jlpt package that
         * the top-level QuestionContent uses. Values do not pass between the two without copying
         * field by field.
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

        public void setExplainEn(String explainEn) {
            this.explain_en = explainEn;
        }

        public void setExplainVn(String explainVn) {
            this.explain_vn = explainVn;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

    }

    /**
     * Explanation texts held under the field names cn, cn_auto, en, es_auto, ru_auto, tw_auto and
     * vn. cn is the only one with both a plain and an _auto field, and each getter returns its
     * field unchanged, possibly null.
     */
    public static class ExplainAll {

        private String cn;
        private String cn_auto;
        private String en;
        private String es_auto;
        private String ru_auto;
        private String tw_auto;
        private String vn;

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

        public void setCnAuto(String cnAuto) {
            this.cn_auto = cnAuto;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public void setEsAuto(String esAuto) {
            this.es_auto = esAuto;
        }

        public void setRuAuto(String ruAuto) {
            this.ru_auto = ruAuto;
        }

        public void setTwAuto(String twAuto) {
            this.tw_auto = twAuto;
        }

        public void setVn(String vn) {
            this.vn = vn;
        }

    }
}
