package com.linkedin.audiencenetwork.core.internal.bindings;

import J9.c_2;

import android.content.Context;

import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel;
import com.linkedin.audiencenetwork.core.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import kotlin.coroutines.CoroutineContext;

@e_2
@r_2
@s_2
public final class CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory implements Factory<Logger> {
    private final c_2<Context> appContextProvider;

    private final c_2<LogcatLoggingLevel> logcatLoggingLevelProvider;

    /**
     * The prefix tag is a plain String binding and is resolved on each get(), like the other three
     * inputs.
     */
    private final c_2<String> prefixTagProvider;

    private final c_2<CoroutineContext> ioCoroutineContextProvider;

    public CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory(c_2<Context> appContextProvider, c_2<LogcatLoggingLevel> logcatLoggingLevelProvider, c_2<String> prefixTagProvider, c_2<CoroutineContext> ioCoroutineContextProvider) {
        this.appContextProvider = appContextProvider;
        this.logcatLoggingLevelProvider = logcatLoggingLevelProvider;
        this.prefixTagProvider = prefixTagProvider;
        this.ioCoroutineContextProvider = ioCoroutineContextProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory create(c_2<Context> appContextProvider, c_2<LogcatLoggingLevel> logcatLoggingLevelProvider, c_2<String> prefixTagProvider, c_2<CoroutineContext> ioCoroutineContextProvider) {
        return new CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory(appContextProvider, logcatLoggingLevelProvider, prefixTagProvider, ioCoroutineContextProvider);
    }

    /**
     * Each get() calls the module again, and this factory keeps no logger, so whether loggers are
     * shared depends on the module. The result goes through Preconditions.b before it is returned.
     */
    public static Logger provideCoreLogcatLogger(Context appContext, LogcatLoggingLevel logcatLoggingLevel, String prefixTag, CoroutineContext ioCoroutineContext) {
        Logger logger = CoreComponent.MainModule.Companion.provideCoreLogcatLogger(appContext, logcatLoggingLevel, prefixTag, ioCoroutineContext);
        Preconditions.b(logger);
        return logger;
    }

    @Override
    public Logger get() {
        return provideCoreLogcatLogger(appContextProvider.get(), logcatLoggingLevelProvider.get(), prefixTagProvider.get(), ioCoroutineContextProvider.get());
    }
}
