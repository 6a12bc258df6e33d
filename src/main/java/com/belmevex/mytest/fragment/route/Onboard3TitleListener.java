package com.belmevex.mytest.fragment.route;

/**
 * Posted by RouteDownloadListener after a failed audio download: uses up one of the fragment's
 * retries and starts the same download again (question index, choice index, link, folder).
 */
final class Onboard3TitleListener implements Runnable {
    public final RouteDownloadListener listener;
    public final int index;
    public final String link;
    public final String folder;
    public final int choiceIndex;

    public Onboard3TitleListener(RouteDownloadListener listener, int index, String link, String folder, int choiceIndex) {
        this.listener = listener;
        this.index = index;
        this.link = link;
        this.folder = folder;
        this.choiceIndex = choiceIndex;
    }

    @Override
    public final void run() {
        RoutePracticeFragment fragment = listener.fragment;
        fragment.maxRetries--;
        fragment.downloadAudio(index, choiceIndex, link, folder);
    }
}
