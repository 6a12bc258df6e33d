/*
 * Hides binding.progressBar when the PDF viewer library reports that loading is complete. This is
 * the same bar the audio controls set and read for playback position. The page count passed in is
 * ignored.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

class DocumentHideLoadingListener implements OnLoadCompleteListener {

    public final DocumentContentActivity activity;

    public DocumentHideLoadingListener(DocumentContentActivity host) {
        this.activity = host;
    }

    @Override
    public void loadComplete(int totalPages) {
        this.activity.binding.progressBar.setVisibility(View.GONE);
    }
}
