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

/**
 * One observer type serves several sources. The kind value decides how the value is cast: 0 is
 * ObjectJLPT, 1 is AnalyzerResponse, 2 is HashMap, 3 is String, and any other kind is Integer.
 * Each instance must observe a source of the matching type, or the cast throws.
 */
public final class DetailedResultsObserver implements Observer {

    public final DetailedResultsActivity activity;
    public final int kind;

    public DetailedResultsObserver(DetailedResultsActivity detailedResultsActivity, int i) {
        this.kind = i;
        this.activity = detailedResultsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DetailedResultsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                ObjectJLPT objectJLPT = (ObjectJLPT) obj;
                String[] strArr = DetailedResultsActivity.sampleNames;
                activity.getClass();
                // A null exam or one without questions leaves the title and the info text
                // unchanged.
                if (objectJLPT == null || objectJLPT.getQuestions() == null) {
                    return;
                }
                TextView titleView = activity.binding.tvExamTitle;
                titleView.setText(objectJLPT.getQuestions().getTitle());
                // Drop the parenthesised part of the title
                String title = objectJLPT.getQuestions().getTitle().replaceAll("\\s*\\(.*\\)", "");
                activity.binding.tvExamTitle.setText(title);
                activity.binding.tvExamInfo.setText(activity.testDate);
                return;
            case 1:
                AnalyzerResponse analyzerResponse = (AnalyzerResponse) obj;
                if (analyzerResponse != null) {
                    DetailResultsViewModel detailResultsViewModel = activity.viewModel;
                    // The user series comes from scoreDetails, not from the response. Both lists
                    // use the order word, listen, grammar, read, so each radar axis pairs the
                    // matching values.
                    ScoreDetails.Skills skills = activity.scoreDetails.getSkills();
                    detailResultsViewModel.getClass();
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new RadarEntry((float) skills.getWord()));
                    arrayList.add(new RadarEntry((float) skills.getListen()));
                    arrayList.add(new RadarEntry((float) skills.getGrammar()));
                    arrayList.add(new RadarEntry((float) skills.getRead()));
                    activity.viewModel.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(new RadarEntry((float) analyzerResponse.getData().getTarget().getWord().getPercentScore()));
                    arrayList2.add(new RadarEntry((float) analyzerResponse.getData().getTarget().getListen().getPercentScore()));
                    arrayList2.add(new RadarEntry((float) analyzerResponse.getData().getTarget().getGrammar().getPercentScore()));
                    arrayList2.add(new RadarEntry((float) analyzerResponse.getData().getTarget().getRead().getPercentScore()));
                    activity.setupRadarChart(arrayList, arrayList2);
                    // The (int) cast truncates, so an average of 132.7 shows as 132. The bar's max
                    // and the text both use 180.
                    activity.binding.progressAverageScore.setProgress((int) analyzerResponse.getData().getAvgScore().getSum());
                    activity.binding.progressAverageScore.setMax(180);
                    TextView averageScoreView = activity.binding.tvAverageScore;
                    Locale locale = Locale.ENGLISH;
                    AppHelpers.setTextWithSuffix((int) analyzerResponse.getData().getAvgScore().getSum(), "/180",
                            averageScoreView);
                } else {
                    String[] strArr2 = DetailedResultsActivity.sampleNames;
                    // With no response, setupRadarChart receives null for both series.
                    activity.setupRadarChart(null, null);
                }
                return;
            case 2:
                HashMap hashMap = (HashMap) obj;
                if (hashMap != null) {
                    // Milliseconds within the hour, as minutes
                    float mapValueForType = ((float) (activity.viewModel.getMapValueForType(1, activity) % 3600000)) / 60000.0f;
                    float mapValueForType2 = ((float) (activity.viewModel.getMapValueForType(2, activity) % 3600000)) / 60000.0f;
                    float mapValueForType3 = ((float) (activity.viewModel.getMapValueForType(3, activity) % 3600000)) / 60000.0f;
                    float mapValueForType4 = ((float) (activity.viewModel.getMapValueForType(4, activity) % 3600000)) / 60000.0f;
                    TextView timeView = activity.binding.vocabItem.tvTime;
                    Locale locale2 = Locale.ENGLISH;
                    AppHelpers.setTextWithSuffix(DetailedResultsActivity.roundToInt(mapValueForType), "'", timeView);
                    TextView timeView3 = activity.binding.listeningItem.tvTime;
                    AppHelpers.setTextWithSuffix(DetailedResultsActivity.roundToInt(mapValueForType3), "'", timeView3);
                    TextView timeView2 = activity.binding.grammarItem.tvTime;
                    AppHelpers.setTextWithSuffix(DetailedResultsActivity.roundToInt(mapValueForType2), "'", timeView2);
                    TextView timeView4 = activity.binding.readingItem.tvTime;
                    AppHelpers.setTextWithSuffix(DetailedResultsActivity.roundToInt(mapValueForType4), "'", timeView4);
                } else {
                    // A null map hides all four time views (GONE) instead of showing empty values.
                    activity.binding.vocabItem.tvTime.setVisibility(View.GONE);
                    activity.binding.listeningItem.tvTime.setVisibility(View.GONE);
                    activity.binding.grammarItem.tvTime.setVisibility(View.GONE);
                    activity.binding.readingItem.tvTime.setVisibility(View.GONE);
                }
                return;
            case 3:
                String str = (String) obj;
                if (str != null) {
                    activity.binding.commentText.setText(str);
                    return;
                }
                // A null comment hides both the label and the text.
                activity.binding.tvCommentLabel.setVisibility(View.GONE);
                activity.binding.commentText.setVisibility(View.GONE);
                return;
            default:
                Integer num = (Integer) obj;
                if (num != null) {
                    activity.binding.progressUserScore.setProgress(num.intValue());
                    activity.binding.progressUserScore.setMax(180);
                    TextView userScoreView = activity.binding.tvUserScore;
                    Locale locale3 = Locale.ENGLISH;
                    userScoreView.setText(num + "/180");
                    return;
                }
                // A null score leaves the user-score bar and text untouched.
                String[] strArr3 = DetailedResultsActivity.sampleNames;
                activity.getClass();
                return;
        }
    }
}
