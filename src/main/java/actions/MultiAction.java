package actions;

import com.belmevex.mytest.adapter.other.ExamDownloadAdapter;
import com.belmevex.mytest.data.ExamJSONObject;
import com.belmevex.mytest.data.download.ExamDownloadObject;

import app.callback2.Command;

/**
 * Runs after the click animation of an ExamDownloadAdapter row's remove icon (mode 4): hands the
 * exam's level, row index and type to the adapter's callback, which removes the download.
 */
public final class MultiAction implements Command {
    public final ExamDownloadAdapter adapter;
    public final ExamJSONObject exam;
    public final int index;
    public final int mode;

    public MultiAction(ExamDownloadAdapter adapter, ExamJSONObject exam, int index, int mode) {
        this.adapter = adapter;
        this.exam = exam;
        this.index = index;
        this.mode = mode;
    }

    @Override
    public void execute() {
        // Only mode 4 is built (by ExamDownloadClickListener); a missing callback does nothing.
        if (mode == 4 && adapter.callback != null) {
            adapter.callback.onExamDownload(new ExamDownloadObject(exam.getLevel(), index, exam.getType()));
        }
    }
}
