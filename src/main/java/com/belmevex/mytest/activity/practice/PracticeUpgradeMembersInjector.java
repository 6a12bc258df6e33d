/*
 * Dagger members injector that fills the SwaggerRepository and MaziiRepository fields of a
 * PracticeUpgradeActivity from the two providers handed to its constructor.
 */
package com.belmevex.mytest.activity.practice;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.MaziiRepository;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class PracticeUpgradeMembersInjector implements MembersInjector<PracticeUpgradeActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;
    private final Provider<MaziiRepository> maziiRepositoryProvider;

    public PracticeUpgradeMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider, Provider<MaziiRepository> maziiRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
        this.maziiRepositoryProvider = maziiRepositoryProvider;
    }

    @Override
    public void injectMembers(PracticeUpgradeActivity instance) {
        // Each injection calls get() on both providers, so whether a shared or a new instance
        // arrives depends on the providers, not on this class.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.maziiRepository = maziiRepositoryProvider.get();
    }
}
