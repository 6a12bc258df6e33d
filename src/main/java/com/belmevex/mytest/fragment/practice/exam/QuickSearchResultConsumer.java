/*
 * RxJava Consumer that passes a dictionary lookup outcome, with the query it was made for, to
 * QuickSearchView.lookupWord; kind 0 carries a DictWordApiMazii.
 */
package com.belmevex.mytest.fragment.practice.exam;

import com.belmevex.mytest.data.dict.DictWordApiMazii;

import io.reactivex.functions.Consumer;

public final class QuickSearchResultConsumer implements Consumer {
    public final int resultKind;
    public final QuickSearchView quickSearchView;
    public final String query;

    /**
     * The arguments come in the order query, then kind; the kind is stored as resultKind.
     */
    public QuickSearchResultConsumer(QuickSearchView searchView, String query, int result) {
        this.resultKind = result;
        this.quickSearchView = searchView;
        this.query = query;
    }

    @Override
    public final void accept(Object obj) {
        String query = this.query;
        QuickSearchView searchView = this.quickSearchView;
        switch (this.resultKind) {
            case 0:
                searchView.lookupWord((DictWordApiMazii) obj, query);
                break;
            default:
                // A failed lookup is shown as an empty result.
                searchView.lookupWord(null, query);
        }
    }
}
