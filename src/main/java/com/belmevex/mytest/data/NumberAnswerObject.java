/*
 * Answer-slot state for one numbered item: its label, whether it is selected, the correct choice,
 * a correctness flag and the chosen answer, with kind and posPart set afterwards.
 */
package com.belmevex.mytest.data;

public class NumberAnswerObject {
    private String number;
    private boolean isSelected;
    private int correct;
    private boolean isCorrect;
    private int answer;
    /**
     * kind and posPart are not in the constructor, so they stay null and 0 until their setters
     * run.
     */
    private String kind;
    private int posPart;

    public NumberAnswerObject(String number, boolean isSelected, int correct, boolean isCorrect, int answer) {
        this.number = number;
        this.isSelected = isSelected;
        this.correct = correct;
        this.isCorrect = isCorrect;
        this.answer = answer;
    }

    public int getAnswer() {
        return answer;
    }

    public int getCorrect() {
        return correct;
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

    public void setCorrect(int correct) {
        this.correct = correct;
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

    /**
     * setCorrect is overloaded: the int form writes correct, while this boolean form writes
     * isCorrect, so setCorrect(1) and setCorrect(true) change different fields.
     */
    public void setCorrect(boolean correct) {
        isCorrect = correct;
    }
}
