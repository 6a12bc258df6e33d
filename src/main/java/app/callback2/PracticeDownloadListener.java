/*
 * Callback handed one PracticeDownloadObject through onPracticeDownload, returning nothing.
 */
package app.callback2;

import com.belmevex.mytest.data.download.PracticeDownloadObject;

public interface PracticeDownloadListener {
    void onPracticeDownload(PracticeDownloadObject practice);
}
