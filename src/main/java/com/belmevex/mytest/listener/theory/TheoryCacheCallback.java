/*
 * Callback that receives a data string, a status string and the grammar list row holder they
 * belong to.
 */
package com.belmevex.mytest.listener.theory;

import com.belmevex.mytest.adapter.theory.TheoryGrammarAdapter;

public interface TheoryCacheCallback {
    void execute(final String data, final String status, TheoryGrammarAdapter.TheoryGrammarUseAdapter.ViewHolder holder);
}
