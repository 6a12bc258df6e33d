package com.belmevex.mytest.mvvm.view.activity.test_results;

import androidx.annotation.NonNull;

/**
 * Hilt-generated entry point, installed in the activity component, that declares the method
 * injecting SuggestDocumentActivity's dependencies.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = SuggestDocumentActivity.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface SuggestDocumentActivityComponent {

    void injectSuggestDocumentActivity(@NonNull SuggestDocumentActivity activity);
}
