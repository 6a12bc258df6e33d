package com.belmevex.mytest.fragment;

/**
 * Hilt entry point that PracticeDownloadFragmentBase.inject uses to inject PracticeDownloadFragment.
 */
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.codegen.OriginatingElement(topLevelClass = PracticeDownloadFragment.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface PracticeDownloadFragmentInjector {
    void injectPracticeDownloadFragment(PracticeDownloadFragment fragment);
}
