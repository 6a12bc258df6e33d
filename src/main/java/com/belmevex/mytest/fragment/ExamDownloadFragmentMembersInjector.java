package com.belmevex.mytest.fragment;

/**
 * Has no body; it only binds the annotations and the injector type to ExamDownloadFragment.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class ExamDownloadFragmentMembersInjector implements U8.g_2<ExamDownloadFragment> {
}
