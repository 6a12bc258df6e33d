package com.belmevex.mytest.mvvm.viewmodel;

/**
 * Typed to LearningProgressViewModel; declares no members of its own.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class LearningProgressViewModelProvider implements dagger.MembersInjector<LearningProgressViewModel> {
}
