package com.belmevex.mytest.fragment.dict;

/**
 * Declares no members; it only carries the annotations and the type binding for
 * DictSentenceFragment.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class DictSentenceFragmentFactory implements dagger.MembersInjector<DictSentenceFragment> {
}
