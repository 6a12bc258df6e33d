// Stand-in for PRDownloader (com.mindorks.android:prdownloader, served by no registry here): a small
// working downloader over HttpURLConnection with only the members the app calls. Downloads run on
// a background pool into <file>.temp, renamed when complete; listeners hear on the main thread.
package com.downloader;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
