package com.belmevex.mytest.fragment;

/**
 * Hilt entry point that ExamDownloadFragmentBase.inject uses to inject ExamDownloadFragment.
 */
@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface ExamDownloadFragmentInjector {
    void injectExamDownloadFragment(ExamDownloadFragment fragment);
}
