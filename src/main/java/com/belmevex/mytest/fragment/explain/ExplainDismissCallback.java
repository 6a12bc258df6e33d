package com.belmevex.mytest.fragment.explain;

import android.os.Bundle;

import com.belmevex.mytest.fragment.review.GrammarDialogFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;

import app.callback2.Command;

/**
 * The grammar tab's listener. A tapped grammar point (as JSON) opens in a GrammarDialogFragment,
 * one at a time; the dialog runs execute when it closes, which lets the next one open.
 */
public final class ExplainDismissCallback implements Command {
    public final GrammarQuestionFragment fragment;

    public ExplainDismissCallback(GrammarQuestionFragment fragment) {
        this.fragment = fragment;
    }

    public void onGrammarSelected(String grammarJson) {
        GrammarQuestionFragment host = fragment;
        if (host.dialogShowing || !host.isAdded() || grammarJson == null || grammarJson.isEmpty()) {
            return;
        }
        host.dialogShowing = true;
        // The dialog reads the grammar point from the JSON cache folder.
        String fileName = System.currentTimeMillis() + "_grammar_detail.json";
        DialogHelper.saveCacheFile(host.getContext(), fileName, grammarJson);
        Bundle bundle = new Bundle();
        bundle.putString("NAME_FILE", fileName);
        GrammarDialogFragment dialog = new GrammarDialogFragment();
        dialog.setArguments(bundle);
        dialog.dismissTask = this;
        dialog.show(host.getChildFragmentManager(), dialog.getTag());
    }

    @Override
    public void execute() {
        fragment.dialogShowing = false;
    }
}
