/*
 * Handles the download library's events for one target file: on completion it passes the file to
 * the view model's unzip step if it exists on disk, and otherwise, or on any reported download
 * error, sets networkStatus to ERROR.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import com.downloader.OnDownloadListener;
import com.belmevex.mytest.data.enums.EnumNetwork;

import java.io.File;

class DownloadCallback implements OnDownloadListener {

    public final ZipDownloadViewModel viewModel;
    public final File file;

    public DownloadCallback(ZipDownloadViewModel viewModel, File file) {
        this.viewModel = viewModel;
        this.file = file;
    }

    @Override
    public final void onDownloadComplete() {
        if (file.exists()) {
            viewModel.unzip(file, viewModel.filesDir);
        } else {
            viewModel.networkStatus.setValue(EnumNetwork.NetworkStatus.ERROR);
        }
    }

    @Override
    public final void onError(final com.downloader.Error error) {
        viewModel.networkStatus.setValue(EnumNetwork.NetworkStatus.ERROR);
    }
}
