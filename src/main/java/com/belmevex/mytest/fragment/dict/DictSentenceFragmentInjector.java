/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * DictSentenceFragmentBase.inject uses to fill a DictSentenceFragment's fields.
 */
package com.belmevex.mytest.fragment.dict;

import component.ComponentScope;
import dagger.hilt.InstallIn;
import inject.ComponentLifecycleAnnotation;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface DictSentenceFragmentInjector {
    void inject(DictSentenceFragment fragment);
}
