package com.belmevex.mytest.mvvm.model;

import android.content.Context;

import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;

/**
 * Process-wide singleton. The constructor initialises PRDownloader's shared config, so it must
 * run only once.
 */
public class PRDownloaderRepository {
    private static PRDownloaderRepository instance;

    private PRDownloaderRepository(Context context) {
        // Read and connect timeouts of 7 s and the library's own user agent; no download database.
        PRDownloader.initialize(context.getApplicationContext(), PRDownloaderConfig.newBuilder()
                .setReadTimeout(7000)
                .setConnectTimeout(7000)
                .setUserAgent("PRDownloader")
                .setDatabaseEnabled(false)
                .build());
    }

    /**
     * synchronized so concurrent first calls create a single instance. The context matters only on
     * that first call.
     */
    public static synchronized PRDownloaderRepository getInstance(Context context) {
        if (instance == null) {
            instance = new PRDownloaderRepository(context);
        }
        return instance;
    }

    public void downloadFile(String url, String dirPath, String fileName, OnProgressListener progressListener, com.downloader.OnDownloadListener downloadListener) {
        // The library derives the request id from url, dirPath and fileName, so the same triple
        // always yields the same id.
        PRDownloader.download(url, dirPath, fileName)
                .build()
                .setOnProgressListener(progressListener)
                .start(downloadListener);
    }

}
