/*
 * Fills DictVocabularyFragment's repository field from a provider whenever Dagger injects the
 * fragment's members.
 */
package com.belmevex.mytest.fragment.dict;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.MaziiRepository;

/**
 * Members injector for DictVocabularyFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class DictVocabularyFragmentFactory implements dagger.MembersInjector<DictVocabularyFragment> {
    private final Provider<MaziiRepository> maziiRepositoryProvider;

    public DictVocabularyFragmentFactory(Provider<MaziiRepository> maziiRepositoryProvider) {
        this.maziiRepositoryProvider = maziiRepositoryProvider;
    }

    @Override
    public void injectMembers(DictVocabularyFragment instance) {
        // The provider is asked again on every injection; whether that returns a shared instance
        // depends on how the binding is scoped.
        instance.repository = maziiRepositoryProvider.get();
    }
}
