/*
 * Supplies a kotlinx.coroutines Mutex from CoreComponent.MainModule.Companion.provideMutex, using
 * a single stateless factory instance shared through InstanceHolder.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.sync.Mutex;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreComponent_MainModule_Companion_ProvideMutexFactory implements Factory<Mutex> {
    public static CoreComponent_MainModule_Companion_ProvideMutexFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call goes to the module method. Whether callers end up sharing one Mutex depends on
     * that method and on any scoping the graph applies, not on this factory.
     */
    public static Mutex provideMutex() {
        Mutex mutex = CoreComponent.MainModule.Companion.provideMutex();
        // A null Mutex is turned into a NullPointerException here.
        Preconditions.checkNotNull(mutex);
        return mutex;
    }

    @Override
    public Mutex get() {
        return provideMutex();
    }

    public static final class InstanceHolder {
        private static final CoreComponent_MainModule_Companion_ProvideMutexFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideMutexFactory();

        private InstanceHolder() {
        }

        public static CoreComponent_MainModule_Companion_ProvideMutexFactory getInstance() {
            return INSTANCE;
        }
    }
}
