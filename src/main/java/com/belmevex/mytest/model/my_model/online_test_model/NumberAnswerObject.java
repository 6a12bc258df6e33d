/*
 * Holds one answer slot: a label, the chosen and correct values, two correctness flags, a
 * selection flag and the part it belongs to. The constructor fills six fields; posPart and kind
 * stay 0 and null until their setters run.
 */
package com.belmevex.mytest.model.my_model.online_test_model;

public class NumberAnswerObject {
    private String number;

    private int id;
    /**
     * correct (int) and isCorrect (boolean) are separate fields. The two setCorrect overloads are
     * picked by argument type, so setCorrect(2) writes correct and setCorrect(true) writes
     * isCorrect.
     */
    private int correct;
    private boolean isCorrect;

    private int posPart;
    private int answer;
    private boolean isSelected = false;
    private String kind;


    /**
     * Parameter order differs from field order, with isSelected second and id last; swapping
     * correct and answer, both ints, compiles without error.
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

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setNumber(String num) {
        this.number = num;
    }

    public void setPosPart(int posPart) {
        this.posPart = posPart;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setCorrect(boolean correct) {
        this.isCorrect = correct;
    }
}
