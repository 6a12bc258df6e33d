/*
 * Each injectMembers call asks the provider for a MaziiRepository and assigns it to
 * RoutePracticeFragment's public maziiRepository field, the only field it sets. Sharing depends on
 * the provider's binding.
 */
package com.belmevex.mytest.fragment.route;

import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.MaziiRepository;

/**
 * Members injector for RoutePracticeFragment: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class RouteFragmentMembersInjector implements dagger.MembersInjector<RoutePracticeFragment> {
    private final Provider<MaziiRepository> maziiRepositoryProvider;

    public RouteFragmentMembersInjector(Provider<MaziiRepository> maziiRepositoryProvider) {
        this.maziiRepositoryProvider = maziiRepositoryProvider;
    }

    @Override
    public void injectMembers(RoutePracticeFragment instance) {
        instance.maziiRepository = maziiRepositoryProvider.get();
    }
}
