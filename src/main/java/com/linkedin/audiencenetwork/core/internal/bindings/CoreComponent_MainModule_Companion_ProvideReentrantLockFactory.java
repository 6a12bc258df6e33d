/*
 * Supplies a java.util.concurrent ReentrantLock from
 * CoreComponent.MainModule.Companion.provideReentrantLock, using one shared factory instance held
 * by InstanceHolder.
 */
package com.linkedin.audiencenetwork.core.internal.bindings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.locks.ReentrantLock;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoreComponent_MainModule_Companion_ProvideReentrantLockFactory implements Factory<ReentrantLock> {
    public static CoreComponent_MainModule_Companion_ProvideReentrantLockFactory create() {
        return InstanceHolder.getInstance();
    }

    /**
     * No caching happens here: every get() asks the module method again. Two injection points
     * share a lock only if that method, or the graph's scoping, returns the same object.
     */
    public static ReentrantLock provideReentrantLock() {
        ReentrantLock lock = CoreComponent.MainModule.Companion.provideReentrantLock();
        Preconditions.checkNotNull(lock);
        return lock;
    }

    @Override
    public ReentrantLock get() {
        return provideReentrantLock();
    }

    /**
     * INSTANCE is built when InstanceHolder is first loaded, which happens on the first create()
     * call.
     */
    public static final class InstanceHolder {
        private static final CoreComponent_MainModule_Companion_ProvideReentrantLockFactory INSTANCE = new CoreComponent_MainModule_Companion_ProvideReentrantLockFactory();

        private InstanceHolder() {
        }

        public static CoreComponent_MainModule_Companion_ProvideReentrantLockFactory getInstance() {
            return INSTANCE;
        }
    }
}
