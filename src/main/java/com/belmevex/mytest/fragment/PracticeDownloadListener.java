/*
 * Handles the outcome of one file in a chain of practice downloads run by
 * PracticeDownloadFragment. On success it resets the fragment's shared retry counter, updates that
 * practice row's progress and asks the fragment for the next file. On error it either schedules a
 * PracticeDownloadTask to retry the same file after 500 ms or, with no retries left, shows an
 * error toast and reports the failure.
 */
package com.belmevex.mytest.fragment;

import android.os.Handler;
import android.widget.Toast;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.PracticeDownloadAdapter;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.download.PracticeDownloadObject;

import java.util.ArrayList;

class PracticeDownloadListener implements OnDownloadListener {
    public final PracticeDownloadFragment fragment;
    public final int index;
    public final int total;
    public final PracticeDownloadObject downloadObject;
    public final ArrayList downloadList;
    public final DownloadCompleteCallback callback;

    public PracticeDownloadListener(PracticeDownloadFragment fragment, int index, int total, PracticeDownloadObject downloadObject, ArrayList downloadList, DownloadCompleteCallback callback) {
        this.fragment = fragment;
        this.index = index;
        this.total = total;
        this.downloadObject = downloadObject;
        this.downloadList = downloadList;
        this.callback = callback;
    }

    @Override
    public final void onDownloadComplete() {
        if (!fragment.isAdded()) return;
        fragment.retryCount = 10;
        PracticeDownloadAdapter adapter = fragment.adapter;
        int pos = index + 1;
        // Integer percent of files done: index 2 of total 5 gives 3 * 100 / 5 = 60, and index 0 of
        // 3 gives 33; total must be above zero.
        int progress = pos * 100 / total;
        int position = downloadObject.getPos();
        ((DataJSONObject.Item) adapter.items.get(position)).setProgress(progress);
        adapter.notifyItemChanged(position);
        fragment.downloadNext(downloadObject, downloadList, pos, total, callback);
    }

    @Override
    public final void onError(Error error) {
        if (!fragment.isAdded()) return;
        // new Handler() binds to the calling thread's looper, so the retry runs on the thread that
        // reported the error.
        if (fragment.retryCount > 0) new Handler().postDelayed(new PracticeDownloadTask(this, downloadObject, downloadList, index, total, callback), 500);
        else {
            Toast.makeText(fragment.getContext(), fragment.context.getString(R.string.msg_error), Toast.LENGTH_SHORT).show();
            fragment.onDownloadFailed(downloadObject);
        }
    }
}
