/*
 * Mutable holder for three integers, level, pos and typeExam, all set by the constructor and each
 * readable and replaceable through its own getter and setter; nothing limits their range.
 */
package com.belmevex.mytest.data.download;

public class ExamDownloadObject {
    private int level;
    private int pos;
    private int typeExam;

    public ExamDownloadObject(int level, int pos, int typeExam) {
        this.level = level;
        this.pos = pos;
        this.typeExam = typeExam;
    }

    public int getLevel() {
        return level;
    }

    public int getPos() {
        return pos;
    }

    public int getTypeExam() {
        return typeExam;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTypeExam(int typeExam) {
        this.typeExam = typeExam;
    }
}
