package com.applovin.impl.adview;

import android.os.Build;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.ProductUiTask;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.belmevex.mytest.activity.competency_assessment.TestEvaluateActivity;
import com.belmevex.mytest.activity.competency_assessment.TestEvaluateCallback;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.adapter.other.GrammarPagerAdapter;
import com.belmevex.mytest.data.dict.DictWordApiMazii;
import com.belmevex.mytest.data.word.GoogleTranslateJSONObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.fragment.explain.GrammarQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment;
import com.belmevex.mytest.fragment.practice.exam.QuickSearchView;
import com.belmevex.mytest.fragment.theory.TheoryDownloadFragment;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.word.GoogleTranslateApi;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Short jobs of the app's screens, one per case id, each with the object it works on and one value
 * its caller hands over (the build put this class in this package; it is app code, not part of
 * AppLovin).
 */
public final class q_2 implements Runnable {
    public final int caseId;
    public final Object owner;
    public final Object value;

    public q_2(int caseId, Object owner, Object value) {
        this.caseId = caseId;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 4: {
                // Evaluation test timer, once a second: counts down and shows the time left. At
                // zero the callback handed over runs (it submits the answers).
                TestEvaluateActivity activity = (TestEvaluateActivity) owner;
                TestEvaluateCallback onTimeUp = (TestEvaluateCallback) value;
                if (activity.isFinishing() || activity.isDestroyed()) return;
                activity.remainingSeconds--;
                if (activity.remainingSeconds > 0) {
                    activity.updateTimer(onTimeUp);
                } else {
                    activity.remainingSeconds = 0;
                    onTimeUp.execute();
                }
                return;
            }
            case 5: {
                // Dictionary opened with a term: searches it on the current tab, as if typed.
                DictActivity activity = (DictActivity) owner;
                activity.vocabularyAction.onSelect((String) value);
                return;
            }
            // A question page whose explanation tabs were built before its grammar analysis came
            // back: the analysis, saved to the cache file handed over, becomes a grammar tab with
            // the title the page gives that tab when it builds its tabs (8, 9: practice pages;
            // 10, 11: exam pages).
            case 8:
            case 9:
            case 10:
            case 11: {
                GrammarPagerAdapter pager = caseId == 8 ? ((PracticeQuestionFragment) owner).tabAdapter
                        : caseId == 9 ? ((PracticeQuestionFragment2) owner).pagerAdapter
                        : caseId == 10 ? ((ExamQuestionFragment) owner).pagerAdapter
                        : ((ExamQuestionSplitFragment) owner).pagerAdapter;
                int title = caseId == 8 ? R.string.kind_grammar : caseId == 11 ? R.string.label_grammar : R.string.type_grammar;
                pager.addFragment(GrammarQuestionFragment.newInstance((String) value), ((Fragment) owner).getString(title));
                return;
            }
            case 12: {
                // Quick search of a selection no dictionary entry matches (a sentence, say): the
                // text is translated on this worker thread, as the word searches do, and the
                // translation comes back as the entry of the selection for the word card.
                QuickSearchView view = (QuickSearchView) owner;
                String text = (String) value;
                String language = AppSession.getInstance(view.getContext()).preferences.getLanguageDevice();
                GoogleTranslateJSONObject reply = GoogleTranslateApi.fetchTranslation(language, text);
                DictWordApiMazii dict = null;
                if (reply != null) {
                    WordJSONObject.Datum datum = GoogleTranslateApi.buildDatum(reply, text);
                    DictWordApiMazii.WordDataMazii entry = new DictWordApiMazii.WordDataMazii();
                    entry.setWord(text);
                    entry.setPhonetic(datum.getPhonetic());
                    ArrayList<DictWordApiMazii.MeansMazii> means = new ArrayList<>();
                    for (WordJSONObject.Mean mean : datum.getMeans()) {
                        means.add(new DictWordApiMazii.MeansMazii(mean.getMean(), mean.getKind(), null));
                    }
                    entry.setMeans(means);
                    dict = new DictWordApiMazii(new ArrayList<>(Collections.singletonList(entry)));
                }
                view.activity.runOnUiThread(new ProductUiTask(view, dict, text, 2));
                return;
            }
            case 13: {
                // Theory data download: unzip progress in percent, shown like the download
                // progress before it.
                TheoryDownloadFragment fragment = (TheoryDownloadFragment) owner;
                int percent = (Integer) value;
                if (!fragment.isAdded() || fragment.binding == null) return;
                fragment.binding.tvStatus.setText(fragment.getString(R.string.unzipping) + "  " + percent + "%");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ViewUtils.setProgressAnimated(fragment.binding.progressBar, percent);
                } else {
                    fragment.binding.progressBar.setProgress(percent);
                }
                return;
            }
            default:
                throw new IllegalStateException("No job for case " + caseId);
        }
    }
}
