/*
 * Dagger members injector for JLPTTestActivity. It holds one provider per dependency, and
 * injectMembers fills the activity's swaggerRepository and repository fields from them.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.belmevex.mytest.mvvm.model.MaziiRepository;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class JLPTTestActivityMembersInjector implements MembersInjector<JLPTTestActivity> {
    private final Provider<SwaggerRepository> swaggerRepositoryProvider;
    private final Provider<MaziiRepository> maziiRepositoryProvider;

    public JLPTTestActivityMembersInjector(Provider<SwaggerRepository> swaggerRepositoryProvider, Provider<MaziiRepository> maziiRepositoryProvider) {
        this.swaggerRepositoryProvider = swaggerRepositoryProvider;
        this.maziiRepositoryProvider = maziiRepositoryProvider;
    }

    @Override
    public void injectMembers(JLPTTestActivity instance) {
        instance.swaggerRepository = swaggerRepositoryProvider.get();
        instance.repository = maziiRepositoryProvider.get();
    }
}
