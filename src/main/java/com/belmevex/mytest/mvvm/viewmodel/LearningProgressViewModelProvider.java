package com.belmevex.mytest.mvvm.viewmodel;

/**
 * Typed to LearningProgressViewModel; declares no members of its own.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class LearningProgressViewModelProvider implements U8.g_2<LearningProgressViewModel> {
}
