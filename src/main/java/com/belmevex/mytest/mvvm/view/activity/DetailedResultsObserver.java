/*
 * Receives LiveData updates for DetailedResultsActivity and writes them into the activity's view
 * binding. The kind fixed at construction says which value arrives: 0 is exam data for the title,
 * 1 is an analyzer response for the radar chart and average score, 2 is a time map for per-skill
 * minutes, 3 is a comment string, and any other kind is the user's score. Each branch casts value
 * to its own type, so each observer must be registered only on LiveData of the matching type. Null
 * handling differs by branch: some branches hide views, one resets the chart and others leave the
 * views unchanged.
 */
package com.belmevex.mytest.mvvm.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.data.other.AnalyzerResponse;
import com.belmevex.mytest.data.other.ScoreDetails;
import com.belmevex.mytest.mvvm.viewmodel.DetailResultsViewModel;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import com.belmevex.mytest.utils.AppHelpers;

public final class DetailedResultsObserver implements Observer {

    public final DetailedResultsActivity activity;
    /**
     * Values 0 to 3 pick a branch in onChanged; 4 and any other value fall through to the score
     * branch.
     */
    public final int kind;

    public DetailedResultsObserver(DetailedResultsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        DetailedResultsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                // A value of another type throws ClassCastException here.
                ObjectJLPT objectJLPT = (ObjectJLPT) value;
                String[] strArr = DetailedResultsActivity.sampleNames;
                activity.getClass();
                // Without questions there is no title, so the title and info views keep their
                // earlier text.
                if (objectJLPT == null || objectJLPT.getQuestions() == null) {
                    return;
                }
                TextView titleView = activity.binding.tvExamTitle;
                titleView.setText(objectJLPT.getQuestions().getTitle());
                // Drop the parenthesised part of the title
                String title = objectJLPT.getQuestions().getTitle().replaceAll("\\s*\\(.*\\)", "");
                // The pattern is greedy, so "Mock N2 (A) extra (B)" becomes "Mock N2": it removes
                // the spaces before the first "(" and everything through the last ")". The result
                // replaces the raw title set just above.
                activity.binding.tvExamTitle.setText(title);
                activity.binding.tvExamInfo.setText(activity.testDate);
                return;
            case 1:
                AnalyzerResponse analyzerResponse = (AnalyzerResponse) value;
                if (analyzerResponse != null) {
                    DetailResultsViewModel detailResultsViewModel = activity.viewModel;
                    // Only the target values come from analyzerResponse; the user's values come
                    // from the activity's scoreDetails.
                    ScoreDetails.Skills skills = activity.scoreDetails.getSkills();
                    detailResultsViewModel.getClass();
                    ArrayList userEntries = new ArrayList();
                    // The axis order word, listen, grammar, read must match the target list below,
                    // so that entries at the same index share an axis.
                    userEntries.add(new RadarEntry((float) skills.getWord()));
                    userEntries.add(new RadarEntry((float) skills.getListen()));
                    userEntries.add(new RadarEntry((float) skills.getGrammar()));
                    userEntries.add(new RadarEntry((float) skills.getRead()));
                    activity.viewModel.getClass();
                    ArrayList targetEntries = new ArrayList();
                    targetEntries.add(new RadarEntry((float) analyzerResponse.getData().getTarget().getWord().getPercentScore()));
                    targetEntries.add(new RadarEntry((float) analyzerResponse.getData().getTarget().getListen().getPercentScore()));
                    targetEntries.add(new RadarEntry((float) analyzerResponse.getData().getTarget().getGrammar().getPercentScore()));
                    targetEntries.add(new RadarEntry((float) analyzerResponse.getData().getTarget().getRead().getPercentScore()));
                    activity.setupRadarChart(userEntries, targetEntries);
                    // If getSum returns a fraction, the int cast drops it, so 97.8 shows as 97
                    // both here and in the text below.
                    activity.binding.progressAverageScore.setProgress((int) analyzerResponse.getData().getAvgScore().getSum());
                    activity.binding.progressAverageScore.setMax(180);
                    TextView averageScoreView = activity.binding.tvAverageScore;
                    Locale locale = Locale.ENGLISH;
                    AppHelpers.setTextWithSuffix((int) analyzerResponse.getData().getAvgScore().getSum(), "/180",
                            averageScoreView);
                } else {
                    String[] strArr2 = DetailedResultsActivity.sampleNames;
                    activity.setupRadarChart(null, null);
                }
                return;
            case 2:
                HashMap hashMap = (HashMap) value;
                // The map is only checked for null. The durations are read back through
                // getMapValueForType with skill types 1 vocab, 2 grammar, 3 listening, 4 reading,
                // the same numbers showDetailDialog uses.
                if (hashMap != null) {
                    // Milliseconds within the hour, as minutes
                    float vocabMinutes = ((float) (activity.viewModel.getMapValueForType(1, activity) % 3600000)) / 60000.0f;
                    float grammarMinutes = ((float) (activity.viewModel.getMapValueForType(2, activity) % 3600000)) / 60000.0f;
                    float listeningMinutes = ((float) (activity.viewModel.getMapValueForType(3, activity) % 3600000)) / 60000.0f;
                    float readingMinutes = ((float) (activity.viewModel.getMapValueForType(4, activity) % 3600000)) / 60000.0f;
                    TextView vocabTimeView = activity.binding.vocabItem.tvTime;
                    Locale locale2 = Locale.ENGLISH;
                    AppHelpers.setTextWithSuffix(DetailedResultsActivity.roundToInt(vocabMinutes), "'", vocabTimeView);
                    TextView listeningTimeView = activity.binding.listeningItem.tvTime;
                    AppHelpers.setTextWithSuffix(DetailedResultsActivity.roundToInt(listeningMinutes), "'", listeningTimeView);
                    TextView grammarTimeView = activity.binding.grammarItem.tvTime;
                    AppHelpers.setTextWithSuffix(DetailedResultsActivity.roundToInt(grammarMinutes), "'", grammarTimeView);
                    TextView readingTimeView = activity.binding.readingItem.tvTime;
                    AppHelpers.setTextWithSuffix(DetailedResultsActivity.roundToInt(readingMinutes), "'", readingTimeView);
                } else {
                    // Nothing in this observer sets these views back to visible after a null map.
                    activity.binding.vocabItem.tvTime.setVisibility(View.GONE);
                    activity.binding.listeningItem.tvTime.setVisibility(View.GONE);
                    activity.binding.grammarItem.tvTime.setVisibility(View.GONE);
                    activity.binding.readingItem.tvTime.setVisibility(View.GONE);
                }
                return;
            case 3:
                String comment = (String) value;
                if (comment != null) {
                    // An empty string also takes this path, which leaves the label visible over
                    // blank text.
                    activity.binding.commentText.setText(comment);
                    return;
                }
                // Only a null comment hides both the label and the text.
                activity.binding.tvCommentLabel.setVisibility(View.GONE);
                activity.binding.commentText.setVisibility(View.GONE);
                return;
            default:
                // Reached for kind 4 and any other kind not listed above.
                Integer userScore = (Integer) value;
                if (userScore != null) {
                    activity.binding.progressUserScore.setProgress(userScore.intValue());
                    activity.binding.progressUserScore.setMax(180);
                    TextView userScoreView = activity.binding.tvUserScore;
                    Locale locale3 = Locale.ENGLISH;
                    // For a score of 120 the text reads "120/180".
                    userScoreView.setText(userScore + "/180");
                    return;
                }
                // A null score leaves the progress bar and the text as they were.
                String[] strArr3 = DetailedResultsActivity.sampleNames;
                activity.getClass();
                return;
        }
    }
}
