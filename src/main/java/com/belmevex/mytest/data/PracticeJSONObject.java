/*
 * Holds a practice question set as a tree of plain objects: a PracticeJSONObject wraps one
 * Questions, which carries a Time value and a list of Question entries. Each Question holds a list
 * of Content items with answer options, the picked answer and explanations in several languages.
 * Apart from getExplainAllFromLanguage, every member only stores or returns a field, so all values
 * come from whatever code fills the objects through the setters and the two constructors.
 * getExplainAllFromLanguage chooses an explanation text from the ExplainAll attached to a Content
 * by language code, falling back to English.
 */
package com.belmevex.mytest.data;

import com.belmevex.mytest.model.my_model.online_test_model.TestOnlineJSONObject.General;

import java.util.List;

public class PracticeJSONObject {

    /**
     * The single root entry of the tree; this class assigns it only in the constructor and offers
     * no setter for it.
     */
    private Questions Questions;

    public PracticeJSONObject(PracticeJSONObject.Questions Questions) {
        this.Questions = Questions;
    }

    public PracticeJSONObject.Questions getQuestions() {
        return Questions;
    }

    /**
     * One question record with its metadata, its content items and answer data; each field is read
     * and written on its own, and nothing here derives one field from another.
     */
    public static class Question {

        private Integer id;
        private String kind;
        private Integer level;
        private Integer time;
        /**
         * The single Integer score returned by getScore; it starts as null and is separate from
         * the scores list below.
         */
        private Integer score = null;
        private String title;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public Integer getLevel() {
            return level;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public Integer getScore() {
            return score;
        }

        /**
         * Writes the list field scores, which getScores returns; it does not touch the single
         * score that getScore reads.
         */
        public void setScores(List<Integer> scores) {
            this.scores = scores;
        }

        public Integer getTime() {
            return time;
        }

        public void setTime(Integer time) {
            this.time = time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Uses the General type imported from the online-test model package, so a practice
         * question can carry that same type of block.
         */
        private General general;

        public General getGeneral() {
            return general;
        }

        public void setGeneral(General general) {
            this.general = general;
        }

        /**
         * All three lists start as null rather than empty, so code iterating them needs a null
         * check until the setters have run.
         */
        private List<Content> content = null;
        private List<Integer> correct_answers = null;
        private List<Integer> scores = null;
        /**
         * A primitive long starting at 0, so unlike the boxed time field it can never be null.
         */
        private long time_tracking = 0L;

        public List<Content> getContent() {
            return content;
        }

        public void setContent(List<Content> content) {
            this.content = content;
        }

        public List<Integer> getCorrectAnswers() {
            return correct_answers;
        }

        public void setCorrectAnswers(List<Integer> correct_answers) {
            this.correct_answers = correct_answers;
        }

        public List<Integer> getScores() {
            return scores;
        }

        public long getTime_tracking() {
            return time_tracking;
        }

        public void setTime_tracking(long time_tracking) {
            this.time_tracking = time_tracking;
        }
    }

    /**
     * One explanation held in several language variants; some fields end in _auto, and only cn and
     * tw have both a plain and an _auto variant, which getExplainAllFromLanguage tries in that
     * order.
     */
    public static class ExplainAll {

        private String cn;

        private String cn_auto;

        private String de_auto;

        private String en;

        private String es_auto;

        private String fr_auto;

        private String id_auto;

        private String ko_auto;

        private String my_auto;

        private String pt_auto;

        private String ru_auto;

        private String tw;

        private String tw_auto;

        private String vn;

        public String getCn() {
            return cn;
        }

        public String getCnAuto() {
            return cn_auto;
        }

        public String getDe_auto() {
            return de_auto;
        }

        public String getEn() {
            return en;
        }

        /**
         * getEs, getFr, getId, getKo, getMy and getRu return the _auto field of their language
         * even though their names drop the suffix.
         */
        public String getEs() {
            return es_auto;
        }

        public String getFr() {
            return fr_auto;
        }

        /**
         * Returns the id_auto explanation text; it is unrelated to Question.getId.
         */
        public String getId() {
            return id_auto;
        }

        public String getKo() {
            return ko_auto;
        }

        public String getMy() {
            return my_auto;
        }

        public String getPt_auto() {
            return pt_auto;
        }

        public String getRu() {
            return ru_auto;
        }

        public String getTw() {
            return tw;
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

        public void setEs(String es_auto) {
            this.es_auto = es_auto;
        }

        public void setFr(String fr_auto) {
            this.fr_auto = fr_auto;
        }

        public void setId(String id_auto) {
            this.id_auto = id_auto;
        }

        public void setMy(String my_auto) {
            this.my_auto = my_auto;
        }

        public void setRu(String ru_auto) {
            this.ru_auto = ru_auto;
        }

        public void setTw(String tw) {
            this.tw = tw;
        }

        public void setTwAuto(String tw_auto) {
            this.tw_auto = tw_auto;
        }

        public void setVn(String vn) {
            this.vn = vn;
        }
    }

    /**
     * One content item of a question: the prompt text, an optional image, the answer options, the
     * correct answer and the answer the user picked, plus its explanations.
     */
    public static class Content {

        private List<String> answers = null;
        /**
         * A primitive int starting at 0, so a fresh Content reports 0 as the chosen answer until
         * setChooseAnswer runs, and the value is never null.
         */
        private int chooseAnswer = 0;
        /**
         * Boxed, so it stays null until set; unboxing it into an int before then throws
         * NullPointerException.
         */
        private Integer correctAnswer;
        private ExplainAll explainAll = null;
        private String image;
        private String question;

        public List<String> getAnswers() {
            return answers;
        }

        public int getChooseAnswer() {
            return chooseAnswer;
        }

        public Integer getCorrectAnswer() {
            return correctAnswer;
        }

        public ExplainAll getExplainAll() {
            return explainAll;
        }

        /**
         * Returns the explanation for a language code, treating null and empty strings alike as
         * absent. Each case tries that language's field, then, for zh-CN and zh-TW, the matching
         * _auto field, then en. When no candidate has text it returns the four-letter string
         * "null", not a Java null. Example: "fr" with fr_auto empty and en set returns en. Once
         * explainAll is non-null, a null language throws NullPointerException from the switch.
         */
        public String getExplainAllFromLanguage(String language) {
            // Checked before the switch, so a Content without explanations yields the empty
            // string, while one whose fields are all blank yields "null"; the two results differ.
            if (explainAll == null) return "";
            switch (language) {
                case "de":
                    if (explainAll.getDe_auto() != null && !explainAll.getDe_auto().isEmpty()) {
                        return explainAll.getDe_auto();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "es":
                    if (explainAll.getEs() != null && !explainAll.getEs().isEmpty()) {
                        return explainAll.getEs();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "fr":
                    if (explainAll.getFr() != null && !explainAll.getFr().isEmpty()) {
                        return explainAll.getFr();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                // The code "in" reads id_auto, the field behind getId.
                case "in":
                    if (explainAll.getId() != null && !explainAll.getId().isEmpty()) {
                        return explainAll.getId();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "ko":
                    if (explainAll.getKo() != null && !explainAll.getKo().isEmpty()) {
                        return explainAll.getKo();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "my":
                    if (explainAll.getMy() != null && !explainAll.getMy().isEmpty()) {
                        return explainAll.getMy();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "pt":
                    if (explainAll.getPt_auto() != null && !explainAll.getPt_auto().isEmpty()) {
                        return explainAll.getPt_auto();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "ru":
                    if (explainAll.getRu() != null && !explainAll.getRu().isEmpty()) {
                        return explainAll.getRu();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                // The code "vi" reads the field vn.
                case "vi":
                    if (explainAll.getVn() != null && !explainAll.getVn().isEmpty()) {
                        return explainAll.getVn();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                // Both Chinese codes try three sources in turn; for example, cn empty and cn_auto
                // filled returns cn_auto without looking at en.
                case "zh-CN":
                    if (explainAll.getCn() != null && !explainAll.getCn().isEmpty()) {
                        return explainAll.getCn();
                    } else if (explainAll.getCnAuto() != null && !explainAll.getCnAuto().isEmpty()) {
                        return explainAll.getCnAuto();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                case "zh-TW":
                    if (explainAll.getTw() != null && !explainAll.getTw().isEmpty()) {
                        return explainAll.getTw();
                    } else if (explainAll.getTwAuto() != null && !explainAll.getTwAuto().isEmpty()) {
                        return explainAll.getTwAuto();
                    } else if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
                // Any code not listed above, including "en", goes straight to the English text;
                // labels match exactly, so "FR" or "zh-cn" also lands here.
                default:
                    if (explainAll.getEn() != null && !explainAll.getEn().isEmpty()) {
                        return explainAll.getEn();
                    } else {
                        return "null";
                    }
            }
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

        public void setExplainAll(ExplainAll explainAll) {
            this.explainAll = explainAll;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }

    /**
     * Pairs the question list with a Time value; the constructor takes Time first and the list
     * second.
     */
    public static class Questions {

        /**
         * Holds the question list passed in, not a copy, so changes made through getQuestions are
         * seen by every holder of this object.
         */
        private List<PracticeJSONObject.Question> Questions;

        private Integer Time;

        public Questions(Integer Time, List<PracticeJSONObject.Question> questions) {
            this.Time = Time;
            this.Questions = questions;
        }

        public List<PracticeJSONObject.Question> getQuestions() {
            return Questions;
        }

        public Integer getTime() {
            return Time;
        }

        public void setQuestions(List<PracticeJSONObject.Question> Questions) {
            this.Questions = Questions;
        }

        public void setTime(Integer Time) {
            this.Time = Time;
        }
    }
}
