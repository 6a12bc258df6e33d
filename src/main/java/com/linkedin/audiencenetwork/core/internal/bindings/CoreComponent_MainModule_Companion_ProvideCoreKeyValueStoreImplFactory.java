package com.linkedin.audiencenetwork.core.internal.bindings;

import J9.c_2;

import android.content.Context;

import com.google.gson.Gson;
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler;
import com.linkedin.audiencenetwork.core.logging.Logger;
import com.linkedin.audiencenetwork.core.persistence.KeyValueStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.sync.Mutex;

/**
 * Builds the key-value store from six dependencies, and every one of them is resolved again on
 * each get().
 */
@e_2
@r_2
@s_2
public final class CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory implements Factory<KeyValueStore> {
    private final c_2<Context> appContextProvider;

    private final c_2<Logger> loggerProvider;

    private final c_2<CoroutineContext> ioCoroutineContextProvider;

    private final c_2<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider;

    /**
     * The mutex is fetched from its own field on every call. The store shares a mutex with other
     * users only if that field returns the same object each time.
     */
    private final c_2<Mutex> mutexProvider;

    private final c_2<Gson> gsonProvider;

    public CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory(c_2<Context> appContextProvider, c_2<Logger> loggerProvider, c_2<CoroutineContext> ioCoroutineContextProvider, c_2<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider, c_2<Mutex> mutexProvider, c_2<Gson> gsonProvider) {
        this.appContextProvider = appContextProvider;
        this.loggerProvider = loggerProvider;
        this.ioCoroutineContextProvider = ioCoroutineContextProvider;
        this.liUncaughtExceptionHandlerProvider = liUncaughtExceptionHandlerProvider;
        this.mutexProvider = mutexProvider;
        this.gsonProvider = gsonProvider;
    }

    public static CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory create(c_2<Context> appContextProvider, c_2<Logger> loggerProvider, c_2<CoroutineContext> ioCoroutineContextProvider, c_2<LiUncaughtExceptionHandler> liUncaughtExceptionHandlerProvider, c_2<Mutex> mutexProvider, c_2<Gson> gsonProvider) {
        return new CoreComponent_MainModule_Companion_ProvideCoreKeyValueStoreImplFactory(appContextProvider, loggerProvider, ioCoroutineContextProvider, liUncaughtExceptionHandlerProvider, mutexProvider, gsonProvider);
    }

    /**
     * Arguments go to the module unchanged and in the same order. Java evaluates the calls inside
     * get() left to right, so the context is resolved first and the Gson instance last.
     */
    public static KeyValueStore provideCoreKeyValueStoreImpl(Context appContext, Logger logger, CoroutineContext ioCoroutineContext, LiUncaughtExceptionHandler liUncaughtExceptionHandler, Mutex mutex, Gson gson) {
        KeyValueStore store = CoreComponent.MainModule.Companion.provideCoreKeyValueStoreImpl(appContext, logger, ioCoroutineContext, liUncaughtExceptionHandler, mutex, gson);
        Preconditions.b(store);
        return store;
    }

    @Override
    public KeyValueStore get() {
        return provideCoreKeyValueStoreImpl(appContextProvider.get(), loggerProvider.get(), ioCoroutineContextProvider.get(), liUncaughtExceptionHandlerProvider.get(), mutexProvider.get(), gsonProvider.get());
    }
}
