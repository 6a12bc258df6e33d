/*
 * One delayed retry of a failed audio download, posted by ExamDownloadListener.onError, which
 * spends one unit of the host's defaultSize budget before downloading again.
 */
package com.belmevex.mytest.fragment.home.new_exam;

public final class RetryDownloadTask implements Runnable {
    public final ExamDownloadListener raw;
    public final int position;
    public final int type;
    public final String url;
    public final String fileName;
    public final int indexQuestion;

    public RetryDownloadTask(ExamDownloadListener raw, int position, int type, String url, String fileName, int indexQuestion) {
        this.raw = raw;
        this.position = position;
        this.type = type;
        this.url = url;
        this.fileName = fileName;
        this.indexQuestion = indexQuestion;
    }

    @Override
    public final void run() {
        raw.fragment.defaultSize--;
        // Arguments follow downloadAudio's order, so url and fileName come after indexQuestion,
        // unlike the constructor.
        raw.fragment.downloadAudio(position, type, indexQuestion, url, fileName);
    }
}
