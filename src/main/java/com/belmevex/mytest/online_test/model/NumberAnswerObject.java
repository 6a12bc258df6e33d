/*
 * Holds the state of one numbered answer entry: its display label, whether it is selected, an
 * integer correct value, and optionally a correctness flag, chosen answer, id, kind and part
 * position. Every value is read and written through plain accessors with no checks.
 */
package com.belmevex.mytest.online_test.model;

public class NumberAnswerObject {
    private String number, kind;
    private int correct, answer, id, posPart;
    private boolean isSelected, isCorrect;

    /**
     * Short form: isCorrect stays false, answer and id stay 0, kind stays null and posPart stays 0
     * until their setters run.
     */
    public NumberAnswerObject(String number, boolean isSelected, int correct) {
        this.number = number;
        this.isSelected = isSelected;
        this.correct = correct;
    }

    /**
     * Full form sets everything except kind and posPart, which still need their own setters.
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
     * The two setCorrect overloads write different fields. An int argument goes to correct and a
     * boolean goes to isCorrect, so setCorrect(1) and setCorrect(true) do not affect each other.
     */
    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setCorrect(boolean correct) {
        isCorrect = correct;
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

}
