/*
 * Supplies the core KeyValueStore by combining six inputs in
 * CoreComponent.MainModule.Companion.provideCoreKeyValueStoreImpl: application Context, Logger,
 * I/O coroutine context, uncaught-exception handler, coroutine Mutex and Gson. The constructor and
 * create() only keep the six providers. get() resolves all of them and calls the static provide
 * method, which throws NullPointerException on a null store. No store is cached here, so whether
 * callers share one instance depends on how the graph wraps this factory.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import javax.inject.Provider;

import android.content.Context;

import com.google.gson.Gson;
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.Mutex;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory implements Factory<KeyValueStore> {
    private final Provider<Context> appContextProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<CoroutineContext> ioCoroutineContextProvider;

    private final Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider;

    /**
     * The Mutex arrives from the graph rather than being created here, so the store is handed
     * whatever instance that binding yields.
     */
    private final Provider<Mutex> mutexProvider;

    private final Provider<Gson> gsonProvider;

    public CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory(Provider<Context> appContextProvider, Provider<Logger> loggerProvider, Provider<CoroutineContext> ioCoroutineContextProvider, Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider, Provider<Mutex> mutexProvider, Provider<Gson> gsonProvider) {
        this.appContextProvider = appContextProvider;
        this.loggerProvider = loggerProvider;
        this.ioCoroutineContextProvider = ioCoroutineContextProvider;
        this.liUncaughtExceptionHandlerProvider = liUncaughtExceptionHandlerProvider;
        this.mutexProvider = mutexProvider;
        this.gsonProvider = gsonProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory create(Provider<Context> appContextProvider, Provider<Logger> loggerProvider, Provider<CoroutineContext> ioCoroutineContextProvider, Provider<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider, Provider<Mutex> mutexProvider, Provider<Gson> gsonProvider) {
        return new CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory(appContextProvider, loggerProvider, ioCoroutineContextProvider, liUncaughtExceptionHandlerProvider, mutexProvider, gsonProvider);
    }

    /**
     * Parameter order must match the module method's, and all six values are passed straight
     * through unchanged.
     */
    public static KeyValueStore provideCoreKeyValueStoreImpl(Context appContext, Logger logger, CoroutineContext ioCoroutineContext, LiUncaughtExceptionHandler liUncaughtExceptionHandler, Mutex mutex, Gson gson) {
        KeyValueStore store = CoreComponent.MainModule.Companion.provideCoreKeyValueStoreImpl(appContext, logger, ioCoroutineContext, liUncaughtExceptionHandler, mutex, gson);
        Preconditions.checkNotNull(store);
        return store;
    }

    @Override
    public KeyValueStore get() {
        // Java evaluates arguments left to right, so the providers are asked in this order:
        // Context, Logger, coroutine context, handler, Mutex, Gson. A provider that throws stops
        // the ones after it from being resolved.
        return provideCoreKeyValueStoreImpl(appContextProvider.get(), loggerProvider.get(), ioCoroutineContextProvider.get(), liUncaughtExceptionHandlerProvider.get(), mutexProvider.get(), gsonProvider.get());
    }
}
