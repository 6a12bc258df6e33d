package com.belmevex.mytest.mvvm.view.activity.test_results;

import androidx.annotation.NonNull;

@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface SuggestDocumentActivityComponent {

    void injectSuggestDocumentActivity(@NonNull SuggestDocumentActivity activity);
}
