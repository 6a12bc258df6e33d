package com.belmevex.mytest.data;

/**
 * One downloadable exam pack: its level, type (0 full test, 1 mini test, 2 NAT), download status
 * (1 to 4, as the download list shows them; 3 shows the progress bar) and progress in percent.
 */
public class ExamJSONObject {
    private int level;
    private int type;
    private int status;
    private int progress;

    public int getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
