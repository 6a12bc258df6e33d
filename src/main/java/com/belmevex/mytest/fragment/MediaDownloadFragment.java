package com.belmevex.mytest.fragment;

import android.content.Context;

import com.belmevex.mytest.data.download.ItemDownloadObject;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;

import java.io.File;

/**
 * What the download tabs share: the server, a queue that runs one download at a time, and the
 * media files of the questions.
 */
abstract class MediaDownloadFragment extends BaseEventFragment {
    public SwaggerRepository repository;
    public Context context;
    public boolean downloading;
    /** Attempts left for the current file; a finished file resets it to 10. */
    public int retryCount = 10;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Downloads item into its folder under getFilesDir(), named "<id>_<last URL segment>" as the
     * question pages look for it; a file already there counts as done.
     */
    final void downloadFile(ItemDownloadObject item, OnDownloadListener listener) {
        String folder = context.getFilesDir() + "/" + item.getType();
        String fileName = item.getIdSentence() + "_" + DialogHelper.lastPathSegment(item.getUrl());
        if (new File(folder, fileName).exists()) listener.onDownloadComplete();
        else PRDownloader.download(item.getUrl(), folder, fileName).build().start(listener);
    }
}
