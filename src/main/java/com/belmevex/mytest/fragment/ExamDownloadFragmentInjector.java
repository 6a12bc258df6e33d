/*
 * Hilt entry point in the fragment component; ExamDownloadFragmentBase.inject() uses it to inject
 * an ExamDownloadFragment.
 */
package com.belmevex.mytest.fragment;

@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = ExamDownloadFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ExamDownloadFragmentInjector {
    void injectExamDownloadFragment(ExamDownloadFragment fragment);
}
