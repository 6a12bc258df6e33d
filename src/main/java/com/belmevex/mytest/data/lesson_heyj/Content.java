/*
 * Mutable record for one lesson question: question text in several forms, answer lists, theory,
 * stroke data and grammar, plus per-attempt state such as the chosen answer, correctness, redo
 * flag and wrong count. Two matching methods decide whether two items are the same grammar or
 * vocabulary question, keyed on type_vocabu_gram being 1 or 0, and compareTo orders items by
 * count_question so a list can be sorted. setJsonTheory is the only setter with a side effect: it
 * also recomputes the has-theory flag from the theory object.
 */
package com.belmevex.mytest.data.lesson_heyj;

import java.util.List;

public class Content implements Comparable<Content> {
    private String kind;
    private String text_question;
    private String kana_question;
    private String romaji_question;
    private String hanviet_question;
    private String mean_question;
    private String audio_question;
    private String image_question;
    private String note;
    private String explain;
    /**
     * Set through setJsonTheory, which keeps isHasTheory in step; calling setHasTheory directly
     * afterwards can make the two disagree.
     */
    private JsonTheoryObject jsonTheory;
    private boolean has_stroke;
    private boolean isHasTheory;
    private boolean isCorrect;
    private boolean isShow = false;
    private List<String> answer = null;
    private List<String> kana_answer = null;
    private List<String> romanji_answer = null;
    private List<String> mean_answer = null;
    private List<String> audio_answer = null;
    private List<String> image_answer = null;
    /**
     * Single correct-answer list; corect_answer_list below holds a list of such lists and is set
     * independently.
     */
    private List<String> corect_answer = null;
    private List<List<String>> corect_answer_list = null;
    private List<LessonJSONObject.Grammar> grammar = null;
    private List<String> text_question_list = null;
    private List<String> kana_question_list = null;
    private List<String> romaji_question_list = null;
    private List<String> mean_question_list = null;
    private List<String> audio_question_list = null;
    private List<StrokeObject> stroke_data;
    /**
     * Read by the two compareTo* methods: 1 selects the grammar match, 0 the vocabulary match, and
     * other values make both return false.
     */
    private int type_vocabu_gram;
    /**
     * Boxed, so it can be null; compareTo unboxes it through > and so needs a value on both sides.
     */
    private Integer count_question;
    /**
     * Starts as an empty string, not null, so it can be compared or measured before any choice is
     * stored.
     */
    private String yourChoose = "";
    /**
     * Starts at -1 rather than the int default 0; status below is a separate field that does start
     * at 0.
     */
    private int statusQuestion = -1;
    private boolean is_redo;
    private int number_wrong;
    private boolean save;
    private boolean isLoadExample;
    private int status;

    /**
     * True only when kind, text_question and kana_question are equal under String.equals and both
     * items have type_vocabu_gram 1. Example: two items of the same kind, text and kana, both type
     * 1, give true; the same pair with type 0 gives false here. kind, text_question and
     * kana_question on this object must be non-null since equals is called on them.
     */
    public boolean compareToGrammar(Content o) {
        boolean isValid = kind.equals(o.getKind())
                &&
                text_question.equals(o.getTextQuestion())
                &&
                kana_question.equals(o.getKanaQuestion())
                && type_vocabu_gram == o.getTypeVocabuGram() && type_vocabu_gram==1;
        return isValid;
    }

    /**
     * Like compareToGrammar but ignores kana_question and needs type_vocabu_gram 0 on both sides,
     * so two items differing only in kana still match here. For any pair at most one of the two
     * methods can return true, because one needs type 1 and the other type 0.
     */
    public boolean compareToVocabulary(Content o) {
        return kind.equals(o.getKind())
                &&
                text_question.equals(o.getTextQuestion())
                && type_vocabu_gram == o.getTypeVocabuGram() && type_vocabu_gram==0;
    }


    public List<String> getAnswer() {
        return answer;
    }

    public List<String> getAudioAnswer() {
        return audio_answer;
    }

    public String getAudioQuestion() {
        return audio_question;
    }

    public List<String> getAudio_question_list() {
        return audio_question_list;
    }

    public List<String> getCorectAnswer() {
        return corect_answer;
    }

    public List<List<String>> getCorect_answer_list() {
        return corect_answer_list;
    }

    public Integer getCountQuestion() {
        return count_question;
    }

    public String getExplain() {
        return explain;
    }

    public List<LessonJSONObject.Grammar> getGrammar() {
        return grammar;
    }

    public String getHanvietQuestion() {
        return hanviet_question;
    }

    public List<String> getImageAnswer() {
        return image_answer;
    }

    public String getImageQuestion() {
        return image_question;
    }

    public JsonTheoryObject getJsonTheory() {
        return jsonTheory;
    }

    public List<String> getKanaAnswer() {
        return kana_answer;
    }

    public String getKanaQuestion() {
        return kana_question;
    }

    public List<String> getKana_question_list() {
        return kana_question_list;
    }

    public String getKind() {
        return kind;
    }

    public String getMeanQuestion() {
        return mean_question;
    }

    public List<String> getMean_answer() {
        return mean_answer;
    }

    public List<String> getMean_question_list() {
        return mean_question_list;
    }

    public String getNote() {
        return note;
    }

    public int getNumber_wrong() {
        return number_wrong;
    }

    public String getRomajiQuestion() {
        return romaji_question;
    }

    public List<String> getRomaji_question_list() {
        return romaji_question_list;
    }

    public List<String> getRomanjiAnswer() {
        return romanji_answer;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusQuestion() {
        return statusQuestion;
    }

    public List<StrokeObject> getStrokeData() {
        return stroke_data;
    }

    public String getTextQuestion() {
        return text_question;
    }

    public List<String> getText_question_list() {
        return text_question_list;
    }

    public int getTypeVocabuGram() {
        return type_vocabu_gram;
    }

    public String getYourChoose() {
        return yourChoose;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public boolean isHasStroke() {
        return has_stroke;
    }

    public boolean isHasTheory() {
        return isHasTheory;
    }

    public boolean isLoadExample() {
        return isLoadExample;
    }

    public boolean isRedo() {
        return is_redo;
    }

    public boolean isSave() {
        return save;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAnswer(List<String> answer) {
        this.answer = answer;
    }

    public void setAudioAnswer(List<String> audio_answer) {
        this.audio_answer = audio_answer;
    }

    public void setAudioQuestion(String audio_question) {
        this.audio_question = audio_question;
    }

    public void setCorectAnswer(List<String> corect_answer) {
        this.corect_answer = corect_answer;
    }

    public void setCorect_answer_list(List<List<String>> corect_answer_list) {
        this.corect_answer_list = corect_answer_list;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }

    public void setCountQuestion(Integer count_question) {
        this.count_question = count_question;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setGrammar(List<LessonJSONObject.Grammar> grammar) {
        this.grammar = grammar;
    }

    public void setHanvietQuestion(String hanviet_question) {
        this.hanviet_question = hanviet_question;
    }

    public void setHasStroke(boolean has_stroke) {
        this.has_stroke = has_stroke;
    }

    public void setHasTheory(boolean hasTheory) {
        isHasTheory = hasTheory;
    }

    public void setImageAnswer(List<String> image_answer) {
        this.image_answer = image_answer;
    }

    public void setImageQuestion(String image_question) {
        this.image_question = image_question;
    }

    /**
     * Stores the theory and sets isHasTheory to true only if it is non-null, its getTheory() is
     * non-null and that result list has at least one entry. Example: results holding 2 items give
     * true; an empty list or a null argument gives false. The && chain stops at the first false,
     * so getTheory() is never called on a null jsonTheory.
     */
    public void setJsonTheory(JsonTheoryObject jsonTheory) {
        this.jsonTheory = jsonTheory;
        setHasTheory(jsonTheory != null && jsonTheory.getTheory() != null && jsonTheory.getTheory().getResults().size() > 0);
    }

    public void setKanaAnswer(List<String> kana_answer) {
        this.kana_answer = kana_answer;
    }

    public void setKanaQuestion(String kana_question) {
        this.kana_question = kana_question;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLoadExample(boolean loadExample) {
        isLoadExample = loadExample;
    }

    public void setMeanQuestion(String mean_question) {
        this.mean_question = mean_question;
    }

    public void setMean_answer(List<String> mean_answer) {
        this.mean_answer = mean_answer;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNumber_wrong(int number_wrong) {
        this.number_wrong = number_wrong;
    }

    public void setRedo(boolean redo) {
        is_redo = redo;
    }

    public void setRomajiQuestion(String romaji_question) {
        this.romaji_question = romaji_question;
    }

    public void setRomanjiAnswer(List<String> romanji_answer) {
        this.romanji_answer = romanji_answer;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusQuestion(int statusQuestion) {
        this.statusQuestion = statusQuestion;
    }

    public void setStrokeData(List<StrokeObject> stroke_data) {
        this.stroke_data = stroke_data;
    }

    public void setTextQuestion(String text_question) {
        this.text_question = text_question;
    }

    public void setTypeVocabuGram(int type_vocabu_gram) {
        this.type_vocabu_gram = type_vocabu_gram;
    }

    public void setYourChoose(String yourChoose) {
        this.yourChoose = yourChoose;
    }

    /**
     * Orders by count_question ascending: equal counts give 0, a larger count gives 1, a smaller
     * one -1; for counts 3 and 5 the result is -1.
     */
    @Override
    public int compareTo(Content o) {
        // equals compares Integer values; == here would compare object references and can be false
        // for equal numbers outside the small cached range.
        if (count_question.equals(o.count_question)) {
            return 0;
        } else if (count_question > o.count_question) {
            return 1;
        } else {
            return -1;
        }
    }
}
