/*
 * Adapts a plain SelectListener to the dictionary screen: a selected keyword opens search results
 * through the adapter's dictActivity. Both switch branches make the same call, so every type value
 * behaves alike. Nothing happens when dictActivity is null at the time of selection.
 */
package com.belmevex.mytest.adapter.dict;

import com.belmevex.mytest.activity.dict.DictActionHandler;

import app.callback2.SelectListener;

public final class SearchWordCallback implements SelectListener {
    public final int type;
    public final AdapterDictSearchWord adapter;

    public SearchWordCallback(AdapterDictSearchWord adapterDictSearchWord, int type) {
        this.type = type;
        this.adapter = adapterDictSearchWord;
    }

    @Override
	public final void onSelect(String keyword) {
		switch (this.type) {
			case 0:
				// dictActivity is read at call time, not at construction, so it picks up whatever
				// the adapter holds when the keyword arrives.
				DictActionHandler dictActivity = this.adapter.dictActivity;
				if (dictActivity != null) {
					dictActivity.openSearchResult(0, keyword);
				}
				break;
			default:
				dictActivity = this.adapter.dictActivity;
				if (dictActivity != null) {
					dictActivity.openSearchResult(0, keyword);
				}
				break;
		}
	}
}
