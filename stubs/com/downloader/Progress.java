// Stand-in for PRDownloader (com.mindorks.android:prdownloader, served by no registry here): a small
// working downloader over HttpURLConnection with only the members the app calls. Downloads run on
// a background pool into <file>.temp, renamed when complete; listeners hear on the main thread.
package com.downloader;

import java.io.Serializable;

public class Progress implements Serializable {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "Progress{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + '}';
    }
}
