/*
 * Supplies the core Logger, built by CoreComponent.MainModule.Companion.provideCoreLogcatLogger
 * from the application Context, a LogcatLoggingLevel, a prefix tag string and an I/O coroutine
 * context. On each call, get() resolves the four providers in that order and passes the values to
 * the static method. That method throws NullPointerException rather than return a null logger.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import javax.inject.Provider;

import android.content.Context;

import com.linkedin.audiencenetwork.core.logging.LogcatLoggingLevel;
import com.linkedin.audiencenetwork.core.logging.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory implements Factory<Logger> {
    private final Provider<Context> appContextProvider;

    private final Provider<LogcatLoggingLevel> logcatLoggingLevelProvider;

    /**
     * A plain String provider. Which string arrives is decided by the graph's binding for this
     * slot, not by anything in this class.
     */
    private final Provider<String> prefixTagProvider;

    private final Provider<CoroutineContext> ioCoroutineContextProvider;

    public CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory(Provider<Context> appContextProvider, Provider<LogcatLoggingLevel> logcatLoggingLevelProvider, Provider<String> prefixTagProvider, Provider<CoroutineContext> ioCoroutineContextProvider) {
        this.appContextProvider = appContextProvider;
        this.logcatLoggingLevelProvider = logcatLoggingLevelProvider;
        this.prefixTagProvider = prefixTagProvider;
        this.ioCoroutineContextProvider = ioCoroutineContextProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory create(Provider<Context> appContextProvider, Provider<LogcatLoggingLevel> logcatLoggingLevelProvider, Provider<String> prefixTagProvider, Provider<CoroutineContext> ioCoroutineContextProvider) {
        return new CoreComponent_MainModule_Companion_ProvideCoreLogcatLoggerFactory(appContextProvider, logcatLoggingLevelProvider, prefixTagProvider, ioCoroutineContextProvider);
    }

    /**
     * Callers holding the four values can call this directly. The module method sees exactly these
     * arguments, and no defaults are filled in here.
     */
    public static Logger provideCoreLogcatLogger(Context appContext, LogcatLoggingLevel logcatLoggingLevel, String prefixTag, CoroutineContext ioCoroutineContext) {
        Logger logger = CoreComponent.MainModule.Companion.provideCoreLogcatLogger(appContext, logcatLoggingLevel, prefixTag, ioCoroutineContext);
        Preconditions.checkNotNull(logger);
        return logger;
    }

    @Override
    public Logger get() {
        // Every get() builds through the module method again, because nothing is stored between
        // calls.
        return provideCoreLogcatLogger(appContextProvider.get(), logcatLoggingLevelProvider.get(), prefixTagProvider.get(), ioCoroutineContextProvider.get());
    }
}
