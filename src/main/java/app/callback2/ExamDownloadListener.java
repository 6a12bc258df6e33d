/*
 * Callback handed one ExamDownloadObject through onExamDownload, returning nothing.
 */
package app.callback2;

import com.belmevex.mytest.data.download.ExamDownloadObject;

public interface ExamDownloadListener {
    void onExamDownload(ExamDownloadObject exam);
}
