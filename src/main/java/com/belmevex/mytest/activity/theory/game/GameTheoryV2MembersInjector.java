/*
 * Fills GameTheoryV2Activity's two repository fields from one SwaggerRepository provider, which
 * the Dagger-built component passes in once at construction.
 */
package com.belmevex.mytest.activity.theory.game;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

/**
 * Members injector for GameTheoryV2Activity: sets the fields Dagger injects into it from their providers.
 */
@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class GameTheoryV2MembersInjector implements MembersInjector<GameTheoryV2Activity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public GameTheoryV2MembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(GameTheoryV2Activity instance) {
        // Each field gets its own get() call, so whether both hold the same instance depends on
        // how the provider is scoped, not on this class.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = swaggerRepositoryProvider.get();
    }
}
