// Stand-in for PRDownloader (com.mindorks.android:prdownloader, served by no registry here): e_2 is
// the R8 name of OnDownloadListener as the decompiled listeners implement it: a = onDownloadComplete,
// b = onError (with the error as c_2). It is an OnDownloadListener, so DownloadRequest.start takes it.
package com.downloader;

public interface e_2 extends OnDownloadListener {
    /** onDownloadComplete. */
    void a();

    /** onError. */
    void b(c_2 error);

    @Override
    default void onDownloadComplete() {
        a();
    }

    @Override
    default void onError(Error error) {
        b(c_2.of(error));
    }
}
