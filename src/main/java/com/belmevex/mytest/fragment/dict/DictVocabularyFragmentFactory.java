package com.belmevex.mytest.fragment.dict;

/**
 * Declares no members; it only carries the annotations and the type binding for
 * DictVocabularyFragment.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class DictVocabularyFragmentFactory implements dagger.MembersInjector<DictVocabularyFragment> {

}
