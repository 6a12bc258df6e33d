/*
 * Serves two roles, each tied to a specific host type. As a TipSolveExamListener, removeTip
 * deletes one tip from the saved tips JSON of a SavedTipsActivity and refreshes its list. As a
 * Command, execute uses kind: kind 1 finishes a DetailGrammarTheoryActivity, and any other kind
 * opens a fixed web address from a RegisterJLPTExamActivity. A host of the wrong type throws
 * ClassCastException on the cast.
 */
package com.belmevex.mytest.mvvm.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.adapter.tips_solve_exam.TipSolveExamAdapter;
import com.belmevex.mytest.data.other.TipSolveExamResponse;
import com.google.gson.Gson;

import java.util.List;

import app.callback2.Command;
import com.belmevex.mytest.utils.AppHelpers;

public final class SavedTipsActionHandler implements TipSolveExamAdapter.TipSolveExamListener, Command {

    public final BaseActivity host;
    public final int kind;

    public SavedTipsActionHandler(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.host = baseActivity;
    }

    @Override // com.belmevex.mytest.adapter.tips_solve_exam.TipSolveExamAdapter.TipSolveExamListener
    public void removeTip(TipSolveExamResponse.DataSolveExam dataSolveExam) {
        SavedTipsActivity savedTipsActivity = (SavedTipsActivity) this.host;
        String savedJson = savedTipsActivity.appHelper.getSavedTips();
        // An empty saved string skips parsing, saving and the toast, but the adapter is still
        // refreshed below.
        if (!savedJson.isEmpty()) {
            // The type from SavedTipsTypeToken makes Gson build DataSolveExam objects, not generic
            // maps, so getID can be called.
            List list = (List) new Gson().fromJson(savedJson, new SavedTipsTypeToken().getType());
            // The search runs from the end and removes only one entry, the last one with a
            // matching ID. With IDs [5, 7, 5], removing 5 drops index 2 and leaves [5, 7].
            int size = list.size() - 1;
            while (true) {
                if (size < 0) {
                    break;
                } else if (((TipSolveExamResponse.DataSolveExam) list.get(size)).getID() == dataSolveExam.getID()) {
                    list.remove(size);
                    break;
                } else {
                    size--;
                }
            }
            // The list is written back even when no ID matched, and the toast still shows.
            String json = AppHelpers.toJson(list);
            savedTipsActivity.appHelper.setSavedTips(json);
            Toast.makeText(savedTipsActivity, savedTipsActivity.getString(R.string.detail_take_note_msg), Toast.LENGTH_SHORT).show();
        }
        // Refreshes using the current selectedType, so the list stays filtered to the open tab.
        savedTipsActivity.tipsAdapter.setExams(savedTipsActivity.getTipsByType(savedTipsActivity.selectedType));
    }

    @Override // app.callback2.Command
    public void execute() {
        BaseActivity baseActivity = this.host;
        switch (this.kind) {
            case 1:
                ((DetailGrammarTheoryActivity) baseActivity).finish();
                return;
            // Kind 0 and any kind other than 1 land here.
            default:
                int i = RegisterJLPTExamActivity.CLICK_MODE_DEFAULT;
                Context context = (RegisterJLPTExamActivity) baseActivity;
                context.getClass();
                try {
                    // Sends an ACTION_VIEW intent for a fixed web address; the system chooses
                    // which installed app handles it.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://zalo.me/0900000000")));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://zalo.me/0900000000")));
                }
                return;
        }
    }
}
