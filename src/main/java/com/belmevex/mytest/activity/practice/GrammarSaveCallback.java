/*
 * Saves grammar analysis results and cleans up once analysis is done. onResult trims each
 * non-blank result, stores it in a GrammarAnalyzerItem through DBFlow and, when the activity has a
 * pagerAdapter, applies it to the page at index. execute clears the activity's isAnalyzingGrammar
 * flag and deletes the folder named by suffix via DialogHelper.
 */
package com.belmevex.mytest.activity.practice;

import com.belmevex.mytest.data.GrammarAnalyzerItem;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.word.GrammarAnalystThread;
import com.raizlabs.android.dbflow.config.FlowManager;

import app.callback2.Command;

public final class GrammarSaveCallback implements GrammarAnalystThread.GrammarResultListener,
        Command {

    public final PracticeUpgradeActivity activity;
    public final String suffix;

    public GrammarSaveCallback(PracticeUpgradeActivity activity, String suffixFolder) {
        this.activity = activity;
        this.suffix = suffixFolder;
    }

    @Override
    public void onResult(int index, int fluency, String result) {
        int initialIndex = PracticeUpgradeActivity.INITIAL_INDEX;
        PracticeUpgradeActivity activity = this.activity;
        if (result != null && !result.trim().isEmpty()) {
            GrammarAnalyzerItem itm = new GrammarAnalyzerItem(
                    (fluency + "_") + this.suffix,
                    result.trim());
            FlowManager.getModelAdapter(GrammarAnalyzerItem.class).save(itm);
            // Without a pager adapter the result is still saved; only the page is not updated.
            if (activity.pagerAdapter != null) {
                activity.pagerAdapter.applyGrammar(index, result.trim());
            }
        }
    }

    @Override
    public void execute() {
        this.activity.isAnalyzingGrammar = false;
        DialogHelper.deleteFolder(this.activity, suffix);
    }
}
