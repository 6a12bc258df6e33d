/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * DictVocabularyFragmentBase.inject uses to fill a DictVocabularyFragment's fields.
 */
package com.belmevex.mytest.fragment.dict;

import component.ComponentScope;
import dagger.hilt.InstallIn;
import inject.ComponentLifecycleAnnotation;

@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@ComponentScope
@ComponentLifecycleAnnotation
public interface DictVocabularyFragmentInjector {
    void inject(DictVocabularyFragment fragment);
}
