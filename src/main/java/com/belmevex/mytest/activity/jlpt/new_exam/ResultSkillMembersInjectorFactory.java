/*
 * Fills the two repository fields of a ResultSkillTestActivity from a single SwaggerRepository
 * provider.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@DaggerGenerated
@QualifierMetadata
public final class ResultSkillMembersInjectorFactory
implements MembersInjector<ResultSkillTestActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;

    public ResultSkillMembersInjectorFactory(Provider<SwaggerRepository> swaggerRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
    }

    @Override
    public void injectMembers(ResultSkillTestActivity instance) {
        // Two separate get() calls are made, so the fields share one object only if the provider
        // returns the same instance each time.
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.swaggerRepository3 = swaggerRepositoryProvider.get();
    }
}
