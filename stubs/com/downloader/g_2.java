// Stand-in for PRDownloader (com.mindorks.android:prdownloader, served by no registry here): g_2 is
// the R8 name of OnProgressListener, the type the decompiled download calls pass along.
package com.downloader;

public interface g_2 extends OnProgressListener {
}
