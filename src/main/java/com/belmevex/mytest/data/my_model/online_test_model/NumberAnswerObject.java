/*
 * Holds one answer row as a display number string, a selection flag, integer answer values
 * (correct, answer, id), a part position, a kind string and a boolean isCorrect. The constructor
 * fills six of these. posPart and kind stay at 0 and null until their setters run.
 */
package com.belmevex.mytest.data.my_model.online_test_model;

public class NumberAnswerObject {
    private String number;
    private boolean isSelected;
    /**
     * The int correct and the boolean isCorrect are separate fields. Each is set by its own
     * setCorrect overload.
     */
    private int correct, answer, id;
    private int posPart;
    private String kind;
    private boolean isCorrect;

    /**
     * The boolean isCorrect comes fourth, between correct and answer, so it does not follow the
     * field order.
     */
    public NumberAnswerObject(String number, boolean isSelected, int correct, boolean isCorrect, int answer, int id) {
        this.number = number;
        this.isSelected = isSelected;
        this.correct = correct;
        this.isCorrect = isCorrect;
        this.answer = answer;
        this.id = id;
    }

    public int getAnswer() {
        return answer;
    }

    public int getCorrect() {
        return correct;
    }

    public int getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getNumber() {
        return number;
    }

    public int getPosPart() {
        return posPart;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    /**
     * Overloaded with setCorrect(boolean) below, and Java picks the overload by argument type.
     * setCorrect(1) writes the int correct, while setCorrect(true) writes isCorrect and is read
     * back by isCorrect().
     */
    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPosPart(int posPart) {
        this.posPart = posPart;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }
}
