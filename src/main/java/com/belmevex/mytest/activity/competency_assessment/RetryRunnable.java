package com.belmevex.mytest.activity.competency_assessment;

/**
 * Retries a failed resource download of TestEvaluateActivity with the same arguments, using up
 * one of the activity's questionLimit retries.
 */
class RetryRunnable implements Runnable {
    public final TestEvaluateCallback2 callback;
    public final int itemId;
    public final String url;
    public final String folder;
    public final int questionId;

    public RetryRunnable(TestEvaluateCallback2 callback, int itemId, String url, String folder, int questionId) {
        this.callback = callback;
        this.itemId = itemId;
        this.url = url;
        this.folder = folder;
        this.questionId = questionId;
    }

    @Override
    public void run() {
        TestEvaluateActivity activity = callback.activity;
        activity.questionLimit--;
        activity.downloadResource(itemId, questionId, url, folder);
    }
}
