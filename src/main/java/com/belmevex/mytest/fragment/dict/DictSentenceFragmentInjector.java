package com.belmevex.mytest.fragment.dict;

import component.ComponentScope;
import dagger.hilt.e_2;
import inject.ComponentLifecycleAnnotation;

/**
 * Hilt injector called once from DictSentenceFragmentBase.inject to fill DictSentenceFragment.
 */
@e_2
@ComponentScope
@ComponentLifecycleAnnotation
public interface DictSentenceFragmentInjector {
    void inject(DictSentenceFragment fragment);
}
