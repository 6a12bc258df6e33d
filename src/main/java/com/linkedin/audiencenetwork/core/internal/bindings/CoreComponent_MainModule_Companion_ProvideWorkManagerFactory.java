package com.linkedin.audiencenetwork.core.internal.bindings;

import J9.c_2;

import android.content.Context;

import androidx.work.WorkManager;

import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel;
import com.linkedin.audiencenetwork.core.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

@e_2
@r_2
@s_2
public final class CoreComponent_MainModule_Companion_ProvideWorkManagerFactory implements Factory<WorkManager> {
    /**
     * All three inputs are resolved again on every get(). The logging level is fetched from its
     * own field, separately from the logger.
     */
    private final c_2<Context> appContextProvider;

    private final c_2<Logger> loggerProvider;

    private final c_2<LogcatLoggingLevel> logcatLoggingLevelProvider;

    public CoreComponent_MainModule_Companion_ProvideWorkManagerFactory(c_2<Context> appContextProvider, c_2<Logger> loggerProvider, c_2<LogcatLoggingLevel> logcatLoggingLevelProvider) {
        this.appContextProvider = appContextProvider;
        this.loggerProvider = loggerProvider;
        this.logcatLoggingLevelProvider = logcatLoggingLevelProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvideWorkManagerFactory create(c_2<Context> appContextProvider, c_2<Logger> loggerProvider, c_2<LogcatLoggingLevel> logcatLoggingLevelProvider) {
        return new CoreComponent_MainModule_Companion_ProvideWorkManagerFactory(appContextProvider, loggerProvider, logcatLoggingLevelProvider);
    }

    /**
     * Unlike the other factories in this package, the module result is returned as is, with no
     * Preconditions.b call on it.
     */
    public static WorkManager provideWorkManager(Context appContext, Logger logger, LogcatLoggingLevel logcatLoggingLevel) {
        return CoreComponent.MainModule.Companion.provideWorkManager(appContext, logger, logcatLoggingLevel);
    }

    @Override
    public WorkManager get() {
        return provideWorkManager(appContextProvider.get(), loggerProvider.get(), logcatLoggingLevelProvider.get());
    }
}
