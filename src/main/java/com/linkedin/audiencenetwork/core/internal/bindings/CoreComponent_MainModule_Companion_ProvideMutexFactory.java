package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import kotlinx.coroutines.sync.Mutex;

@e_2
@r_2
@s_2
public final class CoreComponent_MainModule_Companion_ProvideMutexFactory implements Factory<Mutex> {
    public static CoreComponent_MainModule_Companion_ProvideMutexFactory create() {
        return InstanceHolder.getInstance();
    }

    public static Mutex provideMutex() {
        Mutex mutex = CoreComponent.MainModule.Companion.provideMutex();
        Preconditions.b(mutex);
        return mutex;
    }

    /**
     * Delegates on every call and keeps nothing. Two requests share one mutex only if the module
     * returns the same object, and locking that relies on a shared mutex depends on that.
     */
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
