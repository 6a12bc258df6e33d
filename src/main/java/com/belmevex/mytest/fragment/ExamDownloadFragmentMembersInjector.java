package com.belmevex.mytest.fragment;

/**
 * Has no body; it only binds the annotations and the injector type to ExamDownloadFragment.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ExamDownloadFragmentMembersInjector implements dagger.MembersInjector<ExamDownloadFragment> {
}
