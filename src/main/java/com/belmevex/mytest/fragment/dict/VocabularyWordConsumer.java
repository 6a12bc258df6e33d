/*
 * Passes the result of a vocabulary word search to the fragment together with the keyword
 * searched. Type 0 treats the value as the word result, and any other type treats it as an error.
 */
package com.belmevex.mytest.fragment.dict;

import com.belmevex.mytest.data.dict.DictWordApiMazii;

import io.reactivex.functions.Consumer;

public final class VocabularyWordConsumer implements Consumer {

    public final DictVocabularyFragment fragment;
    public final String keyword;
    public final int type;

    public VocabularyWordConsumer(DictVocabularyFragment fragment, String keyword, int type) {
        this.type = type;
        this.fragment = fragment;
        this.keyword = keyword;
    }

    @Override
    public final void accept(Object data) {
        switch (type) {
            default: {
                // The error is not passed on: handleSearchResponse receives null with the same
                // keyword, so a failure reaches the fragment as a missing result.
                Throwable e = (Throwable) data;
                fragment.handleSearchResponse(null, keyword);
                break;
            }
            case 0: {
                DictWordApiMazii result = (DictWordApiMazii) data;
                fragment.handleSearchResponse(result, keyword);
                break;
            }
        }
    }
}
