/*
 * Supplies androidx WorkManager by passing the application Context, the Logger and a
 * LogcatLoggingLevel to CoreComponent.MainModule.Companion.provideWorkManager. The constructor and
 * create() only keep the three providers. Each get() resolves them in that order and forwards the
 * module method's result.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import javax.inject.Provider;

import android.content.Context;

import androidx.work.WorkManager;

import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel;
import com.linkedin.audiencenetwork.core.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreComponent_MainModule_Companion_ProvideWorkManagerFactory implements Factory<WorkManager> {
    private final Provider<Context> appContextProvider;

    private final Provider<Logger> loggerProvider;

    /**
     * The logging level goes to the module method together with the Logger. What the level changes
     * is decided inside that method.
     */
    private final Provider<LogcatLoggingLevel> logcatLoggingLevelProvider;

    public CoreComponent_MainModule_Companion_ProvideWorkManagerFactory(Provider<Context> appContextProvider, Provider<Logger> loggerProvider, Provider<LogcatLoggingLevel> logcatLoggingLevelProvider) {
        this.appContextProvider = appContextProvider;
        this.loggerProvider = loggerProvider;
        this.logcatLoggingLevelProvider = logcatLoggingLevelProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvideWorkManagerFactory create(Provider<Context> appContextProvider, Provider<Logger> loggerProvider, Provider<LogcatLoggingLevel> logcatLoggingLevelProvider) {
        return new CoreComponent_MainModule_Companion_ProvideWorkManagerFactory(appContextProvider, loggerProvider, logcatLoggingLevelProvider);
    }

    /**
     * Unlike the other provide methods in this package, no Preconditions.checkNotNull wraps this
     * call. Whatever the module method returns, null included, reaches the caller unchanged.
     */
    public static WorkManager provideWorkManager(Context appContext, Logger logger, LogcatLoggingLevel logcatLoggingLevel) {
        return CoreComponent.MainModule.Companion.provideWorkManager(appContext, logger, logcatLoggingLevel);
    }

    @Override
    public WorkManager get() {
        return provideWorkManager(appContextProvider.get(), loggerProvider.get(), logcatLoggingLevelProvider.get());
    }
}
