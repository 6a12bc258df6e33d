package app.callback2;

import com.belmevex.mytest.data.other.TipSolveExamResponse;

/**
 * Receives the tip tapped in a list of problem-solving tips, after its saved mark was toggled.
 */
public interface ExamClickListener {
    void onExamSelected(TipSolveExamResponse.DataSolveExam exam);
}
