// Stand-in for PRDownloader (com.mindorks.android:prdownloader, served by no registry here): a small
// working downloader over HttpURLConnection with only the members the app calls. Downloads run on
// a background pool into <file>.temp, renamed when complete; listeners hear on the main thread.
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PRDownloader {
    static volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();
    private static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    public static void initialize(Context context) {
        initialize(context, PRDownloaderConfig.newBuilder().build());
    }

    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static PRDownloaderConfig getConfig() {
        return config;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    /** Called by DownloadRequest when it starts and when it ends. */
    public static void register(DownloadRequest request) {
        REQUESTS.put(request.getDownloadId(), request);
    }

    public static void unregister(DownloadRequest request) {
        REQUESTS.remove(request.getDownloadId());
    }

    public static void pause(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null) request.pause();
    }

    public static void resume(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null) request.resume();
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null) request.cancel();
    }

    public static void cancel(Object tag) {
        for (DownloadRequest request : new ArrayList<>(REQUESTS.values())) {
            if (tag != null && tag.equals(request.getTag())) request.cancel();
        }
    }

    public static void cancelAll() {
        List<DownloadRequest> all = new ArrayList<>(REQUESTS.values());
        for (DownloadRequest request : all) {
            request.cancel();
        }
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        return request != null ? request.getStatus() : Status.UNKNOWN;
    }

    public static void cleanUp(int days) {
    }

    public static void shutDown() {
        cancelAll();
    }
}
