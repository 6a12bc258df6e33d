/*
 * Command run after a results-screen click, usually queued by ResultsClickListener. The kind picks
 * the action. Kind 0 opens the strategy screen, 1 opens the test list for the current exam, 2
 * opens the knowledge screen and 3 opens the answer review with the analysis results. Kinds 4 to
 * 6, and any other value, open the detail dialog for one skill row.
 */
package com.belmevex.mytest.mvvm.view.activity;

import android.content.Intent;

import com.belmevex.mytest.activity.jlpt.new_exam.ListTestActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.KnowledgeActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.SeeAnswerActivity;
import com.belmevex.mytest.mvvm.view.activity.test_results.StrategyActivity;
import com.google.gson.Gson;

import app.callback2.Command;

public final class ResultsActionTask implements Command {

    public final DetailedResultsActivity activity;
    public final int kind;

    public ResultsActionTask(DetailedResultsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // app.callback2.Command
    public final void execute() {
        DetailedResultsActivity detailedResultsActivity = this.activity;
        // The kind is fixed per instance, so one task always performs the same action.
        switch (this.kind) {
            case 0:
                String[] strArr = DetailedResultsActivity.sampleNames;
                detailedResultsActivity.getClass();
                detailedResultsActivity.startActivity(new Intent(detailedResultsActivity, (Class<?>) StrategyActivity.class));
                return;
            case 1:
                String[] strArr2 = DetailedResultsActivity.sampleNames;
                detailedResultsActivity.getClass();
                Intent intent = new Intent(detailedResultsActivity, (Class<?>) ListTestActivity.class);
                // levelExam and typeExam are read from the activity at execute time, not when the
                // task was created.
                intent.putExtra("LEVEL_EXAM", detailedResultsActivity.levelExam);
                intent.putExtra("TYPE_EXAM", detailedResultsActivity.typeExam);
                detailedResultsActivity.startActivity(intent);
                return;
            case 2:
                String[] strArr3 = DetailedResultsActivity.sampleNames;
                detailedResultsActivity.getClass();
                detailedResultsActivity.startActivity(new Intent(detailedResultsActivity, (Class<?>) KnowledgeActivity.class));
                return;
            case 3:
                String[] strArr4 = DetailedResultsActivity.sampleNames;
                detailedResultsActivity.getClass();
                // Gson turns the list into one JSON string because it travels as a String extra. A
                // null list becomes the text "null".
                String json = new Gson().toJson(detailedResultsActivity.analysisResultList);
                Intent seeAnswerIntent = new Intent(detailedResultsActivity, (Class<?>) SeeAnswerActivity.class);
                // The history flag and JLPT file name travel alongside the JSON, under their own
                // keys.
                seeAnswerIntent.putExtra("IS_HISTORY", detailedResultsActivity.isHistory);
                seeAnswerIntent.putExtra("NAME_FILE_JLPT", detailedResultsActivity.nameFileJlpt);
                seeAnswerIntent.putExtra("analysisResultList", json);
                detailedResultsActivity.startActivity(seeAnswerIntent);
                return;
            case 4:
                // The dialog type always matches the row whose score ("right/total") is passed: kind 4 uses row 2,
                // 5 uses 1, 6 uses 4, and any other kind uses 3. For example, click kind 4 gives
                // task kind 5, which gives row 1.
                detailedResultsActivity.showDetailDialog(2, detailedResultsActivity.binding.grammarItem.scoreText.getText().toString());
                return;
            case 5:
                detailedResultsActivity.showDetailDialog(1, detailedResultsActivity.binding.vocabItem.scoreText.getText().toString());
                return;
            case 6:
                detailedResultsActivity.showDetailDialog(4, detailedResultsActivity.binding.readingItem.scoreText.getText().toString());
                return;
            default:
                // Default covers kind 7, which ResultsClickListener sends for click kind 6, and
                // any other unlisted value.
                detailedResultsActivity.showDetailDialog(3, detailedResultsActivity.binding.listeningItem.scoreText.getText().toString());
                return;
        }
    }
}
