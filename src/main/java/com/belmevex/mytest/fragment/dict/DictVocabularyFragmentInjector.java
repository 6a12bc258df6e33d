package com.belmevex.mytest.fragment.dict;

import component.ComponentScope;
import dagger.hilt.e_2;
import inject.ComponentLifecycleAnnotation;

/**
 * Hilt injector called once from DictVocabularyFragmentBase.inject to fill DictVocabularyFragment.
 */
@e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface DictVocabularyFragmentInjector {
    void inject(DictVocabularyFragment fragment);
}
