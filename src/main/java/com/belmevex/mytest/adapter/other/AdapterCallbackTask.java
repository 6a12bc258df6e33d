/*
 * Acts as one callback object for several list adapters, with the kind picking both the adapter
 * type the target is cast to and the branch that runs. onSelect takes a string, renders it as
 * compact HTML into the stored view holder's web view and hides that holder's progress bar.
 * execute forwards the stored data to an adapter listener or opens a send dialog for it. If the
 * kind does not match the adapter or data actually passed, the cast throws a ClassCastException.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.data.ExampleWord;
import com.belmevex.mytest.data.NumberAnswerObject;
import com.belmevex.mytest.data.grammar.ExampleGrammarObject;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

import app.callback2.Command;
import app.callback2.SelectListener;

// kind selects which adapter the target is and which action runs
public final class AdapterCallbackTask implements SelectListener, Command {
    public final int kind;
    public final RecyclerView.Adapter target;
    public final Object data;

    /**
     * The data is a view holder when onSelect will be called and a model object when execute will
     * be called; nothing is checked here, so a mismatch shows up only when a callback runs.
     */
    public AdapterCallbackTask(RecyclerView.Adapter target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onSelect(String value) {
        // Only kind 0 means an ExampleKanjiDSAdapter; every other kind, including those used by
        // execute, takes the GrammarExampleAdapter branch.
        switch (kind) {
            case 0:
                ExampleKanjiDSAdapter adapter = (ExampleKanjiDSAdapter) target;
                // The size defaults to 15 and moves by the offset only when the offset is nonzero
                // and the sum stays positive; an offset of 3 gives "18", while -20 keeps "15"
                // because -5 is not positive.
                String offset = "15";
                if (adapter.textSizeOffset != 0 && (adapter.textSizeOffset + 15) > 0) {
                    offset = String.valueOf((adapter.textSizeOffset + 15));
                }
                ExampleKanjiDSAdapter.ViewHolder holder = (ExampleKanjiDSAdapter.ViewHolder) data;
                // The base URL is null and the second text argument is empty; the adapter title is
                // the last text argument.
                holder.webView.loadDataWithBaseURL(null, adapter.htmlLoader.buildQuestionHtmlCompact(value, "", offset, adapter.title, false), "text/html", "utf-8", null);
                holder.progress_bar.setVisibility(View.GONE);
                break;
            default:
                GrammarExampleAdapter gAdapter = (GrammarExampleAdapter) target;
                String gOffset = "15";
                // Same size rule as kind 0 but on textSize, so textSize 2 yields "17".
                if (gAdapter.textSize != 0 && (gAdapter.textSize + 15) > 0) {
                    gOffset = String.valueOf((gAdapter.textSize + 15));
                }
                GrammarExampleAdapter.ViewHolder tag = (GrammarExampleAdapter.ViewHolder) data;
                // Unlike kind 0, the builder gets the font path from the preference helper instead
                // of a title.
                tag.webView.loadDataWithBaseURL(null, gAdapter.htmlLoader.buildQuestionHtmlCompact(value, "", gOffset, gAdapter.preferenceHelper.getFontPath(true), false), "text/html", "utf-8", null);
                tag.progress_bar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void execute() {
        // Kinds 2 to 6 are matched explicitly; any other kind, including 0 and 1, is treated as a
        // HistoryAdapter.
        switch (kind) {
            case 2:
                TheoryAdapter adapter = (TheoryAdapter) target;
                // Listeners are checked for null, so a missing listener silently drops the click.
                if (adapter.listener != null) {
                    adapter.listener.onData(data);
                }
                break;
            case 3:
                AnswerChooseAdapter aAdapter = (AnswerChooseAdapter) target;
                if (aAdapter.listener != null) {
                    // The listener receives the answer's part position and its number string.
                    NumberAnswerObject numberAnswer = (NumberAnswerObject) data;
                    String number = numberAnswer.getNumber();
                    aAdapter.listener.onResult(numberAnswer.getPosPart(), number);
                }
                break;
            case 4:
                ExampleKanjiDSAdapter eAdapter = (ExampleKanjiDSAdapter) target;
                // isBusy stops a second dialog from opening while one is up;
                // DictSearchCallback.execute clears it, so the adapter rejects further taps until
                // that callback runs.
                if (!eAdapter.isBusy) {
                    eAdapter.isBusy = true;
                    ExampleWord word = (ExampleWord) data;
                    DialogHelper.showSendDialog(eAdapter.host, 3, word.getIdExample(), word.getContent(), new DictSearchCallback(eAdapter));
                }
                break;
            case 5:
                GrammarAdapter grAdapter = (GrammarAdapter) target;
                if (grAdapter.explainListener != null) {
                    // The grammar item is turned into a JSON string with a new Gson before it
                    // reaches the listener.
                    grAdapter.explainListener.onGrammarSelected((new Gson()).toJson((GrammarJSONObject.Grammar) data));
                }
                break;
            case 6:
                GrammarExampleAdapter gExAdapter = (GrammarExampleAdapter) target;
                // Same busy guard as kind 4, cleared by GrammarDictSearchCallback.execute.
                if (!gExAdapter.isBusy) {
                    gExAdapter.isBusy = true;
                    ExampleGrammarObject word = (ExampleGrammarObject) data;
                    DialogHelper.showSendDialog(gExAdapter.activity, 3, word.getIdExample(), word.getValue(), new GrammarDictSearchCallback(gExAdapter));
                }
                break;
            default:
                // The data must be a JsonResultPostSyncPractice.User.
                HistoryAdapter hAdapter = (HistoryAdapter) target;
                if (hAdapter.listener != null) {
                    hAdapter.listener.onData((JsonResultPostSyncPractice.User) data);
                }
        }
    }
}
