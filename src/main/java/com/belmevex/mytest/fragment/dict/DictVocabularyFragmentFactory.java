package com.belmevex.mytest.fragment.dict;

/**
 * Declares no members; it only carries the annotations and the type binding for
 * DictVocabularyFragment.
 */
@dagger.internal.e_2
@dagger.internal.r_2
public final class DictVocabularyFragmentFactory implements U8.g_2<DictVocabularyFragment> {

}
