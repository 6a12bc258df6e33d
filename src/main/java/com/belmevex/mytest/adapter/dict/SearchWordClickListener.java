/*
 * Handles a click on a search-result row by passing the row's word id and the keyword to the
 * adapter's relativeFragment. The id is the mobile id of the word data, or -1 when the row has
 * none. Every type value takes the same path, and a null fragment makes the click do nothing.
 */
package com.belmevex.mytest.adapter.dict;

import android.view.View;

import com.belmevex.mytest.data.dict.ModelTableViewSearchWord;
import com.belmevex.mytest.fragment.dict.VocabularyCallback;

public final class SearchWordClickListener implements View.OnClickListener {
    public final int type;
    public final AdapterDictSearchWord adapter;
    public final String keyword;
    public final ModelTableViewSearchWord wordData;

    public SearchWordClickListener(AdapterDictSearchWord adapterDictSearchWord, String keyword, ModelTableViewSearchWord modelTableViewSearchWord, int type) {
        this.type = type;
        this.adapter = adapterDictSearchWord;
        this.keyword = keyword;
        this.wordData = modelTableViewSearchWord;
    }

    @Override
	public final void onClick(View view) {
		switch (this.type) {
			case 0:
				VocabularyCallback callback = this.adapter.relativeFragment;
				if (callback != null) {
					ModelTableViewSearchWord item = this.wordData;
					// For example, a row with word data whose mobile id is 42 reports 42; a row
					// whose getWordData() returns null reports -1 with the same keyword.
					callback.onWordSelected(item.getWordData() != null ? item.getWordData().getMobileId() : -1, keyword);
				}
				break;
			default:
				callback = this.adapter.relativeFragment;
				if (callback != null) {
					ModelTableViewSearchWord item = this.wordData;
					callback.onWordSelected(item.getWordData() != null ? item.getWordData().getMobileId() : -1, keyword);
				}
				break;
		}
	}
}
