/*
 * Callback carrying a text string and a grammar adapter's view holder.
 */
package com.belmevex.mytest.listener;

import com.belmevex.mytest.adapter.theory.TheoryGrammarAdapter;

public interface AutoTranslateCallback
{
    void execute(String text, TheoryGrammarAdapter.TheoryGrammarUseAdapter.ViewHolder h);
}
