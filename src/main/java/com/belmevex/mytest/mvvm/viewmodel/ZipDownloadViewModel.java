/*
 * Downloads a zip archive from url into the app's files directory and extracts it there; url must
 * be set before isFileReady or download runs. download extracts an already present, non-empty zip
 * directly. Otherwise it posts PREPARE and starts the download with a DownloadCallback, which
 * calls unzip on completion or sets networkStatus to ERROR. unzip runs ZipExtractTask on the
 * AsyncTask thread pool and posts its result to unzipResult.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.mvvm.model.PRDownloaderRepository;
import com.belmevex.mytest.mvvm.view.activity.practice_question.TaggedCallback;

import java.io.File;

import app.unzip.ZipExtractTask;
import viewmodel.BaseViewModel;

public class ZipDownloadViewModel extends BaseViewModel {

    public final MutableLiveData networkStatus = new MutableLiveData<>();
    public final MutableLiveData downloadState = new MutableLiveData<>();
    public final MutableLiveData unzipResult = new MutableLiveData<>();

    public final PRDownloaderRepository repository2;
    public final String filesDir;
    public String url;

    public ZipDownloadViewModel(@NonNull Application application) {
        super(application);
        this.repository2 = PRDownloaderRepository.getInstance(application);
        this.filesDir = application.getFilesDir().getAbsolutePath();
    }

    public final boolean isFileReady() {
        // The extracted file is named after the url's last segment with ".zip" replaced by ".db",
        // so ".../N3.zip" is checked as N3.db; an empty file counts as not ready.
        String fileName = url.substring(url.lastIndexOf('/') + 1).replace(".zip", ".db");

        File f = new File(filesDir, fileName);
        return f.exists() && f.length() > 0;
    }

    public final void download(final com.downloader.OnProgressListener progressListener) {
        String fileName = url.substring(url.lastIndexOf('/') + 1);

        File file = new File(filesDir, fileName);

        if (file.exists() && file.length() > 0) {
            unzip(file, filesDir);
            return;
        }

        downloadState.postValue(DownloadState.PREPARE);

        String fileName1 = url.substring(url.lastIndexOf('/') + 1);
        repository2.downloadFile(url,
                filesDir,
                fileName1,
                progressListener,
                new DownloadCallback(this, file));
    }

    public final void unzip(File file, String filesDir) {
        new ZipExtractTask(new TaggedCallback(4, this, file), unzipResult::postValue)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, filesDir, file.getPath());
    }

    public enum DownloadState {
        PREPARE,
        PREPARE_UNZIP,
        ERROR,
        CONTENT
    }
}
