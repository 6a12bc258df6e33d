package com.belmevex.mytest.activity.online_test.activity.kind_test;

/**
 * Retries a failed audio download of TestOnlineExamActivity with the same page, URL, folder and
 * id, using up one of the activity's delay retries.
 */
class DialogClickAction implements Runnable {
    public final DownloadListener listener;
    public final int position;
    public final String url;
    public final String folder;
    public final int id;

    public DialogClickAction(DownloadListener listener, int position, String url, String folder, int id) {
        this.listener = listener;
        this.position = position;
        this.url = url;
        this.folder = folder;
        this.id = id;
    }

    @Override
    public void run() {
        TestOnlineExamActivity activity = listener.activity;
        activity.delay--;
        activity.downloadAudio(position, id, url, folder);
    }
}
